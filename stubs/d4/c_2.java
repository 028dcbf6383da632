// Stand-in for Google datatransport's internal LogEventDropped, which no registry serves; only the members
// first-commit files call.
package d4;

public final class c_2 {
    /** Why an event was dropped. */
    public enum a_2 {
        MESSAGE_TOO_OLD
    }
}
