package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.abc.allvideodownloader.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared helpers (callers also name it util.AppUtils, utils.AppUtils, app.utils.AppUtils
 * and app.util.MediaUtils): the save folders, downloads, toasts, the progress dialog, sharing and
 * opening files, and the server setting.
 * Every save folder is getExternalFilesDir("Download")/StatusSaver/X, which "My Work" lists.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";
    public static final String PACKAGE = "com.videoplay.videodownloader.downloadstatus.allvideodownloader";
    /** The system property that points the fixed hosts at another server (e.g. http://127.0.0.1:8080). */
    public static final String SERVER_PROPERTY = "app.server";
    private static final List<String> FIXED_HOSTS = Arrays.asList("www.instagram.com", "i.instagram.com",
            "instagram.com", "media-service.example", "fb.watch");

    /** getExternalFilesDir("Download")/StatusSaver: each subfolder is an album in "My Work". */
    public static File rootFolder;
    /** The Instagram folder (posts, stories, profile pictures) under its several names. */
    public static File downloadDir;
    public static File downloadFolder;
    public static String downloadPath;
    public static File saveDir;
    public static File twitterFolder;
    public static File facebookFolder;
    /** The WhatsApp save folder under its several names. */
    public static File whatsappFolder;
    public static String saveFolderPath;
    public static String saveDirectory;

    private static ProgressDialog progressDialog;
    private static final ExecutorService downloads = Executors.newSingleThreadExecutor();

    static {
        setPaths();
    }

    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static void setPaths() {
        Context context = MainApplication.appContext;
        File base = context != null ? context.getExternalFilesDir("Download") : null;
        if (base == null) {
            base = new File(Environment.getExternalStorageDirectory(), "Android/data/" + PACKAGE + "/files/Download");
        }
        rootFolder = new File(base, "StatusSaver");
        downloadDir = new File(rootFolder, "Instagram");
        downloadFolder = downloadDir;
        downloadPath = downloadDir.getPath();
        saveDir = downloadDir;
        twitterFolder = new File(rootFolder, "Twitter");
        facebookFolder = new File(rootFolder, "Facebook");
        whatsappFolder = new File(rootFolder, "Whatsapp");
        saveFolderPath = whatsappFolder.getPath();
        saveDirectory = saveFolderPath;
    }

    /** Sets the save folders and creates them. */
    public static void initialize() {
        setPaths();
        for (File folder : new File[]{downloadDir, twitterFolder, facebookFolder, whatsappFolder}) {
            if (!folder.exists() && !folder.mkdirs()) {
                Log.w(TAG, "cannot create " + folder);
            }
        }
    }

    public static void initPaths() {
        initialize();
    }

    public static void initDirectories() {
        initialize();
    }

    /** Runs before a link is fetched: closes a progress dialog left from the tap and makes the folders. */
    public static void prepareDownload() {
        hideProgress();
        initialize();
    }

    public static void beginRequest() {
        prepareDownload();
    }

    /**
     * With the system property app.server set, a URL to one of the fixed hosts goes to that server
     * instead (same path and query); otherwise the URL is returned unchanged.
     */
    public static String hostUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) return url;
        String host = Uri.parse(url).getHost();
        if (!FIXED_HOSTS.contains(host)) return url;
        return server + "/" + host + url.substring(url.indexOf(host) + host.length());
    }

    /** Downloads url into folder/fileName in the background; toasts when it starts, ends or fails. */
    public static void downloadFile(String url, File folder, Context context, String fileName) {
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        final File target = new File(folder, fileName);
        showToast(context, "Download Started");
        downloads.execute(() -> {
            boolean ok = false;
            try {
                folder.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(hostUrl(url)).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
                ok = true;
            } catch (Exception e) {
                Log.e(TAG, "download failed: " + url, e);
                target.delete();
            }
            final boolean done = ok;
            main.post(() -> {
                if (done) {
                    MediaScannerConnection.scanFile(appContext, new String[]{target.getPath()}, null, null);
                }
                showToast(appContext, done ? "Download Completed" : "Download Failed");
            });
        });
    }

    public static void downloadMedia(String url, File folder, Context context, String fileName) {
        downloadFile(url, folder, context, fileName);
    }

    /** One shared "please wait" dialog; a second call replaces the first. */
    public static void showProgress(Context context) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void showLoading(Context context) {
        showProgress(context);
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** "mm:ss", or "h:mm:ss" from one hour on (always with hours when withHours). */
    public static String formatTime(long millis, boolean withHours) {
        long seconds = millis / 1000;
        long h = seconds / 3600, m = (seconds / 60) % 60, s = seconds % 60;
        if (h > 0 || withHours) return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Opens the app pkg, or its store page when it is not installed. */
    public static void openApp(Context context, String pkg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null) {
            start(context, launch);
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    }

    public static void openImage(Context context, String path) {
        view(context, path, "image/*");
    }

    public static void openVideo(Context context, String path) {
        view(context, path, "video/*");
    }

    public static void shareImage(Context context, String path) {
        share(context, path, "image/*");
    }

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*");
    }

    private static Uri contentUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    private static void view(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri(context, path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    private static void share(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, "Share via"));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
