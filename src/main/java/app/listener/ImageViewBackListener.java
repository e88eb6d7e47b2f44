/*
 * Forwards a click to Activity_View_Image.onBackPressed, giving the view the same handling as the
 * system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_View_Image;

public class ImageViewBackListener implements View.OnClickListener
{
    public final Activity_View_Image activity;

    public ImageViewBackListener( Activity_View_Image activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
