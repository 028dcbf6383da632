// Stand-in for AppLovin's bundled player (ExoPlayer) internal BinarySearchSeeker, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.e;

public final class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
