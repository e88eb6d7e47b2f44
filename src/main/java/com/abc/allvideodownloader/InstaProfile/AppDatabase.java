/*
 * Room database for the User table, reached through one lazily built shared instance whose UserDao
 * serves the queries.
 */
package com.abc.allvideodownloader.InstaProfile;

import com.abc.allvideodownloader.MainApplication;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import profile.UserDao;

public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;
    public abstract UserDao userDao();

    public static AppDatabase getDatabase() {
        if(instance == null) {
            // The first call builds the database under the file name instantdp from the
            // application context; a version change drops and recreates it rather than migrating,
            // and queries may run on the main thread.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(MainApplication.appContext, AppDatabase.class, "instantdp");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
