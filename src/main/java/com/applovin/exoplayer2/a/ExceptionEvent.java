package com.applovin.exoplayer2.a;

/** Merged lambda class of the player's analytics: an event carrying an exception. */
public final class ExceptionEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Exception e;

    /**
     * The exception comes before the selector. 0 selects K, and any other value selects o.
     */
    public ExceptionEvent(b_2.a_2 event, Exception exception, int i) {
        this.c = i;
        this.d = event;
        this.e = exception;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.K(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.o(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
