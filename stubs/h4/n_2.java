// Stand-in for Google datatransport's internal event-row reader, which no registry serves; only the members
// first-commit files call.
package h4;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

import z3.h_2;
import z3.s_2;

/** Reads each events row (column 0 the id) into the list as an event of the given context. */
public final class n_2 implements p_2.a_2 {
    public final int kind;
    public final p_2 store;
    public final ArrayList list;
    public final s_2 transportContext;

    public n_2(int kind, p_2 store, ArrayList list, s_2 transportContext) {
        this.kind = kind;
        this.store = store;
        this.list = list;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            list.add(new j_2(cursor.getLong(0), transportContext, new h_2(new HashMap<>())));
        }
        return null;
    }
}
