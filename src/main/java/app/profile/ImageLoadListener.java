/*
 * Glide callback for the full-screen image. On either outcome it hides the activity's progress
 * bar; a failure shows a short toast, while success enables the save button and puts the drawable
 * into the photo view.
 */
package app.profile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final Main_FullImage_Act activity;

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Image loading failed", Toast.LENGTH_SHORT).show();
        // Returning false leaves Glide's default failure handling on the target in place.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request was built to load a Drawable.
        Drawable drawable = (Drawable) resource;
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.saveButton.setEnabled(true);
        this.activity.photoView.setImageDrawable(drawable);
        return false;
    }

    public ImageLoadListener(Main_FullImage_Act activity) {
        this.activity = activity;
    }
}
