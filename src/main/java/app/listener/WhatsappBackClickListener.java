/*
 * Makes a back button on the WhatsApp screen act like the system Back key by calling onBackPressed
 * on each click.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Whatsapp_Act;

public class WhatsappBackClickListener implements View.OnClickListener {

    public final Whatsapp_Act activity;

    public WhatsappBackClickListener(Whatsapp_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
