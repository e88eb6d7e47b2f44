package com.abc.allvideodownloader;

import android.content.SharedPreferences;
import android.util.Log;

import com.abc.allvideodownloader.Activity.Splash_Act;

import database.DataSnapshot;
import database.DatabaseError;
import database.DbReference;
import database.ValueEventListener;

/**
 * Reads the "V1" node of the Realtime Database (the remote app settings) for the launch screen:
 * stores each setting in the ad preferences under "key_" + its name (so the version code lands
 * under "key_app_version_code") and then goes on from the launch screen. A failed read goes on too.
 */
public final class SplashDataListener implements ValueEventListener {

    public final DbReference reference;
    public final Splash_Act activity;

    public SplashDataListener(DbReference reference, Splash_Act activity) {
        this.reference = reference;
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        SharedPreferences.Editor editor = AdsManager.prefs.preferences.edit();
        for (DataSnapshot setting : snapshot.getChildren()) {
            String key = "key_" + setting.getKey();
            Object value = setting.getValue();
            if (value instanceof Number) {
                editor.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
        goOn();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.w("SplashDataListener", "Remote settings not read: " + error.getMessage());
        goOn();
    }

    private void goOn() {
        AdsManager.adListener.onAdClosed();
    }
}
