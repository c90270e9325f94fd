/*
 * A Glide listener for a suggestion row. Type 0 hides the progress bar once loading ends, whether
 * it succeeded or failed. Other types set the main image's scale type: FIT_XY after a successful
 * load, so the picture stretches to fill, and CENTER_CROP after a failure, so the error drawable
 * is cropped instead. Both callbacks return false, so Glide still places the result in the target.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

public final class ThumbnailLoadCallback implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {

    public final int type;
    public final SuggestionViewHolder holder;

    /**
     * Used only on success; onLoadFailed has its own switch because its non-zero branch picks a
     * different scale type.
     */
    public final void updateImageView() {
        switch (this.type) {
            case 0:
                this.holder.binding.progressBar.setVisibility(View.GONE);
                return;
            default:
                this.holder.binding.ivMain.setScaleType(ImageView.ScaleType.FIT_XY);
                return;
        }
    }

    /**
     * Returning false lets Glide show the request's error drawable after the scale type is set.
     */
    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirst) {
        switch (this.type) {
            case 0:
                this.holder.binding.progressBar.setVisibility(View.GONE);
                return false;
            default:
                this.holder.binding.ivMain.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
        }
    }

    @Override
    public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource source, boolean isFirstResource) {
        switch (type) {
            case 0:
                updateImageView();
                return false;
            default:
                updateImageView();
                return false;
        }
    }

    /**
     * The holder is fixed for the listener's life; the holder is reused as rows scroll.
     */
    public ThumbnailLoadCallback(SuggestionViewHolder suggestionViewHolder, int type) {
        this.type = type;
        this.holder = suggestionViewHolder;
    }
}
