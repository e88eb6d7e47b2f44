// Stand-in for a Firebase Realtime Database listener registration.
package dbcore;

import query.QuerySpecification;

public abstract class DbEventRegistration {

    public boolean userInitiated;
    public RegistrationTracker owner;
    boolean removed;

    public boolean isRemoved() {
        return removed;
    }

    public abstract QuerySpecification getQuerySpec();

    public abstract DbEventRegistration forQuery(QuerySpecification spec);
}
