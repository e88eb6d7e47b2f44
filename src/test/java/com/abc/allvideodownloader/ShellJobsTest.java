/*
 * Robolectric tests drive the app's outer screens the way a user would: start-up with the remote
 * settings tree, the start screen, the permission screen, the home buttons, settings, about and
 * exit. Each test launches a screen through AppRun or Robolectric.buildActivity, clicks views by
 * id, and then inspects what came out: the next started Intent, the latest dialog, or the latest
 * toast, all read from Robolectric shadows. Permission prompts are answered by taking the request
 * Intent the activity started and feeding a built result back to it. DatabaseRepo.tree is a static
 * that several tests overwrite, so it is reloaded after every test.
 */
package com.abc.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.abc.allvideodownloader.Activity.Activity_AboutUs;
import com.abc.allvideodownloader.Activity.ExitActivity;
import com.abc.allvideodownloader.Activity.MAin_Gallery_Act;
import com.abc.allvideodownloader.Activity.Main_Act;
import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.abc.allvideodownloader.Activity.PermissionActivity;
import com.abc.allvideodownloader.Activity.Setting_Act;
import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import dbcore.DatabaseRepo;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

/** Issue 3: start-up, start screen, home, settings, about and exit, run as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Prefix of a store page URL. Tests append a package name to it to build the exact URL they
     * expect.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Action of the Intent the activity starts when it asks for permissions. answer checks for it,
     * and started returns it for a prompt, because that Intent is matched by action rather than by
     * a screen class.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Both storage permissions. The home test denies both before each button so that every click
     * must raise a prompt.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Tests replace DatabaseRepo.tree with null or a custom JSON tree. Reloading it through
     * readTree stops that tree from leaking into the next test.
     */
    @After
    public void restoreData() {
        DatabaseRepo.tree = DatabaseRepo.readTree();
    }

    @Test
    public void startUpStoresRemoteSettingsAndOpensStartScreen() throws Exception {
        // startApp hands back a controller, and get() returns the first screen the app shows.
        Activity start = AppRun.startApp().get();
        assertEquals(MainActivity.class, start.getClass());
        // The -1 default means a missing key fails here. With the tree read at start-up, version
        // code 1 must already be stored.
        assertEquals(1, AdsManager.prefs.preferences.getInt("key_app_version_code", -1));
        assertTrue(start.findViewById(R.id.btn_start).hasOnClickListeners());
    }

    @Test
    public void failedRemoteReadStillOpensStartScreen() throws Exception {
        // A null tree stands for a remote read that failed. The start screen must still open and
        // be clickable, but no version code gets stored.
        DatabaseRepo.tree = null;
        Activity start = AppRun.startApp().get();
        assertEquals(MainActivity.class, start.getClass());
        assertFalse(AdsManager.prefs.preferences.contains("key_app_version_code"));
        assertTrue(start.findViewById(R.id.btn_start).hasOnClickListeners());
    }

    @Test
    public void newerRemoteVersionShowsUpdatePrompt() throws Exception {
        // app_version_code 2 under V1 is above the 1 stored in the normal run. The start screen
        // therefore shows an update prompt that cannot be cancelled, and leaves the start button
        // with no listener.
        DatabaseRepo.tree = new JSONObject().put("V1", new JSONObject().put("app_version_code", 2));
        Activity main = AppRun.startApp().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update Your App", shadowOf(prompt).getTitle().toString());
        assertFalse(shadowOf(prompt).isCancelable());
        assertFalse(main.findViewById(R.id.btn_start).hasOnClickListeners());
        // The positive button opens the store page for the fixed package name and finishes the
        // start screen.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.videoplay.videodownloader.downloadstatus.allvideodownloader", store.getDataString());
        assertTrue(main.isFinishing());

        // The custom tree is still in place, because it is only reloaded after the test, so a
        // fresh launch prompts again. The negative button finishes the screen without starting
        // anything.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstRunAsksPermissionThenLaterRunsGoHome() throws Exception {
        Activity main = AppRun.startApp().get();
        // Denying read access makes the start button go to the permission screen rather than home.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.btn_start);
        Activity permission = AppRun.next(main).get();
        assertEquals(PermissionActivity.class, permission.getClass());
        click(permission, R.id.btn_getpermission);
        // The permission screen asks with request code 200.
        assertEquals(200, shadowOf(permission).getLastRequestedPermission().requestCode);
        // Granting stores is_permission in hasRunBefore_appIntro1. That flag is why the second
        // start click below goes straight to Main_Act.
        grant(permission);
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertTrue(app().getSharedPreferences("hasRunBefore_appIntro1", 0).getBoolean("is_permission", false));
        assertEquals(Main_Act.class.getName(), started(permission));
        assertTrue(permission.isFinishing());

        click(main, R.id.btn_start);
        assertEquals(Main_Act.class.getName(), started(main));
    }

    @Test
    public void permissionScreenWhenAlreadyGrantedOrDenied() throws Exception {
        AppRun.device();
        // Read access has not been denied yet, so the button skips the prompt, opens home, and
        // closes the permission screen.
        Activity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        click(permission, R.id.btn_getpermission);
        assertEquals(Main_Act.class.getName(), started(permission));
        assertTrue(permission.isFinishing());

        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        click(permission, R.id.btn_getpermission);
        // A denied answer shows a toast, leaves the flag false, and shows a dialog. Its positive
        // button asks again, so the next start is ASK and the screen stays open.
        answer(permission, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(app().getSharedPreferences("hasRunBefore_appIntro1", 0).getBoolean("is_permission", false));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(ASK, started(permission));
        assertFalse(permission.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensOnceStorageIsGranted() throws Exception {
        AppRun.device();
        Main_Act home = Robolectric.buildActivity(Main_Act.class).setup().get();
        int[] buttons = {R.id.instabutton, R.id.twitterbutton, R.id.wpbutton, R.id.fbbutton, R.id.myworkbutton};
        Class<?>[] screens = {Main_Insta_Act.class, Twitter_Act.class, Whatsapp_Act.class, Main_FB_Act.class, MAin_Gallery_Act.class};
        // buttons[i] must open screens[i], so both arrays need the same length and order.
        // Permissions are denied again on each pass because the grant on the previous pass left
        // them granted. Without that, the click would open the screen directly and answer would
        // not find ASK.
        for (int i = 0; i < buttons.length; i++) {
            shadowOf(app()).denyPermissions(STORAGE);
            click(home, buttons[i]);
            grant(home);
            assertEquals(screens[i].getName(), started(home));
        }
        // The loop left storage granted, so this click opens the gallery with no prompt.
        click(home, R.id.myworkbutton);
        assertEquals(MAin_Gallery_Act.class.getName(), started(home));
        click(home, R.id.settings);
        assertEquals(Setting_Act.class.getName(), started(home));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyPolicyOpensInBrowserFromStartAndAbout() throws Exception {
        Activity main = AppRun.startApp().get();
        // The privacy link opens an https page in a browser. The about screen must open the very
        // same URL.
        click(main, R.id.btn_policy);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://"));

        Activity about = Robolectric.buildActivity(Activity_AboutUs.class).setup().get();
        click(about, R.id.RLPrivacyPolicy);
        assertEquals(page.getDataString(), shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateDialogNotNowClosesAndSubmitOpensStorePage() throws Exception {
        Activity main = AppRun.startApp().get();
        Setting_Act settings = Robolectric.buildActivity(Setting_Act.class).setup().get();
        // The same dialog checks run on the start screen and on settings. Only the id of the rate
        // view differs.
        for (Activity screen : new Activity[]{main, settings}) {
            click(screen, screen == main ? R.id.btn_rate : R.id.llrateus);
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            assertFalse(shadowOf(rate).isCancelable());
            // "Not now" dismisses the dialog and starts nothing. "Submit" dismisses it and opens
            // the store page for the running package.
            rate.findViewById(R.id.txtnotnow).performClick();
            assertFalse(rate.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());

            click(screen, screen == main ? R.id.btn_rate : R.id.llrateus);
            rate = ShadowDialog.getLatestDialog();
            rate.findViewById(R.id.txtsubmit).performClick();
            assertFalse(rate.isShowing());
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE + screen.getPackageName(), store.getDataString());
        }
    }

    @Test
    public void shareAppAndMoreApps() throws Exception {
        Activity main = AppRun.startApp().get();
        click(main, R.id.btn_share);
        // Share wraps the ACTION_SEND Intent in a chooser, so the extra holds the Intent that is
        // actually shared.
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + main.getPackageName()));
        click(main, R.id.btn_more);
        assertEquals("market://search?q=pub:Sample+Studio", shadowOf(main).getNextStartedActivity().getDataString());

        Activity settings = Robolectric.buildActivity(Setting_Act.class).setup().get();
        click(settings, R.id.share);
        shared = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // Settings shares the same store link. Both screens run in one package, so main's package
        // name serves here.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + main.getPackageName()));
    }

    @Test
    public void moreAppsWithoutStoreAppShowsMessage() throws Exception {
        Activity main = AppRun.startApp().get();
        // With checkActivities on, starting an Intent that nothing resolves fails. The screen must
        // catch that and show a toast instead.
        shadowOf(app()).checkActivities(true);
        click(main, R.id.btn_more);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnStartScreenAsksToExit() throws Exception {
        Activity main = AppRun.startApp().get();
        // Back does not finish the start screen. It opens ExitActivity instead, which each of the
        // three rounds below reopens.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Activity exit = AppRun.next(main).get();
        assertEquals(ExitActivity.class, exit.getClass());
        // Each way out closes the exit screen: no, back and yes. The start screen itself is never
        // finishing afterwards.
        click(exit, R.id.img_no);
        assertTrue(exit.isFinishing());

        main.onBackPressed();
        exit = AppRun.next(main).get();
        exit.onBackPressed();
        assertTrue(exit.isFinishing());

        main.onBackPressed();
        exit = AppRun.next(main).get();
        click(exit, R.id.img_yes);
        assertTrue(exit.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsShowVersionAndCacheClearAfterConfirmMailAndAbout() throws Exception {
        // A 1536-byte file under the cache directory, which the settings label shows as "1.5 kB".
        File cached = new File(app().getCacheDir(), "thumbs/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[1536]);
        ActivityController<Setting_Act> screen = Robolectric.buildActivity(Setting_Act.class).setup();
        Setting_Act settings = screen.get();
        assertEquals("1.0", text(settings, R.id.txtversion));
        assertEquals("1.5 kB", text(settings, R.id.txtclearcache));

        click(settings, R.id.llclear);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog keeps the file. Only the positive button deletes the cache
        // and shows the toast.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(cached.exists());
        click(settings, R.id.llclear);
        confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertFalse(cached.exists());
        assertEquals("Cache Cleared...", ShadowToast.getTextOfLatestToast());
        // The size label is only read again on resume. Pausing and resuming is what makes it show
        // "0 Bytes".
        screen.pause().resume();
        assertEquals("0 Bytes", text(settings, R.id.txtclearcache));

        // In settings, the privacypolicy view opens the feedback mail rather than a web page.
        click(settings, R.id.privacypolicy);
        assertFeedbackMail(shadowOf(settings).getNextStartedActivity());
        click(settings, R.id.llabout);
        assertEquals(Activity_AboutUs.class, AppRun.next(settings).get().getClass());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsVersionMailsAndGoesBack() throws Exception {
        Activity about = Robolectric.buildActivity(Activity_AboutUs.class).setup().get();
        assertEquals("1.0", text(about, R.id.version));
        click(about, R.id.RLEmail);
        assertFeedbackMail(shadowOf(about).getNextStartedActivity());
        assertFalse(about.isFinishing());
        click(about, R.id.imBack);
        assertTrue(about.isFinishing());
    }

    /**
     * Checks a mail Intent wrapped in a chooser. The scheme-specific part of its data is the
     * address, and the subject must equal the app name.
     */
    private static void assertFeedbackMail(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals(app().getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private static void grant(Activity activity) {
        answer(activity, PackageManager.PERMISSION_GRANTED);
    }

    /** The user answers the permission prompt the activity showed (it must be the last one it started). */
    private static void answer(Activity activity, int result) {
        // The last started Intent must be the permission request. Its names fix how many results
        // are sent back, one per name, all equal to result.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(ASK, ask.getAction());
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        // On a grant, the shadow application grants the names before the result arrives. Any
        // permission check the activity makes while handling the answer then agrees with it.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app()).grantPermissions(names);
        // The result goes back as though the system prompt had returned, with the names and
        // results under the platform's extra keys.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppRun.idle();
    }

    /** The screen (class name) or, for a permission prompt, the action of what activity started next. */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null if nothing was started, the class name for an Intent aimed at a screen, and
        // otherwise the action, for example ASK for a prompt.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private static void click(Activity activity, int id) {
        // AppRun.idle runs after each click, so work the click posted is done before the test
        // asserts on it.
        activity.findViewById(id).performClick();
        AppRun.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
