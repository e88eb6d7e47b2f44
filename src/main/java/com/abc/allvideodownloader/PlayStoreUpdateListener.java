/*
 * Handles the update dialog's positive button by opening the store web page for a fixed package id
 * and then closing the app's task.
 */
package com.abc.allvideodownloader;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class PlayStoreUpdateListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public PlayStoreUpdateListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.videoplay.videodownloader.downloadstatus.allvideodownloader");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // You don't have Google Play installed
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // finishAffinity runs whether or not the store page opened, so this activity and those
        // below it in the task with the same affinity close in both cases.
        activity.finishAffinity();
    }
}
