/*
 * Base Glide resource around one non-null Drawable: get hands out a fresh copy where the drawable
 * allows it, and initialize readies the bitmap behind it for drawing.
 */
package app.drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    @Override
    public Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Through newDrawable each caller gets its own instance, so bounds or alpha set by one
        // view leave another alone. Without a constant state, the same object is returned.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable2 = this.drawable;
        // Only bitmap and GIF drawables are prepared, and for a GIF that is its first frame.
        if (drawable2 instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable2).getBitmap().prepareToDraw();
        } else if (drawable2 instanceof GifDrawable) {
            ((GifDrawable) drawable2).getFirstFrame().prepareToDraw();
        }
    }

    public DrawableResource(T drawable2) {
        Objects.requireNonNull(drawable2, "Argument must not be null");
        this.drawable = drawable2;
    }
}
