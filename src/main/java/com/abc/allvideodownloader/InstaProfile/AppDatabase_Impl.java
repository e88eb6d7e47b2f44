/*
 * Room's concrete AppDatabase creates, checks and drops the User table through a RoomOpenHelper
 * delegate, and builds the SQLite open helper from the configuration Room passes in. It also sets
 * up an invalidation tracker that watches User and hands out a single UserDaoImpl. Room calls
 * createOpenHelper and createInvalidationTracker while the database is being built. When the file
 * opens, the delegate stores the database, starts the tracker and runs the registered callbacks,
 * in that order.
 */
package com.abc.allvideodownloader.InstaProfile;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import profile.UserDao;
import app.profile.UserDaoImpl;

// Room-generated implementation of the AppDatabase abstract class
public final class AppDatabase_Impl extends AppDatabase {

  // Volatile field to store the UserDao implementation
  public volatile UserDao _userDao;

  @Override
  @SuppressLint("RestrictedApi")
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
    final Context context = configuration.context;
    final String name = configuration.name;
    // The delegate carries schema version 6; opening a file with another version leads to
    // migration, which here means drop and recreate because AppDatabase enables destructive
    // fallback.
    final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Define the schema for the User table
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the expected set built below; any difference makes validation
        // fail on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper below; Room compares the
        // stored value with it on open to decide whether the file matches this schema, so the two
        // strings change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14466c58c04dd8635348cfe671842f36')");
      }

      // Drop all existing tables
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only User is dropped; room_master_table is kept and its row is overwritten by the INSERT
        // OR REPLACE in createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Callback when the database is created
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Callback when the database is opened
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker and callbacks run, so both see it already
        // set.
        AppDatabase_Impl.this.mDatabase = _db;
        // The tracker starts only after mDatabase is set, and before any onOpen callback runs, so
        // callbacks can rely on change tracking.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // No pre-migration tasks
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes the FTS sync triggers Room may leave after a migration; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validate the schema of the User table
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
        _columnsUser.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsUser.put("dp", new TableInfo.Column("dp", "TEXT", false, 0, null, 1));
        _columnsUser.put("hd_dp", new TableInfo.Column("hd_dp", "TEXT", false, 0, null, 1));
        // id is the only NOT NULL column and the only primary key, at key position 1; every other
        // column is nullable TEXT with position 0.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        // The empty sets mean no foreign keys and no indices are expected, so an index found on
        // the table also fails the comparison.
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // On a mismatch Room refuses to open the database and reports this message with both the
        // expected and the found table info.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.allinone.video.downloader.status.saver.InstaProfile.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "14466c58c04dd8635348cfe671842f36", "d4265e10dda9338b9146cc2ed2063456");

    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The open helper gets the configured file name and the delegate-backed callback;
    // noBackupDirectory(false) keeps the file in the normal database directory.
    return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(false).build());
  }

  // Create the InvalidationTracker
  @Override
  @SuppressLint("RestrictedApi")
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only User is tracked; there are no FTS shadow tables or views to map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User");
  }

  @Override
  public void clearAllTables() {
    // Room skips this check when main-thread queries are allowed, which AppDatabase enables, so
    // the call can pass on any thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deleted rows leave the write-ahead
      // log; VACUUM runs only outside a transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazily creates the UserDao implementation
  @Override
  public UserDao userDao() {
    // Double-checked lazy creation: the volatile field lets the fast path skip the lock once
    // another thread has published the DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
