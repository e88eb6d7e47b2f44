/*
 * Hosts a two-page pager: an Instagram page and a downloaded-files list, with tab labels and
 * indicator views whose clicks and page changes are handled by listener objects given this
 * activity. onCreate loads ads, resets the starting page, applies a stored language to the
 * resources, then sets up the service provider and utilities. onResume looks up the views and
 * rebuilds the pager each time the activity comes back. The static initialPage is shared state:
 * onCreate clears it to 0, and onResume opens the download page when it is 1.
 */
package com.abc.allvideodownloader.Activity;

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

import androidx.fragment.app.FragmentPagerAdapter;

import app.api.ServiceProvider;
import app.click.UiActionRunner;
import app.downloader.ui.FileListFragment;
import app.downloader.ui.InstaFragment;
import app.listener.MainInstaBackListener;
import app.listener.MainInstaClickListener;
import app.listener.MainInstaPageChangeListener;
import app.listener.MainInstaTabListener;
import app.listener.MainInstaVideoTabListener;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import base.ActivityBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;

public class Main_Insta_Act extends ActivityBase {
    // Page selected on resume; 1 opens the download list.
    public static int initialPage = 0;
    public ViewPager viewPager;
    public TextView downloadButton;
    public TextView instaButton;
    public View indicatorOne;
    public View indicatorTwo;
    /**
     * Set to this in both onCreate and onResume, and used as the source of the fragment manager
     * and as the service provider's argument.
     */
    public Main_Insta_Act currentActivity;

    // Asks before opening the Instagram app (or its store page).
    public void showInstaDialog(View view) {
        new AlertDialog.Builder(this)
                .setTitle("Would you like to open Instagram app?")
                .setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.openApp(Main_Insta_Act.this, "com.instagram.android");
                    }
                }).setNegativeButton("NO", null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insta_act);
        AdsManager.instance.loadAds(this);
        // Reset on each new creation, so a value left from an earlier instance does not make the
        // pager start on the download page.
        initialPage = 0;
        currentActivity = this;

        SharedPreferences.Editor editor = getSharedPreferences("AppLangPref", MODE_PRIVATE).edit();
        // The language code is read from the key "en". Whatever string is found becomes the Locale
        // pushed into the resource configuration below, so resources resolved after this point
        // follow it.
        String appLanguage = getSharedPreferences("AppLangPref", MODE_PRIVATE).getString("en", "");
        Locale locale = new Locale(appLanguage);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, displayMetrics);
        // Called for its setup effect; the returned instance is not kept.
        ServiceProvider.getInstance(currentActivity);
        AppUtils.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        // Views are looked up and a new adapter with new fragment instances is built on every
        // resume, not once in onCreate.
        viewPager = findViewById(R.id.viewpager);
        downloadButton = findViewById(R.id.download);
        instaButton = findViewById(R.id.instaa);
        indicatorOne = findViewById(R.id.view1);
        indicatorTwo = findViewById(R.id.view2);
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state. Fragments and titles are added in pairs, making
        // index 0 the Instagram page and index 1 the download list.
        TabAdapter TabAdapter = new TabAdapter(currentActivity.getSupportFragmentManager(), 1);
        InstaFragment InstaFragment = new InstaFragment();
        TabAdapter.fragments.add(InstaFragment);
        TabAdapter.titles.add("Instagram");
        FileListFragment FileListFragment = new FileListFragment();
        TabAdapter.fragments.add(FileListFragment);
        TabAdapter.titles.add("Download");
        viewPager.setAdapter(TabAdapter);
        // A limit of 4 exceeds the two pages, so neither page is destroyed when it scrolls off
        // screen.
        viewPager.setOffscreenPageLimit(4);
        ImageView backImageButton = findViewById(R.id.back);
        ImageView openInstaButton = findViewById(R.id.Openinsta);
        openInstaButton.setOnClickListener(new MainInstaClickListener(this));
        backImageButton.setOnClickListener(new MainInstaBackListener(this));
        // onResume runs many times, and clearing first stops page-change listeners from piling up,
        // one per resume.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new MainInstaPageChangeListener(this));
        // Index 1 is the download list added above; when initialPage is anything else, no page is
        // selected here.
        if (Main_Insta_Act.initialPage == 1) {
            viewPager.setCurrentItem(1);
        }
        instaButton.setOnClickListener(new MainInstaTabListener(this));
        downloadButton.setOnClickListener(new MainInstaVideoTabListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly: the ad manager shows its exit ad and is
        // handed a UiActionRunner for this activity.
        AdsManager.instance.showExitAd(this, new UiActionRunner(this));
    }

    /**
     * Pager adapter backed by two parallel lists that the caller fills before setAdapter; getCount
     * and getItem read only the fragment list.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<Fragment>();
        public final List<String> titles = new ArrayList<String>();

        public TabAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
}
