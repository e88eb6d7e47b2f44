package app.click;

import androidx.room.RoomDatabase;

/**
 * The Room database the adapters write through. Its MigrationContainer is Room's; a Migration is
 * Room's migration between two versions.
 */
public abstract class DatabaseBase extends RoomDatabase {

    public abstract static class Migration extends androidx.room.migration.Migration {
        public Migration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }
    }
}
