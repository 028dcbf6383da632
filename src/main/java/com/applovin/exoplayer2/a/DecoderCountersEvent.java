/*
 * Defers one player analytics callback. The event time and decoder counters are captured when the
 * event happens, and invoke later passes them to a listener through one of two static methods of
 * a_2, chosen by kind.
 */
package com.applovin.exoplayer2.a;

/** Merged lambda class of the player's analytics: an event carrying decoder counters. */
public final class DecoderCountersEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final b_2.a_2 eventTime;
    public final com.applovin.exoplayer2.c.e_2 counters;

    /**
     * The arguments come in a different order from the fields: event time, then selector, then
     * counters.
     */
    public DecoderCountersEvent(b_2.a_2 eventTime, int kind, com.applovin.exoplayer2.c.e_2 counters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    /**
     * The same event and data go to either call. 0 selects G, and any other value selects s.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // The listener is cast to b_2, so a listener of any other type throws
                // ClassCastException.
                a_2.G(this.eventTime, this.counters, (b_2) listener);
                return;
            default:
                a_2.s(this.eventTime, this.counters, (b_2) listener);
                return;
        }
    }
}
