/*
 * A Glide listener that adjusts a row once its image request ends. Type 0 hides the category row's
 * progress bar, and any other type sets the post image to CENTER_CROP. It does this on success and
 * on failure. Both callbacks return false, so Glide still applies the loaded drawable, or the
 * error drawable, to the target itself.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Glide request listener shared by two holder kinds; type 0 expects a CategoryViewHolder and any
 * other value a UserProfilePostViewHolder, so a mismatched pair fails with ClassCastException.
 */
public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {

    public final int type;
    public final RecyclerView.ViewHolder holder;


    /**
     * Called from onResourceReady for every type, so the switch here is the only place the type
     * matters on success.
     */
    public final void updateImageView() {
        switch (this.type) {
            case 0:
                ((CategoryViewHolder) this.holder).binding.progressBar.setVisibility(View.GONE);
                return;
            default:
                ((UserProfilePostViewHolder) this.holder).binding.mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return;
        }
    }

    /**
     * Repeats updateImageView inline: the failure path changes the same view in the same way as
     * success. Returning false lets Glide go on and show the request's error drawable.
     */
    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirst) {
        switch (this.type) {
            case 0:
                ((CategoryViewHolder) this.holder).binding.progressBar.setVisibility(View.GONE);
                return false;
            default:
                ((UserProfilePostViewHolder) this.holder).binding.mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
        }
    }

    @Override
    public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource source, boolean isFirstResource) {
        // Both branches are the same call; changing behaviour for one type means editing
        // updateImageView, not this switch.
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
     * The holder must match the type, as the class comment says; the pair is fixed at construction
     * and never changes.
     */
    public ImageLoadCallback(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }
}
