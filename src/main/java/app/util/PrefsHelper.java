package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Instagram sign-in settings (IsInstaLogin, user_id, session_id, Cookies, csrf) in one
 * preferences file, reached as from(ctx).preferences or getInstance(ctx).prefs.
 */
public class PrefsHelper {
    public static final String FILE = "insta_prefs";
    private static PrefsHelper helper;

    private final Context appContext;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    private PrefsHelper(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    public static PrefsHelper from(Context context) {
        return getInstance(context);
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new application (a new process) gets a new helper.
        if (helper == null || helper.appContext != appContext) {
            helper = new PrefsHelper(appContext);
        }
        return helper;
    }
}
