// Stand-in for Google datatransport's internal SQLiteEventStore, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");
    /** How many events one load reads. */
    public final h4.d_2 e = new h4.d_2(200);
    private final List<TransportContext> activeContexts = new ArrayList<>();
    /** Dropped events by reason, as counted by recordLogEventDropped. */
    public final List<LogEventDropped.Reason> dropped = new ArrayList<>();

    /** The row id of the context, or null when it has none. */
    public static Long getTransportContextId(SQLiteDatabase database, TransportContext transportContext) {
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, "backend_name = ?", new String[]{transportContext.backendName}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Runs the function over the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public final void recordLogEventDropped(long eventId, LogEventDropped.Reason reason, String logSource) {
        // Keeps only the reason; the library counts drops per source and reason in its database.
        dropped.add(reason);
    }

    public final Iterable<TransportContext> loadActiveContexts() {
        // Always empty, as nothing here adds to the list; the library reads active contexts from
        // its database.
        return activeContexts;
    }

    public interface Function {
        Object apply(Object input);
    }

    /** One metadata entry of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
