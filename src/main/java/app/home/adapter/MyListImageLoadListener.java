/*
 * A Glide listener for a MyListViewHolder image load, working in one of two modes. Type 0 hides
 * the cell's progress bar whether the load fails or succeeds. Any other type sets the thumbnail's
 * scale type: CENTER_CROP on failure and FIT_XY on success.
 */
package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class MyListImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final int type;
    public final MyListViewHolder holder;

    public MyListImageLoadListener(MyListViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                ProgressBar progressBar2 = holder.binding.progressBar;
                progressBar2.setVisibility(View.GONE);
                break;
            default:
                ImageView imageView2 = holder.binding.thumbnailImage;
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
        // Returning false leaves Glide to apply its own error handling to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                updateScaleType();
                break;
            default:
                updateScaleType();
                break;
        }
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }

    /**
     * Shared success step; it can also be called directly to apply the mode's success state.
     */
    public final void updateScaleType() {
        switch (this.type) {
            case 0:
                ProgressBar progressBar2 = holder.binding.progressBar;
                progressBar2.setVisibility(View.GONE);
                break;
            default:
                ImageView imageClip2 = holder.binding.thumbnailImage;
                imageClip2.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
    }
}
