// Stand-in for FirebaseApp from com.google.firebase:firebase-common. The Firebase libraries the app
// uses on top of it (messaging, dynamic links, analytics) cannot be had here, so it is stood in for
// with them and the real artifact is not in the build. The default app exists once per process,
// as the library's start-up provider would make it.
package com.google.firebase;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
