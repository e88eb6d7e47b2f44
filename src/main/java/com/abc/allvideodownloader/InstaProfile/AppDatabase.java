package com.abc.allvideodownloader.InstaProfile;

import com.abc.allvideodownloader.MainApplication;

import app.click.r_2;
import app.click.t_2;

import profile.UserDao;

public abstract class AppDatabase extends t_2 {

    public static AppDatabase instance;
    public abstract UserDao userDao();

    /**
     * Builds one shared database file named "instantdp" from the application context on first
     * call; later calls return the same instance.
     */
    public static AppDatabase getDatabase() {
        if(instance == null) {
            t_2.a_2 builder = r_2.a(MainApplication.appContext, AppDatabase.class, "instantdp");
            builder.i = false;
            builder.j = true;
            builder.h = true;
            instance = (AppDatabase) builder.b();
        }
        return instance;
    }
}
