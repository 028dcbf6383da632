// Stand-in for Google datatransport's internal event-row reader, which no registry serves; only the members
// first-commit files call.
package h4;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** Reads each events row (column 0 the id) into the list as an event of the given context. */
public final class n_2 implements SQLiteEventStore.Function {
    public final int kind;
    public final SQLiteEventStore store;
    public final ArrayList list;
    public final TransportContext transportContext;

    public n_2(int kind, SQLiteEventStore store, ArrayList list, TransportContext transportContext) {
        this.kind = kind;
        this.store = store;
        this.list = list;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Only column 0 is read; the SDK also fills the event's transport name, times, code
            // and payload from the row's other columns, where this stub gives an empty event.
            list.add(new PersistedEvent(cursor.getLong(0), transportContext, new EventInternal(new HashMap<>())));
        }
        return null;
    }
}
