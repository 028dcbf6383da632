// Stand-in for AppLovin's bundled player (ExoPlayer) internal SubtitleOutputBuffer, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {}
