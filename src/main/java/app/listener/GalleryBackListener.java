/*
 * Forwards a click to MAin_Gallery_Act.onBackPressed, giving the view the same handling as the
 * system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.MAin_Gallery_Act;

public class GalleryBackListener implements View.OnClickListener
{
    public final MAin_Gallery_Act activity;

    public GalleryBackListener( MAin_Gallery_Act activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
