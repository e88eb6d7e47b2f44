// Stand-in for a Firebase Realtime Database instance.
package database;

import dbcore.DatabaseRepo;

public final class DatabaseInstance {

    /** The database URL. */
    public final String repoInfo;
    /** Database settings; the stand-in has none. */
    public final Object config = null;
    /** Made on first use. */
    public DatabaseRepo repo;

    DatabaseInstance(String repoInfo) {
        this.repoInfo = repoInfo;
    }
}
