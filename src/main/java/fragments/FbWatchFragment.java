/*
 * Takes an fb.watch link and saves the video that the linked page names. onResume prefills the
 * link field from the launching intent or the clipboard. FetchVideoTask downloads the linked page
 * off the main thread, and findVideoUrl picks the og:video address out of it. onPostExecute then
 * hands that address, with the name from buildFileName, to AppUtils.downloadFile. onAttach must
 * run before onCreateView, which reaches the clipboard service through the activity field, and
 * onCreateView before onResume, which writes into urlInput.
 */
package fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.downloader.ui.FacebookDownloadClickListener;
import app.downloader.ui.FacebookInfoClickListener;
import app.downloader.ui.FacebookPasteClickListener;
import app.util.AppUtils;

import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Page 0 of Main_FB_Act: takes an fb.watch link, finds the video's address in the linked page and
 * downloads the video into AppUtils.facebookFolder.
 */
public class FbWatchFragment extends Fragment {
    /** The og:video meta tag, where a video page names its video's address. */
    public static final Pattern VIDEO_PATTERN = Pattern.compile("<meta[^>]+property=\"og:video\"[^>]+content=\"([^\"]+)\"");
    /**
     * The inflated page, set once per onCreateView.
     */
    public View rootView;
    /**
     * Read only in onResume, and only when no non-empty CopyIntent extra arrived.
     */
    public ClipboardManager clipboard;
    /**
     * Set in onAttach and again on each onResume; both cast the host, so the fragment works only
     * inside Main_FB_Act.
     */
    public Main_FB_Act activity;
    /**
     * Holds the link; it is emptied once a found video has been handed to the download.
     */
    public EditText urlInput;

    /**
     * Fetches the page of the link it is given, and downloads the video named in it.
     */
    public class FetchVideoTask extends AsyncTask<String, Void, String> {
        /**
         * Reads the whole response body into memory, 8 KB per read, and returns the first og:video
         * address in it. An IOException yields null, which onPostExecute reports as no video
         * found, the same as for a page without the tag.
         */
        @Override
        protected String doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(AppUtils.hostUrl(urls[0])).openConnection();
                // Lets the link answer with a redirect and still reach the page that carries the
                // tag.
                connection.setInstanceFollowRedirects(true);
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    page.write(buffer, 0, n);
                }
                in.close();
                // The body is decoded as UTF-8 in one piece, so a multi-byte character split
                // across two reads still decodes.
                return findVideoUrl(page.toString("UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String videoUrl) {
            // The progress indicator is hidden before either outcome, so it closes on failure as
            // well as on success.
            AppUtils.hideProgress();
            if (videoUrl == null) {
                AppUtils.showMessage(activity, activity.getString(R.string.no_video_found));
                return;
            }
            // For an address whose path is /v/clip.mp4 with a query after it, the file is saved as
            // clip.mp4 in the Facebook folder.
            AppUtils.downloadFile(videoUrl, AppUtils.facebookFolder, activity, buildFileName(videoUrl));
            // Cleared only on success, so after a failure the link stays in the field for another
            // try.
            urlInput.setText("");
        }
    }

    /**
     * The video's address in the page, or null when the page names none.
     */
    public static String findVideoUrl(String page) {
        // Only the first match counts, and the tag must give property before content. The captured
        // value is returned as written in the markup, with no entity decoding.
        Matcher matcher = VIDEO_PATTERN.matcher(page);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The last segment of the URL's path.
     */
    public static String buildFileName(String url) {
        // Uri.getPath leaves out the query and fragment, so neither reaches the file name.
        return new File(Uri.parse(url).getPath()).getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fbmain, container, false);
        // Relies on the activity field set in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        urlInput = rootView.findViewById(R.id.et_text);

        ((ImageView) rootView.findViewById(R.id.info)).setOnClickListener(new FacebookInfoClickListener(this));
        ((ImageView) rootView.findViewById(R.id.downloads)).setOnClickListener(new FacebookDownloadClickListener(this));
        ((ImageView) rootView.findViewById(R.id.paste_link)).setOnClickListener(new FacebookPasteClickListener(this));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Main_FB_Act) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (Main_FB_Act) getActivity();
        // As the paste button, without its messages: a non-empty CopyIntent extra wins, otherwise
        // the clipboard; only text that holds "fb.watch" is taken.
        urlInput.setText("");
        // A non-empty extra without fb.watch leaves the field empty and the clipboard unread,
        // because the clipboard branch is an else.
        String copied = activity.getIntent().getStringExtra("CopyIntent");
        if (copied != null && !copied.equals("")) {
            if (copied.contains("fb.watch")) {
                urlInput.setText(copied);
            }
        } else if (clipboard.hasPrimaryClip()) {
            // Only the first clip item is read. A clip holding a URI and no text gives null from
            // getText and is skipped.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null && item.getText().toString().contains("fb.watch")) {
                urlInput.setText(item.getText().toString());
            }
        }
    }
}
