// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
