/*
 * Glide target that takes a decoded Bitmap and shows it in the image view of the RecyclerView row
 * holder it was built for. The kind picks the holder class and view: 0 uses CategoryViewHolder's
 * binding.image, 1 uses SearchViewHolder's binding.thumbnail, and any other value uses
 * DataViewHolder's binding.thumbnail. onResourceReady passes the bitmap to showBitmap, while
 * onLoadCleared and onLoadFailed change only the scale type, each for a single kind.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class BitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    /**
     * Read in every callback to choose the cast. A kind that doesn't match the holder's real class
     * makes that cast throw ClassCastException.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    /**
     * Kind 0 switches to FIT_XY and kind 1 to CENTER_CROP before the bitmap is set. Other kinds
     * keep the view's current scale type.
     */
    public final void showBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0: {
                CategoryViewHolder holder = (CategoryViewHolder) this.holder;
                ShapeableImageView ivImage = holder.binding.image;
                ivImage.setScaleType(ImageView.ScaleType.FIT_XY);

                ShapeableImageView ivImage2 = holder.binding.image;
                ivImage2.setImageBitmap(bitmap);
                return;
            }
            case 1: {
                SearchViewHolder holder = (SearchViewHolder) this.holder;
                ShapeableImageView image = (ShapeableImageView) holder.binding.thumbnail;
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ShapeableImageView image2 = (ShapeableImageView) holder.binding.thumbnail;
                image2.setImageBitmap(bitmap);
                return;


            }

            default: {
                DataViewHolder holder = (DataViewHolder) this.holder;
                ShapeableImageView ivImage = (ShapeableImageView) holder.binding.thumbnail;
                ivImage.setImageBitmap(bitmap);
                return;
            }
        }
    }

    /**
     * For kind 0 the category image goes back to CENTER_CROP, undoing the FIT_XY that showBitmap
     * set, so the next load starts from CENTER_CROP.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.kind) {
            case 0: {
                CategoryViewHolder holder = (CategoryViewHolder) this.holder;
                ShapeableImageView ivImage = holder.binding.image;
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return;

            }
            default: {

                return;
            }
        }
    }

    /**
     * Only kind 1 reacts, setting the search thumbnail to FIT_XY. The drawable passed in is not
     * put into the view.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (this.kind) {
            case 1: {
                SearchViewHolder holder = (SearchViewHolder) this.holder;
                ShapeableImageView ivImage = (ShapeableImageView) holder.binding.thumbnail;
                ivImage.setScaleType(ImageView.ScaleType.FIT_XY);

                return;
            }
            default: {

                return;
            }
        }
    }

    /**
     * Every branch does the same thing. The transition is ignored, so the bitmap appears with no
     * animation.
     */
    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        switch (this.kind) {
            case 0: {
                this.showBitmap(resource);
                return;
            }
            case 1: {
                this.showBitmap(resource);
                return;
            }

            default: {
                this.showBitmap(resource);
                return;
            }
        }
    }

    public BitmapTarget(RecyclerView.ViewHolder holder, int kind) {
        // The no-argument CustomTarget constructor asks Glide for the image at its original size.
        super();
        this.kind = kind;
        this.holder = holder;
    }
}
