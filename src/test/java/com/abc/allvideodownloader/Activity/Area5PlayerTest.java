/*
 * Tests the video player activity, opened with the same extras the viewer's play button sends.
 * open() copies one file per requested length and registers that length with ShadowMediaPlayer for
 * the file's data source. The clips then report those durations, even though they all have the
 * same content. Time moves only when play() idles the main looper, so positions, control hiding
 * and end-of-clip behaviour follow exactly the milliseconds a test advances. swipe() feeds the
 * overlay a touch sequence that first crosses the direction lock. The static
 * ExoPlayerActivity.player is read directly, and tearDown walks the activity through pause, stop
 * and destroy after each test.
 */
package com.abc.allvideodownloader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppRun;

/** The video player, opened from a video page of the viewer with the folder's files. */
@RunWith(RobolectricTestRunner.class)
public class Area5PlayerTest {
    /**
     * Kept so tearDown can end the activity. It stays null if a test fails before open().
     */
    private ActivityController<ExoPlayerActivity> controller;
    private ExoPlayerActivity player;

    @Before
    public void setUp() throws Exception {
        AppRun.device();
    }

    @After
    public void tearDown() {
        // The null check covers a test that failed before open(), which leaves no activity to
        // destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the player as the viewer's play button does, on saved videos of the given lengths (ms). */
    private void open(int index, int... lengths) throws Exception {
        // Each file is named clip<i>.mp4, and its time is 1000+i seconds, so later clips are
        // newer.
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < lengths.length; i++) {
            File f = Area5GalleryTest.put("Whatsapp", "clip" + i + ".mp4", "post_river.mp4", 1000 + i);
            // MediaInfo takes the duration and a preparation delay of 100 ms, so the play(200) at
            // the end of open() gives the clip time to prepare.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(f)),
                    new ShadowMediaPlayer.MediaInfo(lengths[i], 100));
            files.add(f);
        }
        // URI is the chosen file's path, INT_VIDEO_POSITION its index, and Arrylist the whole
        // list, as the viewer sends them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class)
                .putExtra("URI", files.get(index).getPath()).putExtra("INT_VIDEO_POSITION", index).putExtra("Arrylist", files);
        controller = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
        player = controller.get();
        play(200);
    }

    /**
     * Advances the main looper clock by ms and runs every task that falls due.
     */
    private static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Down, a first move past the 100 px that picks the direction, the end, up. */
    private void swipe(float x0, float y0, float x1, float y1) {
        View overlay = player.findViewById(R.id.exo_overlay);
        float lockX = Math.signum(x1 - x0) * 110, lockY = lockX == 0 ? Math.signum(y1 - y0) * 110 : 0;
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x0 + lockX, y0 + lockY, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
        AppRun.idle();
    }

    /**
     * Texts of the view as a list string, for example "[01:30]".
     */
    private String shown(int id) {
        return AppRun.texts(player.findViewById(id)).toString();
    }

    private boolean playing() {
        return ExoPlayerActivity.player.f() && ExoPlayerActivity.player.b.g() == 3;
    }

    @Test
    public void playsTheListWithControlsAndGestures() throws Exception {
        // Two clips of 90 s and 5 s, starting at index 0. 90,000 ms shows as 01:30, and after 2 s
        // of looper time the position reads 00:02.
        open(0, 90_000, 5_000);
        assertEquals("[clip0.mp4]", shown(R.id.exo_title));
        assertEquals("[01:30]", shown(R.id.exo_duration));
        assertTrue(playing());
        play(2000);
        assertEquals("[00:02]", shown(R.id.exo_position));

        player.findViewById(R.id.exo_pause).performClick();
        assertFalse(ExoPlayerActivity.player.f());
        assertEquals(View.VISIBLE, player.findViewById(R.id.exo_play).getVisibility());
        player.findViewById(R.id.exo_play).performClick();
        assertTrue(playing());

        // controls hide after 3 s; a tap shows them, another hides them
        play(3500);
        assertEquals(View.GONE, player.controlRoot.getVisibility());
        swipe(100, 300, 100, 300);
        assertEquals(View.VISIBLE, player.controlRoot.getVisibility());
        swipe(100, 300, 100, 300);
        assertEquals(View.GONE, player.controlRoot.getVisibility());

        // a swipe to the right seeks forward: half the width past the lock is 30 s
        long before = ExoPlayerActivity.player.s();
        // The swipe starts at x=20, its lock move reaches 130, and it ends at 130+width/2, so it
        // travels exactly half the width past the lock.
        swipe(20, 300, 130 + player.screenWidth / 2f, 300);
        assertTrue(ExoPlayerActivity.player.s() >= before + 29_000);
        // up on the right half raises the volume, on the left half the brightness
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // An upward swipe near the right edge, from y=400 to 100, raises the music stream volume.
        // The same swipe near the left edge raises the window brightness.
        swipe(player.screenWidth - 20, 400, player.screenWidth - 20, 100);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        float brightness = player.getWindow().getAttributes().screenBrightness;
        swipe(20, 400, 20, 100);
        assertTrue(player.getWindow().getAttributes().screenBrightness > brightness);

        swipe(100, 300, 100, 300);
        player.findViewById(R.id.exo_scale_toggle).performClick();
        assertEquals("[Fixed width]", shown(R.id.exo_scale_toggle_text));
        player.findViewById(R.id.exo_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        // drag the time bar near the end; at the end the next file plays
        View bar = player.findViewById(R.id.exo_progress);
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() - 1, y, 0));
        play(1000);
        assertEquals("[clip1.mp4]", shown(R.id.exo_title));
        assertTrue(playing());

        player.findViewById(R.id.exo_prev).performClick();
        play(200);
        assertEquals("[clip0.mp4]", shown(R.id.exo_title));
        player.findViewById(R.id.exo_next).performClick();
        play(200);
        assertEquals("[clip1.mp4]", shown(R.id.exo_title));

        // Back finishes the activity and sets the static player to null.
        player.findViewById(R.id.exo_back).performClick();
        assertTrue(player.isFinishing());
        assertNull(ExoPlayerActivity.player);
    }

    @Test
    public void seekSwipeShowsNoVolumeOrBrightnessPanel() throws Exception {
        open(0, 90_000);
        View overlay = player.findViewById(R.id.exo_overlay);
        float x = player.screenWidth * 0.75f;
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x - 150, 300, 0));
        assertEquals(View.VISIBLE, player.seekOverlayText.getVisibility());
        assertEquals(View.GONE, player.volumeLayout.getVisibility());
        assertEquals(View.GONE, player.brightnessLayout.getVisibility());
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x - 150, 300, 0));
    }

    @Test
    public void audioFocusLossPausesThenStops() throws Exception {
        open(1, 5_000, 60_000);
        assertEquals(Arrays.asList("clip1.mp4"), AppRun.texts(player.findViewById(R.id.exo_title)));
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) player.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(ExoPlayerActivity.player.f());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(playing());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(ExoPlayerActivity.player);
    }

    @Test
    public void seekSwipeAfterAudioFocusLossKeepsTheScreen() throws Exception {
        open(0, 60_000);
        shadowOf((AudioManager) player.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        View bar = player.findViewById(R.id.exo_progress);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        swipe(20, 300, 300, 300);
        assertNull(ExoPlayerActivity.player);
        assertEquals(View.GONE, player.seekOverlayText.getVisibility());
    }
}
