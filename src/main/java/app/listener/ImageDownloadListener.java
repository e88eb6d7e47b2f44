/*
 * Handles the image download button on Activity_View_Image. If story_<id>.png already exists in
 * AppUtils.downloadPath, it shows an Already Download toast and stops. Otherwise it shows an
 * interstitial through AdsManager.instance, with a ClickAction wrapping this listener as the
 * callback.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.abc.allvideodownloader.Activity.Activity_View_Image;
import com.abc.allvideodownloader.AdsManager;

import java.io.File;

import app.click.ClickAction;
import app.util.AppUtils;

public class ImageDownloadListener implements View.OnClickListener
{
    public final Activity_View_Image activity;

    public ImageDownloadListener( Activity_View_Image activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        // For example, id 42 checks AppUtils.downloadPath + "/story_42.png".
        if( new File( AppUtils.downloadPath + "/story_" + activity.id + ".png" ).exists() ){
            Toast.makeText( activity, "Already Download", Toast.LENGTH_SHORT ).show();
            return;
        }
        AdsManager.instance.showInterstitial( this.activity, new ClickAction( this ) );
    }
}
