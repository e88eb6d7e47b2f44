package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_AboutUs;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

/**
 * The About screen's email row: a feedback mail to the same address as the Settings row, with the
 * app name as subject and text.
 */
public class AboutUsEmailListener implements View.OnClickListener {
    public final Activity_AboutUs activity;

    public AboutUsEmailListener(Activity_AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
