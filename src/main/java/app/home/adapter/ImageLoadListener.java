/*
 * Glide request listener that adjusts a GridViewHolder row when its drawable load ends. Kind 0
 * hides the row's progress bar on both success and failure. Any other kind sets ivMain to FIT_XY
 * on success and CENTER_CROP on failure. Both callbacks return false, so Glide still puts the
 * loaded or error drawable into the target itself.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
    public final int kind;
    public final GridViewHolder holder;
    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirst) {
        switch (this.kind) {
            default: {
                holder.binding.ivMain.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Returning false lets Glide carry on with its usual failure handling.
                return false;
            }
            case 0: {
                ProgressBar progress = holder.binding.progress;
                progress.setVisibility(View.GONE);
                return false;
            }
        }
    }

    @Override
    public final boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            default: {
                onImageReady();
                return false;
            }
            case 0: {
                onImageReady();
                return false;
            }
        }
    }

    /**
     * Both branches of onResourceReady call this, so the success handling lives in one place.
     */
    public final void onImageReady() {
        switch (this.kind) {
            default: {
                holder.binding.ivMain.setScaleType(ImageView.ScaleType.FIT_XY);
                return;
            }
            case 0: {
                ProgressBar progress = holder.binding.progress;
                progress.setVisibility(View.GONE);
                return;
            }
        }
    }

    public ImageLoadListener(GridViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
}
