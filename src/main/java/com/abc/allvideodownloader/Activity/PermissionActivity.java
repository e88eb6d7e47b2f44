/*
 * Asks for storage read permission and, once it is held, shows an interstitial ad whose follow-up
 * is a ClickAction. The button checks the permission first and either goes straight to the ad or
 * requests it with code 200. onRequestPermissionsResult handles only that code: on a grant it
 * records the grant in preferences and proceeds to the ad, and on a denial it offers a dialog that
 * requests again.
 */
package com.abc.allvideodownloader.Activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.ClickAction;
import app.click.UiActionRunner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.ActivityBase;

public class PermissionActivity extends ActivityBase {

    public static final int zeroValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        AdsManager.instance.loadAds(this);
        findViewById(R.id.btn_getpermission).setOnClickListener(new PermissionClickListener(this) {
            @Override
            public void onClick(View view) {
                // checkSelfPermission returns 0 for PERMISSION_GRANTED, so a permission that is
                // already granted skips the system prompt. Inside this anonymous listener, this is
                // the listener, so ClickAction receives the listener and not the activity.
                if (ContextCompat.checkSelfPermission(PermissionActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    AdsManager.instance.showInterstitial(PermissionActivity.this, new ClickAction(this));
                } else {
                    // Request code 200 is the one onRequestPermissionsResult matches; the user's
                    // answer arrives there later, not here.
                    ActivityCompat.requestPermissions(PermissionActivity.this,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 200);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdsManager.instance.showExitAd(this, new UiActionRunner(this));
    }

    /** The grant button's listener; after the interstitial ClickAction opens Main_Act. */
    public abstract static class PermissionClickListener implements View.OnClickListener {
        public final PermissionActivity activity;

        public PermissionClickListener(PermissionActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty grantResults array counts as a denial; 0 in the first slot is
            // PERMISSION_GRANTED for the one permission requested.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                // The grant is recorded as is_permission in the hasRunBefore_appIntro1 file;
                // commit writes it synchronously before the ad starts.
                SharedPreferences.Editor editor = getSharedPreferences("hasRunBefore_appIntro1", MODE_PRIVATE).edit();
                editor.putBoolean("is_permission", true);
                editor.commit();
                AdsManager.instance.showInterstitial(this, new ClickAction(this));
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                // Before API 23, permissions are granted at install time, so there is no runtime
                // prompt to repeat.
                if (Build.VERSION.SDK_INT < 23) {
                    return;
                }
                // Re-checks the live permission state, so the dialog appears only while the
                // permission is still missing. Its OK button repeats the request with code 200,
                // which leads back into this method.
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("You need to allow access permissions").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                ActivityCompat.requestPermissions(PermissionActivity.this,
                                        new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 200);
                            }
                        }
                    }).setNegativeButton("Cancel", null);
                    builder.create().show();
                }
            }

        }

    }
}
