package com.abc.allvideodownloader.InstaProfile;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.profile.PreferencesHolder;
import app.profile.ResetSearchClickListener;
import app.profile.SearchButtonListener;
import app.profile.SearchClickListener;
import app.profile.SearchFragHandler;
import app.profile.SearchKeyListener;
import profile.UserItem;
import app.profile.UserListAdapter;
import app.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public class Search_Frag extends Activity {

    public EditText searchField;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public AppDatabase database;
    public List<UserItem> users = new ArrayList<>();
    public ImageButton profileButton;
public ImageView noResultsView;
public View infoView;
    public ImageView clearSearchButton;
    public UserListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferencesHolder.initPreferences(getApplicationContext());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.search_frag);
        getApplicationContext();
        database = AppDatabase.getDatabase();

        profileButton = (ImageButton) findViewById(R.id.profileButton);
        searchField = (EditText) findViewById(R.id.search_et);
        clearSearchButton = (ImageView) findViewById(R.id.clearSearchButton);
        LinearLayout searchButton = (LinearLayout) findViewById(R.id.search_button);
         noResultsView = (ImageView) findViewById(R.id.i11);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        infoView = (View) findViewById(R.id.infoView);
         progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        // Initialize the RecyclerView
        recyclerView.setLayoutManager(new LinearManagerWrapper(getApplicationContext()));
        adapter = new UserListAdapter(getApplicationContext(), users);
        recyclerView.setAdapter(adapter);

        // Set the search field key listener and button click listener
        searchField.setOnKeyListener(new SearchKeyListener(this));
        findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));

        // Set the profile button listener
        profileButton.setOnClickListener(new SearchButtonListener(this));

        // Set the adapter's item listener
        adapter.listener = new SearchFragHandler(this);

        // Set the clear search button listener
        clearSearchButton.setOnClickListener(new ResetSearchClickListener(this));

        ImageView back = (ImageView) findViewById(R.id.b44);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    // This method handles the search functionality when search is triggered.
    public void searchUser(String query) {
        // Failures while hiding the keyboard are only logged; the search goes on.
        try {
            // Clear focus from search field and hide the keyboard
            searchField.clearFocus();
            InputMethodManager in = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hide the info view
        infoView.setVisibility(View.GONE);
        // Preprocess the query by removing Instagram URL parts
        query = query.replace("https://instagram.com/", "").replace("https://www.instagram.com/", "").replace("/", "");
        if (query.contains("?")) {
            query = query.split("\\?")[0];
        }
        // If encoding throws, the query is sent unencoded.
        try {
            // Encode the query in UTF-8
            query = URLEncoder.encode(query, "utf-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        getApplicationContext();
        VolleySingleton volleySingleton;
        // The shared Volley instance is created once under the class lock.
        synchronized (VolleySingleton.class) {
            if (VolleySingleton.instance == null) {
                VolleySingleton.instance = new VolleySingleton(0);
            }
            volleySingleton = VolleySingleton.instance;
        }

        // Create a new Volley request to search for users
        Request<String> request = new StringRequest(Request.Method.GET, AppUtils.hostUrl("https://www.instagram.com/web/search/topsearch/?context=blended&query=" + query), new Response.Listener<String>() {
            // The raw body is handed to SearchTask so parsing happens off the main thread.
            public void onResponse(String response) {
              new Search_Frag.SearchTask().execute(new String[]{response});
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // A failed search ends the progress and tells the user.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });

        // Add the request to the Volley request queue
        RequestQueue requestQueue = volleySingleton.getRequestQueue();
        requestQueue.add(request);
        // Show the progress bar while the search is in progress
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the list, parses users in the background, then refreshes the adapter on the main
     * thread.
     */
    public class SearchTask extends AsyncTask<String, String, Void> {
        // Users read in the background; they join the shown list on the main thread.
        public List<UserItem> found = new ArrayList<>();

        @Override
        public void onPreExecute() {
            // Clear the users list and show the progress bar
            users.clear();
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String[] params) {
            try {
                // Parse the JSON response and add users to the found list
                JSONArray jsonArray = new JSONObject(params[0]).getJSONArray("users");
                // Fewer than 20 results are all read, for example 12 gives 12; otherwise the count
                // is 50.
                int count = 50;
                if (jsonArray.length() < 20) {
                    count = jsonArray.length();
                }
                // Loop through the JSON array and add users to the found list
                for (int i = 0; i < count; i++) {
                    found.add(new Gson().fromJson(jsonArray.getJSONObject(i).getJSONObject("user").toString(), UserItem.class));
                    // Add an empty placeholder item every 10 items
                    if (i > 0 && i % 10 == 0) {
                        UserItem userItem = new UserItem();
                        found.add(userItem);
                    }
                }
            } catch (JSONException e) {
                // Parsing stops at the first JSON error; users added before it are kept.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The size check counts blank placeholder entries too.
         */
        @Override
        public void onPostExecute(Void unused) {
            users.addAll(found);
            // Notify the adapter that the data has changed
            adapter.notifyDataSetChanged();
            // Show the 'no results' view or the 'clear search' button based on the number of users found
            if (users.size() > 0) {
                noResultsView.setVisibility(View.GONE);
                clearSearchButton.setVisibility(View.VISIBLE);
            } else {
                noResultsView.setVisibility(View.VISIBLE);
                clearSearchButton.setVisibility(View.GONE);
            }
            // Hide the progress bar
            progressBar.setVisibility(View.GONE);

        }
    }
}
