/*
 * Forwards each click, together with its view, to Whatsapp_Act.openWhatsappDialog, so the dialog
 * logic stays in the activity.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Whatsapp_Act;

public class OpenWhatsappClickListener implements View.OnClickListener {


    public final Whatsapp_Act activity;

    public OpenWhatsappClickListener(Whatsapp_Act activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openWhatsappDialog(v);
    }
}
