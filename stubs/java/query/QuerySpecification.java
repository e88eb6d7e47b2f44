// Stand-in for a Firebase Realtime Database query: a path and its parameters.
package query;

import dbcore.DbPath;

public final class QuerySpecification {

    public final DbPath path;
    public final QueryOptions options;

    public QuerySpecification(DbPath path, QueryOptions options) {
        this.path = path;
        this.options = options;
    }

    public static QuerySpecification defaultAtPath(DbPath path) {
        return new QuerySpecification(path, QueryOptions.DEFAULTS);
    }

    public boolean isDefault() {
        return options == QueryOptions.DEFAULTS;
    }
}
