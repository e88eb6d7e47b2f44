// Stand-in for the default Firebase app: fixed options and the one component the app asks for, the Realtime Database.
package com.google.firebase;

import database.DatabaseComponent;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {

    private static a_2 defaultApp;

    /** The app's options. */
    public final Options c = new Options(null, "local-app");
    /** The app's components. */
    public final Components d = new Components();

    public static synchronized a_2 b() {
        if (defaultApp == null) {
            defaultApp = new a_2();
        }
        return defaultApp;
    }

    /** Checks that the app is not deleted; the stand-in app never is. */
    public void a() {
    }

    public static final class Options {

        /** Database URL; null: made from the project id. */
        public final String c;
        /** Project id. */
        public final String g;

        Options(String databaseUrl, String projectId) {
            c = databaseUrl;
            g = projectId;
        }
    }

    public static final class Components {

        private final Map<Class<?>, Object> components = new HashMap<>();

        Components() {
            components.put(DatabaseComponent.class, new DatabaseComponent());
        }

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
