// Stand-in for AppLovin's bundled player (ExoPlayer) internal AnalyticsCollector, which no registry serves;
// only the members the merged lambda classes in com/applovin/exoplayer2/a call. The app plays no media.
package com.applovin.exoplayer2.a;

/** Its event dispatchers hand one event to one listener; the app registers no player listener. */
public class a_2 {
    public static void G(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {}

    public static void s(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {}

    public static void h(b_2.a_2 eventTime, b_2 listener) {}

    public static void p(b_2.a_2 eventTime, b_2 listener) {}

    public static void q(b_2.a_2 eventTime, b_2 listener) {}

    public static void J(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {}

    public static void V(b_2.a_2 eventTime, com.applovin.exoplayer2.ac_2 playbackParameters, b_2 listener) {}

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {}

    public static void M(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {}

    public static void w(b_2.a_2 eventTime, int value, b_2 listener) {}

    public static void n(b_2.a_2 eventTime, int value, b_2 listener) {}

    public static void K(b_2.a_2 eventTime, Exception exception, b_2 listener) {}

    public static void o(b_2.a_2 eventTime, Exception exception, b_2 listener) {}
}
