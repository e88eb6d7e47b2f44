/*
 * Concrete Glide resource for any Drawable; recycle does nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final int getSize() {
        // Assumes 4 bytes per pixel, so 100x50 gives 20000. An intrinsic size of -1 can make the
        // product negative, so the floor is 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
