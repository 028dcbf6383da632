// Stand-in for Google datatransport's internal SQLiteEventStore, which no registry serves; only the members
// first-commit files call.
package h4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import d4.c_2;
import z3.s_2;

public final class p_2 {
    public static final w3.b_2 g = new w3.b_2("proto");
    /** How many events one load reads. */
    public final d_2 e = new d_2(200);
    private final List<s_2> activeContexts = new ArrayList<>();
    /** Dropped events by reason, as counted by c. */
    public final List<c_2.a_2> dropped = new ArrayList<>();

    /** The row id of the context, or null when it has none. */
    public static Long g(SQLiteDatabase database, s_2 transportContext) {
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, "backend_name = ?", new String[]{transportContext.backendName}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Runs the function over the cursor and closes it. */
    public static Object q(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public final void c(long eventId, c_2.a_2 reason, String logSource) {
        dropped.add(reason);
    }

    public final Iterable<s_2> l() {
        return activeContexts;
    }

    public interface a_2 {
        Object apply(Object input);
    }

    /** One metadata entry of an event. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
