// Stand-in for a Firebase Realtime Database snapshot: a node of the JSON data tree.
package database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataSnapshot {

    private final String key;
    private final Object value;

    /** value: a JSONObject for a node with children, else a String, Number or Boolean; null if absent. */
    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject node = (JSONObject) value;
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String name = keys.next();
                children.add(new DataSnapshot(name, node.opt(name)));
            }
        }
        return children;
    }
}
