/*
 * Two-page screen that shows TwitterDownloadFragment and TwitterHistoryFragment in a ViewPager,
 * with tab buttons, a back button and a button that opens an external app. onCreate loads ads,
 * resets startTab, prepares ServiceProvider and paths, and applies the saved locale. onResume
 * rebuilds the pager adapter, its fragments and every listener each time the screen comes back.
 * Because onCreate resets startTab, only a value set while this activity already exists, before a
 * later onResume, moves the pager to the history page. Back presses go through the ad controller
 * with UiActionRunner.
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
import androidx.viewpager.widget.ViewPager;

import app.api.ServiceProvider;

import base.ActivityBase;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.downloader.ui.TwitterDownloadFragment;
import app.downloader.ui.TwitterHistoryFragment;

import app.click.UiActionRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.listener.TwitterBackListener;
import app.listener.TwitterFirstTabListener;
import app.listener.TwitterPageChangeListener;
import app.listener.TwitterTabListener;
import app.listener.TwitterVideoTabListener;

import androidx.fragment.app.FragmentPagerAdapter;

import app.util.AppUtils;

public class Twitter_Act extends ActivityBase {
    /**
     * Static page selector read in onResume. A value of 1 selects the second page; any other value
     * leaves the pager where setAdapter puts it.
     */
    public static int startTab = 0;
    public Twitter_Act activity;
    public TextView downloadButton;
    public View firstIndicator;
    public View secondIndicator;
    public TextView twitterButton;
    public ViewPager viewPager;

    /**
     * Pager adapter whose pages are exactly the fragments list. titles is filled in the same
     * order, but getItem and getCount read only fragments.
     */
    public class TwitterPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        /**
         * The int is the FragmentPagerAdapter behavior flag. onResume passes
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed
         * state.
         */
        public TwitterPagerAdapter(FragmentManager fragmentManager, int i) {
            super(fragmentManager, i);
        }

        @Override
        public Fragment getItem(int i) {
            // The pager asks for indices from 0 to getCount() minus 1; any other index makes the
            // list throw IndexOutOfBoundsException.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Asks for confirmation before leaving the app. YES passes the package name to
     * AppUtils.openApp. The View parameter matches the signature the framework requires for an
     * android:onClick handler.
     */
    public void openTwitterDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Would you like to open Twitter app?");
        builder.setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?");
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Activity activity = Twitter_Act.this;
                AppUtils.openApp(activity, "com.twitter.android");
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
        setContentView(R.layout.twitter_act);
        AdsManager.adController.loadAds(this);
        activity = this;
        // Reset on every creation, so a value left by an earlier instance of this screen does not
        // choose the page.
        startTab = 0;
        ServiceProvider.getInstance(this);
        AppUtils.initPaths();
        // The language is read from the AppLangPref preferences under the key "en" and written
        // into the resources' configuration, which later resource lookups use.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        sharedPreferences.edit();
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
        // The views are looked up again on every resume, and a new adapter with new fragments
        // replaces the one set on the previous resume.
        viewPager = findViewById(R.id.viewpager);
        downloadButton = findViewById(R.id.download);
        twitterButton = findViewById(R.id.twitterr);

        TwitterPagerAdapter adapter = new TwitterPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        TwitterDownloadFragment fragment_TwitterDownload = new TwitterDownloadFragment();
        adapter.fragments.add(fragment_TwitterDownload);
        // Titles are kept in the same order as fragments: index 0 is "Twitter" and index 1 is
        // "Download".
        adapter.titles.add("Twitter");
        TwitterHistoryFragment fragment_HistroyTwitter = new TwitterHistoryFragment();
        adapter.fragments.add(fragment_HistroyTwitter);
        adapter.titles.add("Download");
        viewPager.setAdapter(adapter);
        // A limit of 4 exceeds the two pages, so both pages stay attached once they are created.
        viewPager.setOffscreenPageLimit(4);
        firstIndicator = findViewById(R.id.view1);
        secondIndicator = findViewById(R.id.view2);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new TwitterBackListener(this));
        // Clearing first stops repeated onResume calls from stacking one TwitterPageChangeListener
        // per resume.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TwitterPageChangeListener(this));
        // Only startTab 1 moves to the second page (index 1); 0 or any other value keeps the first
        // page.
        if (startTab == 1) {
            viewPager.setCurrentItem(1);
        }
        ((ImageView) findViewById(R.id.OpenTwitter)).setOnClickListener(new TwitterTabListener(this));
        twitterButton.setOnClickListener(new TwitterFirstTabListener(this));
        downloadButton.setOnClickListener(new TwitterVideoTabListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the ad controller with UiActionRunner as the follow-up, instead
        // of finishing here.
        AdsManager.adController.showBackAd(this, new UiActionRunner(this));
    }
}
