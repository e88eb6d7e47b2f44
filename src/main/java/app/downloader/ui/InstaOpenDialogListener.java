/*
 * Asks for confirmation in a YES/NO dialog. On YES it starts Main_Login_Act with request code 100,
 * the same code InstaLoginClickListener uses.
 */
package app.downloader.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.abc.allvideodownloader.Activity.Main_Login_Act;

public class InstaOpenDialogListener implements View.OnClickListener {
    public final InstaFragment fragment;

    public InstaOpenDialogListener(InstaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.activity);
        builder.setTitle("Would you like to open Instagram app?");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fragment.startActivityForResult(new Intent(fragment.activity, Main_Login_Act.class), 100);
            }
        };
        builder.setPositiveButton("YES", listener);
        // A null listener means NO just dismisses the dialog and runs nothing else.
        builder.setNegativeButton("NO", null);
        builder.show();
    }
}
