package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

/** The download every saving screen hands over: a background transfer, then a media scan and a toast. */
@RunWith(RobolectricTestRunner.class)
public class SharedDownloadTest {

    @Test
    public void downloadSavesScansAndTellsOrTellsFailure() throws Exception {
        AppRun.device();
        Application app = RuntimeEnvironment.getApplication();
        String media = System.getProperty("app.server") + "/media/";
        File saved = new File(AppUtils.downloadFolder, "story_7.png");

        AppUtils.downloadFile(media + "story_sun.png", AppUtils.downloadFolder, app, "story_7.png");
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        try (InputStream in = getClass().getResourceAsStream("/stubdata/server/media/story_sun.png")) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertTrue(saved.getPath().startsWith(app.getExternalFilesDir("Download") + "/StatusSaver/"));

        File missing = new File(AppUtils.downloadFolder, "story_8.png");
        AppUtils.downloadFile(media + "no_such.png", AppUtils.downloadFolder, app, "story_8.png");
        AppRun.waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(missing.exists());
        assertFalse(new File(AppUtils.downloadFolder, "story_8.png.part").exists());
    }
}
