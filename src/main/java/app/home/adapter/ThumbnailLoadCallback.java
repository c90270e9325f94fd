package app.home.adapter;

import android.widget.ImageView;

/**
 * Glide listener for suggestion rows: type 0 hides the progress bar; other types adjust the image
 * scale.
 */
public final class ThumbnailLoadCallback implements i5.e_2 {

    public final int type;
    public final SuggestionViewHolder holder;

    public final void updateImageView() {
        switch (this.type) {
            case 0:
                this.holder.binding.progressBar.setVisibility(8);
                return;
            default:
                this.holder.binding.ivMain.setScaleType(ImageView.ScaleType.FIT_XY);
                return;
        }
    }

    @Override  // i5.e_2
    public void a() {
        switch (this.type) {
            case 0:
                this.holder.binding.progressBar.setVisibility(8);
                return;
            default:
                this.holder.binding.ivMain.setScaleType(ImageView.ScaleType.CENTER_CROP);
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

    public ThumbnailLoadCallback(SuggestionViewHolder suggestionViewHolder, int type) {
        this.type = type;
        this.holder = suggestionViewHolder;
    }
}
