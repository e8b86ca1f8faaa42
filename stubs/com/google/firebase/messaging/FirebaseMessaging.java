// Stand-in for FirebaseMessaging from com.google.firebase:firebase-messaging, which no registry
// here serves. The registration token is made once per process (no push transport here), replaced
// by a new one the transport hands the messaging service (NEW_TOKEN), and
// handed out through a completed gms Task. getInstance(FirebaseApp) is public here so that the
// app's given call compiles; the library's callers use getInstance().
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    /** The transport rotated the token (NEW_TOKEN); getToken hands out the new one from now on. */
    synchronized void setToken(String token) {
        this.token = token;
    }
}
