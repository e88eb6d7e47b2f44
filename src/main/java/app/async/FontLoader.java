package app.async;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * Fetches a downloadable font from its provider, blocking the calling thread.
 */
public final class FontLoader {
    private FontLoader() {
    }

    /**
     * Asks the provider for the query's font; the result holds the typeface, or -1 when the
     * provider was not found, -2 when it sent no usable font, -3 when the font could not be built.
     */
    public static Result load(String authority, Context context, FontQuery query, int timeoutMs)
            throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult family = FontsContractCompat.fetchFonts(context, null, query.request);
        if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return new Result(family.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -1 : -2);
        }
        Typeface typeface = FontsContractCompat.buildTypeface(context, null, family.getFonts());
        return typeface != null ? new Result(typeface) : new Result(-3);
    }

    /** A loaded typeface, or the reason (negative) there is none. */
    public static final class Result {
        public final Typeface typeface;
        public final int result;

        public Result(int result) {
            this.typeface = null;
            this.result = result;
        }

        public Result(Typeface typeface) {
            this.typeface = typeface;
            this.result = 0;
        }
    }
}
