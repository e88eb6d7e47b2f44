/*
 * Tests the two story viewers, one for images and one for videos. Each is opened with a media URL
 * built from the app.server system property and a story id. saveTwiceAndLeave checks a shared save
 * flow: the first tap downloads into the Instagram folder, with the same byte count as the test
 * resource, and a second tap only reports that the file was already downloaded. Back then finishes
 * the viewer. AppRun.waitFor is used where loading or downloading happens off the main thread.
 */
package com.abc.allvideodownloader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.VideoView;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import testsupport.AppRun;

/** The story viewers, opened from Instagram stories with a URL on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class Area5StoryViewerTest {

    @Before
    public void setUp() throws Exception {
        AppRun.device();
    }

    /**
     * The path extra is app.server + "/media/" + file. The id extra is the story id that the saved
     * name is built from, as the tests show: id 3001 gives story_3001.png.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> viewer, String file, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer)
                .putExtra("path", System.getProperty("app.server") + "/media/" + file).putExtra("id", id);
        ActivityController<T> c = Robolectric.buildActivity(viewer, intent).setup();
        AppRun.idle();
        return c;
    }

    /** Taps save, waits for the file, taps save again; then leaves with back. */
    private static void saveTwiceAndLeave(Activity viewer, int save, int back, String name, String media) throws Exception {
        // The caller passes the expected file name under rootFolder/Instagram.
        File saved = new File(new File(AppUtils.rootFolder, "Instagram"), name);
        viewer.findViewById(save).performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("Download Started"));
        // The download finishes in the background, so the test polls until the completed toast is
        // the latest one.
        AppRun.waitFor(() -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        // The saved size must match the resource's available() byte count.
        assertEquals(Area5StoryViewerTest.class.getResourceAsStream("/stubdata/server/media/" + media).available(), saved.length());

        viewer.findViewById(save).performClick();
        AppRun.idle();
        assertEquals("Already Download", ShadowToast.getTextOfLatestToast());
        // A single entry in the folder shows that the second tap wrote no new file.
        assertEquals(1, new File(AppUtils.rootFolder, "Instagram").list().length);

        viewer.findViewById(back).performClick();
        AppRun.idle();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void storyImageShowsAndSavesOnce() throws Exception {
        // The image loads asynchronously, so the test waits for a drawable before checking that it
        // is a bitmap.
        Activity_View_Image viewer = open(Activity_View_Image.class, "story_sun.png", "3001").get();
        ImageView image = viewer.findViewById(R.id.img);
        AppRun.waitFor(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        saveTwiceAndLeave(viewer, R.id.download_img, R.id.back, "story_3001.png", "story_sun.png");
    }

    @Test
    public void storyVideoPlaysAndSavesOnce() throws Exception {
        // The controller is kept so the activity can be paused at the end of the test.
        ActivityController<Activity_VideoView> c = open(Activity_VideoView.class, "story_wave.mp4", "3002");
        Activity_VideoView viewer = c.get();
        assertEquals("story_wave.mp4", AppRun.texts(viewer.findViewById(R.id.name)).get(0));
        JCVideoPlayerStandard player = viewer.findViewById(R.id.videoplayer);
        // The player view's first child is the VideoView. Its URI must be the exact URL passed in,
        // and it must already be playing.
        VideoView video = (VideoView) player.getChildAt(0);
        assertEquals(System.getProperty("app.server") + "/media/story_wave.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        saveTwiceAndLeave(viewer, R.id.download, R.id.backfb, "story_3002.mp4", "story_wave.mp4");
        // Pausing the activity stops the video.
        c.pause();
        assertFalse(video.isPlaying());
    }
}
