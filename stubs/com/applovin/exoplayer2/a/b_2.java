// Stand-in for AppLovin's bundled player (ExoPlayer) internal AnalyticsListener, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** The time an event happened at. */
    final class a_2 {}
}
