// Stand-in for Google datatransport's internal SynchronizationGuard, which no registry serves; only the members
// first-commit files call.
package i4;

public interface b_2 {
    /** Work run while the guard is held. */
    interface a_2<T> {
        T execute();
    }
}
