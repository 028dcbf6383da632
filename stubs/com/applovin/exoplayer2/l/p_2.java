// Stand-in for AppLovin's bundled player (ExoPlayer) internal ListenerSet, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.l;

public final class p_2 {
    /** An event run on one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Run on one listener after a batch of events, with the batch's flags. */
    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
