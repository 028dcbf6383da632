/*
 * Defers a player analytics callback that carries one int. The event time and value are stored at
 * construction, and invoke passes them with the listener to a_2.w or a_2.n according to kind.
 */
package com.applovin.exoplayer2.a;

/** Merged lambda class of the player's analytics: an event carrying an int value. */
public final class IntValueEvent implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final b_2.a_2 eventTime;
    public final int value;

    /**
     * The second argument is stored as value, the third as the selector kind. 0 selects w, and any
     * other value selects n.
     */
    public IntValueEvent(b_2.a_2 eventTime, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // Every kind other than 0 falls through to n, so 1 and 7, for example, both call
                // n.
                a_2.w(this.eventTime, this.value, (b_2) listener);
                return;
            default:
                a_2.n(this.eventTime, this.value, (b_2) listener);
                return;
        }
    }
}
