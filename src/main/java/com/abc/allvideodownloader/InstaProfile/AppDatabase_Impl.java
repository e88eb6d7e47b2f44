package com.abc.allvideodownloader.InstaProfile;

import android.annotation.SuppressLint;
import android.content.Context;

import app.click.h_2;
import app.click.o_2;
import app.click.t_2;
import app.click.u_2;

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
  public l1.b_2 d(h_2 configuration) {
    final l1.b_2.c_2 factory = configuration.a;
    final Context context = configuration.b;
    final String name = configuration.c;
    // The first hash must equal the one written into room_master_table below; a schema change to
    // User needs both hashes and version 6 updated together.
    final u_2 callback = new u_2(configuration, new u_2.a_2(6) {
      // Define the schema for the User table
      @Override
      public void a(l1.a_2 _db) {
        // These columns must match the expected set built in g(); any difference makes validation
        // fail on open.
        _db.p("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that is compared each time the file is opened.
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14466c58c04dd8635348cfe671842f36')");
      }

      // Drop all existing tables
      @Override
      public void b(l1.a_2 _db) {
        // Drops the only table; the registered callbacks are only null-checked here, none is
        // invoked.
        _db.p("DROP TABLE IF EXISTS `User`");
        final List<t_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      // Callback when the database is created
      @Override
      public void c(l1.a_2 _db) {
        final List<t_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      // Callback when the database is opened
      @Override
      public void d(l1.a_2 _db) {
        // The open database is stored before h(_db) and the callbacks run, so both see it already
        // set.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.h(_db);
        final List<t_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(l1.a_2 _db) {
        // No pre-migration tasks
      }

      @Override
      public void f(l1.a_2 _db) {
        j1.c_2.a(_db);
      }

      @Override
      public u_2.b_2 g(l1.a_2 _db) {
        // Validate the schema of the User table
        final HashMap<String, j1.d_2.a_2> _columnsUser = new HashMap<String, j1.d_2.a_2>(7);
        _columnsUser.put("description", new j1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsUser.put("dp", new j1.d_2.a_2("dp", "TEXT", false, 0, null, 1));
        _columnsUser.put("hd_dp", new j1.d_2.a_2("hd_dp", "TEXT", false, 0, null, 1));
        // Only id is non-null and primary key position 1; every other column is nullable TEXT with
        // position 0.
        _columnsUser.put("id", new j1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new j1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_id", new j1.d_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("username", new j1.d_2.a_2("username", "TEXT", false, 0, null, 1));
        final j1.d_2 _infoUser = new j1.d_2("User", _columnsUser, new HashSet<>(0), new HashSet<>(0));
        final j1.d_2 _existingUser = j1.d_2.a(_db, "User");
        // Any difference in name, type, nullability or key position gives an invalid result
        // carrying both descriptions.
        if (!_infoUser.equals(_existingUser)) {
          return new u_2.b_2(false, "User(com.allinone.video.downloader.status.saver.InstaProfile.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new u_2.b_2(true, null);
      }
    }, "14466c58c04dd8635348cfe671842f36", "d4265e10dda9338b9146cc2ed2063456");

    // A null context is rejected only after the callback is built; nothing is opened in that case.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return factory.a(new l1.b_2.b_3(context, name, callback, false));
  }

  // Create the InvalidationTracker
  @Override
  @SuppressLint("RestrictedApi")
  public o_2 c() {
    // No shadow tables or views, so User is the only table watched for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "User");
  }

  // Lazily creates the UserDao implementation
  @Override
  public UserDao userDao() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // dao, and the lock keeps it to one instance.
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
