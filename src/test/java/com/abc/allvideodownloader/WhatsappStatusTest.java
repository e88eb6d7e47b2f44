/*
 * Robolectric tests for the WhatsApp status saver, each opened from the home screen's WhatsApp
 * button through AppRun.fromHome and then driven by taps, pager moves and simulated
 * pull-to-refresh. Status files are copied from bundled test media into the statuses folder (or
 * into other folders for the fallback cases), and folder grants are delivered as simulated results
 * of the tree-picker activity. The below-API-30 file path is exercised by switching
 * Build.VERSION.SDK_INT to 29 around a single action with onApi29. The tests change static state
 * on Whatsapp_Act and StatusFolders, so setUp prepares storage before each test and tearDown puts
 * that state back.
 */
package com.abc.allvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.Activity.VideoPlayerActivity;
import com.abc.allvideodownloader.Activity.WhatsappAct_Image;
import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import app.downloader.ui.ImageStatusFragment;
import app.downloader.ui.VideoStatusFragment;
import app.downloader.ui.WhatsappHistoryFragment;
import app.ui.media.StatusAdapter;
import app.storage.StatusFolders;
import app.util.AppUtils;
import model.MediaItem;
import standin.ExternalStorageDocuments;
import testsupport.AppRun;

/**
 * Area 2: the WhatsApp status saver. Statuses are files the tests put in the device's statuses
 * folder; on SDK 35 the app reads them through the folder picker's tree URI, answered by the
 * stand-in external-storage documents provider.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusTest {
    /**
     * Tree URI for the primary volume's statuses folder, the same folder setUp creates; document()
     * derives child document URIs from it, and the tests hand it back as the picker's answer.
     */
    static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

    /**
     * Rebuilt in setUp for every test, because each test gets fresh external storage.
     */
    File statuses;
    /**
     * Captured when the test instance is created, before any test overwrites the static folders,
     * so that tearDown can restore them.
     */
    final File primaryDir = StatusFolders.primaryStatusDir;
    final File fallbackDir = StatusFolders.fallbackStatusDir;

    @Before
    public void setUp() throws Exception {
        AppRun.device();
        Robolectric.setupContentProvider(ExternalStorageDocuments.class, ExternalStorageDocuments.AUTHORITY);
        statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // The folder is created even for tests that put no status in it, such as the tab and
        // dialog tests.
        statuses.mkdirs();
    }

    @After
    public void tearDown() {
        // These statics outlive the activity and the test instance; without this reset, a start
        // tab, intro flag or selected file left by one test would change what the next test sees.
        Whatsapp_Act.startTab = 0;
        Whatsapp_Act.hasRunAppIntro = false;
        Whatsapp_Act.selectedFile = null;
        StatusFolders.primaryStatusDir = primaryDir;
        StatusFolders.fallbackStatusDir = fallbackDir;
    }

    /**
     * Copies a bundled media resource under a new name. The name alone decides how the tests
     * expect the file to be listed: notes.txt holds PNG bytes yet appears in neither list.
     * REPLACE_EXISTING lets a test put a deleted name back.
     */
    File put(File dir, String name, String media) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (InputStream in = getClass().getResourceAsStream("/stubdata/server/media/" + media)) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return f;
    }

    /** The state the app keeps once the user has granted the statuses folder. */
    void granted() {
        // Sets the same preference flag that the grant test expects the app to write, so the lists
        // load without the permission panel.
        RuntimeEnvironment.getApplication().getSharedPreferences("hasRunBefore_appIntro", 0).edit().putBoolean("hasRun_appIntro", true).commit();
    }

    /** Home screen, WhatsApp button, the ad step, then the status saver. */
    @SuppressWarnings("unchecked")
    ActivityController<Whatsapp_Act> openStatusSaver() {
        // fromHome returns a wildcard controller; the cast holds because the WhatsApp button
        // starts Whatsapp_Act.
        return (ActivityController<Whatsapp_Act>) AppRun.fromHome(R.id.wpbutton);
    }

    /**
     * Returns the first attached fragment of the given type, or null when the pager has not
     * attached a page of that type.
     */
    static <T extends Fragment> T page(Whatsapp_Act wa, Class<T> type) {
        for (Fragment f : wa.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Reads the adapter's own file list in adapter order. A grid with no adapter gives an empty
     * list, the same result as an empty adapter, so the saved-page test checks for a null adapter
     * separately.
     */
    static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        if (grid.getAdapter() != null) {
            for (MediaItem item : ((StatusAdapter) grid.getAdapter()).files) {
                out.add(item.getFilename());
            }
        }
        return out;
    }

    static View row(RecyclerView grid, int position) {
        // Runs pending layout first; without it findViewHolderForAdapterPosition can return null
        // and the itemView access would throw.
        AppRun.idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * SwipeRefreshLayout offers no public way to fire its listener, so the private mListener is
     * read and onRefresh called directly, as a finished pull would do.
     */
    static void pull(SwipeRefreshLayout swipe) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    static Uri document(String name) {
        // The child document id is the tree's document id plus "/" and the file name; for "c.mp4"
        // that is the statuses folder id followed by "/c.mp4", under the same tree.
        return DocumentsContract.buildDocumentUriUsingTree(TREE, DocumentsContract.getTreeDocumentId(TREE) + "/" + name);
    }

    static boolean selected(TextView tab) {
        // A tab counts as selected only with both white text and a background inflated from
        // wp_selected, so a tab with just one of the two fails.
        return tab.getCurrentTextColor() == Color.WHITE
                && shadowOf(tab.getBackground()).getCreatedFromResId() == R.drawable.wp_selected;
    }

    @Test
    public void statusSaverOpensFromHomeAndTabsSwitchPages() {
        Whatsapp_Act wa = openStatusSaver().get();
        ViewPager pager = wa.findViewById(R.id.viewpager);
        TextView images = wa.findViewById(R.id.wpimage);
        TextView videos = wa.findViewById(R.id.wpvideo);
        TextView saved = wa.findViewById(R.id.download);
        // Three pages: images, videos and saved.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(selected(images) && !selected(videos) && !selected(saved));

        // A tab click moves the pager; the check after it confirms that only the videos tab is
        // marked.
        videos.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(!selected(images) && selected(videos) && !selected(saved));

        // Here the pager is moved directly rather than by a tab, to check that the tab marks
        // follow the pager.
        pager.setCurrentItem(2);
        // Lets the fragment transaction run so that the saved page reaches resumed.
        AppRun.idle();
        assertTrue(page(wa, WhatsappHistoryFragment.class).isResumed());
        assertTrue(!selected(images) && !selected(videos) && selected(saved));
    }

    @Test
    public void folderPickerGrantLoadsImagesAndIsRemembered() throws Exception {
        put(statuses, "a.jpg", "post_beach.png");
        // The video is put too, so the images page shows it filters: only a.jpg is expected there.
        put(statuses, "c.mp4", "post_river.mp4");
        ActivityController<Whatsapp_Act> c = openStatusSaver();
        Whatsapp_Act wa = c.get();
        ImageStatusFragment imagesPage = page(wa, ImageStatusFragment.class);
        assertEquals(View.VISIBLE, imagesPage.permissionLayout.getVisibility());

        imagesPage.allowAccessButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(wa).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // Fragment-started requests carry the fragment's index in the upper 16 bits of the request
        // code, so masking recovers the fragment's own 1201.
        assertEquals(1201, picker.requestCode & 0xffff);
        // A cancelled picker must leave the panel shown and persist no permission.
        shadowOf(wa).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, imagesPage.permissionLayout.getVisibility());
        assertTrue(wa.getContentResolver().getPersistedUriPermissions().isEmpty());

        imagesPage.allowAccessButton.performClick();
        picker = shadowOf(wa).getNextStartedActivityForResult();
        // The activity is paused while the picker would cover it and resumed after the answer,
        // matching the real order of callbacks.
        c.pause();
        shadowOf(wa).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(TREE).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        c.resume();
        AppRun.idle();

        assertEquals(View.GONE, imagesPage.permissionLayout.getVisibility());
        assertEquals(List.of("a.jpg"), names(imagesPage.recyclerView));
        assertEquals(TREE, wa.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertTrue(wa.getSharedPreferences("hasRunBefore_appIntro", 0).getBoolean("hasRun_appIntro", false));

        // Next time the list loads at once, without the panel.
        Whatsapp_Act again = openStatusSaver().get();
        // A new Whatsapp_Act instance: the remembered grant and the flag alone hide the panel and
        // fill the list.
        assertEquals(View.GONE, page(again, ImageStatusFragment.class).permissionLayout.getVisibility());
        assertEquals(List.of("a.jpg"), names(page(again, ImageStatusFragment.class).recyclerView));
    }

    @Test
    public void anotherGrantedFolderIsListedAgainAfterRestart() throws Exception {
        // A folder in the older location at the storage root, granted with read access only.
        File other = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        put(other, "a.jpg", "post_beach.png");
        put(other, "c.mp4", "post_river.mp4");
        Whatsapp_Act wa = openStatusSaver().get();
        page(wa, ImageStatusFragment.class).allowAccessButton.performClick();
        shadowOf(wa).receiveResult(shadowOf(wa).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:WhatsApp/Media/.Statuses")).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        // The list comes from the granted folder, not from the default statuses folder, which is
        // empty in this test.
        assertEquals(List.of("a.jpg"), names(page(wa, ImageStatusFragment.class).recyclerView));

        Whatsapp_Act again = openStatusSaver().get();
        assertEquals(List.of("a.jpg"), names(page(again, ImageStatusFragment.class).recyclerView));
        // After the restart, both pages list the remembered folder: images on one, the video on
        // the other.
        assertEquals(List.of("c.mp4"), names(page(again, VideoStatusFragment.class).recyclerView));
    }

    @Test
    public void imageAndVideoStatusesAreListedAndRefreshed() throws Exception {
        granted();
        put(statuses, "a.jpg", "post_beach.png");
        put(statuses, "b.png", "post_hill.png");
        put(statuses, "c.mp4", "post_river.mp4");
        // PNG content under a .txt name, expected in neither list.
        put(statuses, "notes.txt", "post_beach.png");
        Whatsapp_Act wa = openStatusSaver().get();
        ImageStatusFragment imagesPage = page(wa, ImageStatusFragment.class);
        VideoStatusFragment videosPage = page(wa, VideoStatusFragment.class);
        List<String> images = names(imagesPage.recyclerView);
        // Sorted because the listing order of the two images is not asserted here.
        images.sort(null);
        assertEquals(List.of("a.jpg", "b.png"), images);
        // The play badge marks a row's kind: hidden on image rows, visible on video rows.
        assertEquals(View.GONE, row(imagesPage.recyclerView, 0).findViewById(R.id.play).getVisibility());
        assertEquals(List.of("c.mp4"), names(videosPage.recyclerView));
        assertEquals(View.VISIBLE, row(videosPage.recyclerView, 0).findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, videosPage.noResultLayout.getVisibility());
        // The folder picker's answer reloads the videos page in place of its list.
        videosPage.onActivityResult(1201, Activity.RESULT_OK, new Intent().setData(TREE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals(List.of("c.mp4"), names(videosPage.recyclerView));

        // Files change on disk while the pages stay open; only the pulls below re-read the folder.
        new File(statuses, "c.mp4").delete();
        put(statuses, "d.mp4", "post_soup.mp4");
        new File(statuses, "a.jpg").delete();
        new File(statuses, "b.png").delete();
        pull(videosPage.swipeRefresh);
        pull(imagesPage.swipeRefresh);
        assertEquals(List.of("d.mp4"), names(videosPage.recyclerView));
        assertEquals(List.of(), names(imagesPage.recyclerView));
        // An empty result shows the no-result layout in place of the grid.
        assertEquals(View.VISIBLE, imagesPage.noResultLayout.getVisibility());
        // Both refresh spinners must be stopped after the reload finishes.
        assertTrue(!imagesPage.swipeRefresh.isRefreshing() && !videosPage.swipeRefresh.isRefreshing());
    }

    @Test
    public void tappingStatusesOpensImageViewerAndVideoPlayer() throws Exception {
        granted();
        put(statuses, "a.jpg", "post_beach.png");
        put(statuses, "c.mp4", "post_river.mp4");
        Whatsapp_Act wa = openStatusSaver().get();

        row(page(wa, ImageStatusFragment.class).recyclerView, 0).performClick();
        // next builds the activity that the row click started, passing its intent.
        WhatsappAct_Image viewer = (WhatsappAct_Image) AppRun.next(wa).get();
        assertEquals("a.jpg", viewer.selectedFile.getFilename());
        assertEquals("View Image", ((TextView) viewer.findViewById(R.id.name)).getText().toString());
        ImageView img = viewer.findViewById(R.id.img);
        // The image loads off the main thread, so the test polls (up to 10 s) until a drawable is
        // set.
        AppRun.waitFor(() -> img.getDrawable() != null);
        assertNotNull(img.getDrawable());

        wa.findViewById(R.id.wpvideo).performClick();
        row(page(wa, VideoStatusFragment.class).recyclerView, 0).performClick();
        VideoPlayerActivity player = (VideoPlayerActivity) AppRun.next(wa).get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.simpleVideoView));
        // On this SDK the player gets the document URI under the granted tree, not a file path.
        assertEquals(document("c.mp4").toString(), video.getVideoURIString());
        // START means the player called start() on the VideoView.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("c.mp4", player.selectedFile.getFilename());
    }

    @Test
    public void statusesAreSavedFromViewerPlayerAndGridRow() throws Exception {
        granted();
        File jpg = put(statuses, "a.jpg", "post_beach.png");
        File png = put(statuses, "b.png", "post_hill.png");
        File mp4 = put(statuses, "c.mp4", "post_river.mp4");
        Whatsapp_Act wa = openStatusSaver().get();
        RecyclerView imageGrid = page(wa, ImageStatusFragment.class).recyclerView;
        // The order of the two image rows is not fixed, so the jpg's row is looked up; 1 - jpgRow
        // is then the other row (0 gives 1, 1 gives 0).
        int jpgRow = names(imageGrid).indexOf("a.jpg");

        row(imageGrid, jpgRow).performClick();
        WhatsappAct_Image viewer = (WhatsappAct_Image) AppRun.next(wa).get();
        viewer.findViewById(R.id.download).performClick();
        File saved = new File(AppUtils.whatsappFolder, "a.jpg");
        // The saved copy must match the status byte for byte.
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Download Sucessfully", ShadowToast.getTextOfLatestToast());
        // The saved path is passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        // A second save of the same name finds the file already in the save folder.
        viewer.findViewById(R.id.download).performClick();
        assertEquals("Already Download", ShadowToast.getTextOfLatestToast());

        row(page(wa, VideoStatusFragment.class).recyclerView, 0).performClick();
        VideoPlayerActivity player = (VideoPlayerActivity) AppRun.next(wa).get();
        player.findViewById(R.id.download).performClick();
        assertArrayEquals(Files.readAllBytes(mp4.toPath()), Files.readAllBytes(new File(AppUtils.whatsappFolder, "c.mp4").toPath()));
        assertEquals("Download Sucessfully", ShadowToast.getTextOfLatestToast());

        // The grid row's own save button, used without opening the viewer.
        row(imageGrid, 1 - jpgRow).findViewById(R.id.download).performClick();
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(new File(AppUtils.whatsappFolder, "b.png").toPath()));
        assertEquals("Download Sucessfully", ShadowToast.getTextOfLatestToast());
        // The row save also reports the copy the viewer made earlier.
        row(imageGrid, jpgRow).findViewById(R.id.download).performClick();
        assertEquals("Already Download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAStatusThatIsGoneSaysSoInsteadOfSuccess() throws Exception {
        granted();
        File jpg = put(statuses, "a.jpg", "post_beach.png");
        Whatsapp_Act wa = openStatusSaver().get();
        ImageStatusFragment imagesPage = page(wa, ImageStatusFragment.class);
        row(imagesPage.recyclerView, 0).performClick();
        // Both save buttons are fetched while the status still exists, so the clicks act on an
        // item whose file is gone.
        View viewerSave = AppRun.next(wa).get().findViewById(R.id.download);
        View rowSave = row(imagesPage.recyclerView, 0).findViewById(R.id.download);
        assertTrue(jpg.delete());
        viewerSave.performClick();
        // The viewer and the row both report failure rather than success.
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        rowSave.performClick();
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());

        // Below API 30 the status is a plain file, copied by its path.
        StatusFolders.primaryStatusDir = statuses;
        put(statuses, "a.jpg", "post_beach.png");
        // The list is rebuilt under API 29 so that its items are plain files read from
        // primaryStatusDir.
        onApi29(() -> pull(imagesPage.swipeRefresh));
        row(imagesPage.recyclerView, 0).performClick();
        View viewerSave29 = AppRun.next(wa).get().findViewById(R.id.download);
        View rowSave29 = row(imagesPage.recyclerView, 0).findViewById(R.id.download);
        assertTrue(jpg.delete());
        onApi29(viewerSave29::performClick);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        onApi29(rowSave29::performClick);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        // The failed copies leave no file behind in the save folder.
        assertFalse(new File(AppUtils.whatsappFolder, "a.jpg").exists());
    }

    @Test
    public void viewersRestoredAfterProcessDeathCloseInsteadOfCrashing() {
        // The system recreates the screen from its saved state; Whatsapp_Act.selectedFile is null.
        assertTrue(Robolectric.buildActivity(WhatsappAct_Image.class).setup(new Bundle()).get().isFinishing());
        // The player is restored from a saved-state bundle with only its "Pathi" extra; the save
        // tap must close it.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("Pathi", document("c.mp4").toString())).setup(new Bundle()).get();
        player.findViewById(R.id.download).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void savedPageListsSaveFolderAndOpensFullScreenViewer() throws Exception {
        ActivityController<Whatsapp_Act> c = openStatusSaver();
        Whatsapp_Act wa = c.get();
        // On this screen the download id is the Saved tab (see setup of the tab test), not a save
        // button.
        wa.findViewById(R.id.download).performClick();
        AppRun.idle();
        WhatsappHistoryFragment savedPage = page(wa, WhatsappHistoryFragment.class);
        // The save folder is still empty at this point.
        assertEquals(View.VISIBLE, savedPage.noResultLayout.getVisibility());

        put(AppUtils.whatsappFolder, "x.png", "post_lake.png");
        put(AppUtils.whatsappFolder, "y.mp4", "post_soup.mp4");
        pull(savedPage.swipeRefresh);
        assertEquals(View.GONE, savedPage.noResultLayout.getVisibility());
        // Both an image and a video are listed from the save folder.
        assertEquals(2, savedPage.list.getAdapter().getItemCount());

        // The tapped row is looked up by file, because the folder listing order decides the
        // positions.
        int y = savedPage.files.indexOf(new File(AppUtils.whatsappFolder, "y.mp4"));
        row(savedPage.list, y).performClick();
        // The status saver is paused while the full-screen viewer covers it.
        c.pause();
        Main_Full_Act full = (Main_Full_Act) AppRun.next(wa).get();
        // The viewer receives the page's whole file list and opens at the tapped index.
        assertEquals(savedPage.files, full.imageFiles);
        assertEquals(y, full.viewPager.getCurrentItem());

        // Back from the viewer returns to the Saved page, which lists the folder again.
        put(AppUtils.whatsappFolder, "z.png", "post_hill.png");
        // z.png was added while the viewer was open; the reload on return should list it, giving
        // three entries.
        full.findViewById(R.id.back).performClick();
        c.resume();
        AppRun.idle();
        ViewPager pager = wa.findViewById(R.id.viewpager);
        // The pager stays on the saved page (index 2).
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, savedPage.list.getAdapter().getItemCount());

        // Every saved file deleted: the next reload drops the old entries.
        org.apache.commons.io.FileUtils.cleanDirectory(AppUtils.whatsappFolder);
        pull(savedPage.swipeRefresh);
        // After the reload, an empty folder leaves the grid without an adapter, and the no-result
        // layout is shown again.
        assertNull(savedPage.list.getAdapter());
        assertEquals(View.VISIBLE, savedPage.noResultLayout.getVisibility());
    }

    /** Runs one user action as on Android 10 (API 29), where statuses are plain files. */
    static void onApi29(Runnable action) {
        // SDK_INT is a static final field, so it is overwritten by reflection for the duration of
        // the action.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            action.run();
        } finally {
            // Restored in finally so that a failing action cannot leave later steps running as API
            // 29.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void belowApi30ImageStatusesAreFilesNewestFirstWithOldFolderAsFallback() throws Exception {
        granted();
        Whatsapp_Act wa = openStatusSaver().get();
        ImageStatusFragment imagesPage = page(wa, ImageStatusFragment.class);
        // Robolectric gives each test its own storage; the app fixes these folders once.
        StatusFolders.primaryStatusDir = statuses;
        StatusFolders.fallbackStatusDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // Modification times of 1,000,000, 2,000,000 and 3,000,000 ms give old, mid and new; the
        // expected list puts the newest first.
        put(statuses, "old.jpg", "post_beach.png").setLastModified(1_000_000L);
        File newest = put(statuses, "new.png", "post_hill.png");
        newest.setLastModified(3_000_000L);
        put(statuses, "mid.jpg", "post_lake.png").setLastModified(2_000_000L);
        // The video stays out of the image list but is listed by the videos page below.
        put(statuses, "c.mp4", "post_river.mp4");

        onApi29(() -> pull(imagesPage.swipeRefresh));
        assertEquals(List.of("new.png", "mid.jpg", "old.jpg"), names(imagesPage.recyclerView));
        View save = row(imagesPage.recyclerView, 0).findViewById(R.id.download);
        // Under API 29 the save copies the file by its path; the bytes are compared with the
        // newest file.
        onApi29(save::performClick);
        assertArrayEquals(Files.readAllBytes(newest.toPath()), Files.readAllBytes(new File(AppUtils.whatsappFolder, "new.png").toPath()));
        // The videos page reads the same folder.
        VideoStatusFragment videosPage = page(wa, VideoStatusFragment.class);
        onApi29(() -> pull(videosPage.swipeRefresh));
        assertEquals(List.of("c.mp4"), names(videosPage.recyclerView));

        // With the primary folder gone, the next image pull is expected to read fallbackStatusDir
        // instead.
        org.apache.commons.io.FileUtils.deleteDirectory(statuses);
        put(StatusFolders.fallbackStatusDir, "old-layout.jpg", "post_beach.png");
        onApi29(() -> pull(imagesPage.swipeRefresh));
        assertEquals(List.of("old-layout.jpg"), names(imagesPage.recyclerView));
    }

    @Test
    public void openWhatsappAsksThenOpensTheStore() {
        Whatsapp_Act wa = openStatusSaver().get();
        wa.findViewById(R.id.OpenWhatsapp).performClick();
        // The OpenWhatsapp button asks first in a dialog; nothing is started until the positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // The positive button opens the store's details page for the WhatsApp package.
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), shadowOf(wa).getNextStartedActivity().getData());
    }
}
