/*
 * Settings screen that shows the app's version name and the combined size of the cache
 * directories. It wires rows for About, clearing the cache, sharing a store link, sending feedback
 * mail and a rate-us dialog. updateCacheSize recomputes the cache label on every resume and after
 * a clear, using the recursive getDirSize and deleteRecursive helpers. onActivityResult logs a pin
 * check, and for request 101 with result -5 it collects storage permissions that are not yet
 * granted before showing an interstitial. Back goes to the ad manager's exit ad.
 */
package com.abc.allvideodownloader.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.ClickAction;
import app.click.UiActionRunner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listener.RateAppListener;
import app.listener.SettingDismissListener;

import base.ActivityBase;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Setting_Act extends ActivityBase {
    public static final int placeholder = 0;
    public Dialog rateUsDialog;
    public TextView clearCacheText;
    public SharedPreferences checkPrefs;
    public TextView versionText;
    public LinearLayout clearCacheLayout;
    /**
     * Checked one by one in onActivityResult; only the entries not yet granted are requested.
     */
    public String[] storage_permission = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    // Shows the combined size of the internal and external cache directories.
    public final void updateCacheSize() {
        TextView textView = clearCacheText;
        // getDirSize returns 0 for a null or missing directory, so an unavailable external cache
        // adds nothing.
        long externalSize = getDirSize(getExternalCacheDir());
        long totalSize = getDirSize(getCacheDir()) + externalSize;
        String size;
        if (totalSize <= 0L) {
            size = "0 Bytes";
        } else {
            String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
            // Picks the unit from the base-1024 logarithm. Example: for 1,500,000 bytes, log10
            // gives 6.18 / 3.01 = 2.05, so the index is 2, and 1,500,000 / 1,048,576 = 1.43 is
            // shown as "1.4 MB"; 500 bytes gives index 0 and "500 Bytes".
            int unitIndex = (int) (Math.log10(totalSize) / Math.log10(1024.0D));
            // The pattern keeps at most one decimal digit and adds thousands separators.
            size = new DecimalFormat("#,##0.#").format(totalSize / Math.pow(1024.0D, unitIndex)) + " " + units[unitIndex];
        }
        textView.setText(size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_act);
        AdsManager.instance.loadBannerAds(this);
        checkPrefs = getSharedPreferences("check", MODE_PRIVATE);
        checkPrefs.edit();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        versionText = findViewById(R.id.txtversion);
        clearCacheText = findViewById(R.id.txtclearcache);
        boolean isEnabled = checkPrefs.getBoolean("lockedState", false);
        LinearLayout aboutLayout = findViewById(R.id.llabout);
        clearCacheLayout = findViewById(R.id.llclear);
        // In this anonymous subclass, this is the listener, so UiActionRunner receives the
        // listener and not the activity.
        aboutLayout.setOnClickListener(new AboutUsClickListener(this) {
            @Override
            public void onClick(View view) {
                AdsManager.instance.showInterstitial(Setting_Act.this, new UiActionRunner(this));
            }
        });
        try {
            // versionName comes from this app's own package info; if the lookup fails, the version
            // text is left as the layout set it.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(version);//display version name
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        clearCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Setting_Act.this);
                builder.setMessage("Do You Want to Clear the Cache ?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Context context = Setting_Act.this;
                        // Any exception ends the handler silently, with no toast and no refresh.
                        try {
                            // Only the internal cache directory is cleared here; the external
                            // cache, which updateCacheSize also counts, is left in place.
                            File file = context.getCacheDir();
                            if (file != null && file.isDirectory()) {
                                deleteRecursive(file);
                                updateCacheSize();
                                Toast.makeText(context, "Cache Cleared...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        } catch (Exception exception) {
                            return;
                        }
                    }
                }).setNegativeButton("NO", null).show();
                // show() does not block, so this refresh runs at once, before the user answers.
                // The YES path refreshes again after deleting.
                updateCacheSize();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "My application name");
                    StringBuilder stringBuilder = new StringBuilder();
                    // The shared text is a store link built from this app's package name, followed
                    // by blank lines.
                    stringBuilder.append("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=");
                    stringBuilder.append(getPackageName());
                    stringBuilder.append("\n\n");
                    intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception exception) {
                    // Any exception is swallowed, so the tap then does nothing.
                    exception.toString();
                    return;
                }
            }
        });

        findViewById(R.id.privacypolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens a mail composer: SENDTO with a mailto Uri limits the chooser to mail
                    // apps, and both the subject and the body are the app name.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@mail.example", null));
                    intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", getString(R.string.app_name));
                    startActivity(Intent.createChooser(intent, getString(R.string.feedback)));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        });
        findViewById(R.id.llrateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(Setting_Act.this);
                // Each tap builds a new dialog and replaces the one held in the field.
                rateUsDialog = dialog;
                // Color 0 is fully transparent, so only the layout's own background shows. Android
                // requires requestWindowFeature to be called before setContentView, so that order
                // must stay.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateUsDialog.setContentView(R.layout.rate_us_dailog);
                // Back presses and outside taps do not close the dialog; only the two button
                // listeners below act on it.
                rateUsDialog.setCancelable(false);
                rateUsDialog.findViewById(R.id.txtnotnow).setOnClickListener(new SettingDismissListener(Setting_Act.this));
                rateUsDialog.findViewById(R.id.txtsubmit).setOnClickListener(new RateAppListener(Setting_Act.this));
                rateUsDialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdsManager.instance.showExitAd(this, new UiActionRunner(this));
    }

    /** The About row's listener; after the interstitial UiActionRunner opens Activity_AboutUs. */
    public abstract static class AboutUsClickListener implements View.OnClickListener {
        public final Setting_Act activity;

        public AboutUsClickListener(Setting_Act activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 only logs whether a pin is stored and never writes the pin itself.
        if (requestCode == 1) {
            String pin = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("pin", "");
            Log.e("ddddddd", pin.isEmpty() ? "pin not set" : "pin set");
        }
        // Result code -5 is matched for request 101; on API 23 and above, both storage permissions
        // must be held before the interstitial runs.
        if (requestCode == 101 && resultCode == -5) {
            if (Build.VERSION.SDK_INT >= 23) {
                List<String> arrayList = new ArrayList<String>();
                for (String permission : storage_permission) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        arrayList.add(permission);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // All missing permissions are requested together under code 105, and no
                    // interstitial is shown on this path.
                    ActivityCompat.requestPermissions(this, arrayList.toArray(new String[arrayList.size()]), 105);
                    return;
                }
                AdsManager.instance.showInterstitial(this, new ClickAction(this));
                return;
            }
            // Below API 23, storage permissions are granted at install, so the ad is shown without
            // any check.
            AdsManager.instance.showInterstitial(this, new ClickAction(this));
        }
    }

    /**
     * Deletes depth-first, each directory's children in the order list returns them before the
     * directory itself, and stops at the first failure, returning false while earlier deletions
     * stay. Example: for a directory holding a.tmp and sub/b.tmp, it deletes a.tmp, then b.tmp and
     * sub, then the directory itself.
     */
    public static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            String[] childNames = file.list();
            for (String childName : childNames) {
                if (!deleteRecursive(new File(file, childName)))
                    return false;
            }
        }
        return file.delete();
    }

    /**
     * Sums file lengths recursively, descending into subdirectories; a null, missing or empty
     * directory yields 0.
     */
    public long getDirSize(File directory) {
        long length = 0;
        if (directory != null && directory.exists() && directory.listFiles().length != 0) {
            File[] files = directory.listFiles();
            // Size of the last entry that was a file or directory
            long entrySize = 0;
            for (File file : files) {
                if (file != null && file.isDirectory()) {
                    entrySize = getDirSize(file);
                } else if (file != null && file.isFile()) {
                    entrySize = file.length();
                }
                // Each entry's size is added to the running total once per pass of the loop.
                length += entrySize;
            }
        }
        return length;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed here so the label shows changes made while the activity was in the
        // background.
        updateCacheSize();
    }
}
