package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.databinding.GridItemBinding;
import j5.h_2;
import u4.a_2;

/**
 * Glide listener for history rows; kind 0 tracks the profile image, any other kind the thumbnail.
 */
public final class ImageLoadListener3 implements i5.e_2 {
    public final MovieViewHolder holder;
    public final int kind;

    public ImageLoadListener3(MovieViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void b(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // On success the thumbnail is stretched to fill, while the profile spinner is hidden.
        updateScale();
    }

    @Override
    public void a() {
        if (kind != 0) {
            GridItemBinding itemBinding = holder.binding;
            itemBinding.thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            GridItemBinding itemBinding = holder.binding;
            ((ProgressBar) itemBinding.progressBar).setVisibility(8);
        }
    }

    public void updateScale() {


        if (kind != 0) {
            GridItemBinding itemBinding = holder.binding;
            itemBinding.thumbnailImage.setScaleType(ImageView.ScaleType.FIT_XY);

        } else {
            GridItemBinding itemBinding = holder.binding;
            ((ProgressBar) itemBinding.progressBar).setVisibility(8);

        }

    }
}
