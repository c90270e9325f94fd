package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Type 0 hides the progress bar when loading ends; type 1 adjusts the thumbnail scale.
 */
public final class MyListImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final int type;
    public final MyListViewHolder holder;

    public MyListImageLoadListener(MyListViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        MyListViewHolder ViewHolder2;
        switch (this.type) {
            case 0:
                ViewHolder2 = this.holder;

                ProgressBar progressBar2 = (ProgressBar) ViewHolder2.binding.progressBar;
                progressBar2.setVisibility(View.GONE);
                break;
            default:
                ViewHolder2 = this.holder;

                ImageView imageView2 = ViewHolder2.binding.thumbnailImage;
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object obj2, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean z) {
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) obj;

                updateScaleType();
                break;
            default:
                Drawable drawable1 = (Drawable) obj;

                updateScaleType();
                break;
        }
        return false;
    }

    public final void updateScaleType() {
        MyListViewHolder ViewHolder2;
        switch (this.type) {
            case 0:
                ViewHolder2 = this.holder;

                ProgressBar progressBar2 = (ProgressBar) ViewHolder2.binding.progressBar;
                progressBar2.setVisibility(View.GONE);
                break;
            default:
                ViewHolder2 = this.holder;

                ImageView imageClip2 = ViewHolder2.binding.thumbnailImage;
                imageClip2.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
    }
}
