/*
 * Downloads Instagram posts from a link and shows stories for a logged-in user. fetchMediaInfo
 * strips the link's query, adds ?__a=1 and requests JSON. mediaObserver parses that JSON and calls
 * AppUtils.downloadMedia for a single image or video, or for each child of a multi-item post. When
 * the IsInstaLogin preference is set, StoriesTask fills userList through storiesObserver, and
 * tapping a user runs FullDetailTask, which fills storiesList through fullDetailObserver. Requests
 * build a cookie from the stored user_id and session_id, run on the io scheduler and deliver on
 * the main thread, and onResume binds the views they use.
 */
package app.downloader.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.FullDetailObserver;
import app.api.JsonObjectObserver;
import app.api.ServiceProvider;
import app.api.StoriesObserver;
import app.click.UiActionRunner;
import app.listener.OnUserClickListener;
import app.model.media.EdgeSidecarToChildren;
import app.model.media.MediaResponse;
import app.model.media.SidecarChild;
import app.model.reel.FullDetailResponse;
import app.model.reel.StoriesResponse;
import app.model.StoryReel;
import app.ui.media.StoryAdapter;
import app.ui.media.UserAdapter;
import app.util.AppUtils;
import app.util.PrefsHelper;
import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public class InstaFragment extends Fragment implements OnUserClickListener {
    
    public Main_Insta_Act activity;
    /**
     * Because it is static, all instances share it; onUserClick sets it and FullDetailTask reads
     * it to build the request URL.
     */
    public static String currentUserId;
    public ClipboardManager clipboard;
    /**
     * Set in onCreateView; while it is null, fetchMediaInfo, fetchStories and onUserClick send no
     * request.
     */
    public ServiceProvider repository;
    public EditText urlInput;
    /**
     * Each holds a link only for the span of one download call and is reset to an empty string
     * right after it.
     */
    public String imageUrl, videoUrl;
    public RecyclerView userList;
    public RecyclerView storiesList;
    public ToggleButton loginToggle;
    public LinearLayout loginButton;
    public View rootView;
    public TextView storiesLabel;
    public ProgressBar detailProgress, storiesProgress;

    /**
     * Handed to FullDetailObserver as its target. It shows the tapped user's reel_feed items in
     * storiesList, which onResume sets up as a three-column grid. A parse failure is only printed,
     * and detailProgress is hidden on completion or on error.
     */
    public DisposableObserver<FullDetailResponse> fullDetailObserver = new DisposableObserver<FullDetailResponse>() {

        @Override
        public void onNext(FullDetailResponse responseObject) {

            // The list is made visible before parsing, so a response without reel_feed leaves it
            // visible with its previous adapter.
            storiesList.setVisibility(View.VISIBLE);

            try {
                StoryAdapter adapter = new StoryAdapter(InstaFragment.this.activity, responseObject.getReel_feed().getItems());
                InstaFragment.this.storiesList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable throwable) {

            InstaFragment.this.detailProgress.setVisibility(View.GONE);
            throwable.printStackTrace();
        }

        @Override
        public void onComplete() {

            InstaFragment.this.detailProgress.setVisibility(View.GONE);
        }
    };

    @Override
    public void onUserClick(int position, StoryReel dataModel) {
        // The pk is stored before the network check, so the id changes even when no request
        // follows.
        currentUserId = String.valueOf(dataModel.getUser().getPk());
        try {
            if (!new AppUtils(activity).isNetworkAvailable()) {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_net_conn));
            } else if (repository != null) {
                // The task only subscribes; the request itself runs on the io scheduler and its
                // result arrives through fullDetailObserver.
                new FullDetailTask().execute(new Void[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes to the full_detail_info request off the UI thread. onPostExecute adds nothing,
     * and the progress bar is hidden by the observer rather than by the task.
     */
    public class FullDetailTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread. fullDetailObserver.onComplete or onError hides it again.
            InstaFragment.this.detailProgress.setVisibility(View.VISIBLE);
        }


        @Override
        public Void doInBackground(Void... voidArr) {
            ServiceProvider repo = InstaFragment.this.repository;
            // Builds a value of the form ds_user_id=<user_id>; sessionid=<session_id> from stored
            // preferences, the same form StoriesTask and fetchMediaInfo use.
            String cookie = "ds_user_id=" + PrefsHelper.from(InstaFragment.this.activity).preferences.getString("user_id", "") + ";" + " sessionid=" + PrefsHelper.from(InstaFragment.this.activity).preferences.getString("session_id", "");
            // currentUserId goes into the path, so onUserClick must set it first; max_id is sent
            // with no value.
            ApiClient.instance.getApiServices()
                    .getFullDetailInfoApi("https://i.instagram.com/api/v1/users/" + InstaFragment.currentUserId + "/full_detail_info?max_id=", cookie,
                            "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FullDetailObserver(repo, InstaFragment.this.fullDetailObserver));
            return null;
        }


        @Override
        public void onPostExecute(Void user) {
            super.onPostExecute(user);
        }
    }

    /**
     * Shows the reels tray in userList, which is a single horizontal row; each row click is routed
     * through UiActionRunner back to this fragment. storiesProgress is hidden on completion or on
     * error.
     */
    public DisposableObserver<StoriesResponse> storiesObserver = new DisposableObserver<StoriesResponse>() {

        @Override
        public void onNext(StoriesResponse responseObject) {

            userList.setVisibility(View.VISIBLE);
            try {
                UserAdapter adapter = new UserAdapter(activity, responseObject.getTray(), new UiActionRunner(InstaFragment.this));
                InstaFragment.this.userList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception l) {
                l.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable throwable) {

            InstaFragment.this.storiesProgress.setVisibility(View.GONE);
            throwable.printStackTrace();
        }

        @Override
        public void onComplete() {

            InstaFragment.this.storiesProgress.setVisibility(View.GONE);
        }
    };
    /**
     * Handles the post JSON. It hides the shared progress dialog first, parses the JSON into
     * MediaResponse, starts the downloads and clears urlInput after each one. A parse or lookup
     * failure is only logged, while a request error shows the account_private dialog.
     */
    public DisposableObserver<JsonObject> mediaObserver = new DisposableObserver<JsonObject>() {

        @Override
        public void onNext(JsonObject jsonObjectParameter) {

            JsonObject jsonObject = jsonObjectParameter;
            AppUtils.hideProgress();
            try {
                Log.e("onNext: ", jsonObject.toString());
                // The JsonObject is turned back into text and parsed again, with MediaTypeToken
                // supplying the MediaResponse type to Gson.
                MediaResponse mediaResponse = new Gson().fromJson(jsonObject.toString(), new MediaTypeToken(this).getType());
                EdgeSidecarToChildren sidecar = mediaResponse.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                // A non-null edge_sidecar_to_children marks a post with several items, and each
                // child is handled on its own; a post of two photos and one video starts up to
                // three downloads.
                if (sidecar != null) {
                    List<SidecarChild> edges = sidecar.getEdges();
                    int index = 0;
                    int count = edges.size();
                    while (index < count) {
                        File file;
                        if (edges.get(index).getNode().isIs_video()) {
                            file = new File(AppUtils.downloadDir + "/" + getVideoFileName(edges.get(index).getNode().getVideo_url()));
                        } else {
                            // The last entry of display_resources is taken as the image source; an
                            // empty list throws, and the catch ends the whole loop.
                            file = new File(AppUtils.downloadDir + "/" + getImageFileName(edges.get(index).getNode().getDisplay_resources().get(edges.get(index).getNode().getDisplay_resources().size() - 1).getSrc()));
                        }
                        // The name comes from the last path segment of the media URL, so a child
                        // whose file already sits in downloadDir gets a toast and the loop moves
                        // on.
                        if (file.exists()) {
                            Toast.makeText(activity, "Already Download", Toast.LENGTH_SHORT).show();
                        } else {
                            if (edges.get(index).getNode().isIs_video()) {
                                InstaFragment.this.videoUrl = edges.get(index).getNode().getVideo_url();

                                AppUtils.downloadMedia(InstaFragment.this.videoUrl, AppUtils.downloadFolder, InstaFragment.this.activity, getVideoFileName(InstaFragment.this.videoUrl));
                                urlInput.setText("");
                                InstaFragment.this.videoUrl = "";
                            } else {
                                InstaFragment.this.imageUrl = edges.get(index).getNode().getDisplay_resources().get(edges.get(index).getNode().getDisplay_resources().size() - 1).getSrc();

                                AppUtils.downloadMedia(InstaFragment.this.imageUrl, AppUtils.downloadFolder, InstaFragment.this.activity, getImageFileName(InstaFragment.this.imageUrl));
                                InstaFragment.this.imageUrl = "";
                                urlInput.setText("");
                            }
                        }
                        ++index;
                    }
                } else if (mediaResponse.getGraphql().getShortcode_media().isIs_video()) {
                    // Single-item posts are downloaded directly; no file-exists check is made on
                    // this path.
                    InstaFragment.this.videoUrl = mediaResponse.getGraphql().getShortcode_media().getVideo_url();
                    AppUtils.downloadMedia(InstaFragment.this.videoUrl, AppUtils.downloadFolder, InstaFragment.this.activity, getVideoFileName(InstaFragment.this.videoUrl));
                    InstaFragment.this.videoUrl = "";
                    urlInput.setText("");
                } else {
                    // The image source follows the same last-entry rule as carousel children.
                    InstaFragment.this.imageUrl = mediaResponse.getGraphql().getShortcode_media().getDisplay_resources().get(mediaResponse.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();

                    AppUtils.downloadMedia(InstaFragment.this.imageUrl, AppUtils.downloadFolder, InstaFragment.this.activity, getImageFileName(InstaFragment.this.imageUrl));

                    InstaFragment.this.imageUrl = "";
                    urlInput.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("fff", e.toString());
            }
        }

        @Override
        public void onError(Throwable error) {


            // Any request failure leads to the account_private dialog. Back or an outside tap
            // cannot close it; only the okk view can.
            AppUtils.hideProgress();
            Log.e("ddddddddddddd", error.toString());
            final Dialog dialog = new Dialog(InstaFragment.this.activity);
            dialog.setContentView(R.layout.account_private);
            dialog.setCancelable(false);
            ((ImageView) dialog.findViewById(R.id.okk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            error.printStackTrace();
        }

        @Override
        public void onComplete() {

            AppUtils.hideProgress();
        }
    };
    public final void fetchMediaInfo(String urlStr) {
       String reqUrl = "";
        StringBuilder stringBuilder = new StringBuilder();

        // drop the query string before requesting the JSON form of the post
        try {
            URI lk = new URI(urlStr);
            URI uri = new URI(lk.getScheme(), lk.getAuthority(), lk.getPath(), null, lk.getFragment());
            reqUrl=uri.toString();

        }
        catch (Exception l){
            l.printStackTrace();
            AppUtils.showToast(activity,getResources().getString(R.string.enter_valid_url));
            return;
        }

        reqUrl= stringBuilder.append(reqUrl).append("?__a=1").toString();
        try {
            if (!new AppUtils(activity).isNetworkAvailable()) {
                AppUtils.showToast(activity, getResources().getString(R.string.no_net_conn));
            } else if (repository != null) {
                // mediaObserver closes the dialog opened here in onNext, onError or onComplete.
                AppUtils.showProgress(activity);
                ServiceProvider repo = repository;
                String cookie = "ds_user_id=" + PrefsHelper.from(activity).preferences.getString("user_id", "") + ";" + " sessionid=" + PrefsHelper.from(activity).preferences.getString("session_id", "");
                // send no cookie when none is stored or the link is not on instagram.com
                String cookieHeader = !AppUtils.isEmpty(cookie) && isInstagramHost(reqUrl) ? cookie : "";
                // Subscribing happens on the calling thread without a task; the network work moves
                // to the io scheduler, and results return on the main thread to mediaObserver
                // through JsonObjectObserver.
                ApiClient.instance.getApiServices()
                        .callResult(reqUrl, cookieHeader,
                                "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonObjectObserver(repo, mediaObserver));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as FullDetailTask for the reels tray: storiesProgress is shown
     * before subscribing, and storiesObserver hides it.
     */
    public class StoriesTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            InstaFragment.this.storiesProgress.setVisibility(View.VISIBLE);
        }


        @Override
        public Void doInBackground(Void... voidArr) {
            ServiceProvider repo = InstaFragment.this.repository;
            String cookie = "ds_user_id=" + PrefsHelper.from(InstaFragment.this.activity).preferences.getString("user_id", "") + ";" + " sessionid=" + PrefsHelper.from(InstaFragment.this.activity).preferences.getString("session_id", "");
            // send no cookie when none is stored
            String cookieHeader = !AppUtils.isEmpty(cookie) ? cookie : "";
            ApiClient.instance.getApiServices()
                    .getStoriesApi("https://i.instagram.com/api/v1/feed/reels_tray/", cookieHeader,
                            "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StoriesObserver(repo, InstaFragment.this.storiesObserver));
            return null;
        }


        @Override
        public void onPostExecute(Void user) {
            super.onPostExecute(user);
        }
    }
    /**
     * Returns the last path segment of the URL and ignores the query; a path /a/b/123_n.jpg gives
     * 123_n.jpg. A malformed URL falls back to the current time in milliseconds plus .png, so each
     * such call yields a new name.
     */
    public String getImageFileName(String urlStr) {
        try {
            URL url = new URL(urlStr);
            File file = new File(url.getPath());
            return file.getName();

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".png";
        }
    }
    /**
     * Works like getImageFileName but falls back to .mp4; mediaObserver uses it both to look for
     * an existing file and to name the download.
     */
    public String getVideoFileName(String urlStr) {
        try {
            URL url = new URL(urlStr);
            File file = new File(url.getPath());
            return file.getName();

        } catch (MalformedURLException  e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    private static boolean isInstagramHost(String urlStr) {
        try {
            String host = new URI(urlStr).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals("instagram.com") || host.endsWith(".instagram.com");
        } catch (URISyntaxException e) {
            return false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Only request code 100 with RESULT_OK (-1) is handled; any other result leaves the
            // toggle as it was.
            if (requestCode != 100 || resultCode != -1) {
                return;
            }

            data.getStringExtra("key");
            // The login state is read back from the preference, not from the returned Intent; when
            // it is set, the stories header is shown and the tray is requested.
            if (!Boolean.valueOf(PrefsHelper.from(activity).preferences.getBoolean("IsInstaLogin", false))) {
                loginToggle.setChecked(false);
            } else {
                loginToggle.setChecked(true);
                showStoriesHeader();
                fetchStories();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing mediaObserver stops delivery of a post result that arrives after the fragment
        // is destroyed.
        mediaObserver.dispose();
    }



    @Override
    public void onResume() {
        super.onResume();

        // Views are looked up and listeners built anew on each resume, so every field bound here
        // is null until the first onResume.
        activity = (Main_Insta_Act) getActivity();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        urlInput = rootView.findViewById(R.id.et_text);

        rootView.findViewById(R.id.info).setOnClickListener(new InfoClickListener(this));

        rootView.findViewById(R.id.downloads).setOnClickListener(new DownloadClickListener(this));
        rootView.findViewById(R.id.paste_link).setOnClickListener(new InstaPasteClickListener(this));


        storiesProgress = rootView.findViewById(R.id.progressBar);
        detailProgress = rootView.findViewById(R.id.progressBar1);

        storiesProgress.setMax(100);
        userList = rootView.findViewById(R.id.RVUserList);
        storiesList = rootView.findViewById(R.id.RVStories);
        loginToggle = rootView.findViewById(R.id.SwitchLogin);
        loginButton = rootView.findViewById(R.id.loginbutton);
        storiesLabel = rootView.findViewById(R.id.tvViewStories);

        // A span count of 1 with horizontal orientation makes userList a single scrolling row.
        GridLayoutManager manager = new GridLayoutManager(activity.getApplicationContext(), 1);
        userList.setLayoutManager(manager);
        userList.setNestedScrollingEnabled(false);

        manager.setOrientation(RecyclerView.HORIZONTAL);

        // On every resume, the toggle is restored from the preference, and stories are fetched
        // only when logged in.
        if (!Boolean.valueOf(PrefsHelper.from(activity).preferences.getBoolean("IsInstaLogin", false))) {
            loginToggle.setChecked(false);
        } else {
            showStoriesHeader();
            fetchStories();
            loginToggle.setChecked(true);
        }

        loginButton.setOnClickListener(new InstaOpenDialogListener(InstaFragment.this));


        rootView.findViewById(R.id.RLLoginInstagram).setOnClickListener(new InstaLoginClickListener(InstaFragment.this));


        // Three vertical columns for one user's story items.
        GridLayoutManager storiesManager = new GridLayoutManager(activity.getApplicationContext(), 3);
        storiesList.setLayoutManager(storiesManager);
        storiesList.setNestedScrollingEnabled(false);

        storiesManager.setOrientation(RecyclerView.VERTICAL);
        // Runs on every resume, so a link copied while the fragment was away is picked up.
        pasteClipboardLink();
    }

    /**
     * Replaces the header text and hides the login button; nothing in this class shows the button
     * again.
     */
    public void showStoriesHeader() {
        storiesLabel.setText(activity.getResources().getString(R.string.stories));
        loginButton.setVisibility(View.GONE);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Main_Insta_Act) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_instamain, container, false);
        // ServiceProvider.getInstance uses activity, which onAttach set before this callback.
        repository = ServiceProvider.getInstance(activity);
        pasteClipboardLink();
        return rootView;
    }


    /**
     * Fills urlInput with a link from the host Intent's CopyIntent extra when present, or else
     * from the first clipboard item. Only text containing instagram.com is used. The field is
     * cleared first, so a source that does not match leaves it empty, and any exception is printed
     * and swallowed.
     */
    public final void pasteClipboardLink() {
        try {
            urlInput.setText("");
            String s = activity.getIntent().getStringExtra("CopyIntent");

            // A non-empty extra wins over the clipboard, even when it is then rejected for not
            // containing instagram.com.
            if (AppUtils.isEmpty(s)) {
                if (!clipboard.hasPrimaryClip())
                    return;

                if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {

                    if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com")) {

                        urlInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                } else {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("instagram.com")) {
                        urlInput.setText(item.getText().toString());
                    }
                }
            } else {

                if (!s.contains("instagram.com")) {
                    return;
                }
                urlInput.setText(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the same network and repository checks as onUserClick, then starts StoriesTask.
     */
    public final void fetchStories() {
            try {
            if (!new AppUtils(activity).isNetworkAvailable()) {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_net_conn));
            } else if (repository != null) {
                new StoriesTask().execute(new Void[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



}
