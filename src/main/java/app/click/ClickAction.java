/*
 * Turns the end of an ad into the action that was waiting behind it, such as closing a screen,
 * opening the next one, starting a download or showing a dialog. Each constructor takes one kind
 * of screen, fragment or listener, stores it as target, and sets kind to a number tied to that
 * type. When the ad closes, onAdClosed switches on kind, casts target back to the type its
 * constructor took, and runs that branch's action. Both fields are final and set only in the
 * constructors, so an instance keeps the action it was built with.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.downloader.ui.FacebookInfoClickListener;
import app.downloader.ui.InfoClickListener;
import app.downloader.ui.InstaFragment;
import app.downloader.ui.TwitterInfoClickListener;
import app.listener.ImageDownloadListener;
import app.listener.MainAdClickListener;
import app.listener.VideoDownloadListener;
import app.profile.RateAppClickListener;
import app.profile.SaveImageClickListener;
import app.profile.ShowAdClickListener;
import app.util.AppUtils;
import com.abc.allvideodownloader.Activity.Activity_AboutUs;
import com.abc.allvideodownloader.Activity.Activity_FBSlider;
import com.abc.allvideodownloader.Activity.Activity_Insta_Slider;
import com.abc.allvideodownloader.Activity.Activity_Twitter_Slider;
import com.abc.allvideodownloader.Activity.Activity_VideoView;
import com.abc.allvideodownloader.Activity.Activity_View_Image;
import com.abc.allvideodownloader.Activity.ExoPlayerActivity;
import com.abc.allvideodownloader.Activity.MAin_Gallery_Act;
import com.abc.allvideodownloader.Activity.Main_Act;
import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.abc.allvideodownloader.Activity.PermissionActivity;
import com.abc.allvideodownloader.Activity.Setting_Act;
import com.abc.allvideodownloader.Activity.Splash_Act;
import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.abc.allvideodownloader.Activity.VideoPlayerActivity;
import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.abc.allvideodownloader.AdsManager;
import com.abc.allvideodownloader.MainActivity;
import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;
import com.abc.allvideodownloader.InstaProfile.User_Profile_Adpter;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.net.URL;

/**
 * Ad callback that runs, once the ad is done, the action belonging to the
 * screen or listener it was created for.
 */
public final class ClickAction implements AdsManager.AdListener, AdsManager.AdFinishListener {

    /**
     * The screen, fragment or listener whose action runs; its runtime type is always the type the
     * constructor took, which keeps each cast in onAdClosed from failing.
     */
    public final Object target;
    /**
     * Branch selector from 1 to 20; each constructor writes one value, so kind and the type of
     * target always agree.
     */
    public final int kind;

    /**
     * Each branch returns at its end, so exactly one action runs per call. Example: an instance
     * built from Splash_Act has kind 12, so closing the ad casts target to Splash_Act, opens
     * MainActivity and finishes the splash.
     */
    @Override
    public void onAdClosed() {
        switch (kind) {
            case 1:
                {
                    // Cases 1, 2, 3 and 14 hand the close to the activity's back-press dispatcher,
                    // so callbacks registered with it run, and the usual back handling applies
                    // when none takes it.
                    ComponentActivity activity = (Activity_AboutUs) target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 2:
                {
                    ComponentActivity activity = (Activity_Insta_Slider) target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 3:
                {
                    ComponentActivity activity = (Activity_Twitter_Slider) target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 4:
                {
                    VideoDownloadListener listener = (VideoDownloadListener) target;
                    Activity_VideoView activity = listener.activity;
                    // The saved name joins a prefix, the activity's id and an extension, so with
                    // an id of 42 the video is stored as story_42.mp4 in AppUtils.downloadFolder;
                    // the activity itself is passed along to the download.
                    AppUtils.downloadFile(activity.path, AppUtils.downloadFolder, activity,
                            "story_" + listener.activity.id + ".mp4");
                    return;
                }
            case 5:
                {
                    ImageDownloadListener listener = (ImageDownloadListener) target;
                    Activity_View_Image activity = listener.activity;
                    // Same as case 4 but for an image, so an id of 42 gives story_42.png.
                    AppUtils.downloadFile(activity.path, AppUtils.downloadFolder, activity,
                            "story_" + listener.activity.id + ".png");
                    return;
                }
            case 6:
                {
                    ExoPlayerActivity activity = (ExoPlayerActivity) target;
                    // The player is released while the activity is still alive, before finish
                    // starts tearing it down.
                    activity.releasePlayer();
                    activity.finish();
                    return;
                }
            case 7:
                {
                    MainAdClickListener listener = (MainAdClickListener) target;
                    // Opens settings on top of the current screen; that screen stays on the back
                    // stack because it is not finished here.
                    listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), Setting_Act.class));
                    return;
                }
            case 8:
                {
                    ComponentActivity activity = (Main_Full_Act) target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    // After the shared back press, the static start fields of four screens are
                    // set to 1. Because they are static, the value persists for the next time
                    // those screens open.
                    Main_Insta_Act.initialPage = 1;
                    Main_FB_Act.startTab = 1;
                    Twitter_Act.startTab = 1;
                    Whatsapp_Act.startTab = 1;
                    return;
                }
            case 9:
                {
                    Activity activity = (PermissionActivity) target;
                    // Cases 9 and 10 both move on to Main_Act and finish the permission screen so
                    // that back from Main_Act does not return to it; case 10 reaches the activity
                    // through the listener's activity field.
                    activity.startActivity(new Intent(activity, Main_Act.class));
                    activity.finish();
                    return;
                }
            case 10:
                {
                    PermissionActivity.PermissionClickListener listener = (PermissionActivity.PermissionClickListener) target;
                    listener.activity.startActivity(new Intent(listener.activity, Main_Act.class));
                    listener.activity.finish();
                    return;
                }
            case 11:
                {
                    Activity activity = (Setting_Act) target;
                    // Opens the gallery screen without finishing settings, so back returns to
                    // settings.
                    activity.startActivity(new Intent(activity.getApplicationContext(), MAin_Gallery_Act.class));
                    return;
                }
            case 12:
                {
                    // The splash is done: the start screen follows and the splash closes.
                    Activity activity = (Splash_Act) target;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                }
            case 13:
                {
                    ComponentActivity activity = (VideoPlayerActivity) target;
                    // The start value is set before the back press runs, so it is already in place for
                    // anything that call triggers.
                    Whatsapp_Act.startTab = 2;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 14:
                {
                    ComponentActivity activity = (Whatsapp_Act) target;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 15:
                {
                    InstaFragment fragment = (InstaFragment) target;
                    try {
                        // prepareDownload runs before the input is parsed, so it runs even when
                        // the URL then proves invalid; if it throws, the same toast is shown.
                        AppUtils.prepareDownload();
                        // A malformed URL throws MalformedURLException, and the catch below shows
                        // enter_valid_url.
                        String host = new URL(fragment.urlInput.getText().toString()).getHost();
                        Log.e("initViews: ", host);
                        if (host.equals("www.instagram.com")) {
                            fragment.fetchMediaInfo(fragment.urlInput.getText().toString());
                        } else {
                            AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.enter_valid_url));
                        }
                    } catch (Exception e) {
                        // All failures end here, including ones thrown by downloadPost.
                        e.printStackTrace();
                        AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.enter_valid_url));
                    }
                    return;
                }
            case 16:
                {
                    InfoClickListener listener = (InfoClickListener) target;
                    // Cases 16 to 18 open a slider screen from the listener's fragment, with the
                    // fragment's activity field as the intent's context; the fragment itself
                    // starts the activity.
                    listener.fragment.startActivity(new Intent(listener.fragment.activity, Activity_Insta_Slider.class));
                    return;
                }
            case 17:
                {
                    TwitterInfoClickListener listener = (TwitterInfoClickListener) target;
                    listener.fragment.startActivity(new Intent(listener.fragment.activity, Activity_Twitter_Slider.class));
                    return;
                }
            case 18:
                {
                    FacebookInfoClickListener listener = (FacebookInfoClickListener) target;
                    listener.fragment.startActivity(new Intent(listener.fragment.activity, Activity_FBSlider.class));
                    return;
                }
            case 19:
                {
                    Main_FullImage_Act activity = ((ShowAdClickListener) target).activity;
                    // The save dialog is built only after the ad closes; ColorDrawable(0) is a
                    // fully transparent color, so nothing but the layout's own drawing shows
                    // around the content.
                    Dialog dialog = new Dialog(activity);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.save_dilaog);
                    ((ImageView) dialog.findViewById(R.id.ivok)).setOnClickListener(new SaveImageClickListener(activity, dialog));
                    ((ImageView) dialog.findViewById(R.id.ivstar)).setOnClickListener(new RateAppClickListener(activity, dialog));
                    dialog.show();
                    return;
                }
            // Only kind 20, set by the User_Profile_Adpter constructor, reaches here, since every
            // other value from 1 to 19 has its own case.
            default:
                {
                    User_Profile_Adpter activity = (User_Profile_Adpter) target;
                    // User_Profile_Adpter serves as the intent's Context, so it is a Context
                    // subtype; the picture URL and user name travel with the intent under the keys
                    // image and username.
                    Intent intent = new Intent(activity, Main_FullImage_Act.class);
                    intent.putExtra("image", activity.hdProfilePicUrl);
                    intent.putExtra("username", activity.userName);
                    activity.startActivity(intent);
                    return;
                }
        }
    }

    /**
     * Each constructor sets kind to the case that casts target back to its parameter type; the
     * overload is chosen at compile time by the static type of the argument.
     */
    public ClickAction(Activity_AboutUs target) {
        kind = 1;
        this.target = target;
    }

    public ClickAction(Activity_Insta_Slider target) {
        kind = 2;
        this.target = target;
    }

    public ClickAction(Activity_Twitter_Slider target) {
        kind = 3;
        this.target = target;
    }

    public ClickAction(ExoPlayerActivity target) {
        kind = 6;
        this.target = target;
    }

    public ClickAction(Main_Full_Act target) {
        kind = 8;
        this.target = target;
    }

    /**
     * PermissionClickListener gets 10 and PermissionActivity gets 9; both lead to the same action
     * in onAdClosed.
     */
    public ClickAction(PermissionActivity.PermissionClickListener target) {
        kind = 10;
        this.target = target;
    }

    public ClickAction(PermissionActivity target) {
        kind = 9;
        this.target = target;
    }

    public ClickAction(Setting_Act target) {
        kind = 11;
        this.target = target;
    }

    public ClickAction(Splash_Act target) {
        kind = 12;
        this.target = target;
    }

    public ClickAction(VideoPlayerActivity target) {
        kind = 13;
        this.target = target;
    }

    public ClickAction(Whatsapp_Act target) {
        kind = 14;
        this.target = target;
    }

    /**
     * Maps to 20, which onAdClosed handles in its default branch.
     */
    public ClickAction(User_Profile_Adpter target) {
        kind = 20;
        this.target = target;
    }

    public ClickAction(VideoDownloadListener target) {
        kind = 4;
        this.target = target;
    }

    public ClickAction(ImageDownloadListener target) {
        kind = 5;
        this.target = target;
    }

    public ClickAction(MainAdClickListener target) {
        kind = 7;
        this.target = target;
    }

    public ClickAction(FacebookInfoClickListener target) {
        kind = 18;
        this.target = target;
    }

    public ClickAction(InstaFragment target) {
        kind = 15;
        this.target = target;
    }

    public ClickAction(InfoClickListener target) {
        kind = 16;
        this.target = target;
    }

    public ClickAction(TwitterInfoClickListener target) {
        kind = 17;
        this.target = target;
    }

    public ClickAction(ShowAdClickListener target) {
        kind = 19;
        this.target = target;
    }
}
