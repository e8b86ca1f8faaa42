// Stand-in for Awareness from com.google.android.gms:play-services-awareness, which no registry
// here serves; there is no activity recognition here. The device's current activity is a settable
// state: setDetectedActivity (the stand-in's own member, not a library one) changes it, and every
// registered fence whose state changes with it has its PendingIntent sent, with the FenceState in
// the intent's extras.
package com.google.android.gms.awareness;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Awareness {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Awareness.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<Api.Client>());

    private static DetectedActivity current = new DetectedActivity(DetectedActivity.UNKNOWN, 100);
    private static final Map<String, Registered> fences = new LinkedHashMap<>();

    private Awareness() {
    }

    public static SnapshotClient getSnapshotClient(Context context) {
        return new SnapshotClient();
    }

    public static FenceClient getFenceClient(Context context) {
        return new FenceClient(context);
    }

    /** Sets what the device is doing now (a DetectedActivity type) and updates the fences. */
    public static void setDetectedActivity(int type, int confidence) {
        int previous;
        ArrayList<Registered> registered;
        synchronized (Awareness.class) {
            previous = current.getType();
            current = new DetectedActivity(type, confidence);
            registered = new ArrayList<>(fences.values());
        }
        for (Registered fence : registered) {
            fence.update(fence.fence.evaluate(previous, type));
        }
    }

    static synchronized ActivityRecognitionResult currentActivity() {
        return new ActivityRecognitionResult(current, System.currentTimeMillis(), SystemClock.elapsedRealtime());
    }

    static void addFence(Context context, String key, AwarenessFence fence, PendingIntent intent) {
        Registered registered = new Registered(context, key, fence, intent);
        int type;
        synchronized (Awareness.class) {
            fences.put(key, registered);
            type = current.getType();
        }
        registered.update(fence.evaluate(type, type));
    }

    static synchronized void removeFence(String key) {
        fences.remove(key);
    }

    private static final class Registered {
        final Context context;
        final String key;
        final AwarenessFence fence;
        final PendingIntent intent;
        int state = FenceState.UNKNOWN;

        Registered(Context context, String key, AwarenessFence fence, PendingIntent intent) {
            this.context = context;
            this.key = key;
            this.fence = fence;
            this.intent = intent;
        }

        void update(int newState) {
            if (newState == state) {
                return;
            }
            Intent fillIn = FenceState.toIntent(key, newState, state);
            state = newState;
            try {
                intent.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                removeFence(key);
            }
        }
    }
}
