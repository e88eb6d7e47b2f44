/*
 * Saves the profile's HD picture when its button is clicked: it downloads the image URL over HTTP,
 * decodes it to a bitmap, writes it as a JPEG in AppUtils.saveDir, then asks the media scanner to
 * index the file and shows a toast. Download, directory and write failures are only logged, and
 * the dialog is dismissed on every path.
 */
package app.profile;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AppUtils;

public class SaveImageClickListener implements View.OnClickListener {
    public final Main_FullImage_Act activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        Main_FullImage_Act activity = this.activity;
        // The download runs inside onClick, so the handler returns only after the network read and
        // the file write finish.
        String imageUrl = activity.imageData.hdDp;
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Any status other than 200 skips decoding and leaves bitmap null, which the branch
            // below reports.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                try {
                    bitmap = BitmapFactory.decodeStream(new Main_FullImage_Act.SkipFixInputStream(inputStream));
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        } catch (Exception e) {
            // Malformed URLs and connection or read errors end here, with bitmap still null.
            e.printStackTrace();
            Log.e("dddddddddd", e.toString());
        }
        File pictureFile = null;
        // The directory the file goes to is checked or created first.
        File directory = AppUtils.saveDir;
        // mkdirs runs only when the folder is missing; if it cannot be created, pictureFile stays
        // null and nothing is written.
        if (directory.exists() || directory.mkdirs()) {
            // The name has millisecond precision, so each save writes a file of its own.
            pictureFile = new File(AppUtils.saveDir.getPath() + File.separator + "MI_" + new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date()) + ".jpg");
        }
        if (pictureFile == null) {
            Log.d("TAG", "Error creating media file, check storage permissions: ");
        } else if (bitmap == null) {
            // The download failed, so there is no image to write.
            Log.d("TAG", "Image not downloaded: " + imageUrl);
        } else {
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // Written as JPEG, as the .jpg name says. The stream is closed even if this throws.
                try {
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                // The scan and the message follow a finished write only.
                MediaScannerConnection.scanFile(activity, new String[]{pictureFile.getPath()}, null, new MediaScanListener(activity));
                Toast.makeText(activity.getApplicationContext(), "Image Saved", Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                // FileOutputStream throws this when the file cannot be opened for writing.
                Log.d("TAG", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d("TAG", "Error accessing file: " + e.getMessage());
            }
        }
        // Dismissal follows every branch, so the dialog closes whether or not the image was saved.
        this.dialog.dismiss();
    }

    public SaveImageClickListener(Main_FullImage_Act activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
