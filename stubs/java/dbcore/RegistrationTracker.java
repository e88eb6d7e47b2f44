// Stand-in for the Firebase Realtime Database tracker of user listener registrations.
package dbcore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RegistrationTracker {

    public static final RegistrationTracker INSTANCE = new RegistrationTracker();

    public final Map<DbEventRegistration, List<DbEventRegistration>> registrations = new HashMap<>();
}
