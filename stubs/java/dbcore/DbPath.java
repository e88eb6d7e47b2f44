// Stand-in for a Firebase Realtime Database path: the names from the root to a node.
package dbcore;

import java.util.Arrays;

public final class DbPath {

    public static final DbPath EMPTY = new DbPath("");

    final String[] names;

    public DbPath(String path) {
        names = Arrays.stream(path.split("/")).filter(name -> !name.isEmpty()).toArray(String[]::new);
    }

    private DbPath(String[] names) {
        this.names = names;
    }

    public boolean isEmpty() {
        return names.length == 0;
    }

    public DbPath child(DbPath child) {
        String[] joined = Arrays.copyOf(names, names.length + child.names.length);
        System.arraycopy(child.names, 0, joined, names.length, child.names.length);
        return new DbPath(joined);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", names);
    }
}
