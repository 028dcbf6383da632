// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
// The stand-in's ads earn nothing: ecpm is "0".
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName = "TradPlus";
    public String ecpm = "0";
    public String ecpmPrecision = "UNKNOWN";
}
