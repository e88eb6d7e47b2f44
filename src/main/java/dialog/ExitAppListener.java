package dialog;

import android.content.DialogInterface;

import com.abc.allvideodownloader.MainActivity;

/**
 * "Exit" in the forced-update dialog: closes every activity of the task.
 */
public class ExitAppListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
