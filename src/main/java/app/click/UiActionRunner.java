/*
 * Runs a screen's deferred action when an AdsManager completion fires, and forwards Instagram
 * story clicks. Each constructor stores a type code and the owning activity, fragment or listener,
 * and onComplete switches on the code. Most codes press back through the activity's dispatcher.
 * Code 11 opens About Us, 13 also resets Whatsapp_Act.startTab, 15 and 16 check a pasted link
 * before fetching, 17 finishes the activity, and 18 falls to the default branch to open
 * ExitActivity. onUserClick passes clicks to the InstaFragment stored by the type 14 constructor.
 */
package app.click;

import android.content.Intent;
import android.util.Log;

import com.abc.allvideodownloader.Activity.Activity_AboutUs;
import com.abc.allvideodownloader.Activity.Activity_FBSlider;
import com.abc.allvideodownloader.Activity.Activity_MyPhotoCreation;
import com.abc.allvideodownloader.Activity.Activity_VideoView;
import com.abc.allvideodownloader.Activity.Activity_View_Image;
import com.abc.allvideodownloader.Activity.ExitActivity;
import com.abc.allvideodownloader.Activity.MAin_Gallery_Act;
import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.abc.allvideodownloader.Activity.PermissionActivity;
import com.abc.allvideodownloader.Activity.Setting_Act;
import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.abc.allvideodownloader.Activity.WhatsappAct_Image;
import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.abc.allvideodownloader.AdsManager;
import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;
import com.abc.allvideodownloader.MainActivity;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.net.URL;

import fragments.FbWatchFragment;
import app.downloader.ui.InstaFragment;
import app.downloader.ui.TwitterDownloadFragment;
import app.listener.OnUserClickListener;
import app.model.StoryReel;
import app.util.AppUtils;

public final class UiActionRunner implements AdsManager.CompletionCallback, OnUserClickListener {
    // Selects which action onComplete runs.
    public final int type;
    /**
     * Cast back to the class that the matching constructor accepted for this type.
     */
    public final Object target;

    /**
     * Codes run from 2 to 18; no constructor uses 1.
     */
    public UiActionRunner(Activity_FBSlider activity) {
        this.type = 2;
        this.target = activity;
    }

    public UiActionRunner(Activity_MyPhotoCreation activity) {
        this.type = 3;
        this.target = activity;
    }

    public UiActionRunner(Activity_VideoView activity) {
        this.type = 4;
        this.target = activity;
    }

    public UiActionRunner(Activity_View_Image activity) {
        this.type = 5;
        this.target = activity;
    }

    public UiActionRunner(MAin_Gallery_Act activity) {
        this.type = 6;
        this.target = activity;
    }

    public UiActionRunner(Main_FB_Act activity) {
        this.type = 7;
        this.target = activity;
    }

    public UiActionRunner(Main_Insta_Act activity) {
        this.type = 8;
        this.target = activity;
    }

    public UiActionRunner(PermissionActivity activity) {
        this.type = 9;
        this.target = activity;
    }

    public UiActionRunner(Setting_Act.AboutUsClickListener listener) {
        this.type = 11;
        this.target = listener;
    }

    public UiActionRunner(Setting_Act activity) {
        this.type = 10;
        this.target = activity;
    }

    public UiActionRunner(Twitter_Act activity) {
        this.type = 12;
        this.target = activity;
    }

    public UiActionRunner(WhatsappAct_Image activity) {
        this.type = 13;
        this.target = activity;
    }

    public UiActionRunner(Main_FullImage_Act activity) {
        this.type = 17;
        this.target = activity;
    }

    public UiActionRunner(MainActivity activity) {
        this.type = 18;
        this.target = activity;
    }

    public UiActionRunner(FbWatchFragment fragment) {
        this.type = 16;
        this.target = fragment;
    }

    /**
     * Type 14: the fragment receives clicks through onUserClick.
     */
    public UiActionRunner(InstaFragment fragment) {
        this.type = 14;
        this.target = fragment;
    }

    public UiActionRunner(TwitterDownloadFragment fragment) {
        this.type = 15;
        this.target = fragment;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 2:
                Activity_FBSlider activity_FBSlider = (Activity_FBSlider) this.target;
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity_FBSlider.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                Activity_MyPhotoCreation activity_MyPhotoCreation = (Activity_MyPhotoCreation) this.target;
                activity_MyPhotoCreation.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 4:
                Activity_VideoView activity_VideoView = (Activity_VideoView) this.target;
                activity_VideoView.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 5:
                Activity_View_Image activity_View_Image = (Activity_View_Image) this.target;
                activity_View_Image.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 6:
                MAin_Gallery_Act mAin_Gallery_Act = (MAin_Gallery_Act) this.target;
                mAin_Gallery_Act.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 7:
                Main_FB_Act main_FB_Act = (Main_FB_Act) this.target;
                main_FB_Act.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 8:
                Main_Insta_Act main_Insta_Act = (Main_Insta_Act) this.target;
                main_Insta_Act.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 9:
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                permissionActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 10:
                Setting_Act setting_Act = (Setting_Act) this.target;
                setting_Act.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 11:
                Setting_Act.AboutUsClickListener aboutUsClickListener = (Setting_Act.AboutUsClickListener) this.target;
                // Opens the About Us screen from the listener's activity.
                aboutUsClickListener.activity.startActivity(new Intent(aboutUsClickListener.activity, Activity_AboutUs.class));
                break;
            case 12:
                Twitter_Act twitter_Act = (Twitter_Act) this.target;
                twitter_Act.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 13:
                WhatsappAct_Image whatsappAct_Image = (WhatsappAct_Image) this.target;
                whatsappAct_Image.getOnBackPressedDispatcher().onBackPressed();
                // Also resets the shared static Whatsapp_Act.startTab to 0.
                Whatsapp_Act.startTab = 0;
                break;
            case 15:
                TwitterDownloadFragment twitterDownloadFragment = (TwitterDownloadFragment) this.target;
                try {
                    // Runs before the URL is parsed. Text without a scheme makes new URL throw,
                    // and the catch below shows enter_valid_url.
                    AppUtils.beginRequest();
                    // The host test uses contains, so both "twitter.com" and "mobile.twitter.com"
                    // pass. If parseTweetId returns null, nothing is fetched and no message is
                    // shown.
                    if (new URL(twitterDownloadFragment.urlInput.getText().toString()).getHost().contains("twitter.com")) {
                        Long tweetId = twitterDownloadFragment.parseTweetId(twitterDownloadFragment.urlInput.getText().toString());
                        if (tweetId != null) {
                            twitterDownloadFragment.fetchMedia(String.valueOf(tweetId));
                        }
                    } else {
                        // A well-formed URL with another host shows enter_url, not
                        // enter_valid_url.
                        AppUtils.showMessage(twitterDownloadFragment.activity, twitterDownloadFragment.getResources().getString(R.string.enter_url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(twitterDownloadFragment.activity, twitterDownloadFragment.getResources().getString(R.string.enter_valid_url));
                }
                break;
            case 16:
                FbWatchFragment fbWatchFragment = (FbWatchFragment) this.target;
                try {
                    AppUtils.beginRequest();
                    // beginRequest runs before the parse here too, so a malformed URL still
                    // triggers it before the catch shows enter_valid_url.
                    String host = new URL(fbWatchFragment.urlInput.getText().toString()).getHost();
                    Log.e("initViews: ", host);
                    // The loading indicator is shown before FetchVideoTask starts with the full
                    // input text.
                    if (host.contains("fb.watch")) {
                        AppUtils.showLoading(fbWatchFragment.activity);
                        fbWatchFragment.new FetchVideoTask().execute(fbWatchFragment.urlInput.getText().toString());
                    } else {
                        AppUtils.showMessage(fbWatchFragment.activity, fbWatchFragment.getResources().getString(R.string.enter_valid_url));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    AppUtils.showMessage(fbWatchFragment.activity, fbWatchFragment.getResources().getString(R.string.enter_valid_url));
                }
                break;
            case 17:
                Main_FullImage_Act main_FullImage_Act = (Main_FullImage_Act) this.target;
                // Finishes directly, so registered back callbacks do not run.
                main_FullImage_Act.finish();
                break;
            // Type 18: MainActivity opens ExitActivity.
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity, ExitActivity.class));
                break;
        }
    }

    @Override // app.listener.OnUserClickListener
    public void onUserClick(int i, StoryReel storyItem) {
        ((InstaFragment) this.target).onUserClick(i, storyItem);
    }
}
