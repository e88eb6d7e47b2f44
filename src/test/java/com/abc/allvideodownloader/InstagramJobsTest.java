/*
 * Tests the Instagram screen, each job from its own start against the server named by the
 * app.server system property. Most tests open Main_Insta_Act with a CopyIntent extra and act
 * through its InstaFragment. Others build the search, profile or full-image activities directly.
 * Network replies and parsing arrive in the background, so results are awaited with
 * AppRun.waitFor, and rows are read only once the RecyclerView has bound them. logIn does the
 * WebView's part of the login by hand: it posts the form, copies Set-Cookie headers into
 * CookieManager, and fires the page-finished callback before handing the result back. tearDown
 * clears the static user id, preferences holder, database instance and request queue so each test
 * starts fresh.
 */
package com.abc.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;
import app.downloader.ui.InstaFragment;
import com.abc.allvideodownloader.Activity.Activity_Insta_Slider;
import com.abc.allvideodownloader.Activity.Activity_View_Image;
import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.abc.allvideodownloader.Activity.Main_Login_Act;
import com.abc.allvideodownloader.InstaProfile.AppDatabase;
import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;
import com.abc.allvideodownloader.InstaProfile.Search_Frag;
import com.abc.allvideodownloader.InstaProfile.User_Profile_Adpter;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.profile.PreferencesHolder;
import app.util.AppUtils;
import app.util.PrefsHelper;
import network.VolleySingleton;
import testsupport.AppRun;

/** Instagram screen (issue 5): one test a job, run from its start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InstagramJobsTest {

    /**
     * Post links in the tests are this prefix plus a short code.
     */
    private static final String POST = "https://www.instagram.com/p/";

    @Before
    public void setUp() throws Exception {
        AppRun.device();
    }

    /**
     * These statics otherwise keep the last test's logged-in user, preferences, open database and
     * running request queue.
     */
    @After
    public void tearDown() {
        InstaFragment.currentUserId = null;
        PreferencesHolder.preferences = null;
        // The database is closed before the field is cleared, so its connection is not left open
        // when the next test creates a new instance.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        // The static is cleared first, and the old queue is then stopped through the local copy,
        // so its threads do not keep running into the next test.
        VolleySingleton volley = VolleySingleton.instance;
        VolleySingleton.instance = null;
        if (volley != null) {
            volley.getRequestQueue().stop();
        }
    }

    /**
     * The CopyIntent extra may be a link, an empty string or null, and the tests use all three.
     */
    private static ActivityController<Main_Insta_Act> open(String copyIntent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main_Insta_Act.class).putExtra("CopyIntent", copyIntent);
        ActivityController<Main_Insta_Act> c = Robolectric.buildActivity(Main_Insta_Act.class, intent).setup();
        AppRun.idle();
        return c;
    }

    /**
     * Finds the InstaFragment among the activity's fragments, and fails the test if there is none.
     */
    private static InstaFragment insta(Main_Insta_Act a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof InstaFragment) {
                return (InstaFragment) f;
            }
        }
        throw new AssertionError("no InstaFragment");
    }

    /**
     * Clicks through the fragment's rootView, then idles so the click handler's posted work runs.
     */
    private static void click(InstaFragment f, int id) {
        f.rootView.findViewById(id).performClick();
        AppRun.idle();
    }

    /**
     * Files the Instagram screen downloads land in AppUtils.downloadDir.
     */
    private static File saved(String name) {
        return new File(AppUtils.downloadDir, name);
    }

    /**
     * Opened from the home screen's Instagram button, the pager has two pages. The download header
     * button selects page 1 and its indicator, and page 0 brings the first indicator back.
     */
    @Test
    public void job1_opensFromHomeWithTwoPagesAndHeaderButtons() throws Exception {
        Main_Insta_Act a = (Main_Insta_Act) AppRun.fromHome(R.id.instabutton).get();
        assertEquals(2, a.viewPager.getAdapter().getCount());
        assertNotNull(insta(a).rootView);
        a.downloadButton.performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, a.indicatorTwo.getVisibility());
        assertEquals(View.GONE, a.indicatorOne.getVisibility());
        a.viewPager.setCurrentItem(0);
        AppRun.idle();
        assertEquals(View.VISIBLE, a.indicatorOne.getVisibility());
        // Confirming the open-app dialog starts the market details link for the app's package.
        a.findViewById(R.id.Openinsta).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("market://details?id=com.instagram.android", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * A link in the extra fills the field, but a non-Instagram link leaves it empty. An empty or
     * missing extra falls back to the clipboard, as paste does.
     */
    @Test
    public void job2_prefillsFromExtraOrClipboardOnlyInstagramText() throws Exception {
        String link = POST + "Cphoto001/";
        assertEquals(link, insta(open(link).get()).urlInput.getText().toString());
        assertEquals("", insta(open("https://twitter.com/a/status/1").get()).urlInput.getText().toString());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("link", link));
        InstaFragment f = insta(open("").get());
        assertEquals(link, f.urlInput.getText().toString());
        // an intent without the extra takes the clipboard too, on opening and on paste
        InstaFragment g = insta(open(null).get());
        assertEquals(link, g.urlInput.getText().toString());
        click(g, R.id.paste_link);
        assertEquals(link, g.urlInput.getText().toString());
        // Pasting plain text that is not an Instagram link clears the field and shows the
        // enter-URL toast. A clip holding only a URI also leaves the field empty.
        clip.setPrimaryClip(ClipData.newPlainText("text", "hello"));
        click(f, R.id.paste_link);
        assertEquals("", f.urlInput.getText().toString());
        assertEquals(f.getString(R.string.enter_paste_url), ShadowToast.getTextOfLatestToast());
        clip.setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/external/images/media/1")));
        click(f, R.id.paste_link);
        assertEquals("", f.urlInput.getText().toString());
    }

    /**
     * The query string after the post code is accepted. After the download the field is cleared.
     */
    @Test
    public void job3_downloadsAPostIntoTheInstagramFolder() throws Exception {
        InstaFragment f = insta(open(POST + "Cphoto001/?igshid=abc").get());
        ShadowToast.reset();
        click(f, R.id.downloads);
        AppRun.waitFor(() -> ShadowToast.showedToast("Download Completed"));
        assertTrue(saved("post_beach.png").length() > 0);
        assertEquals("", f.urlInput.getText().toString());
    }

    /**
     * An empty field and text that is not a link each give their own toast. A post the server does
     * not know opens a dialog, and its OK button closes it.
     */
    @Test
    public void postLinkMessagesAndFailureDialog() throws Exception {
        InstaFragment f = insta(open("").get());
        click(f, R.id.downloads);
        assertEquals(f.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        f.urlInput.setText("not a link");
        click(f, R.id.downloads);
        assertEquals(f.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        f.urlInput.setText(POST + "Cmissing9/");
        click(f, R.id.downloads);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okk) != null);
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.okk).performClick();
        assertFalse(failed.isShowing());
    }

    /**
     * Port 1 on loopback has nothing listening in the test run, so the call must fail with an
     * IOException.
     */
    @Test
    public void aRequestThatCannotConnectReportsTheNetworkError() {
        String server = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            // The API client reads app.server when the call is made, so the changed property takes
            // effect. test() records the Rx result for assertError.
            ApiClient.instance.getApiServices().callResult(POST + "Cphoto001/?__a=1", "", "").test().assertError(IOException.class);
        } finally {
            // The finally block restores the property so later tests reach the server again.
            System.setProperty("app.server", server);
        }
    }

    /**
     * A video post saves its one file. A three-item carousel then saves each item, with a Started
     * and a Completed toast for each, so 6 toasts in all.
     */
    @Test
    public void videoAndCarouselPostsSaveEachItemOnce() throws Exception {
        InstaFragment f = insta(open(POST + "Cvideo002/").get());
        ShadowToast.reset();
        click(f, R.id.downloads);
        AppRun.waitFor(() -> ShadowToast.showedToast("Download Completed"));
        assertTrue(saved("post_soup.mp4").exists());
        String[] items = {"post_hill.png", "post_river.mp4", "post_lake.png"};
        f.urlInput.setText(POST + "Ccarousel3/");
        ShadowToast.reset();
        click(f, R.id.downloads);
        // each of the three downloads shows "Download Started", then "Download Completed"
        AppRun.waitFor(() -> ShadowToast.shownToastCount() >= 6);
        for (String item : items) {
            assertTrue(item, saved(item).length() > 0);
        }
        // Sending the same carousel again gives exactly 3 toasts, one "Already Download" per item,
        // and no new download.
        ShadowToast.reset();
        f.urlInput.setText(POST + "Ccarousel3/");
        click(f, R.id.downloads);
        AppRun.waitFor(() -> ShadowToast.shownToastCount() >= 3);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Already Download", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Info opens the how-to slider, and its back button finishes it.
     */
    @Test
    public void job4_infoOpensTheHowToSliderAndBackClosesIt() throws Exception {
        Main_Insta_Act a = open("").get();
        click(insta(a), R.id.info);
        Activity_Insta_Slider slider = (Activity_Insta_Slider) AppRun.next(a).get();
        assertNotNull(slider.slider);
        slider.findViewById(R.id.back).performClick();
        assertTrue(slider.isFinishing());
        // a tap on the last slide closes at once, without the back step
        boolean[] back = {false};
        // This callback records whether the tap on the last slide went through the back
        // dispatcher. The check below requires that it did not.
        slider.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back[0] = true;
            }
        });
        // instantiateItem builds the holder for position 3 so its text view can be tapped
        // directly.
        ViewPager pager = slider.slider.pager;
        ((com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder) pager.getAdapter().instantiateItem(pager, 3)).itemView.findViewById(R.id.tv_auto_image_slider).performClick();
        AppRun.idle();
        assertFalse(back[0]);
    }

    /**
     * Logs in through Main_Login_Act. Its WebView loads nothing under Robolectric, so the test does
     * the WebView's part: posts the form to the page it loaded, keeps the Set-Cookie values in
     * CookieManager and runs the page-finished callback; then the result goes back to the screen.
     */
    private static void logIn(Main_Insta_Act a) throws Exception {
        click(insta(a), R.id.RLLoginInstagram);
        Main_Login_Act login = (Main_Login_Act) AppRun.next(a).get();
        // The login activity's WebView only records the URL it was asked to load, and the form is
        // posted to that URL.
        String page = shadowOf(login.webView).getLastLoadedUrl();
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("username=alice.travels&password=secret".getBytes("UTF-8"));
        }
        // For HttpURLConnection, key 0 is the status line and has no name, so the scan starts at 1
        // and stops at the first missing key.
        for (int i = 1; post.getHeaderFieldKey(i) != null; i++) {
            if (post.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")) {
                CookieManager.getInstance().setCookie(page, post.getHeaderField(i));
            }
        }
        // Closing the response stream releases the connection once the headers have been read.
        post.getInputStream().close();
        // Firing page-finished lets the login activity read the cookies and finish with its
        // result.
        shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, page);
        assertTrue(login.isFinishing());
        // Delivers the login activity's result code and intent to Main_Insta_Act, as the system
        // would on return.
        shadowOf(a).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // the login fetches the story tray in the background: go on once it has come
        AppRun.waitFor(() -> insta(a).storiesProgress.getVisibility() == View.GONE);
    }

    /** Logs out through the login row and its confirmation. */
    private static void logOut(InstaFragment f) {
        // The confirmation here is a framework android.app.AlertDialog, not the androidx one, so
        // the cast below uses that class.
        click(f, R.id.RLLoginInstagram);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    /** The row view at position (waiting for it to be bound), or its child with the given id. */
    private static View row(RecyclerView list, int position, int id) throws InterruptedException {
        AppRun.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 || item.getId() == id ? item : item.findViewById(id);
    }

    /**
     * After login the preferences hold the login flag, the user id, the session and csrf values,
     * and the switch and labels reflect it. Logout resets the flag, empties Cookies, hides the
     * user list and shows the login button.
     */
    @Test
    public void job5_logsInThroughTheLoginPageAndOut() throws Exception {
        Main_Insta_Act a = open("").get();
        InstaFragment f = insta(a);
        logIn(a);
        assertTrue(PrefsHelper.from(a).preferences.getBoolean("IsInstaLogin", false));
        assertEquals("1001", PrefsHelper.from(a).preferences.getString("user_id", ""));
        assertFalse(PrefsHelper.from(a).preferences.getString("session_id", "").isEmpty());
        assertFalse(PrefsHelper.from(a).preferences.getString("csrf", "").isEmpty());
        assertTrue(f.loginToggle.isChecked());
        assertEquals(f.getString(R.string.stories), f.storiesLabel.getText().toString());
        assertEquals(View.GONE, f.loginButton.getVisibility());
        logOut(f);
        assertFalse(PrefsHelper.from(a).preferences.getBoolean("IsInstaLogin", true));
        assertEquals("", PrefsHelper.from(a).preferences.getString("Cookies", null));
        assertEquals(View.GONE, f.userList.getVisibility());
        assertEquals(View.VISIBLE, f.loginButton.getVisibility());
    }

    /**
     * The tray shows two users. The first user's stories are two items, and only item 1 shows the
     * play mark.
     */
    @Test
    public void job6_showsTheStoryTrayAndOneUsersStories() throws Exception {
        Main_Insta_Act a = open("").get();
        InstaFragment f = insta(a);
        // A logout hides both lists; the next login must show them again.
        logIn(a);
        logOut(f);
        logIn(a);
        TextView name = (TextView) row(f.userList, 0, R.id.real_name);
        assertEquals("Alice Travels", name.getText().toString());
        assertEquals(2, f.userList.getAdapter().getItemCount());
        row(f.userList, 0, R.id.RLStoryLayout).performClick();
        assertEquals(View.VISIBLE, row(f.storiesList, 1, R.id.play).getVisibility());
        assertEquals(View.GONE, row(f.storiesList, 0, R.id.play).getVisibility());
        assertEquals(2, f.storiesList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, f.storiesList.getVisibility());
    }

    /**
     * Tapping story item 0 opens the image viewer with its id and media path. Its download button
     * saves story_3001.png once, and a second tap only reports it.
     */
    @Test
    public void job7_opensAndDownloadsAStoryItem() throws Exception {
        Main_Insta_Act a = open("").get();
        InstaFragment f = insta(a);
        logIn(a);
        row(f.userList, 0, R.id.RLStoryLayout).performClick();
        row(f.storiesList, 0, R.id.rel).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_View_Image.class.getName(), view.getComponent().getClassName());
        assertEquals("3001", view.getStringExtra("id"));
        assertTrue(view.getStringExtra("path").endsWith("/media/story_sun.png"));
        ShadowToast.reset();
        row(f.storiesList, 0, R.id.instdownload).performClick();
        AppRun.waitFor(() -> ShadowToast.showedToast("Download Completed"));
        assertTrue(saved("story_3001.png").length() > 0);
        row(f.storiesList, 0, R.id.instdownload).performClick();
        assertEquals("Already Download", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The two files written into downloadDir before switching to the saved page give two rows. Row
     * 1 opens the full viewer at Position 1 with both files.
     */
    @Test
    public void job8_savedPageListsTheFolderAndOpensAFile() throws Exception {
        Main_Insta_Act a = open("").get();
        Files.write(saved("a.png").toPath(), new byte[]{1});
        Files.write(saved("b.mp4").toPath(), new byte[]{2});
        a.downloadButton.performClick();
        AppRun.idle();
        RecyclerView list = a.findViewById(R.id.rv_fileList);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1, R.id.main).performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(Main_Full_Act.class.getName(), full.getComponent().getClassName());
        assertEquals(1, full.getIntExtra("Position", -1));
        assertEquals(2, ((ArrayList<?>) full.getSerializableExtra("ImageDataFile")).size());
    }

    /** Leaves the saved page and comes back to it, as a user does by the header tabs. */
    private static void backToSavedPage(Main_Insta_Act a) {
        a.instaButton.performClick();
        a.downloadButton.performClick();
        AppRun.idle();
    }

    /**
     * The list follows the folder: one file gives one row, and deleting it gives none.
     */
    @Test
    public void savedPageEmptiesWhenItsFilesGoOrItsFolderCannotBeListed() throws Exception {
        Files.write(saved("a.png").toPath(), new byte[]{1});
        Main_Insta_Act a = open("").get();
        backToSavedPage(a);
        RecyclerView list = a.findViewById(R.id.rv_fileList);
        assertEquals(1, list.getChildCount());
        assertTrue(saved("a.png").delete());
        backToSavedPage(a);
        assertEquals(0, list.getChildCount());
        // a file stands where the folder was: it exists, but lists nothing
        assertTrue(AppUtils.downloadDir.delete() && AppUtils.downloadDir.createNewFile());
        backToSavedPage(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_NoResult).getVisibility());
    }

    /**
     * Enter in the search field runs the search. Picking the one result stores that user in the
     * database under its user id and opens the profile, which loads once the HD picture URL
     * arrives.
     */
    @Test
    public void job9_searchesUsersStoresThePickedOneAndOpensItsProfile() throws Exception {
        Search_Frag search = Robolectric.buildActivity(Search_Frag.class).setup().get();
        search.searchField.setText("alice");
        search.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TextView username = (TextView) row(search.recyclerView, 0, R.id.usernameTv);
        assertEquals("alice.travels", username.getText().toString());
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        row(search.recyclerView, 0, 0).performClick();
        assertEquals("alice.travels", search.database.userDao().getUsersByUserId("1001").get(0).username);
        User_Profile_Adpter profile = (User_Profile_Adpter) AppRun.next(search).get();
        AppRun.waitFor(() -> profile.hdProfilePicUrl != null);
        assertEquals("alice.travels", profile.usernameView.getText().toString());
        assertEquals("Alice Travels", profile.fullNameView.getText().toString());
    }

    /** Types the text into the search screen's field and presses Enter, as a user does. */
    private static void search(Search_Frag search, String text) {
        search.searchField.setText(text);
        search.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Picking the same user twice leaves one row for that id in the database.
     */
    @Test
    public void searchPickingAStoredUserAgainKeepsOneRow() throws Exception {
        Search_Frag search = Robolectric.buildActivity(Search_Frag.class).setup().get();
        search(search, "bob");
        row(search.recyclerView, 0, 0).performClick();
        row(search.recyclerView, 0, 0).performClick();
        assertEquals(1, search.database.userDao().getUsersByUserId("1002").size());
    }

    /**
     * The first search fills three rows. The observer records the item count each time the adapter
     * announces a change.
     */
    @Test
    public void searchAgainChangesTheListOnlyWithANoticeToIt() throws Exception {
        Search_Frag search = Robolectric.buildActivity(Search_Frag.class).setup().get();
        search(search, "c");
        AppRun.waitFor(() -> search.adapter.getItemCount() == 3);
        int[] noticed = {search.adapter.getItemCount()};
        search.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                noticed[0] = search.adapter.getItemCount();
            }
        });
        // the next answer's parsing is held, then run as the background does, before the main thread goes on
        List<Runnable> parsing = new ArrayList<>();
        // overrideExecutor collects background tasks instead of running them, so the next reply's
        // parsing waits in this list.
        ShadowPausedAsyncTask.overrideExecutor(parsing::add);
        search(search, "bob");
        AppRun.waitFor(() -> !parsing.isEmpty());
        // The count must match what the observer last saw, both before the held parsing runs and
        // right after it. Only after the main looper idles is the one new row announced.
        assertEquals(noticed[0], search.adapter.getItemCount());
        parsing.get(0).run();
        assertEquals(noticed[0], search.adapter.getItemCount());
        AppRun.idle();
        assertEquals(1, noticed[0]);
        assertEquals("bob_cooks", ((TextView) row(search.recyclerView, 0, R.id.usernameTv)).getText().toString());
    }

    /**
     * With "/offline" added to the server URL, the search fails. The progress bar must end as
     * GONE, and the failure toast must show.
     */
    @Test
    public void searchFailureEndsTheProgressWithAMessage() throws Exception {
        String server = System.getProperty("app.server");
        // the server answers the search with an error
        System.setProperty("app.server", server + "/offline");
        try {
            Search_Frag search = Robolectric.buildActivity(Search_Frag.class).setup().get();
            search(search, "alice");
            AppRun.waitFor(() -> search.progressBar.getVisibility() != View.VISIBLE);
            assertEquals(View.GONE, search.progressBar.getVisibility());
            assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("app.server", server);
        }
    }

    /** Opens a profile picture full-size, as the profile's HD button does, and waits until it can be saved. */
    private static Main_FullImage_Act fullImage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main_FullImage_Act.class)
                .putExtra("image", System.getProperty("app.server") + "/media/bob_hd.png");
        Main_FullImage_Act full = Robolectric.buildActivity(Main_FullImage_Act.class, intent).setup().get();
        AppRun.waitFor(() -> full.saveButton.isEnabled());
        return full;
    }

    /**
     * Save opens a dialog, and its ivok view confirms.
     */
    private static void savePicture(Main_FullImage_Act full) {
        full.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivok).performClick();
    }

    /**
     * Two saves must give two MI_ files, so each save picks a new name.
     */
    @Test
    public void twoProfilePictureSavesKeepTwoFiles() throws Exception {
        Main_FullImage_Act full = fullImage();
        savePicture(full);
        savePicture(full);
        assertEquals(2, AppUtils.saveDir.listFiles((dir, n) -> n.startsWith("MI_")).length);
    }

    /**
     * File.delete only removes an empty folder. The save must create the folder again before it
     * writes.
     */
    @Test
    public void profilePictureSaveMakesTheFolderItWritesTo() throws Exception {
        Main_FullImage_Act full = fullImage();
        // the user has removed the (empty) Instagram folder since the app started
        assertTrue(AppUtils.saveDir.delete());
        savePicture(full);
        assertEquals(1, AppUtils.saveDir.listFiles((dir, n) -> n.startsWith("MI_")).length);
    }

    /**
     * The profile's HD button opens the full image. One confirmed save writes a non-empty MI_*.jpg
     * and reports its path to the media scanner. The dialog's ivstar view opens the market link
     * for the app's own package.
     */
    @Test
    public void job10_showsAndSavesTheProfilePicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), User_Profile_Adpter.class).putExtra("user", "bob_cooks");
        User_Profile_Adpter profile = Robolectric.buildActivity(User_Profile_Adpter.class, intent).setup().get();
        AppRun.waitFor(() -> profile.hdProfilePicUrl != null);
        profile.hdImageButton.performClick();
        Main_FullImage_Act full = (Main_FullImage_Act) AppRun.next(profile).get();
        AppRun.waitFor(() -> full.saveButton.isEnabled());
        assertTrue(full.saveButton.isEnabled());
        full.saveButton.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.ivok).performClick();
        File[] files = AppUtils.saveDir.listFiles((dir, n) -> n.startsWith("MI_") && n.endsWith(".jpg"));
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
        full.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivstar).performClick();
        assertEquals("market://details?id=" + full.getPackageName(), shadowOf(full).getNextStartedActivity().getDataString());
    }
}
