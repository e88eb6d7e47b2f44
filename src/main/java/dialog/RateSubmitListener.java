package dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
        if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
            activity.rateDialog.dismiss();
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
