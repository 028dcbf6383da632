// Stand-in for AppLovin's bundled player (ExoPlayer) internal VideoFrameReleaseHelper, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {
    /** The display frames are timed for; null until one is reported. */
    public Display display;

    public static void a(m_2 helper, Display display) {
        helper.display = display;
    }

    public static final class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
