// Stand-in for Google datatransport's internal PersistedEvent, which no registry serves; only the members
// first-commit files call.
package h4;

import z3.h_2;
import z3.s_2;

public class j_2 {
    private final long id;
    private final s_2 transportContext;
    private final h_2 event;

    public j_2(long id, s_2 transportContext, h_2 event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public final h_2 a() {
        return event;
    }

    public final long b() {
        return id;
    }

    public final s_2 c() {
        return transportContext;
    }
}
