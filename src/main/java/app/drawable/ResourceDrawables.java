/*
 * Loads a drawable by resource id, preferring AppCompat's loader with an optional theme, and falls
 * back to ContextCompat or the framework Resources when that fails.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class ResourceDrawables {
    public static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(Context appContext, Context context, int id, Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, id);
            }
        } catch (NoClassDefFoundError e) {
            // Once AppCompat's classes are found missing, the volatile flag turns that path off
            // for all later calls on any thread.
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // For the app's own package the error is rethrown; for another package's context,
            // ContextCompat loads the drawable instead.
            if (appContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context, id);
        } catch (Resources.NotFoundException e) {
            // fall back to the framework lookup below
        }
        // Without a theme, the context's own theme is used.
        if (theme == null) {
            theme = context.getTheme();
        }
        return context.getResources().getDrawable(id, theme);
    }
}
