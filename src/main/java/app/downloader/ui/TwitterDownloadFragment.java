/*
 * Screen where a tweet link is typed, pasted or prefilled, sent to the media service, and the
 * returned media saved. onAttach and onResume both set activity; onCreateView relies on it when it
 * builds apiClient and clipboard and wires the info, download and paste listeners. fetchMedia runs
 * the request on an IO thread and hands the result on the main thread, through ModelObserver, to
 * mediaObserver. mediaObserver's onNext picks a URL into mediaUrl, names the file with
 * buildFileName, skips names already saved and otherwise downloads and clears urlInput. Each
 * mediaObserver callback hides the progress dialog that fetchMedia showed.
 */
package app.downloader.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ModelObserver;
import app.api.ServiceProvider;
import app.model.TwitMediaResponse;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Takes a tweet URL and asks the media service for its media. The result is downloaded into
 * AppUtils.twitterFolder unless a file with the same name already sits in AppUtils.twitterFolder.
 */
public class TwitterDownloadFragment extends Fragment  {
    /**
     * Zero serves as the Toast duration (the value of Toast.LENGTH_SHORT) and as the array index
     * in parseTweetId.
     */
    public static final int DEFAULT_FLAG = 0;
    public View rootView;
    public ClipboardManager clipboard;
    public Twitter_Act activity;
    public ServiceProvider apiClient;
    public String mediaUrl;
    /**
     * Callbacks run on the main thread because fetchMedia observes on
     * AndroidSchedulers.mainThread(), so they can touch views directly.
     */
    public DisposableObserver<TwitMediaResponse> mediaObserver = new DisposableObserver<TwitMediaResponse>() {
        @Override
        public void onComplete() {
            AppUtils.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            // A failed request closes the progress dialog and shows tweet_request_failed; nothing
            // is retried.
            AppUtils.hideProgress();
            e.printStackTrace();
            AppUtils.showMessage(TwitterDownloadFragment.this.activity, TwitterDownloadFragment.this.activity.getString(R.string.tweet_request_failed));
        }

        @Override
        public void onNext(TwitMediaResponse twitMediaResponse) {
            AppUtils.hideProgress();
            try {
                TwitterDownloadFragment twitterDownloadFragment = TwitterDownloadFragment.this;
                // The first item's URL is taken first, and its type picks the path. "image" keeps
                // that URL; any other type switches to the last item in the list.
                twitterDownloadFragment.mediaUrl = twitMediaResponse.getVideos().get(0).getUrl();
                if (twitMediaResponse.getVideos().get(0).getType().equals("image")) {
                    TwitterDownloadFragment twitterDownloadFragment1 = TwitterDownloadFragment.this;
                    // A file with the same name already in twitterFolder counts as downloaded: a
                    // short toast is shown and nothing more happens.
                    if (new File(AppUtils.twitterFolder + "/" + twitterDownloadFragment1.buildFileName(twitterDownloadFragment1.mediaUrl, "image")).exists()) {
                        Toast.makeText(TwitterDownloadFragment.this.activity, "Already Download", DEFAULT_FLAG).show();
                        return;
                    }
                } else {
                    TwitterDownloadFragment twitterDownloadFragment1 = TwitterDownloadFragment.this;
                    // For non-image media, the last entry's URL replaces the first one and is
                    // named with the "mp4" type.
                    twitterDownloadFragment1.mediaUrl = twitMediaResponse.getVideos().get(twitMediaResponse.getVideos().size() - 1).getUrl();
                    if (new File(AppUtils.twitterFolder + "/" + twitterDownloadFragment1.buildFileName(twitterDownloadFragment1.mediaUrl, "mp4")).exists()) {
                        Toast.makeText(TwitterDownloadFragment.this.activity, "Already Download", DEFAULT_FLAG).show();
                        return;
                    }
                }
                if (twitMediaResponse.getVideos().get(0).getType().equals("image")) {
                    TwitterDownloadFragment twitterDownloadFragment1 = TwitterDownloadFragment.this;
                    AppUtils.downloadFile(twitterDownloadFragment1.mediaUrl, AppUtils.twitterFolder, twitterDownloadFragment1.activity, twitterDownloadFragment1.buildFileName(twitterDownloadFragment1.mediaUrl, "image"));
                    TwitterDownloadFragment.this.urlInput.setText("");
                } else {
                    TwitterDownloadFragment.this.mediaUrl = twitMediaResponse.getVideos().get(twitMediaResponse.getVideos().size() - 1).getUrl();
                    TwitterDownloadFragment twitterDownloadFragment2 = TwitterDownloadFragment.this;
                    AppUtils.downloadFile(twitterDownloadFragment2.mediaUrl, AppUtils.twitterFolder, twitterDownloadFragment2.activity, twitterDownloadFragment2.buildFileName(twitterDownloadFragment2.mediaUrl, "mp4"));
                    TwitterDownloadFragment.this.urlInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showMessage(TwitterDownloadFragment.this.activity, TwitterDownloadFragment.this.getResources().getString(R.string.no_media_on_tweet));
            }
        }
    };
    public EditText urlInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_twittermain, container, false);
        // activity is already set here because the fragment lifecycle calls onAttach before
        // onCreateView.
        apiClient = ServiceProvider.getInstance(this.activity);
        clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
        urlInput = rootView.findViewById(R.id.et_text);

        ((ImageView) rootView.findViewById(R.id.info)).setOnClickListener(new TwitterInfoClickListener(this));
        ((ImageView) rootView.findViewById(R.id.downloads)).setOnClickListener(new TwitterDownloadClickListener(this));
        ((ImageView) rootView.findViewById(R.id.paste_link)).setOnClickListener(new TwitterPasteClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = ((Twitter_Act) getActivity());
        clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
        try {
            // Clearing first means a clipboard without a matching link leaves the field empty.
            // Unlike TwitterPasteClickListener, this prefill shows no messages, and any exception,
            // such as a clip item with no text, is only logged.
            this.urlInput.setText("");
            if (AppUtils.isEmpty(this.activity.getIntent().getStringExtra("CopyIntent"))) {
                if (!this.clipboard.hasPrimaryClip()) {
                    return;
                }
                if (this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = this.clipboard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("twitter.com")) {
                        this.urlInput.setText(item.getText().toString());
                    }
                } else if (this.clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com")) {
                    this.urlInput.setText(this.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else if (this.activity.getIntent().getStringExtra("CopyIntent").contains("twitter.com")) {
                this.urlInput.setText(this.activity.getIntent().getStringExtra("CopyIntent"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests media for url. With no network it shows no_net_conn, and with a null apiClient it
     * does nothing. Otherwise it shows progress and subscribes, running the work on
     * Schedulers.io() and delivering results on the main thread.
     */
    public final void fetchMedia(String url) {
        try {
            if (!new AppUtils(this.activity).isNetworkAvailable()) {
                AppUtils.showMessage(this.activity, getResources().getString(R.string.no_net_conn));
            } else if (this.apiClient != null) {
                AppUtils.showProgress(this.activity);
                // The call goes through ApiClient.instance; apiClient serves only as the null
                // check and as the first argument of ModelObserver.
                ApiClient.instance.getApiServices()
                        .callTwitter("https://media-service.example/v2/index.php", url)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ModelObserver(this.apiClient, this.mediaObserver));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast is direct, so attaching to any activity other than Twitter_Act throws
        // ClassCastException.
        activity = ((Twitter_Act) context);
    }

    /**
     * Names the file after the last segment of the URL path. getPath() leaves out the query, so a
     * path /media/abc.jpg with ?name=small gives abc.jpg. type matters only when the URL is
     * malformed: "image" falls back to the current millis plus ".jpg", and any other type to
     * millis plus ".mp4".
     */
    public String buildFileName(String url, String type) {
        StringBuilder sb;
        if (type.equals("image")) {
            try {
                sb = new StringBuilder();
                sb.append("");
                sb.append(new File(new URL(url).getPath()).getName());
                return sb.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                sb = new StringBuilder();
                sb.append(System.currentTimeMillis());
                sb.append(".jpg");
                return sb.toString();
            }
        }
        try {
            sb = new StringBuilder();
            sb.append("");
            sb.append(new File(new URL(url).getPath()).getName());
            return sb.toString();
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
            sb = new StringBuilder();
            sb.append(System.currentTimeMillis());
            sb.append(".mp4");
            return sb.toString();
        }
    }

    public final Long parseTweetId(String url) {
        try {
            return Long.parseLong(url.split("\\/")[5].split("\\?")[DEFAULT_FLAG]);
        } catch (Exception e) {
            String parseTweetId = "TAG";
            StringBuilder sb = new StringBuilder();
            sb.append("getTweetId: ");
            sb.append(e.getLocalizedMessage());
            Log.d(parseTweetId, sb.toString());
            return null;
        }
    }
}
