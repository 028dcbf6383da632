// Stand-in for Google datatransport's internal WorkInitializer, which no registry serves; only the members
// first-commit files call.
package g4;

import z3.s_2;

public final class n_2 {
    public final h4.p_2 b;
    public final a_2 c;

    public n_2(h4.p_2 store, a_2 scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    /** Schedules uploads of one context. */
    public interface a_2 {
        void b(s_2 transportContext, int attempt);
    }
}
