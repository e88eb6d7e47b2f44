package com.abc.allvideodownloader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testsupport.AppRun;

/**
 * Starts the app (README: the start command): launcher activity, stand-in server and data, up to
 * the start screen; prints its texts and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppRun.startApp().get();
        assertEquals(MainActivity.class, screen.getClass());
        System.out.println("Start screen " + screen.getClass().getSimpleName() + ": " + AppRun.texts(screen.getWindow().getDecorView()));
        File png = new File("target/start-screen.png");
        AppRun.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
