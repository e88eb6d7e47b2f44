/*
 * Robolectric tests of the Twitter screen reached through the home screen's Twitter button. They
 * cover its tabs and store link, the clipboard prefill and paste, downloads into
 * AppUtils.twitterFolder, the how-to slider and the saved list. The static helpers are also used
 * by Area4FacebookTest. frames advances the main looper clock, and pull calls the refresh listener
 * directly. pullAfterDeleteEmptiesSavedPage combines them: it deletes the only saved file, pulls,
 * and checks the empty state.
 */
package com.abc.allvideodownloader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.smarteist.autoimageslider.SliderView;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

/** Issue 6, Twitter jobs 1-5: from the home screen's Twitter button, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class Area4TwitterTest {
    /**
     * Tweet links are built by appending a numeric id. Going by the assertions, id 1 yields an
     * image, id 2 a video, and id 3 no media.
     */
    static final String TWEET = "https://twitter.com/some_user/status/";

    /**
     * Set by open(); download() needs it, so open() comes first.
     */
    Twitter_Act screen;

    @Before
    public void device() throws Exception {
        AppRun.device();
    }

    /** Taps the Twitter button of the home screen (Main_Act) and returns the screen it opens. */
    Twitter_Act open() {
        screen = (Twitter_Act) AppRun.fromHome(R.id.twitterbutton).get();
        return screen;
    }

    /**
     * Runs every main-looper task due within ms of simulated time, which moves slider timers and
     * pager layout forward without real waiting.
     */
    static void frames(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void download(String link) throws InterruptedException {
        AppRun.download(screen, link);
    }

    @Test
    public void job1_opensTwoPageScreenWithTabsStoreButtonAndBack() {
        Twitter_Act tw = open();
        // From home the extra is present but empty, so the prefill has to fall through to the
        // clipboard.
        assertEquals("", tw.getIntent().getStringExtra("CopyIntent"));
        ViewPager pager = tw.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // The download tab selects page 1 and swaps the view1 and view2 markers.
        tw.findViewById(R.id.download).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, tw.findViewById(R.id.view2).getVisibility());
        assertEquals(View.GONE, tw.findViewById(R.id.view1).getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, tw.findViewById(R.id.view1).getVisibility());

        // OpenTwitter asks first; only the positive button leads to the store intent.
        tw.findViewById(R.id.OpenTwitter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        Intent store = shadowOf(tw).getNextStartedActivity();
        assertEquals("market://details?id=com.twitter.android", store.getDataString());

        // The back button finishes the screen.
        tw.findViewById(R.id.back).performClick();
        AppRun.idle();
        assertTrue(tw.isFinishing());
    }

    @Test
    public void job2_prefillsFromClipboardAndPastesOnlyTweetLinks() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Set before open(), so the first resume prefills the field with this link.
        clipboard.setPrimaryClip(ClipData.newPlainText("", TWEET + "1500000000000000001"));
        Twitter_Act tw = open();
        EditText field = tw.findViewById(R.id.et_text);
        assertEquals(TWEET + "1500000000000000001", field.getText().toString());

        // Pasting a link that is not a tweet clears the field and shows enter_paste_url, rather
        // than keeping the earlier link.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://example.com/x"));
        tw.findViewById(R.id.paste_link).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(tw.getString(R.string.enter_paste_url), toast());

        // A tweet link on the clipboard replaces the field's text on paste.
        clipboard.setPrimaryClip(ClipData.newPlainText("", TWEET + "1500000000000000002"));
        tw.findViewById(R.id.paste_link).performClick();
        assertEquals(TWEET + "1500000000000000002", field.getText().toString());

        // Opened without the CopyIntent extra, the screen takes the clipboard link too.
        Twitter_Act plain = Robolectric.buildActivity(Twitter_Act.class).setup().get();
        EditText plainField = plain.findViewById(R.id.et_text);
        assertEquals(TWEET + "1500000000000000002", plainField.getText().toString());
        plain.findViewById(R.id.paste_link).performClick();
        assertEquals(TWEET + "1500000000000000002", plainField.getText().toString());
    }

    @Test
    public void job2_pasteOfAClipWithoutTextLeavesTheFieldEmpty() {
        // A raw URI clip carries no text, so the paste must leave the field empty.
        Twitter_Act tw = open();
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/external/images/media/1")));
        tw.findViewById(R.id.paste_link).performClick();
        assertEquals("", ((EditText) tw.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void job3_savesBestVideoOrImageIntoTwitterFolderOnce() throws Exception {
        open();
        // The ?s=20 query is accepted. The video is saved as tweet_clip_720.mp4, the only file in
        // the folder, and the field is cleared.
        download(TWEET + "1500000000000000002?s=20");
        assertEquals("Download Completed", toast());
        assertEquals(Arrays.asList("tweet_clip_720.mp4"), Arrays.asList(AppUtils.twitterFolder.list()));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_text)).getText().toString());

        // The same tweet again: the best video is already there.
        download(TWEET + "1500000000000000002");
        // The second request finds that file already present and answers Already Download.
        assertEquals("Already Download", toast());

        // The image of id 1 must land in twitterFolder and not in downloadDir.
        download(TWEET + "1500000000000000001");
        assertEquals("Download Completed", toast());
        assertTrue(new File(AppUtils.twitterFolder, "tweet_sky.png").isFile());
        assertFalse(new File(AppUtils.downloadDir, "tweet_sky.png").exists());
    }

    @Test
    public void job3_messagesForEmptyTextNonLinksOtherHostsAndTweetsWithoutMedia() throws Exception {
        open();
        // A URL on another host gets enter_url here, while the Facebook screen answers
        // enter_valid_url for a foreign host. A tweet without media gets no_media_on_tweet, and
        // nothing is saved.
        download("");
        assertEquals(screen.getString(R.string.enter_url), toast());
        download("not a link");
        assertEquals(screen.getString(R.string.enter_valid_url), toast());
        download("https://example.com/some_user/status/1500000000000000001");
        assertEquals(screen.getString(R.string.enter_url), toast());
        download(TWEET + "1500000000000000003");
        assertEquals(screen.getString(R.string.no_media_on_tweet), toast());
        assertEquals(0, AppUtils.twitterFolder.list().length);
    }

    @Test
    public void job4_howToSliderCyclesItsPicturesAndClosesOnTap() throws Exception {
        open().findViewById(R.id.info).performClick();
        AppRun.idle();
        Activity_Twitter_Slider slider = (Activity_Twitter_Slider) AppRun.next(screen).get();
        SliderView view = slider.findViewById(R.id.imageSlider);
        // Four slides, starting at 0; one cycle delay plus 500 ms moves the slider to slide 1.
        assertEquals(4, view.pager.getAdapter().getCount());
        assertEquals(0, view.getCurrentPagePosition());
        frames(SliderView.CYCLE_DELAY_MS + 500);
        assertEquals(1, view.getCurrentPagePosition());
        ImageView picture = view.pager.getChildAt(0).findViewById(R.id.iv_auto_image_slider);
        // The picture loads asynchronously, so the test waits until the ImageView holds a
        // drawable.
        AppRun.waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        // Tapping the caption of the first slide closes the slider.
        view.pager.getChildAt(0).findViewById(R.id.tv_auto_image_slider).performClick();
        AppRun.idle();
        assertTrue(slider.isFinishing());
    }

    @Test
    public void job4_tapOnLastSlideClosesWithoutTheBackStep() throws Exception {
        open().findViewById(R.id.info).performClick();
        AppRun.idle();
        Activity_Twitter_Slider slider = (Activity_Twitter_Slider) AppRun.next(screen).get();
        // A one-element array lets the anonymous callback record that a back press was dispatched.
        boolean[] back = {false};
        slider.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back[0] = true;
            }
        });
        ViewPager pager = ((SliderView) slider.findViewById(R.id.imageSlider)).pager;
        // Jumps to the fourth slide without animation.
        pager.setCurrentItem(3, false);
        frames(100);
        // Pager children are not kept in position order, so the last slide is found as the child
        // placed furthest right.
        View last = pager.getChildAt(0);
        for (int i = 1; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() > last.getLeft()) {
                last = pager.getChildAt(i);
            }
        }
        last.findViewById(R.id.tv_auto_image_slider).performClick();
        AppRun.idle();
        // The tap must finish the slider directly, never through the back dispatcher.
        assertFalse(back[0]);
        assertTrue(slider.isFinishing());
    }

    @Test
    public void job5_savedListShowsTwitterFolderRefreshesOnPullAndOpensViewer() throws Exception {
        // Starts with one file, so the saved list opens with one row.
        assertTrue(new File(AppUtils.twitterFolder, "a.png").createNewFile());
        Twitter_Act tw = open();
        tw.findViewById(R.id.download).performClick();
        frames(100);
        View page = ((ViewPager) tw.findViewById(R.id.viewpager)).getChildAt(1);
        RecyclerView list = page.findViewById(R.id.rv_fileList);
        assertEquals(1, list.getAdapter().getItemCount());

        // A file added after the list was shown appears only after a pull, moving the count from
        // one to two.
        assertTrue(new File(AppUtils.twitterFolder, "b.mp4").createNewFile());
        pull(page.findViewById(R.id.swiperefresh));
        assertEquals(2, list.getAdapter().getItemCount());

        frames(100);
        // Tapping the second row starts the viewer with Position 1.
        list.getChildAt(1).findViewById(R.id.main).performClick();
        AppRun.idle();
        Intent viewer = shadowOf(tw).getNextStartedActivity();
        assertEquals(Main_Full_Act.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("Position", -1));
    }

    @Test
    public void job5_pullAfterEverySavedFileIsDeletedEmptiesTheList() throws Exception {
        // Runs the shared helper through the Twitter screen's download tab.
        File saved = new File(AppUtils.twitterFolder, "a.png");
        assertTrue(saved.createNewFile());
        pullAfterDeleteEmptiesSavedPage(open(), R.id.download, saved);
    }

    /** Opens the saved page by its tab, deletes its one file and pulls: the list empties. */
    static void pullAfterDeleteEmptiesSavedPage(android.app.Activity screen, int tab, File saved) throws Exception {
        // Rows are counted as laid-out children. For an empty folder MediaListFragment sets no
        // adapter, so getItemCount could not be called there.
        screen.findViewById(tab).performClick();
        frames(100);
        View page = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(1);
        RecyclerView list = page.findViewById(R.id.rv_fileList);
        assertEquals(1, list.getChildCount());

        assertTrue(saved.delete());
        pull(page.findViewById(R.id.swiperefresh));
        frames(100);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_NoResult).getVisibility());
    }

    /**
     * A pull on the list: SwipeRefreshLayout calls its registered listener once its spinner
     * animation has run, which needs real drawing; the test calls that listener itself.
     */
    static void pull(SwipeRefreshLayout view) throws ReflectiveOperationException {
        // The name must match SwipeRefreshLayout's private listener field. If it is absent,
        // getDeclaredField throws NoSuchFieldException, a ReflectiveOperationException the method
        // declares.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }
}
