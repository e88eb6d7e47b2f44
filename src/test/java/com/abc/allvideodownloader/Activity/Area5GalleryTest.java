/*
 * Drives the "My work" screens under Robolectric: the album grid, one album's file grid, and the
 * full-screen viewer. Each test first copies media into folders under AppUtils.rootFolder with
 * put(), which sets chosen modification times so the newest-first order is fixed. Results are read
 * back in several ways: from activity fields, from the texts on screen, from the latest dialog
 * (answer) and from the intents the activities start (shared, getNextStartedActivity). files()
 * turns paths reported by an activity into File objects under rootFolder, so they can be compared
 * with what put() returned. resetStatics puts back the static fields the screens write, so one
 * test cannot leak into the next.
 */
package com.abc.allvideodownloader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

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
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import testsupport.AppRun;

/** "My work": the albums, one album's files and the full-screen viewer, on files put into the save folders. */
@RunWith(RobolectricTestRunner.class)
public class Area5GalleryTest {

    /**
     * Runs before every test, so each activity is built on the device state AppRun sets up.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.device();
    }

    /**
     * Runs after every test, because the fields below are static and would otherwise keep their
     * values across tests in the same JVM.
     */
    @After
    public void resetStatics() {
        // Clears the static path list so a later test does not see paths from this one.
        Activity_MyPhotoCreation.savedPaths.clear();
        // leaving the viewer sets these (ClickAction kind 8)
        Main_Insta_Act.initialPage = 0;
        Main_FB_Act.startTab = 0;
        Twitter_Act.startTab = 0;
        Whatsapp_Act.startTab = 0;
    }

    /** A stand-in media file copied into StatusSaver/folder/name, modified at the given time (s). */
    static File put(String folder, String name, String media, long seconds) throws Exception {
        // Each album is a folder directly under rootFolder. mkdirs returns false when the folder
        // already exists, and that result is ignored, so a second file can be put into the same
        // album.
        File dir = new File(AppUtils.rootFolder, folder);
        dir.mkdirs();
        File f = new File(dir, name);
        // Reads the media from the test classpath under /stubdata/server/media. If the resource is
        // absent, `in` is null and Files.copy throws NullPointerException, which fails the test at
        // once. try-with-resources closes the stream.
        try (InputStream in = Area5GalleryTest.class.getResourceAsStream("/stubdata/server/media/" + media)) {
            // REPLACE_EXISTING lets a test put the same name twice without a
            // FileAlreadyExistsException.
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The argument is in seconds and setLastModified takes milliseconds, so 3000 becomes
        // 3,000,000 ms. Tests pass distinct values because the album orders its files by this
        // time.
        f.setLastModified(seconds * 1000);
        return f;
    }

    /** The same files under the app's own path (the gallery reaches them through the external storage path). */
    static ArrayList<File> files(ArrayList<?> paths) {
        // Keeps only the parent folder name and the file name, and rebuilds the path under
        // rootFolder. For example, a path ending in Whatsapp/b.mp4 becomes
        // rootFolder/Whatsapp/b.mp4, so List.equals compares it with put()'s File by path.
        // toString() accepts both String and File elements.
        ArrayList<File> out = new ArrayList<>();
        for (Object p : paths) {
            out.add(new File(AppUtils.rootFolder, new File(p.toString()).getParentFile().getName() + "/" + new File(p.toString()).getName()));
        }
        return out;
    }

    /**
     * Gives every text under the window's decor view as one list string, such as "[Back, Whatsapp,
     * ...]". Tests then check it with contains or startsWith.
     */
    static String screen(android.app.Activity a) {
        return AppRun.texts(a.getWindow().getDecorView()).toString();
    }

    /**
     * The latest dialog must be showing and must contain the question before the button is
     * pressed. The idle afterwards lets the button's action run before the caller asserts.
     */
    static void answer(String question, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains(question));
        dialog.getButton(button).performClick();
        AppRun.idle();
    }

    /** The inner intent of the share chooser the activity started last. */
    static Intent shared(android.app.Activity a) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call checks
        // a new start. The real share intent is wrapped in the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Starts with no saved files, so the grid is empty and the no-data text shows. Files added
     * later appear only after pause and resume, because the albums are listed again on resume.
     */
    @Test
    public void myWorkListsAlbumsDeletesOneAndOpensAnother() throws Exception {
        ActivityController<MAin_Gallery_Act> c = Robolectric.buildActivity(MAin_Gallery_Act.class).setup();
        MAin_Gallery_Act gallery = c.get();
        GridView grid = gallery.findViewById(R.id.rv);
        AppRun.idle();
        assertEquals(0, grid.getCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.txtnodata).getVisibility());

        // Three files in two folders give two albums, of 2 items and 1 item.
        put("Whatsapp", "a.jpg", "story_sun.png", 1000);
        put("Whatsapp", "b.mp4", "post_river.mp4", 2000);
        put("Twitter", "t.mp4", "tweet_clip_360.mp4", 3000);
        c.pause().resume();
        AppRun.idle();
        assertEquals(2, grid.getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.txtnodata).getVisibility());
        String albums = screen(gallery);
        assertTrue(albums, albums.contains("Whatsapp, (2 Items)") && albums.contains("Twitter, (1 Items)"));

        // The test does not fix the album order, so it looks up which row holds the Twitter album
        // before deleting it.
        int twitter = gallery.folders.get(0).getFoldername().equals("Twitter") ? 0 : 1;
        grid.getChildAt(twitter).findViewById(R.id.imgDelete).performClick();
        AppRun.idle();
        answer("Are you sure want to delete this album?", DialogInterface.BUTTON_POSITIVE);
        // The delete empties the album's folder, which remains with zero entries, and the album
        // leaves the grid.
        assertEquals(0, new File(AppUtils.rootFolder, "Twitter").list().length);
        assertEquals(1, grid.getCount());
        assertTrue(screen(gallery).contains("Album deleted"));

        // After the delete, the one row left is the Whatsapp album, and opening it passes the
        // folder name as "Name".
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppRun.idle();
        Intent album = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Activity_MyPhotoCreation.class.getName(), album.getComponent().getClassName());
        assertEquals("Whatsapp", album.getStringExtra("Name"));

        gallery.findViewById(R.id.back).performClick();
        AppRun.idle();
        assertTrue(gallery.isFinishing());
    }

    /**
     * A plain file in rootFolder is not counted as an album: only the one folder gives a row.
     */
    @Test
    public void myWorkListsTheAlbumsBesideAPlainFile() throws Exception {
        put("Whatsapp", "a.jpg", "story_sun.png", 1000);
        assertTrue(new File(AppUtils.rootFolder, "notes.txt").createNewFile());
        MAin_Gallery_Act gallery = Robolectric.buildActivity(MAin_Gallery_Act.class).setup().get();
        AppRun.idle();
        assertEquals(1, ((GridView) gallery.findViewById(R.id.rv)).getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.txtnodata).getVisibility());
        assertTrue(screen(gallery).contains("Whatsapp, (1 Items)"));
    }

    /**
     * The modification times are 1000, 3000 and 2000 s, so newest-first gives b, c, a. Row 0
     * (b.mp4) shows the play icon and row 1 (c.png) does not.
     */
    @Test
    public void albumListsNewestFirstSharesDeletesAndOpensTheViewer() throws Exception {
        File a = put("Whatsapp", "a.jpg", "story_sun.png", 1000);
        File b = put("Whatsapp", "b.mp4", "post_river.mp4", 3000);
        File c = put("Whatsapp", "c.png", "post_lake.png", 2000);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Activity_MyPhotoCreation.class).putExtra("Name", "Whatsapp");
        Activity_MyPhotoCreation album = Robolectric.buildActivity(Activity_MyPhotoCreation.class, start).setup().get();
        AppRun.idle();
        GridView grid = album.findViewById(R.id.gridView);
        assertEquals(Arrays.asList(b, c, a), files(album.adapter.paths));
        assertTrue(screen(album).startsWith("[Back, Whatsapp"));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.playicon).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.playicon).getVisibility());

        grid.getChildAt(0).findViewById(R.id.imgShare).performClick();
        Intent video = shared(album);
        assertEquals("video/*", video.getType());
        assertEquals("content", ((Uri) video.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        grid.getChildAt(1).findViewById(R.id.imgShare).performClick();
        assertEquals("image/*", shared(album).getType());

        // Deleting row 1 (c) removes the file and reports only its path to the media scanner. The
        // grid drops to two rows.
        grid.getChildAt(1).findViewById(R.id.imgDelete).performClick();
        AppRun.idle();
        answer("Are you sure you want to delete this file?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(c.exists());
        assertEquals(Arrays.asList(c), files(new ArrayList<>(ShadowMediaScannerConnection.getSavedPaths())));
        assertEquals(2, grid.getCount());
        assertTrue(screen(album).contains("File deleted"));

        // Row 1 is now a, so the viewer gets Position 1 and the list [b, a] as it stands after the
        // delete. The "wp" extra is checked exactly as the album sends it.
        grid.getChildAt(1).findViewById(R.id.imageView).performClick();
        AppRun.idle();
        Intent viewer = shadowOf(album).getNextStartedActivity();
        assertEquals(Main_Full_Act.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("Position", -1));
        assertEquals(Arrays.asList(b, a), files((ArrayList<?>) viewer.getSerializableExtra("ImageDataFile")));
        assertEquals("whtasapp", viewer.getStringExtra("wp"));
    }

    /** The page the pager shows now. */
    static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    /**
     * Sends a down event, four moves evenly spaced 10 ms apart, and an up event at 50 ms. Dragging
     * from 40 to width−40 gives moves a quarter of the distance each, and the timing gives the
     * pager a fling velocity. Idling one second lets the settle animation run.
     */
    static void drag(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // two frames: the pager settles on the page while it is drawn
        View root = v.getRootView();
        for (int i = 0; i < 2; i++) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void viewerShowsAndSharesAFileWithoutADot() throws Exception {
        put("Whatsapp", "clip", "story_sun.png", 1000);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Activity_MyPhotoCreation.class).putExtra("Name", "Whatsapp");
        Activity_MyPhotoCreation album = Robolectric.buildActivity(Activity_MyPhotoCreation.class, start).setup().get();
        AppRun.idle();
        ((GridView) album.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.imageView).performClick();
        AppRun.idle();
        Main_Full_Act viewer = (Main_Full_Act) AppRun.next(album).get();
        ViewPager pager = viewer.findViewById(R.id.vp_view);
        assertEquals(View.GONE, page(pager).findViewById(R.id.videoplay).getVisibility());
        page(pager).findViewById(R.id.share).performClick();
        assertEquals("image/*", shared(viewer).getType());
    }

    /**
     * Opens the viewer directly on the list b, c, a at Position 1, which is c.png, so its page has
     * no play button.
     */
    @Test
    public void viewerSwipesPlaysSharesDeletesAndGoesBack() throws Exception {
        File b = put("Whatsapp", "b.mp4", "post_river.mp4", 3000);
        File c = put("Whatsapp", "c.png", "post_lake.png", 2000);
        File a = put("Whatsapp", "a.jpg", "story_sun.png", 1000);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Main_Full_Act.class)
                .putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(b, c, a))).putExtra("Position", 1).putExtra("wp", "whtasapp");
        Main_Full_Act viewer = Robolectric.buildActivity(Main_Full_Act.class, start).setup().get();
        AppRun.idle();
        ViewPager pager = viewer.findViewById(R.id.vp_view);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, page(pager).findViewById(R.id.videoplay).getVisibility());

        // A drag to the right goes back one page, to b.mp4, and the viewer's startPosition follows
        // the pager.
        drag(pager, 40, pager.getWidth() - 40);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, viewer.startPosition);
        // The play button passes the file path, the current index and the whole list to
        // ExoPlayerActivity.
        page(pager).findViewById(R.id.videoplay).performClick();
        AppRun.idle();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(b.getPath(), play.getStringExtra("URI"));
        assertEquals(0, play.getIntExtra("INT_VIDEO_POSITION", -1));
        assertEquals(Arrays.asList(b, c, a), play.getSerializableExtra("Arrylist"));

        page(pager).findViewById(R.id.share).performClick();
        assertEquals("video/*", shared(viewer).getType());
        // The toolbar share button opens the file with ACTION_VIEW rather than a chooser.
        viewer.findViewById(R.id.sharebutton).performClick();
        Intent open = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/*", open.getType());
        // The WhatsApp button targets the com.whatsapp package with video/mp4 and a FileProvider
        // URI. The low two flag bits must be read (1) plus write (2) permission, which is 3.
        viewer.findViewById(R.id.wpshare).performClick();
        Intent whatsapp = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("video/mp4", whatsapp.getType());
        Uri stream = whatsapp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.videoplay.videodownloader.downloadstatus.allvideodownloader.fileprovider", stream.getAuthority());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, whatsapp.getFlags() & 3);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no installed activity resolves. That makes the next tap take the not-installed
        // toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        viewer.findViewById(R.id.wpshare).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());

        // The page's delete button removes b at once, with no confirmation, and the list becomes
        // [c, a].
        page(pager).findViewById(R.id.delete).performClick();
        AppRun.idle();
        assertFalse(b.exists());
        assertEquals(Arrays.asList(c, a), viewer.imageFiles);
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        // The toolbar delete button asks first, then deletes the file now shown, which is c,
        // leaving [a].
        viewer.findViewById(R.id.deletbutton).performClick();
        AppRun.idle();
        answer("Do you want to delete this file?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(c.exists());
        assertEquals(Arrays.asList(a), viewer.imageFiles);

        viewer.findViewById(R.id.back).performClick();
        AppRun.idle();
        assertTrue(viewer.isFinishing());
    }
}
