/*
 * One class serves three callback roles, and what its two fields mean depends on which interface
 * method is called. The one-argument invoke sends a stored analytics event, with source as the
 * event time, to a listener through a_2.V or a_2.h0. The two-argument invoke passes a collector, a
 * player and the flags to a_2.M. apply reads the stored events of one transport context from
 * SQLite and attaches their metadata. kind matters only to the one-argument invoke.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import app.ads.AdmobPaidEventListener;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.an;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class PayloadEvent implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, SQLiteEventStore.Function {
    public final int kind;
    /**
     * source holds the event time, the a_2 collector or the SQLiteEventStore, and payload holds
     * the matching ac_2 or h.m_2, player or TransportContext, depending on the role used.
     */
    public final Object source;
    public final Object payload;

    public PayloadEvent(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * When kind is 1, payload must be an ac_2. Any other value expects an h.m_2.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                a_2.V((b_2.a_2) this.source, (ac_2) this.payload, (b_2) listener);
                return;
            default:
                a_2.h0((b_2.a_2) this.source, (com.applovin.exoplayer2.h.m_2) this.payload, (b_2) listener);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        // Both fields are cast, so this role needs source to be an a_2 and payload an an.
        a_2 collector = (a_2) this.source;
        an player = (an) this.payload;
        a_2.M(collector, player, (b_2) listener, flags);
    }

    @Override
    public final Object apply(Object input) {
        SQLiteEventStore queue = (SQLiteEventStore) this.source;
        TransportContext transportContext = (TransportContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) input;
        // If source is null, this getClass call throws NullPointerException before any query runs.
        queue.getClass();
        ArrayList arrayList = new ArrayList();
        // If there is no context row, the events query is skipped and the list stays empty.
        Long contextId = SQLiteEventStore.getTransportContextId(database, transportContext);
        int i = 0;
        if (contextId != null) {
            // The row limit is queue.e.c(), passed in the query's limit argument.
            SQLiteEventStore.tryWithCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(queue.e.c())), new h4.n_2(i, queue, arrayList, transportContext));
        }
        // Load the metadata of all fetched events in a single query.
        HashMap hashMap = new HashMap();
        // i is still 0 here, because above it was only passed as a value. For ids 4, 7 and 9 this
        // builds "event_id IN (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        while (i < arrayList.size()) {
            // Ids are appended as plain numbers, so the IN clause needs no quoting or bound
            // arguments.
            sb.append(((PersistedEvent) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
            i++;
        }
        sb.append(')');
        // AdmobPaidEventListener with selector 3 fills hashMap from the metadata rows. The loop
        // below reads that map as event id to a Set of Metadata.
        SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new AdmobPaidEventListener(hashMap, 3));
        // Events with metadata are replaced in place, so list order holds. Events without metadata
        // keep their original object.
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(event.getId())) {
                // The builder starts from the stored event, so addMetadata adds to the fields the
                // event already has.
                EventInternal.Builder builder = event.getEvent().toBuilder();
                for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) hashMap.get(event.getId())) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                // The rebuilt event keeps the original id and context and carries the merged
                // metadata.
                listIterator.set(new AutoValue_PersistedEvent(event.getId(), event.getTransportContext(), builder.build()));
            }
        }
        // The same list that tryWithCursor filled is returned, now with metadata merged into it.
        return arrayList;
    }
}
