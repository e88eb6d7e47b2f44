// Stand-in for a Firebase Realtime Database repo: serves the JSON data tree shipped as stubs/data/firebase.json; events run on the main thread.
package dbcore;

import android.os.Handler;
import android.os.Looper;

import database.DataSnapshot;
import database.DatabaseError;
import database.ValueEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DatabaseRepo {

    /**
     * The database's data. A test may replace it (e.g. give "V1" another value) and restore it
     * with readTree(); null makes every read fail (onCancelled).
     */
    public static JSONObject tree = readTree();

    public final String repoInfo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ValueListenerRegistration> registrations = new ArrayList<>();

    DatabaseRepo(String repoInfo) {
        this.repoInfo = repoInfo;
    }

    /** The shipped data tree, or null when it cannot be read. */
    public static JSONObject readTree() {
        try (InputStream in = DatabaseRepo.class.getResourceAsStream("/stubdata/firebase.json")) {
            return in == null ? null : new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /** Keeps the registration and hands it the current value of its path. */
    public void addEventRegistration(ValueListenerRegistration registration) {
        registrations.add(registration);
        if (tree == null) {
            removeEventListener(registration.listener);
            registration.listener.onCancelled(new DatabaseError("The database could not be read."));
            return;
        }
        String[] names = registration.getQuerySpec().path.names;
        Object node = tree;
        for (String name : names) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
        }
        registration.listener.onDataChange(new DataSnapshot(names.length == 0 ? null : names[names.length - 1], node));
    }

    public void removeEventListener(ValueEventListener listener) {
        for (Iterator<ValueListenerRegistration> it = registrations.iterator(); it.hasNext(); ) {
            ValueListenerRegistration registration = it.next();
            if (registration.listener == listener) {
                it.remove();
                registration.removed = true;
                synchronized (RegistrationTracker.INSTANCE.registrations) {
                    RegistrationTracker.INSTANCE.registrations.remove(registration);
                }
            }
        }
    }
}
