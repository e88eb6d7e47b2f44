/*
 * Lists the files of one StatusSaver subfolder, named by the "Name" intent extra, in a grid where
 * each cell can be opened, shared or deleted. onCreate clears the static savedPaths list, fills it
 * with absolute paths sorted by FileDateComparator, and hands that same list object to
 * PhotoAdapter. The adapter, its click listeners and onResume therefore all read and change one
 * shared list. Tapping a cell sends every path, as a list of File objects, plus the tapped
 * position to Main_Full_Act once an ad step finishes. Confirming a delete removes the file, asks
 * the media scanner to rescan it, and drops the entry by position.
 */
package com.abc.allvideodownloader.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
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

import app.click.ActivityLaunchTask;
import app.click.UiActionRunner;
import app.listener.FileDateComparator;

import base.ActivityBase;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class Activity_MyPhotoCreation extends ActivityBase {
    public ImageView back;
    public String folderName;
    /**
     * Static, so it is shared by every instance and outlives the activity; onCreate clears it
     * before refilling, so opening another folder replaces the previous folder's paths.
     */
    public static ArrayList<String> savedPaths = new ArrayList<>();
    public GridView gridView;
    public LinearLayout no_data;
    public PhotoAdapter adapter;
    public TextView txtFolder;

    @Override
    public void onBackPressed() {
        // Back does not finish directly: the ad controller shows its ad and then runs
        // UiActionRunner.
        AdsManager.adController.showAdThen(this, new UiActionRunner(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is assigned only in onCreate's directory branch, the same step that fills
        // savedPaths; the size check skips the refresh when nothing was listed.
        if (savedPaths.size() != 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_photo_creation);
        AdsManager.adController.showAd(this);
        this.gridView = findViewById(R.id.gridView);
        this.no_data = findViewById(R.id.no_data);
        this.txtFolder = findViewById(R.id.txtfoldername);
        this.back = findViewById(R.id.back);
        // An AdapterView shows its empty view while it has no adapter or the adapter reports zero
        // items, so no_data also appears when the folder does not exist.
        this.gridView.setEmptyView(this.no_data);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        String stringExtra = getIntent().getStringExtra("Name");
        this.folderName = stringExtra;
        this.txtFolder.setText(stringExtra);
        try {
            if (savedPaths != null) {
                savedPaths.clear();
            }
            // The folder is the app's external files Download/StatusSaver directory plus the
            // folder name; string concatenation turns a null name into a folder literally named
            // "null".
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Android/data/com.videoplay.videodownloader.downloadstatus.allvideodownloader/files/Download/StatusSaver/" + this.folderName + "/");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null when the directory cannot be read; sorting that throws,
                // the empty catch swallows it, and no adapter is set, so the empty view remains.
                Arrays.sort(listFiles, new FileDateComparator(this));
                for (File absolutePath : listFiles) {
                    savedPaths.add(absolutePath.getAbsolutePath());
                }
                // The adapter receives savedPaths itself, not a copy, so removals made in the
                // adapter also change the static list.
                PhotoAdapter photoAdapter = new PhotoAdapter(this, savedPaths);
                this.adapter = photoAdapter;
                this.gridView.setAdapter(photoAdapter);
            }
        } catch (Exception unused) {
        }
    }

    public class PhotoAdapter extends BaseAdapter {

        public Activity activity;
        public LayoutInflater inflater;

        public ArrayList<String> paths;

        @Override
        public long getItemId(int i) {
            return i;
        }

        public PhotoAdapter(Activity activity2, ArrayList<String> arrayList) {
            this.activity = activity2;
            this.paths = arrayList;
            this.inflater = LayoutInflater.from(activity2);
        }

        @Override
        public int getCount() {
            return this.paths.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the boxed position rather than the path, so callers must index paths
            // themselves.
            return i;
        }

        @Override
        @SuppressLint({"ResourceType"})
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and convertView is ignored, so each row's
            // listeners always capture the current index i.
            View inflate = this.inflater.inflate(R.layout.final_shopw_clgadapter_myphoto, null, false);
            ImageView imageView = inflate.findViewById(R.id.imageView);
            ImageView imageView2 = inflate.findViewById(R.id.imgDelete);
            ImageView imageView3 = inflate.findViewById(R.id.imgShare);
            ImageView imageView4 = inflate.findViewById(R.id.playicon);
            // This is a substring test, not an extension check: "a.png" hides the play icon (8 is
            // GONE) and "clip.mp4" shows it (0 is VISIBLE).
            if (this.paths.get(i).contains(".jpg") || this.paths.get(i).contains(".png")) {
                imageView4.setVisibility(8);
            } else {
                imageView4.setVisibility(0);
            }
            Activity activity = this.activity;
            Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(activity).load(this.paths.get(i)).placeholder(R.drawable.box).into(imageView);
            imageView.setOnClickListener(new ImageClickListener(i));
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A path containing ".mp4" goes to shareVideo; every other path, including
                    // ".png", goes to shareImage.
                    if (PhotoAdapter.this.paths.get(i).contains(".mp4")) {
                        AppUtils.shareVideo(PhotoAdapter.this.activity, PhotoAdapter.this.paths.get(i));
                    } else {
                        AppUtils.shareImage(PhotoAdapter.this.activity, PhotoAdapter.this.paths.get(i));
                    }
                }
            });
            imageView2.setOnClickListener(new DeleteClickListener(i));
            return inflate;
        }

        public class ImageClickListener implements View.OnClickListener {

            public final PhotoAdapter adapter = PhotoAdapter.this;
            public int position;

            public ImageClickListener(int i) {
                this.position = i;
            }

            @Override
            public void onClick(View view) {
                // The viewer receives the whole list, not just the tapped file, so it can page
                // through the rest starting from Position.
                Intent intent = new Intent(PhotoAdapter.this.activity, Main_Full_Act.class);
                ArrayList arrayList = new ArrayList();
                for (String path : PhotoAdapter.this.paths) {
                    arrayList.add(new File(path));
                }
                String str = "";
                intent.putExtra("ImageDataFile", arrayList);
                // The comparison is exact and case-sensitive: only "Whatsapp" gives the "whtasapp"
                // flag, and any other name sends an empty string.
                if (Activity_MyPhotoCreation.this.folderName.equals("Whatsapp")) {
                    str = "whtasapp";
                }
                intent.putExtra("wp", str);
                intent.putExtra("Position", this.position);
                // The launch is wrapped in ActivityLaunchTask so it runs only after the ad step.
                AdsManager.adController.showAdThen(Activity_MyPhotoCreation.this, new ActivityLaunchTask(this, intent));
            }
        }

        public class DeleteClickListener implements View.OnClickListener {
            /**
             * The index is captured when the row is bound; after a delete, notifyDataSetChanged
             * rebinds the rows, so the surviving rows get their shifted indexes.
             */
            public final int position;

            public DeleteClickListener(int i2) {
                this.position = i2;
            }

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PhotoAdapter.this.activity);
                builder.setMessage(R.string.collage_lib_delete_message);
                ConfirmDeleteListener confirmListener = new ConfirmDeleteListener();
                builder.setPositiveButton(R.string.yes, confirmListener);
                DismissListener dismissListener = new DismissListener();
                builder.setNegativeButton(R.string.no, dismissListener);
                // Not cancelable, so the dialog closes only through Yes or No.
                builder.setCancelable(false);
                // Skips showing the dialog on an activity that is already finishing, whose window
                // is being torn down.
                if (!Activity_MyPhotoCreation.this.isFinishing()) {
                    builder.show();
                }
            }

            private class DismissListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }

            public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    File file = new File(PhotoAdapter.this.paths.get(DeleteClickListener.this.position));
                    if (file.exists()) {
                        file.delete();
                        // The rescan lets the media index notice that the file is gone; the
                        // completion listener is MediaScanNoOpListener.
                        MediaScannerConnection.scanFile(PhotoAdapter.this.activity, new String[]{String.valueOf(file)}, null, new MediaScanNoOpListener(PhotoAdapter.this));
                    }
                    // The entry is removed by index even when the file was already missing,
                    // keeping the list in step with the grid; deleting index 2 of 5 moves the old
                    // entries 3 and 4 to 2 and 3.
                    PhotoAdapter.this.paths.remove(DeleteClickListener.this.position);
                    PhotoAdapter.this.notifyDataSetChanged();
                    if (PhotoAdapter.this.paths.size() == 0) {
                        Activity_MyPhotoCreation.this.no_data.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(Activity_MyPhotoCreation.this.findViewById(android.R.id.content), PhotoAdapter.this.activity.getString(R.string.photo_delete), Snackbar.LENGTH_SHORT).show();
                    dialogInterface.dismiss();
                }
            }
        }
    }
}
