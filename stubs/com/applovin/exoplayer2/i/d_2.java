// Stand-in for AppLovin's bundled player (ExoPlayer) internal subtitle decoder base, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.i;

public class d_2 {
    /** Takes an output buffer back; this decoder keeps no pool. */
    public void a(k_2 buffer) {}
}
