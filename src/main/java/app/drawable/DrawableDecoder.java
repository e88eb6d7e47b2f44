/*
 * Glide decoder that claims every source and wraps a Drawable source in a SimpleDrawableResource,
 * without copying or resizing it; width, height and options are ignored.
 */
package app.drawable;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;

import com.bumptech.glide.load.Options;

public class DrawableDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        // A null source gives null instead of a resource.
        if (drawable == null) {
            return null;
        }
        return new SimpleDrawableResource(drawable);
    }
}
