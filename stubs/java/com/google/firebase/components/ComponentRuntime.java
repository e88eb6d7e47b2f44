// Stand-in for Firebase's ComponentRuntime: the components of the app, looked up by type.
package com.google.firebase.components;

import database.DatabaseComponent;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {

    private final Map<Class<?>, Object> components = new HashMap<>();

    public ComponentRuntime() {
        components.put(DatabaseComponent.class, new DatabaseComponent());
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
