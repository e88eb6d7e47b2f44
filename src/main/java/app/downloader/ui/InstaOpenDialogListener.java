package app.downloader.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.abc.allvideodownloader.Activity.Main_Login_Act;

/**
 * Asks before leaving for login. YES passes an intent for Main_Login_Act with request code 100,
 * the same code InstaLoginClickListener uses, so one result path serves both.
 */
public class InstaOpenDialogListener implements View.OnClickListener {
    public final InstaFragment fragment;

    public InstaOpenDialogListener(InstaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.fragment.activity);
        AlertController.b_2 builderAlert = builder.a;
        builderAlert.f = "Would you like to open Instagram app?";
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fragment.o0(new Intent(fragment.activity, Main_Login_Act.class), 100);
            }
        };
        builderAlert.g = "YES";
        builderAlert.h = listener;
        builderAlert.i = "NO";
        builderAlert.j = null;
        builder.d();
    }
}
