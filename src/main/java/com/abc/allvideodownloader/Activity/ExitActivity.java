/*
 * Exit confirmation screen that shows the exit ad when it is created. The "no" button calls
 * onBackPressed, so both it and the system back key go to ExitBackAction.perform. The "yes" button
 * is handled by ExitConfirmListener.
 */
package com.abc.allvideodownloader.Activity;

import android.os.Bundle;
import android.view.View;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.listener.ExitConfirmListener;

import base.ActivityBase;

public class ExitActivity extends ActivityBase {

    @Override
    public void onBackPressed() {
        ExitBackAction.perform(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        AdsManager.adController.showExitAd(this);
        findViewById(R.id.img_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes "no" through the back handling so it behaves exactly like the system back
                // key.
                onBackPressed();
            }
        });

        findViewById(R.id.img_yes).setOnClickListener(new ExitConfirmListener(this));
    }


}
