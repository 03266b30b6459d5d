/*
 * A Glide request listener that hides a content-loading progress bar on either outcome; the bar is
 * given at construction and kept in a public final field.
 */
package app.binding;

import android.graphics.drawable.Drawable;

import androidx.core.widget.ContentLoadingProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the image's progress bar once Glide has loaded the image or given up on it.
 */
public final class ProgressBarListener implements RequestListener<Drawable> {

    public final ContentLoadingProgressBar progressBar;

    public ProgressBarListener(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
            boolean isFirstResource) {
        progressBar.hide();
        // Returning false lets Glide still pass the failure on to the target, so the target's own
        // error handling runs.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
            DataSource dataSource, boolean isFirstResource) {
        progressBar.hide();
        // False again, so Glide still puts the loaded drawable into the target.
        return false;
    }
}
