// Stand-in for AppLovin's bundled player (ExoPlayer) internal DecoderOutputBuffer, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.c;

public class i_2 {
    /** Takes a buffer back once its user is done with it. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
