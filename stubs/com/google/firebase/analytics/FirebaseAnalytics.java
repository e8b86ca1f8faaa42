// Stand-in for FirebaseAnalytics from com.google.firebase:firebase-analytics, which no registry
// here serves. Logged events are kept in memory, in order, for a run or test to read (loggedEvents
// is the stand-in's own accessor, not a library member).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public synchronized List<Pair<String, Bundle>> loggedEvents() {
        return new ArrayList<>(events);
    }
}
