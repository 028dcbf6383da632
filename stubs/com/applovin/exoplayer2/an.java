// Stand-in for AppLovin's bundled player (ExoPlayer) internal Player, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2;

public interface an {}
