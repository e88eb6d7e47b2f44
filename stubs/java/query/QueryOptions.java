// Stand-in for Firebase Realtime Database query parameters: only the default (whole node) query.
package query;

public final class QueryOptions {

    public static final QueryOptions DEFAULTS = new QueryOptions();

    private QueryOptions() {
    }
}
