/*
 * Makes the back button on the WhatsApp image screen act like the system Back key by calling
 * onBackPressed on each click.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.WhatsappAct_Image;

public class WhatsappImageBackListener implements View.OnClickListener {

    public final WhatsappAct_Image activity;

    public WhatsappImageBackListener(final  WhatsappAct_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
