/*
 * Lazily opens one private SharedPreferences file named after the package; initPreferences must
 * run before preferences is read, and later calls keep the first instance.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHolder {

    // Singleton preferences
    public static SharedPreferences preferences;

    public static void initPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }
}
