// Stand-in for the image slider library's SliderViewAdapter (written y9.c_2, its ViewHolder a_2): a PagerAdapter that builds each page from a view holder.
package y9;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages are made by {@link #p(ViewGroup)} (onCreateViewHolder) and filled by
 * {@link #o(a_2, int)} (onBindViewHolder); {@link #c()} is the page count.
 */
public abstract class c_2<VH extends c_2.a_2> extends PagerAdapter {

    public static abstract class a_2 {
        public final View itemView;

        public a_2(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract int c();

    public abstract VH p(ViewGroup parent);

    public abstract void o(VH holder, int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = p(container);
        container.addView(holder.itemView);
        o(holder, position);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((a_2) object).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((a_2) object).itemView == view;
    }
}
