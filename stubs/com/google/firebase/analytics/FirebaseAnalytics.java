// Stand-in for Firebase Analytics, which no registry serves: it sends nothing anywhere, it writes
// each event to the log and keeps it, so a run or a test can read back what the app logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Firebase Analytics drops events with invalid names or too many parameters, while this
        // stub logs and keeps any name and bundle.
        Log.i("FirebaseAnalytics", "event " + name + (params == null ? "" : " " + params));
        synchronized (events) {
            events.add(new Event(name, params));
        }
    }

    /** The events logged so far, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
