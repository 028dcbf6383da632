package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import app.ads.AdmobPaidEventListener;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.an;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import z3.h_2;

public final class PayloadEvent implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, h4.p_2.a_2 {
    public final int kind;
    public final Object firstCaptured;
    public final Object secondCaptured;

    public PayloadEvent(int kind, Object firstCaptured, Object secondCaptured) {
        this.kind = kind;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    /**
     * When kind is 1, secondCaptured must be an ac_2. Any other value expects an h.m_2.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                a_2.V((b_2.a_2) this.firstCaptured, (ac_2) this.secondCaptured, (b_2) obj);
                return;
            default:
                a_2.h0((b_2.a_2) this.firstCaptured, (com.applovin.exoplayer2.h.m_2) this.secondCaptured, (b_2) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        a_2 owner = (a_2) this.firstCaptured;
        an target = (an) this.secondCaptured;
        a_2.M(owner, target, (b_2) obj, flags);
    }

    @Override
    public final Object apply(Object obj) {
        h4.p_2 queue = (h4.p_2) this.firstCaptured;
        z3.s_2 transportContext = (z3.s_2) this.secondCaptured;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        w3.b_2 logger = h4.p_2.g;
        queue.getClass();
        ArrayList arrayList = new ArrayList();
        // If there is no context row, the events query is skipped and the list stays empty.
        Long l = h4.p_2.g(database, transportContext);
        int i = 0;
        if (l != null) {
            // The row limit is queue.e.c(), passed in the query's limit argument.
            h4.p_2.q(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{l.toString()}, null, null, null, String.valueOf(queue.e.c())), new h4.n_2(i, queue, arrayList, transportContext));
        }
        // Load the metadata of all fetched events in a single query.
        HashMap hashMap = new HashMap();
        // i is still 0 here, because above it was only passed as a value. For ids 4, 7 and 9 this
        // builds "event_id IN (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        while (i < arrayList.size()) {
            sb.append(((h4.j_2) arrayList.get(i)).b());
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
            i++;
        }
        sb.append(')');
        h4.p_2.q(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new AdmobPaidEventListener(hashMap, 3));
        // Events with metadata are replaced in place, so list order holds. Events without metadata
        // keep their original object.
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            h4.j_2 event = (h4.j_2) listIterator.next();
            if (hashMap.containsKey(event.b())) {
                h_2.a_2 builder = event.a().i();
                for (h4.p_2.b_2 metadata : (Set<h4.p_2.b_2>) hashMap.get(event.b())) {
                    builder.a(metadata.a, metadata.b);
                }
                // The rebuilt event keeps the original id and context and carries the merged
                // metadata.
                listIterator.set(new h4.b_2(event.b(), event.c(), builder.b()));
            }
        }
        return arrayList;
    }
}
