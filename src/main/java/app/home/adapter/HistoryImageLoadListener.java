/*
 * Listens to Glide loads for history grid images. Kind 0 (avatar) hides the row's progress bar
 * when its load ends, whether it succeeds or fails. Any other kind (thumbnail) sets the
 * thumbnail's scale type: FIT_XY on success and CENTER_CROP on failure. Both callbacks return
 * false, so Glide still places the loaded image or the error drawable itself.
 */
package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.databinding.GridItemBinding;

public final class HistoryImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final MovieViewHolder holder;
    public final int kind;

    public HistoryImageLoadListener(MovieViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        updateScale();
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // On failure, kind 0 hides the progress bar just as success does, so the spinner goes away
        // after either outcome.
        if (kind != 0) {
            GridItemBinding itemBinding = holder.binding;
            itemBinding.thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            GridItemBinding itemBinding = holder.binding;
            itemBinding.progressBar.setVisibility(View.GONE);
        }
        return false;
    }

    public void updateScale() {


        if (kind != 0) {
            GridItemBinding itemBinding = holder.binding;
            itemBinding.thumbnailImage.setScaleType(ImageView.ScaleType.FIT_XY);

        } else {
            GridItemBinding itemBinding = holder.binding;
            itemBinding.progressBar.setVisibility(View.GONE);

        }

    }
}
