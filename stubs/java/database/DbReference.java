// Stand-in for a Firebase Realtime Database reference.
package database;

import dbcore.DatabaseRepo;
import dbcore.DbPath;
import query.QueryOptions;

public final class DbReference {

    public final DatabaseRepo repo;
    public final DbPath path;
    public final QueryOptions params = QueryOptions.DEFAULTS;

    public DbReference(DatabaseRepo repo, DbPath path) {
        this.repo = repo;
        this.path = path;
    }
}
