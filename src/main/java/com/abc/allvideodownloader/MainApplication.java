/*
 * Runs when the application is created. It forces the resource locale from a saved language code,
 * falling back to English, and publishes the application context through a static field. It also
 * builds a user agent string from a fixed app name, the installed version name, the Android
 * release and a fixed player library name and version.
 */
package com.abc.allvideodownloader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

import com.google.android.exoplayer2.util.Util;

public class MainApplication extends Application {
    public static Context appContext;
    public String userAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sp1 = getApplicationContext().getSharedPreferences("AppLangPref", MODE_PRIVATE);
        sp1.edit();
        // The language is read from the key "en" in AppLangPref; when the key is absent the empty
        // default is returned, and the branch below then sets lang to "en".
        String lang = sp1.getString("en", "");
        if (!lang.equals("")) {

        } else {
            lang = "en";
        }

        String languageToLoad = lang; // your language
        Log.d("Support", "" + languageToLoad);

        Locale locale = new Locale(languageToLoad);
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
        // appContext is assigned only here, so reading it before Application.onCreate has run
        // gives null.
        appContext = getApplicationContext();
        int libraryVersionInt = Util.SDK_INT;

        String applicationName = "Video Player";
        String versionName = "?";
        String androidVersion = Build.VERSION.RELEASE;

        String libName = "ExoPlayerLib";
        String libVersion = "2.5.4";
        try
        {
            String packageName = this.getPackageName();
            PackageInfo info = this.getPackageManager()
                .getPackageInfo(packageName, 0);
            versionName = info.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        // If the package lookup fails, versionName stays "?", giving "Video Player/?
        // (Linux;Android <release>) ExoPlayerLib/2.5.4".
        userAgent=applicationName + "/"+versionName +" (Linux;Android "+androidVersion+") "+libName+"/"+libVersion;

    }
}
