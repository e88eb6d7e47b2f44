/*
 * Three-page screen for image statuses, video statuses and saved items, with tab buttons, a back
 * button and a button that opens an external app. onCreate loads ads, prepares paths, resets
 * startTab, finds the pager and the two image buttons, and applies the saved locale. onResume
 * reads the intro flag, rebuilds the adapter with new fragments, re-attaches every listener and
 * picks the starting page from startTab. The static selectedFile is the item that
 * VideoPlayerActivity and WhatsappAct_Image read when they are created.
 */
package com.abc.allvideodownloader.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.ActivityBase;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.downloader.ui.ImageStatusFragment;
import app.downloader.ui.VideoStatusFragment;
import app.downloader.ui.WhatsappHistoryFragment;

import app.click.ClickAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.listener.WhatsappBackClickListener;
import app.listener.WhatsappFirstTabClickListener;
import app.listener.WhatsappPageChangeListener;
import app.listener.WhatsappSecondTabClickListener;
import app.listener.WhatsappThirdTabClickListener;
import app.listener.OpenWhatsappClickListener;

import model.MediaItem;

import app.util.AppUtils;

public class Whatsapp_Act extends ActivityBase {
    /**
     * Page selector read in onResume. It is not the page index: 1 opens index 2, 2 opens index 1,
     * and any other value opens index 0.
     */
    public static int startTab = 0;
    /**
     * Refreshed from preferences on every resume; it is false when the flag was never stored.
     */
    public static boolean hasRunAppIntro;
    /**
     * Item handed to the viewer screens, which finish at once when it is null.
     */
    public static MediaItem selectedFile;
    public Whatsapp_Act activity;
    public TextView downloadButton;
    public TextView imagesTabButton;
    public TextView videosTabButton;
    public ImageView backButton;
    public ImageView openWhatsappButton;
    public ViewPager viewPager;

    /**
     * getItem and getCount read only fragments; titles is filled in the same order.
     */
    public class WhatsappPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public WhatsappPagerAdapter(FragmentManager fragmentManager, int i) {
            super(fragmentManager, i);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Asks for confirmation, then YES passes the package name to AppUtils.openApp. The View
     * parameter fits the signature the framework requires for an android:onClick handler.
     */
    public void openWhatsappDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Would you like to open Whatsapp app?");
        builder.setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?");
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Activity activity = Whatsapp_Act.this;
                AppUtils.openApp(activity, "com.whatsapp");
            }
        };
        builder.setPositiveButton("YES", yesListener);
        // A null listener means NO only dismisses the dialog.
        builder.setNegativeButton("NO", null);
        builder.show();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wp_act);
        activity = this;
        AppUtils.initPaths();
        // Reset on every creation, so a value left by an earlier instance does not choose the
        // page.
        startTab = 0;

        AdsManager.adController.loadAds(this);
        // The pager and the back and open buttons are found once here; the tab buttons are found
        // in onResume.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        backButton = (ImageView) findViewById(R.id.imBack);
        openWhatsappButton = (ImageView) findViewById(R.id.OpenWhatsapp);
        // The language is read from the AppLangPref preferences under the key "en" and written
        // into the resources' configuration, which later resource lookups use.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        String string = sharedPreferences.getString("en", "");
        Locale locale = new Locale(string);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        hasRunAppIntro = getSharedPreferences("hasRunBefore_appIntro", MODE_PRIVATE).getBoolean("hasRun_appIntro", false);

        // A new adapter with new fragments replaces the previous one on every resume.
        WhatsappPagerAdapter adapter = new WhatsappPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        ImageStatusFragment imageFragment = new ImageStatusFragment();
        // The first two titles come from string resources, so they are read with the locale set in
        // onCreate; the third is the fixed text "Saved".
        String string = getResources().getString(R.string.images);
        adapter.fragments.add(imageFragment);
        adapter.titles.add(string);
        VideoStatusFragment videoFragment = new VideoStatusFragment();
        String string2 = getResources().getString(R.string.videos);
        adapter.fragments.add(videoFragment);
        adapter.titles.add(string2);
        WhatsappHistoryFragment historyFragment = new WhatsappHistoryFragment();
        adapter.fragments.add(historyFragment);
        adapter.titles.add("Saved");
        viewPager.setAdapter(adapter);
        // A limit of 1 keeps only the pages next to the current one, so on the first page the
        // third page's view is not kept.
        viewPager.setOffscreenPageLimit(1);


        downloadButton = (TextView) findViewById(R.id.download);
        imagesTabButton = (TextView) findViewById(R.id.wpimage);
        videosTabButton = (TextView) findViewById(R.id.wpvideo);
        backButton.setOnClickListener(new WhatsappBackClickListener(this));
        openWhatsappButton.setOnClickListener(new OpenWhatsappClickListener(this));
        // Clearing first stops repeated onResume calls from stacking one
        // WhatsappPageChangeListener per resume.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new WhatsappPageChangeListener(this));
        // Example: startTab 1 opens the saved page at index 2, and startTab 2 opens the video page
        // at index 1.
        if (startTab == 1) {
            viewPager.setCurrentItem(2);
        } else if (startTab == 2) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
        imagesTabButton.setOnClickListener(new WhatsappFirstTabClickListener(this));
        downloadButton.setOnClickListener(new WhatsappThirdTabClickListener(this));
        videosTabButton.setOnClickListener(new WhatsappSecondTabClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the ad controller with ClickAction as the follow-up, instead of
        // finishing here.
        AdsManager.adController.showBackAd(this, new ClickAction(this));
    }
}
