/*
 * Robolectric tests of the Facebook screen reached through the home screen's Facebook button. They
 * cover its two pages and tabs, the clipboard prefill, downloads into AppUtils.facebookFolder with
 * their messages, the how-to slider and the saved-files page. Each test starts from AppRun.device,
 * and open() stores the screen that download() needs. Waiting uses AppRun.waitFor and the frames
 * helper of Area4TwitterTest.
 */
package com.abc.allvideodownloader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

/** Issue 6, Facebook jobs 6-9: from the home screen's Facebook button, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class Area4FacebookTest {
    /**
     * Contains fb.watch, so the prefill in FbWatchFragment.onResume accepts it from the clipboard.
     */
    static final String LINK = "https://fb.watch/AbCdEf123/";

    /**
     * Set by open(); download() passes it to AppRun.download, so open() must come first.
     */
    Main_FB_Act screen;

    @Before
    public void device() throws Exception {
        AppRun.device();
    }

    /** Taps the Facebook button of the home screen (Main_Act) and returns the screen it opens. */
    Main_FB_Act open() {
        screen = (Main_FB_Act) AppRun.fromHome(R.id.fbbutton).get();
        return screen;
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void download(String link) throws InterruptedException {
        AppRun.download(screen, link);
    }

    @Test
    public void job6_opensTwoPageScreenWithTabsStoreButtonAndBack() {
        Main_FB_Act fb = open();
        ViewPager pager = fb.findViewById(R.id.viewpager);
        // Two pages: the link form at 0, where the screen opens, and the saved list at 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // The lldownload tab moves the pager to page 1 and shows the view2 marker; paging back to
        // 0 swaps the markers.
        fb.findViewById(R.id.lldownload).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, fb.findViewById(R.id.view2).getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, fb.findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, fb.findViewById(R.id.view2).getVisibility());

        // Only the dialog's positive button starts the store intent for the Facebook app.
        fb.findViewById(R.id.OpenFacebbook).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        Intent store = shadowOf(fb).getNextStartedActivity();
        assertEquals("market://details?id=com.facebook.katana", store.getDataString());

        // The back button finishes the screen.
        fb.findViewById(R.id.back).performClick();
        AppRun.idle();
        assertTrue(fb.isFinishing());
    }

    @Test
    public void job7_savesTheLinkedVideoIntoFacebookFolder() throws Exception {
        // The clip is set before open(), so the first onResume finds it and fills the field.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("", LINK));
        Main_FB_Act fb = open();
        EditText field = fb.findViewById(R.id.et_text);
        assertEquals(LINK, field.getText().toString());

        ShadowToast.reset();
        fb.findViewById(R.id.downloads).performClick();
        // The download runs off the main thread, so the test waits for the completion toast before
        // it looks in the folder.
        AppRun.waitFor(() -> "Download Completed".equals(toast()));
        assertEquals("Download Completed", toast());
        assertEquals(Arrays.asList("fb_garden.mp4"), Arrays.asList(AppUtils.facebookFolder.list()));
        // The emptied field confirms that onPostExecute took its success branch.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void job7_savesUnderTheVideoFileNameWithoutTheAddressQuery() throws Exception {
        open();
        // This link's page names a video whose address carries a query. The single file
        // fb_garden.mp4 shows that buildFileName dropped the query.
        download("https://fb.watch/GhIjKl456/");
        assertEquals("Download Completed", toast());
        assertEquals(Arrays.asList("fb_garden.mp4"), Arrays.asList(AppUtils.facebookFolder.list()));
    }

    @Test
    public void job7_messagesForEmptyTextNonLinksOtherHostsAndPagesWithoutVideo() throws Exception {
        open();
        // Empty text, text that is not a URL, and a Twitter URL are each turned away with a toast.
        // An fb.watch link whose page has no og:video tag reaches the null branch of
        // onPostExecute, and nothing lands in the folder.
        download("");
        assertEquals(screen.getString(R.string.enter_url), toast());
        download("not a link");
        assertEquals(screen.getString(R.string.enter_valid_url), toast());
        download("https://twitter.com/some_user/status/1500000000000000002");
        assertEquals(screen.getString(R.string.enter_valid_url), toast());
        download("https://fb.watch/Unknown0/");
        assertEquals(screen.getString(R.string.no_video_found), toast());
        assertEquals(0, AppUtils.facebookFolder.list().length);
    }

    @Test
    public void job8_howToSliderCyclesAndClosesOnBack() {
        open().findViewById(R.id.info).performClick();
        AppRun.idle();
        Activity_FBSlider slider = (Activity_FBSlider) AppRun.next(screen).get();
        SliderView view = slider.findViewById(R.id.imageSlider);
        // Four slides; after one cycle delay plus 500 ms of main-looper time the slider shows the
        // second.
        assertEquals(4, view.pager.getAdapter().getCount());
        Area4TwitterTest.frames(SliderView.CYCLE_DELAY_MS + 500);
        assertEquals(1, view.getCurrentPagePosition());

        slider.onBackPressed();
        AppRun.idle();
        assertTrue(slider.isFinishing());
    }

    @Test
    public void job9_savedListShowsFacebookFolderAndOpensViewer() throws Exception {
        // A file in the Twitter folder checks that the list reads only the Facebook folder, so one
        // row is expected.
        assertTrue(new File(AppUtils.facebookFolder, "clip.mp4").createNewFile());
        assertTrue(new File(AppUtils.twitterFolder, "other.png").createNewFile());
        Main_FB_Act fb = open();
        fb.findViewById(R.id.lldownload).performClick();
        Area4TwitterTest.frames(100);
        // The saved page is taken as pager child 1.
        RecyclerView list = ((ViewPager) fb.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.rv_fileList);
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the row's main view must start Main_Full_Act with the folder listing as
        // ImageDataFile. The list comparison works because File equality goes by path.
        list.getChildAt(0).findViewById(R.id.main).performClick();
        AppRun.idle();
        Intent viewer = shadowOf(fb).getNextStartedActivity();
        assertEquals(Main_Full_Act.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList(new File(AppUtils.facebookFolder, "clip.mp4")), viewer.getSerializableExtra("ImageDataFile"));
    }

    @Test
    public void job9_pullAfterEverySavedFileIsDeletedEmptiesTheList() throws Exception {
        // Runs the shared Twitter-test helper through the Facebook screen's lldownload tab.
        File saved = new File(AppUtils.facebookFolder, "clip.mp4");
        assertTrue(saved.createNewFile());
        Area4TwitterTest.pullAfterDeleteEmptiesSavedPage(open(), R.id.lldownload, saved);
    }
}
