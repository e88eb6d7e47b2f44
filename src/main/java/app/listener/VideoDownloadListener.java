/*
 * Handles the video download button on Activity_VideoView. If story_<id>.mp4 already exists in
 * AppUtils.downloadPath, it shows an Already Download toast and returns. Otherwise it shows an
 * interstitial through AdsManager.instance, with a ClickAction wrapping this listener as its
 * callback.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.abc.allvideodownloader.Activity.Activity_VideoView;
import com.abc.allvideodownloader.AdsManager;

import java.io.File;

import app.click.ClickAction;
import app.util.AppUtils;

public class VideoDownloadListener implements View.OnClickListener
{
    public final Activity_VideoView activity;

    public VideoDownloadListener( Activity_VideoView activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        Activity_VideoView activity=this.activity;
        // For example, id 7 checks AppUtils.downloadPath + "/story_7.mp4".
        if( new File( AppUtils.downloadPath + "/story_" + activity.id + ".mp4" ).exists() ){
            Toast.makeText( activity, "Already Download", Toast.LENGTH_SHORT ).show();
            return;
        }
        AdsManager.instance.showInterstitial( this.activity, new ClickAction( this ) );
    }
}
