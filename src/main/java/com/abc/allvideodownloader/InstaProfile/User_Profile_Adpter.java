/*
 * Profile screen for the username in the "user" extra. ProfilePageTask fetches the profile JSON,
 * takes the id from graphql.user and stores it in shared preferences. If a network is active, it
 * then starts UserInfoTask with a fixed session string and that id. UserInfoTask calls the user
 * info endpoint with a cookie built from both values, fills in the picture, username and full
 * name, and stores the HD picture URL in hdProfilePicUrl. The HD button runs a ClickAction through
 * the ad helper.
 */
package com.abc.allvideodownloader.InstaProfile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.ClickAction;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.util.AppUtils;

import app.profile.PreferencesHolder;
import app.profile.StreamReader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class User_Profile_Adpter extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public String fullName, hdProfilePicUrl;
    public String userName;
    public ImageView profileImageView, hdImageButton;
    public View fabView;
    public TextView fullNameView, usernameView;
    /**
     * Key names for the shared-preference entries written in ProfilePageTask; the same strings are
     * used to read intent extras.
     */
    public String sessionIdKey = "session_id1", dsUserIdKey = "ds_user_id1";
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.user_profile_act);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PreferencesHolder.initPreferences(this);
        // With no "user" extra, username is null and string concatenation puts the text "null"
        // into the request URL.
        String username = getIntent().getStringExtra("user");
        userName = username;

        ImageView picturesFab = (ImageView) findViewById(R.id.picturesFab);
        ImageView storiesFab = (ImageView) findViewById(R.id.storiesFab);
        ImageView subscribeFab = (ImageView) findViewById(R.id.subscribeFab);
         hdImageButton = (ImageView) findViewById(R.id.hdimages);


        fabView = (View) findViewById(R.id.fabView);
        profileImageView = (ImageView) findViewById(R.id.imageView);
        ImageView verifiedIcon = (ImageView) findViewById(R.id.verifiedIcon);
        ImageView privateIcon = (ImageView) findViewById(R.id.privateIcon);
        fullNameView = (TextView) findViewById(R.id.fullNameTv);
        usernameView = (TextView) findViewById(R.id.usernameTv);
        TextView biographyView = (TextView) findViewById(R.id.biographyTv);
            TextView imageSizeView = (TextView) findViewById(R.id.imageSizeTv);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.picsRecyclerView);

        ImageView back = (ImageView) findViewById(R.id.backButton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Starts the chain: ProfilePageTask, then UserInfoTask, each doing its network work on a
        // background thread and updating the UI in onPostExecute.
        new ProfilePageTask().execute(new String[]{username});


hdImageButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        AdsManager.adsHelper.showAdThenRun(User_Profile_Adpter.this, new ClickAction(User_Profile_Adpter.this));
    }
});

    }

    public class ProfilePageTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog shown here is dismissed in onPostExecute whatever the result, including
            // null.
            progressDialog = new ProgressDialog(User_Profile_Adpter.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        public String doInBackground(String[] params) {
            StreamReader streamReader = new StreamReader();
            String url = "https://www.instagram.com/" + params[0] + "/?__a=1";
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(AppUtils.hostUrl(url)).openConnection();
                httpURLConnection.setRequestMethod("GET");
                // Only the success stream is read; a status of 400 or above makes getInputStream
                // throw an IOException, which ends below as a null result.
                return streamReader.readStream(new BufferedInputStream(httpURLConnection.getInputStream()));
            } catch (MalformedURLException e) {
                Log.e("b", "MalformedURLException: " + e.getMessage());
                return null;
            } catch (ProtocolException e) {
                Log.e("b", "ProtocolException: " + e.getMessage());
                return null;
            } catch (IOException e) {
                Log.e("b", "IOException: " + e.getMessage());
                return null;
            } catch (Exception e) {
                // Every failure logs and returns null, so onPostExecute only dismisses the dialog
                // and starts no follow-up request.
                Log.e("b", "Exception: " + e.getMessage());
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            if (result != null) {
                try {
                    // Expects {"graphql":{"user":{"id":...}}}; a missing key throws a
                    // JSONException, which is caught below, so no id is stored and UserInfoTask
                    // never starts.
                    JSONObject userJsonObject = new JSONObject(result).getJSONObject("graphql").getJSONObject("user");
                    String idStr = userJsonObject.getString("id");

                    // store session and ds_user_id
                    SharedPreferences.Editor sessionEditor = User_Profile_Adpter.this.getSharedPreferences("com.wrickle.storysaverPREFERENCE", MODE_PRIVATE).edit();
                    sessionEditor.putString(sessionIdKey, "SESSION_ID_PLACEHOLDER_1");
                    // Both puts use sessionIdKey, so after apply the key holds the second string.
                    sessionEditor.putString(sessionIdKey, "SESSION_ID_PLACEHOLDER_2");
                    SharedPreferences.Editor userIdEditor = User_Profile_Adpter.this.getSharedPreferences("com.wrickle.storysaverPREFERENCE", MODE_PRIVATE).edit();
                    userIdEditor.putString(dsUserIdKey, idStr);
                    userIdEditor.apply();
                    // Both editors write to the same preference file; apply saves in the
                    // background without blocking the main thread.
                    sessionEditor.apply();

                    String session = getIntent().getStringExtra("session_id1");
                    int checker = DEFAULT_VALUE;
                    String instDsUderId = getIntent().getStringExtra("ds_user_id1");

                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    if (isConnected) {
                        // The fixed session string and the parsed id become params[0] and
                        // params[1] of UserInfoTask.
                        new UserInfoTask(getApplicationContext()).execute(new String[]{"SESSION_ID_PLACEHOLDER_2", idStr});
                    } else {
                        Toast.makeText(getApplicationContext(), "Check your connection!", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class UserInfoTask extends AsyncTask<String, Void, String> {
        public Context context;

        /**
         * Callers pass the application context, so the Glide load in onPostExecute follows the
         * application lifecycle rather than this activity's.
         */
        public UserInfoTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String[] params) {
            String sessionId = params[0];
            String userId = params[1];
            try {
                String url = "https://i.instagram.com/api/v1/users/" + userId + "/info/";
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(AppUtils.hostUrl(url)).openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
                httpURLConnection.setRequestProperty("Content-Language", "en");
                httpURLConnection.setRequestProperty("vary", "Cookie, Accept-Language");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "application/gzip");
                // With id 123 and session s, this sends the cookie "ds_user_id=123;sessionid=s".
                httpURLConnection.setRequestProperty("Cookie", "ds_user_id=" + userId + ";" + "sessionid" + "=" + sessionId);
                httpURLConnection.setRequestProperty("User-Agent", "Instagram 10.33.0 Android (18/4.0.4; 538dpi; 1440x2560; Oppo; N1T; N1T; en_US)");
                httpURLConnection.connect();
                // A 200 response reads the body; any other status reads the error stream instead,
                // and that error body is returned and parsed like a success.
                InputStream inputStream = httpURLConnection.getResponseCode() == 200 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                // An error answer with no body gives no stream and so no result.
                if (inputStream == null) {
                    httpURLConnection.disconnect();
                    return null;
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String response = "";
                // The reader, stream and connection are closed even if a read throws.
                try {
                    String readLine = bufferedReader.readLine();
                    while (readLine != null) {
                        // Lines are joined without separators, which leaves JSON text still
                        // parseable.
                        response = response + readLine;
                        readLine = bufferedReader.readLine();
                    }
                } finally {
                    bufferedReader.close();
                    inputStream.close();
                    httpURLConnection.disconnect();
                }
                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                if (e.getMessage() != null && e.getMessage() != "") {
                    if (!e.getMessage().isEmpty() && e.getMessage().equals("Connection refused")) {
                        // This string goes to onPostExecute as the result; it fails to parse as
                        // JSON there, so the exception is only printed and the views stay
                        // unchanged.
                        return "Connection refused";
                    }
                    e.printStackTrace();
                }
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            if (result != null) {
                try {
                    // Expects
                    // {"user":{"full_name","profile_pic_url","hd_profile_pic_url_info":{"url"},"username"}}.
                    // Keys are read in order, so if hd_profile_pic_url_info is missing, fullName
                    // is already set but no view is updated.
                    JSONObject userInfoJsonObject = new JSONObject(result).getJSONObject("user");

                    fullName = userInfoJsonObject.getString("full_name");
                    String profilePicUrl = userInfoJsonObject.getString("profile_pic_url");
                    JSONObject hdProfilePicUrlObject = userInfoJsonObject.getJSONObject("hd_profile_pic_url_info");
                    hdProfilePicUrl = hdProfilePicUrlObject.getString("url");
                    Log.e("aaaaaaaaaaaaaaaaaaa", profilePicUrl);

                    // Load profile picture into the ImageView
                    Glide.with(context).load(profilePicUrl).into(profileImageView);

                    // Set username and full name in corresponding TextViews
                    usernameView.setText(userInfoJsonObject.getString("username"));
                    // Views are set here on the main thread because onPostExecute runs there.
                    fullNameView.setText(fullName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }
    }


}
