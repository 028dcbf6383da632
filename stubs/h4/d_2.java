// Stand-in for Google datatransport's internal ClientHealthMetricsStore, which no registry serves; only the members
// first-commit files call.
package h4;

/** Counts what was sent; c is the load batch size. */
public final class d_2 {
    private final int batchSize;
    private long count;

    public d_2(int batchSize) {
        this.batchSize = batchSize;
    }

    public final int c() {
        return batchSize;
    }

    public final Object i() {
        return count;
    }

    public final void b() {
        count = 0;
    }
}
