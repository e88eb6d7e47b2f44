/*
 * Holds a click target and a position until AdsManager calls onComplete, then starts the next
 * screen. The constructor used sets kind. A GalleryItemClickListener target gives 0 and opens
 * Activity_MyPhotoCreation with the folder name at that position. An ImagePagerAdapter target
 * gives 1 and opens ExoPlayerActivity with the file path, its index and the whole file list.
 * Because target is stored as an Object and cast back according to kind, the two must stay paired.
 */
package app.listener;

import android.content.Intent;

import com.abc.allvideodownloader.Activity.Activity_MyPhotoCreation;
import com.abc.allvideodownloader.Activity.ExoPlayerActivity;
import com.abc.allvideodownloader.AdsManager;

import app.ui.media.ImagePagerAdapter;

// Opens the chosen folder or video once the ad callback fires
public final class ItemClickListener implements AdsManager.OnAdListener
{
    public final Object target;
    public final int position;

    /**
     * Set to 0 for a gallery target and 1 for a pager target; any value other than 0 takes the
     * pager branch.
     */
    public final int kind;

    public ItemClickListener( ImagePagerAdapter target, int position ){
        kind=1;
        this.target=target;
        this.position=position;
    }

    public ItemClickListener( GalleryItemClickListener target, int position ){
        kind=0;
        this.target=target;
        this.position=position;
    }


    @Override // com.abc.allvideodownloader.AdsManager.OnAdListener
    public final void onComplete() {
        switch( this.kind) {
            case 0: {
                GalleryItemClickListener galleryListener = (GalleryItemClickListener) this.target;
                int i=this.position;
                Intent intent = new Intent( galleryListener.activity.getApplicationContext(), Activity_MyPhotoCreation.class );
                // The position is only looked up now, when the ad completes, so it must still be a
                // valid index into folders at that point.
                intent.putExtra( "Name", galleryListener.activity.folders.get( i ).getFoldername() );
                galleryListener.activity.startActivity( intent );
                return;

            }
            default:{
                ImagePagerAdapter imagePagerAdapter=(ImagePagerAdapter) this.target;
                int i=this.position;
                Intent intent2 = new Intent( imagePagerAdapter.context, ExoPlayerActivity.class );
                intent2.putExtra( "URI", imagePagerAdapter.files.get( i ).getPath() );
                intent2.putExtra( "INT_VIDEO_POSITION", i );
                // The full list is sent along with INT_VIDEO_POSITION, so the index refers to this
                // same list.
                intent2.putExtra( "Arrylist", imagePagerAdapter.files );
                imagePagerAdapter.context.startActivity( intent2 );
                return;
            }
        }
    }
}
