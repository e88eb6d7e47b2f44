package app.dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookups on query results.
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    /** The index of the named column, or -1 when the cursor has none. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
