/*
 * Asks the user to confirm, then deletes the file shown at the full-screen viewer's current page.
 * The index is read from activity.startPosition when Yes is pressed, so it reflects the latest
 * page reported by FullPageChangeListener.
 */
package app.listener;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class FullDeleteClickListener implements View.OnClickListener {
    public final Main_Full_Act activity;

    public FullDeleteClickListener(Main_Full_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on activity.activity as its context, while the button and title
        // strings come from the activity's own resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The list entry is removed only after File.delete() returns true; a failed delete
                // leaves imageFiles unchanged and shows no message.
                if (activity.imageFiles.get(activity.startPosition).delete()) {
                    activity.deleteItem(activity.startPosition);
                    return;
                }
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // No only cancels the dialog; nothing is deleted.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        alert.show();
    }
}
