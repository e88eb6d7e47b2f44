/*
 * Carries the settings that a Room database build needs, such as the open-helper factory,
 * migrations, executors, journal mode and type converters. The constructor copies the parameters
 * it keeps into final fields and replaces a null converter list with an empty one.
 * isMigrationRequired decides from the two flags whether moving between schema versions needs a
 * migration.
 */
package app.click;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import database.OpenHelper;

public class DatabaseConfiguration {

    public final OpenHelper.Factory openHelperFactory;
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<Migration> migrations;
    public final boolean allowMainThreadQueries;
    /**
     * Journal mode as an int code, stored as passed.
     */
    public final int journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean requireMigration;
    public final boolean allowDowngradeWithoutMigration;
    /**
     * Never null; the constructor swaps null for an empty list.
     */
    public final List<Object> typeConverters;

    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(Context context, String name, OpenHelper.Factory openHelperFactory, RoomDatabase.MigrationContainer migrationContainer, List<Migration> migrations, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDowngradeWithoutMigration, Set set, String copyFromAssetPath, File copyFromFile, Callable prepackagedDatabaseCallback, List<Object> typeConverters) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.requireMigration = requireMigration;
        this.allowDowngradeWithoutMigration = allowDowngradeWithoutMigration;
        // An empty list lets callers loop over converters without a null check.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
    }

    /**
     * Whether a migration is required between the given versions.
     *
     * @param currentVersion The current database version.
     * @param newVersion     The new database version.
     *
     * @return False when going down in version while {@link #allowDowngradeWithoutMigration} is set,
     *     otherwise {@link #requireMigration}.
     */
    public boolean isMigrationRequired(int currentVersion, int newVersion) {
        // Only a downgrade can skip the requireMigration flag. With allowDowngradeWithoutMigration
        // set, going from version 3 to 2 returns false, while 2 to 3 or 3 to 3 returns
        // requireMigration.
        if (currentVersion > newVersion && allowDowngradeWithoutMigration) {
            return false;
        }
        return requireMigration;
    }
}
