package dialog;

import android.view.View;

import com.abc.allvideodownloader.MainActivity;

/**
 * "Not now" in the rate dialog: only closes it.
 */
public class RateNotNowListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateNotNowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateDialog.dismiss();
    }
}
