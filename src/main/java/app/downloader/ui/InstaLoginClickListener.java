/*
 * Acts as a login/logout toggle keyed on the "IsInstaLogin" preference. When the flag is false it
 * starts Main_Login_Act with request code 100. When the flag is true it shows a yes/cancel dialog,
 * and only yes clears the stored session values and puts the fragment's views back in the
 * logged-out layout.
 */
package app.downloader.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.PrefsHelper;

import com.abc.allvideodownloader.Activity.Main_Login_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class InstaLoginClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    public InstaLoginClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A missing flag reads as false, so a first run takes the login path.
        if (!PrefsHelper.getInstance(fragment.activity).prefs.getBoolean("IsInstaLogin", false)) {
            fragment.startActivityForResult(new Intent(fragment.activity, Main_Login_Act.class), 100);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
            builder.setPositiveButton(fragment.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each key gets its own edit().apply(). apply() updates the in-memory
                    // SharedPreferences at once and writes to disk in the background.
                    PrefsHelper.getInstance(fragment.activity).prefs.edit().putBoolean("IsInstaLogin", false).apply();
                    // The cookie, csrf, session id and user id strings are stored as "" rather
                    // than removed, so later getString calls return "" instead of their defaults.
                    PrefsHelper.getInstance(fragment.activity).prefs.edit().putString("Cookies", "").apply();
                    PrefsHelper.getInstance(fragment.activity).prefs.edit().putString("csrf", "").apply();
                    PrefsHelper.getInstance(fragment.activity).prefs.edit().putString("session_id", "").apply();
                    PrefsHelper.getInstance(fragment.activity).prefs.edit().putString("user_id", "").apply();
                    // Re-reads the flag that was just cleared, so the toggle and the views follow
                    // the stored value rather than an assumed one.
                    if (Boolean.valueOf(PrefsHelper.getInstance(fragment.activity).prefs.getBoolean("IsInstaLogin", false))) {
                        fragment.loginToggle.setChecked(true);
                    } else {
                        fragment.loginToggle.setChecked(false);
                        fragment.userList.setVisibility(View.GONE);
                        fragment.storiesList.setVisibility(View.GONE);
                        fragment.storiesLabel.setText(fragment.activity.getResources().getText(R.string.view_stories));
                        fragment.loginButton.setVisibility(View.VISIBLE);
                    }
                    dialog.cancel();
                }
            });
            builder.setNegativeButton(fragment.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog; stored values and views stay as they were.
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(fragment.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
            alertDialog.show();
        }
    }
}
