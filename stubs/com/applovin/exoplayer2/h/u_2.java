// Stand-in for AppLovin's bundled player (ExoPlayer) internal ProgressiveMediaSource, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public final class u_2 {
    public static final class a_2 {
        /** An extractor over the given factory; it extracts nothing, as no media is played. */
        public static s_2 b(l_2 extractorsFactory) {
            return new s_2() {};
        }
    }
}
