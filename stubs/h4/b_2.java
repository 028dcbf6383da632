// Stand-in for Google datatransport's internal PersistedEvent value class, which no registry serves; only the members
// first-commit files call.
package h4;

import z3.h_2;
import z3.s_2;

public final class b_2 extends j_2 {
    public b_2(long id, s_2 transportContext, h_2 event) {
        super(id, transportContext, event);
    }
}
