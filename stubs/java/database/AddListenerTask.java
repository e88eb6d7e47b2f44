// Stand-in for the Firebase Realtime Database task that attaches a listener on the repo's queue.
package database;

import dbcore.ValueListenerRegistration;

public final class AddListenerTask implements Runnable {

    private final DbReference reference;
    private final ValueListenerRegistration registration;

    public AddListenerTask(DbReference reference, ValueListenerRegistration registration) {
        this.reference = reference;
        this.registration = registration;
    }

    @Override
    public void run() {
        reference.repo.addEventRegistration(registration);
    }
}
