/*
 * Dismisses the host activity's rateDialog only when it exists and is showing, then sends an
 * ACTION_VIEW intent to the store listing named by the activity's package name.
 */
package dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.abc.allvideodownloader.MainActivity;

/**
 * "Submit" in the rate dialog: closes it and opens this app's store page.
 */
public class RateSubmitListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The null and isShowing checks let a click still open the store page when no dialog is
        // open.
        if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
            activity.rateDialog.dismiss();
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
