/*
 * Sends a gallery grid tap through AdsManager.showAdThen, passing an ItemClickListener built from
 * this listener and the tapped position. The item's own action runs later in that callback, not
 * here.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.abc.allvideodownloader.Activity.MAin_Gallery_Act;
import com.abc.allvideodownloader.AdsManager;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final MAin_Gallery_Act activity;

    public GalleryItemClickListener(final MAin_Gallery_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        AdsManager.instance.showAdThen(activity, new ItemClickListener(this, position));

    }
}
