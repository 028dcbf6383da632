package com.applovin.exoplayer2.a;

/** Merged lambda class of the player's analytics: an event carrying an int value. */
public final class IntValueEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;

    /**
     * The second argument is stored as e and the third as the selector c. 0 selects w, and any
     * other value selects n.
     */
    public IntValueEvent(b_2.a_2 event, int i, int i2) {
        this.c = i2;
        this.d = event;
        this.e = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.w(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.n(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
