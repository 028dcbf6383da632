package com.applovin.exoplayer2.a;

/** Merged lambda class of the player's analytics: an event carrying decoder counters. */
public final class DecoderCountersEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final com.applovin.exoplayer2.c.e_2 e;

    public DecoderCountersEvent(b_2.a_2 event, int i, com.applovin.exoplayer2.c.e_2 data) {
        this.c = i;
        this.d = event;
        this.e = data;
    }

    /**
     * The same event and data go to either call. 0 selects G, and any other value selects s.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.G(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.s(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
