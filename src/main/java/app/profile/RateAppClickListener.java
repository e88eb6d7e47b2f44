package app.profile;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;

public class RateAppClickListener implements View.OnClickListener {
        public final Main_FullImage_Act activity;
        public final Dialog dialog;

    public RateAppClickListener(Main_FullImage_Act activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first so the dialog closes even when no app handles the link.
        this.dialog.dismiss();
        try {
            // The market: scheme needs an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
