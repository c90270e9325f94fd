package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Type 0 hides the progress bar when loading ends; type 1 adjusts the thumbnail scale.
 */
public final class ImageLoadListener2 implements i5.e_2 {
    public final int type;
    public final MyListViewHolder holder;

    public ImageLoadListener2(MyListViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void a() {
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
    }

    @Override
    public final void b(Object obj, Object obj2, j5.h_2 target, u4.a_2 dataSource, boolean z) {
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
