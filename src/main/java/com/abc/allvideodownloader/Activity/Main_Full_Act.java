/*
 * Full-screen pager over a list of files received in the intent, opening at the position it was
 * given. The delete, share, WhatsApp-share and back controls are wired to listeners that receive
 * this activity. deleteItem drops one entry from the list shared with ImagePagerAdapter, refreshes
 * the pager, shows a message, and leaves the screen once the list is empty. Back and the toolbar
 * home button both go to the ad controller.
 */
package com.abc.allvideodownloader.Activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import base.ActivityBase;
import app.click.ClickAction;
import app.listener.FullDeleteClickListener;
import app.listener.FullOpenClickListener;
import app.listener.FullPageChangeListener;
import app.listener.MainFullActClickListener;
import app.listener.WhatsAppShareListener;
import app.ui.media.ImagePagerAdapter;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class Main_Full_Act extends ActivityBase {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Passed as the same instance to ImagePagerAdapter, so a removal here is what the adapter sees
     * on its next refresh.
     */
    public ArrayList<File> imageFiles;
    public int startPosition = 0;
    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public Main_Full_Act activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_view_act);
        activity = Main_Full_Act.this;
        AdsManager.adController.loadBannerAd(this);

        // Apply the language saved in the app preferences
        SharedPreferences preferences_lang = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor_lang = preferences_lang.edit();
        String lang = preferences_lang.getString("en", "");

        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        // Without extras, imageFiles stays null and the pager opens at position 0.
        if (getIntent().getExtras() != null) {
            // Unchecked cast. The sender must have put an ArrayList of File under ImageDataFile.
            imageFiles = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            startPosition = getIntent().getIntExtra("Position", DEFAULT_INDEX);
            String wp = getIntent().getStringExtra("wp");
        }

        viewPager = findViewById(R.id.vp_view);
        this.pagerAdapter = new ImagePagerAdapter(this, imageFiles, this);
        viewPager.setAdapter(pagerAdapter);
        // The adapter must be set before this call. ViewPager clamps a position outside 0 to
        // count-1.
        viewPager.setCurrentItem(startPosition);
        // setOnPageChangeListener keeps a single listener, so a later call would replace this one.
        viewPager.setOnPageChangeListener(new FullPageChangeListener(this));

        ImageView delete = findViewById(R.id.deletbutton);
        delete.setOnClickListener(new FullDeleteClickListener(this));

        LinearLayout shareButton = findViewById(R.id.sharebutton);
        shareButton.setOnClickListener(new FullOpenClickListener(this));

        LinearLayout wpShare = findViewById(R.id.wpshare);
        wpShare.setOnClickListener(new WhatsAppShareListener(this));

        findViewById(R.id.back).setOnClickListener(new MainFullActClickListener(this));

    }

    /**
     * Removes the entry by index only. With 3 files, deleting at 2 leaves 2 pages. Deleting the
     * last one makes the size 0 and goes back through the ad path.
     */
    public void deleteItem(int position) {
        imageFiles.remove(position);
        pagerAdapter.notifyDataSetChanged();
        AppUtils.showMessage(activity, getResources().getString(R.string.file_deleted));
        if (imageFiles.size() == DEFAULT_INDEX) {
            onBackPressed();
        }
    }

    /**
     * Takes a View so it can be bound as a click handler and behaves exactly like the back key.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super. A ClickAction built on this activity goes to the ad
        // controller.
        ClickAction uiActionRunner = new ClickAction(this);
        AdsManager.adController.showBackAd(this,uiActionRunner);
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = Main_Full_Act.this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same ad path as back, and the result of super is still
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
