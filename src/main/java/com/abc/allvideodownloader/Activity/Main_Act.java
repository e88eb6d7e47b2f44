/*
 * Home screen whose five buttons lead to per-service screens, each opened through an interstitial
 * ad. On API 23 and above, a button calls checkPermissions with a request code that stands for its
 * destination. If storage permission is missing, the code goes to the permission request, and
 * onRequestPermissionsResult opens the same destination once the first permission is granted. If
 * permission is already held, checkPermissions opens the destination at once. onActivityResult
 * adds one more path to the MyWork screen.
 */
package com.abc.allvideodownloader.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.api.ServiceProvider;
import base.ActivityBase;
import app.listener.MainAdClickListener;
import app.listener.MainSocialNavigator;
import app.listener.MainTabNavigator;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Serves as the click listener for all five service buttons and dispatches on the view id.
 */
public class Main_Act extends ActivityBase implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public Main_Act activity;
    public String pin = "";
    /**
     * Captures a brace-delimited object after "window.data", a space and "=", ending at the first
     * "};". For example, window.data = {"a":1}; yields {"a":1}. The dot does not match newlines,
     * so the object must sit on one line.
     */
    Pattern htmlDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);
        AdsManager.adController.loadMainAds(this);
        Intent intent = getIntent();
        Uri action_uri = intent.getData();
        LinearLayout linearLayout = findViewById(R.id.main);
        activity = Main_Act.this;
        ServiceProvider.getInstance(this);
        SharedPreferences preferences_lang = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor_lang = preferences_lang.edit();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The code 99 matches no branch in checkPermissions or onRequestPermissionsResult. This
        // call therefore only asks for missing permissions and opens no screen.
        checkPermissions(99);

        prefs = getSharedPreferences("check", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The stored lockedState flag is only logged here.
        boolean wasLocked = prefs.getBoolean("lockedState", false);

        Log.e("Dddddddddddddddd", "" + wasLocked);

        EditText etLink = findViewById(R.id.et_text);

        findViewById(R.id.instabutton).setOnClickListener(this);
        findViewById(R.id.twitterbutton).setOnClickListener(this);
        findViewById(R.id.wpbutton).setOnClickListener(this);
        findViewById(R.id.fbbutton).setOnClickListener(this);
        findViewById(R.id.myworkbutton).setOnClickListener(this);

        findViewById(R.id.settings).setOnClickListener(new MainAdClickListener(this));

        AppUtils.initialize();

    }

    public void openFacebook() {
        // Facebook and MyWork go through MainTabNavigator with 2 and 1, and back uses 0. The
        // navigator is handed to the interstitial call, so navigation is left to the ad
        // controller.
        AdsManager.adController.showInterstitialAd(this, new MainTabNavigator(Main_Act.this, 2));
    }

    public void openMyWork() {
        AdsManager.adController.showInterstitialAd(this, new MainTabNavigator(Main_Act.this, 1));
    }

    public void openInstagram() {
        // Instagram, Twitter and WhatsApp use MainSocialNavigator with 1, 0 and 2.
        AdsManager.adController.showInterstitialAd(this, new MainSocialNavigator(Main_Act.this, 1));
    }

    public void openTwitter() {
        AdsManager.adController.showInterstitialAd(this, new MainSocialNavigator(Main_Act.this, 0));
    }

    public void openWhatsApp() {
        AdsManager.adController.showInterstitialAd(this, new MainSocialNavigator(Main_Act.this, 2));
    }

    public String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };

    // Requests the missing storage permissions; once all are granted, opens the screen for the request code
    public final boolean checkPermissions(int requestcode) {
        ArrayList<String> permissionsList = new ArrayList<String>();

        for (String str : permissions) {
            // Reads the activity field, so it must be set first. onCreate assigns it before the
            // first call.
            if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(str);
        }

        if (!permissionsList.isEmpty()) {
            // Returns false while the request is pending. The same code comes back to
            // onRequestPermissionsResult, which opens the destination if granted.
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), requestcode);
            return false;
        }

        // Code map when all permissions are held: 101 Instagram, 102 WhatsApp, 104 Facebook, 105
        // MyWork, and both 106 and 111 Twitter. Any other code opens nothing but still returns
        // true.
        if (requestcode == 101) {
            openInstagram();
            return true;
        } else if (requestcode == 111) {
            openTwitter();
            return true;
        } else if (requestcode == 102) {
            openWhatsApp();
            return true;
        } else if (requestcode == 104) {
            openFacebook();
            return true;
        } else if (requestcode == 105) {
            openMyWork();
            return true;
        } else if (requestcode == 106) {
            openTwitter();
            return true;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1, only whether a pin is stored is logged.
        if (requestCode == 1) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String user_email = sharedPreferences.getString("pin", "");
            Log.e("ddddddd", "pin set: " + !user_email.isEmpty());
        }
        // A result of -5 for request 101 leads to MyWork. On API 23 and above it goes through the
        // permission check with code 105, and below that it opens directly.
        if (requestCode == 101) {
            if (resultCode == -5) {
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(105);
                } else if (Build.VERSION.SDK_INT < 23) {
                    openMyWork();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AdsManager.adController.showBackAd(this, new MainTabNavigator(Main_Act.this, 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.instabutton:
                // Below API 23 storage permissions are granted at install time, so the screen
                // opens without a runtime check.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(101);
                } else if (Build.VERSION.SDK_INT < 23) {
                    openInstagram();
                }
                break;
            case R.id.twitterbutton:
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(106);
                } else if (Build.VERSION.SDK_INT < 23) {
                    openTwitter();
                }
                break;
            case R.id.wpbutton:
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(102);
                } else if (Build.VERSION.SDK_INT < 23) {
                    openWhatsApp();
                }
                break;
            case R.id.fbbutton:
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(104);
                } else if (Build.VERSION.SDK_INT < 23) {
                    openFacebook();
                }
                break;
            case R.id.myworkbutton:
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissions(105);
                } else if (Build.VERSION.SDK_INT < 23) {
                    openMyWork();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is the first permission in the requested list. If
        // both were missing, that is write storage, and if only read was missing, it is read.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWhatsApp();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMyWork();
            }
        } else if (requestCode == 106) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTwitter();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the activity field used by checkPermissions whenever the screen comes back.
        activity = Main_Act.this;
    }

}
