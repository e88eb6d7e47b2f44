// Stand-in for the default Firebase app: fixed options and the one component the app asks for, the Realtime Database.
package com.google.firebase;

import com.google.firebase.components.ComponentRuntime;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    /** The app's options. */
    public final FirebaseOptions options = new FirebaseOptions(null, "local-app");
    /** The app's components. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** Checks that the app is not deleted; the stand-in app never is. */
    public void checkNotDeleted() {
    }
}
