/*
 * Starts saving the selected WhatsApp status file, with the copy itself run after an ad step. A
 * click prepares directories, checks whether the file was already saved and, if not, queues a type
 * 0 PendingDownloadAction through AdsManager.showAdThen.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import app.click.FilePathUtil;
import com.abc.allvideodownloader.Activity.WhatsappAct_Image;
import com.abc.allvideodownloader.AdsManager;
import app.util.AppUtils;

import java.io.File;

public class WhatsappDownloadClickListener implements View.OnClickListener {

    public final WhatsappAct_Image activity;

    public WhatsappDownloadClickListener(final WhatsappAct_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

            AppUtils.initDirectories();
            String path = activity.selectedFile.getPath();

            // If the StatusSaver/Whatsapp folder under the app's external "Download" files
            // directory is missing, it is created and the click ends there. The duplicate check
            // and the download run only once the folder exists.
            File dirPath = new File(activity.getExternalFilesDir("Download"), "StatusSaver/Whatsapp/");
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            } else {
                // The duplicate check looks for the file under AppUtils.saveDirectory plus "/",
                // using the path built by FilePathUtil.appendFilename.
                File file = new File(FilePathUtil.appendFilename(activity.selectedFile,new StringBuilder().append(AppUtils.saveDirectory).append("/")));
                if (file.exists()) {
                    Toast.makeText(activity, "Already Download", Toast.LENGTH_SHORT).show();
                } else {
                    AdsManager.instance.showAdThen(activity, new PendingDownloadAction(this, path));
                }
            }
        }


    }
