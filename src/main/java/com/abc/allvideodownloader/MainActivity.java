/*
 * Serves as the home screen: it loads a banner ad and then either blocks the app with an update
 * prompt or wires five buttons, for starting, the privacy policy, rating, sharing and browsing the
 * publisher's other apps. Which of the two runs depends on a version code read from the ads
 * manager's preferences. The start button picks its target screen from a stored permission flag,
 * and the system back key goes through the exit-ad helper.
 */
package com.abc.allvideodownloader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.abc.allvideodownloader.Activity.Main_Act;
import com.abc.allvideodownloader.Activity.PermissionActivity;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.UiActionRunner;

import dialog.ExitAppListener;
import dialog.RateNotNowListener;
import dialog.RateSubmitListener;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public SharedPreferences prefs;
    public Dialog rateDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        AdsManager.AdsHelper.loadBanner(this);

        // When no value is stored under key_app_version_code, the installed app's version code is
        // used as the default.
        int versionCode = AdsManager.prefs.preferences.getInt("key_app_version_code", AdsManager.packageInfo.versionCode);

        // A stored version code above 1 shows the update prompt instead of the home buttons
        if (versionCode > 1) {
            // The dialog cannot be cancelled, so the user must choose Update, which opens the
            // store page and closes the task, or Exit, and no home buttons are wired in this
            // branch; for example, a stored value of 2 reaches here, while 1 or lower falls
            // through to the buttons.
            new AlertDialog.Builder(MainActivity.this).setTitle("Update Your App").setMessage("New App Version is Available on Play Store, Please Update to access this app.").setCancelable(false).setPositiveButton("Update", new PlayStoreUpdateListener(this)).setNegativeButton("Exit", new ExitAppListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {

            findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "is_permission" flag defaults to false, so until
                    // something stores true, Start opens PermissionActivity instead of Main_Act.
                    prefs = MainActivity.this.getSharedPreferences("hasRunBefore_appIntro1", MODE_PRIVATE);
                    boolean running = prefs.getBoolean("is_permission", false);

                    if (!running) {
                        startActivity(new Intent(MainActivity.this, PermissionActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, Main_Act.class));
                    }

                }
            });
            findViewById(R.id.btn_policy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsManager.BrowserLauncher.open(MainActivity.this);
                }
            });

            findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity activity = MainActivity.this;
                    // A new dialog is built on every tap and replaces the one held in rateDialog.
                    activity.rateDialog = new Dialog(activity);
                    // A ColorDrawable of 0 is fully transparent, so only the custom layout's own
                    // background shows.
                    activity.rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The no-title feature must be requested before setContentView,
                    // or the framework throws.
                    activity.rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.rateDialog.setContentView(R.layout.rate_us_dailog);
                    // Because the dialog is not cancellable, back presses and outside taps do not
                    // close it; its only wired controls are the two buttons.
                    activity.rateDialog.setCancelable(false);
                    activity.rateDialog.findViewById(R.id.txtnotnow).setOnClickListener(new RateNotNowListener(activity));
                    activity.rateDialog.findViewById(R.id.txtsubmit).setOnClickListener(new RateSubmitListener(activity));
                    activity.rateDialog.show();
                }
            });


            findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The shared text is an invitation line followed by this app's store link,
                    // built from its own package name, so the link always matches the package the
                    // build uses.
                    intent.putExtra(android.content.Intent.EXTRA_TEXT,"Install this App"+ "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                    startActivity(Intent.createChooser(intent, "Share via"));

                }
            });

            findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = MainActivity.this;
                    Intent intent  = new Intent("android.intent.action.VIEW");
                    // Only an installed store app handles market: URIs; without one, startActivity
                    // throws ActivityNotFoundException, which is caught below to show a toast.
                    intent.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "unable to find market app", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is skipped; leaving is handed to the exit-ad helper with a
        // UiActionRunner.
        AdsManager.AdsHelper.showExitAd(this, new UiActionRunner(this));

    }
}
