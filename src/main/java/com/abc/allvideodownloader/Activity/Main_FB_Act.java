/*
 * Two-page screen whose pages are switched by swiping or by two tab areas, with the back key
 * routed to the ad controller. onCreate applies the saved language and resets startTab. onResume
 * looks up the views, builds the pager adapter and its two fragments, and attaches the click and
 * page-change listeners. It then shows page 1 when startTab is 1. A confirmation dialog can hand
 * off to the Facebook app through AppUtils.openApp.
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

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.api.ServiceProvider;
import base.ActivityBase;
import app.click.UiActionRunner;
import app.listener.MainFbBackClickListener;
import app.listener.MainFbFirstTabClickListener;
import app.listener.OpenFacebookClickListener;
import app.listener.MainFbPageChangeListener;
import app.listener.MainFbSecondTabClickListener;
import fragments.MediaListFragment;
import fragments.FbWatchFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Two-page screen: page 0 shows FbWatchFragment, page 1 shows MediaListFragment.
 */
public class Main_FB_Act extends ActivityBase {

    public ViewPager viewPager;
    public TextView downloadTab, facebookTab;
    public View tabIndicator1;
    public View tabIndicator2;
    public Main_FB_Act activity;
    /**
     * Static, so the value survives across instances of this screen. onCreate sets it to 0, and
     * onResume reads it after building the pager.
     */
    public static int startTab;

    /**
     * Serves pre-built fragment instances by index. The page count is the size of the fragments
     * list, which is filled in step with titles.
     */
    public class FbPagerAdapter extends FragmentPagerAdapter {


        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        /**
         * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen has its fragment
         * moved to the resumed state.
         */
        public FbPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }

    /**
     * Asks before leaving the app. YES passes the Facebook package name to AppUtils.openApp, and
     * NO has a null listener, so the dialog just closes.
     */
    public void onOpenFacebookClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Would you like to open Facebook app?");
        builder.setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.openApp(Main_FB_Act.this, "com.facebook.katana");
            }
        });
        builder.setNegativeButton("NO", null);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_act);
        activity = Main_FB_Act.this;
        startTab = 0;
        AdsManager.adController.loadBannerAd(this);

        // Apply the language saved in the app preferences
        SharedPreferences preferences_lang = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor_lang = preferences_lang.edit();
        // Same saved-language step as the other screens. The code is read under key "en" and
        // applied to this activity's Resources.
        String lang = preferences_lang.getString("en", "");

        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        ServiceProvider.getInstance(activity);
        AppUtils.initialize();

    }

    @Override
    public void onResume() {
        super.onResume();
        activity = Main_FB_Act.this;
        viewPager = findViewById(R.id.viewpager);
        downloadTab = findViewById(R.id.download);
        facebookTab = findViewById(R.id.facebbok);
        tabIndicator1 = findViewById(R.id.view1);
        tabIndicator2 = findViewById(R.id.view2);

        // A new adapter and new fragments are built on every resume. FragmentPagerAdapter first
        // looks for fragments already attached to the manager under the pager id and position, so
        // on later resumes the existing fragments can be reused instead.
        FbPagerAdapter adapter = new FbPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.fragments.add(new FbWatchFragment());
        adapter.titles.add("Facebook");
        adapter.fragments.add(new MediaListFragment());
        adapter.titles.add("Download");

        viewPager.setAdapter(adapter);
        // The limit of 4 exceeds the two pages, so both pages stay built when the other one is
        // shown.
        viewPager.setOffscreenPageLimit(4);

        ImageView backbtn = findViewById(R.id.back);

        findViewById(R.id.OpenFacebbook).setOnClickListener(new OpenFacebookClickListener(this));

        backbtn.setOnClickListener(new MainFbBackClickListener(this));
        // addOnPageChangeListener appends, so each resume registers one more listener on the same
        // ViewPager; the one of an earlier resume is cleared first.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new MainFbPageChangeListener(this));

        // A newly set adapter starts at page 0, so page 1 is selected only when startTab asks for
        // it.
        if (startTab == 1) {
            viewPager.setCurrentItem(1);
        }
        findViewById(R.id.llfb).setOnClickListener(new MainFbFirstTabClickListener(this));
        findViewById(R.id.lldownload).setOnClickListener(new MainFbSecondTabClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super and goes to the ad controller with a UiActionRunner for this
        // activity.
        AdsManager.adController.showBackAd(this,new UiActionRunner(this));
    }
}
