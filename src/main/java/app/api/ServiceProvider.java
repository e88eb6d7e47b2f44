/*
 * Keeps a single ServiceProvider, created on the first getInstance call and returned on every
 * later call.
 */
package app.api;

import android.app.Activity;

public class ServiceProvider {

    public static ServiceProvider instance;

    public static ServiceProvider getInstance(Activity activity) {
        if (instance == null) {
            instance = new ServiceProvider();
        }
        return instance;
    }

}
