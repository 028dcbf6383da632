// Stand-in for AppLovin's bundled player (ExoPlayer) internal subtitle decoder, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.i;

public class c_2 extends d_2 {
    public static void a(c_2 decoder, k_2 buffer) {
        decoder.a(buffer);
    }
}
