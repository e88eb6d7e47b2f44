package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.util.AppUtils;

import com.abc.allvideodownloader.Activity.Main_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;
import com.abc.allvideodownloader.Activity.Splash_Act;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Runs the app as the host would under Robolectric: the stand-in server, the device's storage
 * layout, granted permissions, and the start-up path from the launcher activity.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the stand-in server (once) and gives the app the device's storage layout. */
    public static void device() throws IOException {
        StandInServer.start();
        // On a device getExternalFilesDir(t) is <ext>/Android/data/<pkg>/files/<t>; Robolectric
        // keeps the two apart, so the files folder is linked into the external storage tree.
        android.app.Application app = RuntimeEnvironment.getApplication();
        File filesDir = app.getExternalFilesDir(null);
        File link = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/files");
        if (!link.exists()) {
            link.getParentFile().mkdirs();
            Files.createSymbolicLink(link.toPath(), filesDir.toPath());
        }
        // Each test is a new app process: the save folders are made for this test's storage, and
        // FileProvider forgets the roots of the previous test's folders.
        AppUtils.initialize();
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Launches Splash_Act and follows start-up to the activity it starts; returns that one. */
    public static ActivityController<? extends Activity> startApp() throws IOException {
        device();
        ActivityController<Splash_Act> splash = Robolectric.buildActivity(Splash_Act.class).setup();
        idle();
        return next(splash.get());
    }

    /** Builds and shows the activity that {@code from} started last, or null if none. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            idle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a button of the home screen (Main_Act) and builds the screen it opens after the ad step. */
    public static ActivityController<? extends Activity> fromHome(int buttonId) {
        Main_Act home = Robolectric.buildActivity(Main_Act.class).setup().get();
        idle();
        home.findViewById(buttonId).performClick();
        idle();
        return next(home);
    }

    /** Types a link into a link page's field, taps its download button and waits for the answer. */
    public static void download(Activity screen, String link) throws InterruptedException {
        ((android.widget.EditText) screen.findViewById(R.id.et_text)).setText(link);
        ShadowToast.reset();
        screen.findViewById(R.id.downloads).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("Download Started"));
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 10 s for background work (downloads, requests), running the main thread between. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** The texts of every visible TextView (buttons too) under the given view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity a, File png) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        png.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(png)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
