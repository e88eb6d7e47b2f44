// Stand-in for a Firebase Realtime Database value-listener registration.
package dbcore;

import database.ValueEventListener;
import query.QuerySpecification;

/**
 * This class has no equals or hashCode, so map keys match by identity; Firebase compares listener,
 * repo and query.
 */
public final class ValueListenerRegistration extends DbEventRegistration {

    public final DatabaseRepo repo;
    public final ValueEventListener listener;
    private final QuerySpecification spec;

    public ValueListenerRegistration(DatabaseRepo repo, ValueEventListener listener, QuerySpecification spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public QuerySpecification getQuerySpec() {
        return spec;
    }

    @Override
    public DbEventRegistration forQuery(QuerySpecification spec) {
        return new ValueListenerRegistration(repo, listener, spec);
    }
}
