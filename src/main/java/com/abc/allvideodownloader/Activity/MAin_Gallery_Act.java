/*
 * Lists the subfolders of one fixed folder under external storage as albums in a grid, and lets
 * the user empty an album. Each onResume rescans that folder into the shared folders list, builds
 * one FolderItem per non-empty subfolder and binds a new GalleryAdapter to the grid. Each row's
 * delete button opens a confirmation dialog. On yes, a nested listener deletes the subfolder's
 * direct children, removes the row from the same list the adapter reads, and refreshes the grid.
 * onCreate applies the language saved in preferences, and the back key is routed to the ad
 * controller.
 */
package com.abc.allvideodownloader.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.abc.allvideodownloader.AdsManager;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import base.ActivityBase;
import app.click.NoOpAction;
import app.click.UiActionRunner;
import app.listener.GalleryBackListener;
import app.listener.GalleryItemClickListener;
import model.FolderItem;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Builds its album list in onResume rather than onCreate, so albums emptied or added while the
 * screen was away show up on return.
 */
public class MAin_Gallery_Act extends ActivityBase {
    /**
     * Filled with the path of every entry in the scanned folder, plain files included, not only
     * the entries that become albums.
     */
    public String[] imagePaths;
    /**
     * The same list instance is handed to each GalleryAdapter, so the adapter and the delete
     * listeners read and change this exact list.
     */
    public ArrayList<FolderItem> folders = new ArrayList<>();
    public GridView gridView;
    public MAin_Gallery_Act activity;
    /**
     * Used as the value zero in every length and size comparison in this class.
     */
    public static final int DEFAULT_INDEX = 0;
    public LinearLayout noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_images_act);
        activity = MAin_Gallery_Act.this;
        AdsManager.adController.loadBannerAd(this);

        // Apply the language saved in the app preferences
        SharedPreferences preferences_lang = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor_lang = preferences_lang.edit();
        // The language code is read from the key "en" of the AppLangPref file and pushed into the
        // shared Resources. Later getString calls, such as the delete Snackbar text, then use that
        // locale.
        String lang = preferences_lang.getString("en", "");

        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        findViewById(R.id.back).setOnClickListener(new GalleryBackListener(this));
        gridView = findViewById(R.id.rv);
        noDataView = findViewById(R.id.txtnodata);
        AppUtils.initialize();
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // onResume runs on every return to the screen, so without clearing, each visit would
            // append a second copy of every album.
            folders.clear();

            File whatsappDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"/Android/data/com.videoplay.videodownloader.downloadstatus.allvideodownloader/files/Download/StatusSaver");

            if (whatsappDirectory.isDirectory()) {
                File[] files = whatsappDirectory.listFiles();
                // The array is sized to every entry in the folder, while folders only gets the
                // subfolders that pass the checks below.
                imagePaths = new String[files.length];
                for (int i = 0; i < files.length; i++) {
                    imagePaths[i] = files[i].getAbsolutePath();
                    if (files[i].getAbsolutePath().length() != DEFAULT_INDEX) {

                        File file = new File(files[i].getAbsolutePath());
                        // A plain file or an unreadable folder lists as null and is no album.
                        if (file.listFiles() == null) {
                            continue;
                        }
                        // Only subfolders with at least one entry become albums. A subfolder
                        // holding 3 files gives totalItem "3", and one holding 0 is skipped.
                        if (file.listFiles().length != DEFAULT_INDEX) {
                            FolderItem folderItem = new FolderItem();
                            folderItem.setFolderPath(files[i].getAbsolutePath());
                            folderItem.setFoldername(files[i].getName());
                            folderItem.setTotalItem(String.valueOf(file.listFiles().length));
                            // Each pass overwrites the cover, so the album image ends up as the
                            // last entry in the order listFiles returned them.
                            for (int j = 0; j < files[i].listFiles().length; j++) {
                                folderItem.setFolderImage(files[i].listFiles()[j].getAbsolutePath());
                            }
                            folders.add(folderItem);
                        }
                    }
                }
                // With no album found the empty-state view is shown. Otherwise it is hidden so it
                // does not sit over the grid.
                if(folders.size() != DEFAULT_INDEX){
                    noDataView.setVisibility(View.GONE);
                }else{
                    noDataView.setVisibility(View.VISIBLE);
                }
                // A new adapter is built on every resume, so the grid always shows the freshly
                // scanned list.
                GalleryAdapter adapter = new GalleryAdapter(MAin_Gallery_Act.this, folders);
                gridView.setAdapter(adapter);
            }else{
                // When the folder does not exist, only the empty-state view changes, and the grid
                // keeps whatever adapter it had before.
                noDataView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows one FolderItem per cell with its cover, name and item count, plus a delete button
     * wired to a DeleteClickListener.
     */
    public class GalleryAdapter extends BaseAdapter {
        public Activity activity;
        public ArrayList<FolderItem> folders;
        public LayoutInflater inflater;

        public GalleryAdapter(Activity a, ArrayList<FolderItem> folders) {
            activity = a;
            this.folders = folders;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return this.folders.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the FolderItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and does not reuse convertView, so each bind also
            // creates a new listener.
            View rowView = inflater.inflate(R.layout.module_shoeadapter_myalbum, null, false);
            ImageView imgthumb = rowView.findViewById(R.id.imageView);
            ImageView cancelBtn = rowView.findViewById(R.id.imgDelete);
            TextView albumTitle = rowView.findViewById(R.id.albumTitle);
            TextView totalImage = rowView.findViewById(R.id.totalImage);

            Activity activity1 = activity;
            // Fails fast with a NullPointerException carrying this message when the adapter has no
            // Activity, before Glide is asked to load.
            Objects.requireNonNull(activity1, "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                            "returns null (which usually occurs when getActivity() is called before the Fragment " +
                            "is attached or after the Fragment is destroyed).");

            // The placeholder shows until the cover path loads, and stays if the path cannot be
            // loaded.
            Glide.with(activity1).load(folders.get(position).getFolderImage()).placeholder(R.drawable.img_box).into(imgthumb);

            albumTitle.setText(folders.get(position).getFoldername());
            // An album with 12 entries shows "(12 Items)".
            totalImage.setText("("+ folders.get(position).getTotalItem() + " Items)");

            // The listener captures the position at bind time. This holds after a delete only
            // because notifyDataSetChanged rebinds every row with its new position.
            cancelBtn.setOnClickListener(new DeleteClickListener(this, position));

            return rowView;
        }

        /**
         * Confirms and performs the deletion of one album, keeping the adapter and the row
         * position captured when the row was bound.
         */
        public class DeleteClickListener implements View.OnClickListener {
            public final GalleryAdapter adapter;
            public final int position;

            @Override
            public void onClick(View v) {
                try {
                    // When the list is already empty there is nothing to delete, so no dialog is
                    // shown.
                    if (adapter.folders.size() == DEFAULT_INDEX) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                    builder.setMessage("Are you sure want to delete this album?");
                    builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
                    builder.setNegativeButton("No", new CancelDeleteListener(this));
                    // A dialog that cannot be cancelled must be closed with Yes or No, so back or
                    // an outside tap cannot skip the choice.
                    builder.setCancelable(false);
                    // Showing a dialog on an activity that is finishing can throw a window-token
                    // error, so the dialog is skipped in that case.
                    if (!isFinishing()) {
                        builder.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public class CancelDeleteListener implements DialogInterface.OnClickListener {
                public final DeleteClickListener owner;

                public CancelDeleteListener(DeleteClickListener owner) {
                    this.owner = owner;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (!MAin_Gallery_Act.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }

            public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
                public final DeleteClickListener owner;

                public ConfirmDeleteListener(DeleteClickListener owner) {
                    this.owner = owner;
                }

                @SuppressLint({"WrongConstant", "ResourceType"})
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the direct children are deleted, and the album folder itself stays.
                    // File.delete returns false on a non-empty subfolder, so nested folders with
                    // content survive.
                    File file = new File((owner.adapter.folders.get(owner.position).getFolderPath()));
                    if (file.exists()) {
                        String[] children = file.list();
                        for (String child : children) {
                            new File(file, child).delete();
                        }
                    }
                    // The row is removed from the shared list by position and the grid is
                    // refreshed. Rows after it shift down one place and are rebound.
                    owner.adapter.folders.remove(owner.position);
                    owner.adapter.notifyDataSetChanged();
                    // Once the last album is gone, the empty-state view is shown. On the next scan
                    // the emptied folder is skipped anyway because it has zero entries.
                    if (owner.adapter.folders.size() == DEFAULT_INDEX) {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    Snackbar snackbar = Snackbar
                            .make(findViewById(android.R.id.content), owner.adapter.activity.getString(R.string.album_delete), Snackbar.LENGTH_SHORT);
                    snackbar.show();

                    // An action ad is requested after each completed deletion.
                    AdsManager.adController.showActionAd(MAin_Gallery_Act.this,NoOpAction.ONE);
                }
            }

            public DeleteClickListener(GalleryAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back is not passed to super. It goes to the ad controller together with a UiActionRunner
        // built on this activity.
        AdsManager.adController.showBackAd(MAin_Gallery_Act.this,new UiActionRunner(this));
    }

}
