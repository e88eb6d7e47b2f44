// Stand-in for the Firebase Realtime Database component: one database instance per database URL.
package database;

import java.util.HashMap;
import java.util.Map;

public final class DatabaseComponent {

    private final Map<String, DatabaseInstance> instances = new HashMap<>();

    public synchronized DatabaseInstance get(String repoInfo) {
        DatabaseInstance instance = instances.get(repoInfo);
        if (instance == null) {
            instance = new DatabaseInstance(repoInfo);
            instances.put(repoInfo, instance);
        }
        return instance;
    }
}
