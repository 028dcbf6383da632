/*
 * Defers a player analytics callback that carries an exception. The event time and exception are
 * stored at construction, and invoke hands them with the listener to a_2.K or a_2.o according to
 * kind.
 */
package com.applovin.exoplayer2.a;

/** Merged lambda class of the player's analytics: an event carrying an exception. */
public final class ExceptionEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final b_2.a_2 eventTime;
    public final Exception exception;

    /**
     * The exception comes before the selector. 0 selects K, and any other value selects o.
     */
    public ExceptionEvent(b_2.a_2 eventTime, Exception exception, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // The listener is cast to b_2, so a listener of any other type throws
                // ClassCastException.
                a_2.K(this.eventTime, this.exception, (b_2) listener);
                return;
            default:
                a_2.o(this.eventTime, this.exception, (b_2) listener);
                return;
        }
    }
}
