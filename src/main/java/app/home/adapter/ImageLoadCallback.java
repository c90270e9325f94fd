package app.home.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Glide request listener shared by two holder kinds; type 0 expects a CategoryViewHolder and any
 * other value a BindingViewHolder, so a mismatched pair fails with ClassCastException.
 */
public final class ImageLoadCallback implements i5.e_2 {

    public final int type;
    public final RecyclerView.ViewHolder holder;


    public final void updateImageView() {
        switch (this.type) {
            case 0:
                ((ProgressBar) ((CategoryViewHolder) this.holder).binding.progressBar).setVisibility(8);
                return;
            default:
                ((ShapeableImageView) ((BindingViewHolder) this.holder).binding.mainImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
                return;
        }
    }

    @Override  // i5.e_2
    public void a() {
        switch (this.type) {
            case 0:
                ((ProgressBar) ((CategoryViewHolder) this.holder).binding.progressBar).setVisibility(8);
                return;
            default:
                ((ShapeableImageView) ((BindingViewHolder) this.holder).binding.mainImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
                return;
        }
    }

    @Override  // i5.e_2
    public void b(Object resource, Object model, j5.h_2 target, u4.a_2 source, boolean z) {
        switch (type) {
            case 0:
                updateImageView();
                return;
            default:
                updateImageView();
                return;
        }
    }

    public ImageLoadCallback(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }
}
