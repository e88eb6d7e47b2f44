/*
 * ViewPager adapter that shows each file full screen with Glide and gives each page play, share
 * and delete buttons. Play is visible only for names ending in .mp4 and opens through an
 * interstitial ad. Share uses the same test to choose between video and image sharing. Delete
 * removes the file from disk and, only if that succeeds, asks the activity to drop that index.
 * Pages are inflated on demand and removed from the container when destroyed.
 */
package app.ui.media;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import base.ActivityBase;
import app.listener.ItemClickListener;
import app.util.AppUtils;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<File> files;
    public Main_Full_Act activity;
    public LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList<File> arrayList, Main_Full_Act main_Full_Act) {
        this.context = context;
        this.files = arrayList;
        this.activity = main_Full_Act;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE. Every existing page is treated as gone and rebuilt on
        // the next notifyDataSetChanged, so pages never keep an index that a deletion has shifted.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int i) {
        View inflate = this.inflater.inflate(R.layout.sliding_images_lay, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.videoplay);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.share);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.delete);
        Glide.with(this.context).load(this.files.get(i).getPath()).into((ImageView) inflate.findViewById(R.id.fullimageview));
        // Index 0 only sets child order. The pager tracks the page through the returned view,
        // which isViewFromObject matches by equals.
        viewGroup.addView(inflate, 0);
        if (this.files.get(i).getName().endsWith(".mp4")) {
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The ad launcher runs ItemClickListener when it is done. The context must be an
                // ActivityBase, or the cast throws.
                AdsManager.launcher.showAd((ActivityBase) ImagePagerAdapter.this.context, new ItemClickListener(ImagePagerAdapter.this, i));
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is fixed when the page is built. File.delete returns false on failure, and in
                // that case the activity's list is left unchanged.
                if (ImagePagerAdapter.this.files.get(i).delete()) {
                    ImagePagerAdapter.this.activity.deleteItem(i);
                }
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same case-sensitive .mp4 name test to pick video or image sharing.
                if (ImagePagerAdapter.this.files.get(i).getName().endsWith(".mp4")) {
                    AppUtils.shareVideo(ImagePagerAdapter.this.context, ImagePagerAdapter.this.files.get(i).getPath());
                } else {
                    AppUtils.shareImage(ImagePagerAdapter.this.context, ImagePagerAdapter.this.files.get(i).getPath());
                }
            }
        });
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * No pager state is saved or restored, so pages are always rebuilt from the file list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
