package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Image load callback for GridViewHolder; kind 0 hides the progress bar, any other kind adjusts
 * the image scale type.
 */
public final class ImageLoadListener implements i5.e_2 {
    public final int kind;
    public final GridViewHolder target;
    @Override
    public final void a() {
        // Load failure: other kinds fall back to CENTER_CROP so the placeholder is not stretched.
        switch (this.kind) {
            default: {
                ((ImageView) target.binding.ivMain).setScaleType(ImageView.ScaleType.CENTER_CROP);
                return;
            }
            case 0: {
                ProgressBar progress = (ProgressBar) target.binding.progress;
                progress.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void b(Object resource, Object model, j5.h_2 target, u4.a_2 dataSource, boolean isFirstResource) {
        switch (this.kind) {
            default: {
                Drawable drawable = (Drawable) resource;
                onImageReady();
                return;
            }
            case 0: {
                Drawable drawable = (Drawable) resource;
                onImageReady();
                return;
            }
        }
    }

    /**
     * Success path: kind 0 hides the progress bar, others switch to FIT_XY so the loaded image
     * fills the view.
     */
    public final void onImageReady() {
        switch (this.kind) {
            default: {
                ((ImageView) target.binding.ivMain).setScaleType(ImageView.ScaleType.FIT_XY);
                return;
            }
            case 0: {
                ProgressBar progress = (ProgressBar) target.binding.progress;
                progress.setVisibility(View.GONE);
                return;
            }
        }
    }

    public ImageLoadListener(GridViewHolder binding, int i) {
        this.kind = i;
        this.target = binding;
    }
}
