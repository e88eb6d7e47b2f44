/*
 * Builds the About screen: it loads a banner ad, shows the app's installed version name, and sends
 * taps on the privacy-policy row, the back icon and the email row to three separate listener
 * objects, each given this activity. The system back key does not close the screen directly but
 * goes through the exit-ad helper.
 */
package com.abc.allvideodownloader.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.ClickAction;
import app.listener.AboutUsAdListener;
import app.listener.AboutUsBackListener;
import listener.AboutUsEmailListener;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_AboutUs extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView back;
    public LinearLayout emailLayout;
    public LinearLayout privacyPolicyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        AdsManager.AdsHelper.loadBanner(this);

        privacyPolicyLayout = (LinearLayout) findViewById(R.id.RLPrivacyPolicy);
        back = (ImageView) findViewById(R.id.imBack);

        emailLayout = (LinearLayout) findViewById(R.id.RLEmail);
        TextView tv_version = (TextView) findViewById(R.id.version);



        try {
            // Looks up this app's own package with no extra flags; if the lookup fails, the
            // version view keeps whatever text the layout gives it.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            tv_version.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        privacyPolicyLayout.setOnClickListener(new AboutUsAdListener(this));
        back.setOnClickListener(new AboutUsBackListener(this));
        emailLayout.setOnClickListener(new AboutUsEmailListener(this));


    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called here, so closing the screen is left to the exit-ad
        // helper and the ClickAction it is given.
        AdsManager.AdsHelper.showExitAd(this, new ClickAction(this));

    }


}
