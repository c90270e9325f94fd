package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.eldetor.reelsshows.activity.MovieDetailsActivity;

import imageloading.ImageLoadListener;
import imagesource.ImageSource;
import imagetarget.ImageTarget;

import app.home.ProfileFragment;

/**
 * Image callbacks keyed by mode: 0 adjusts the details poster, 1 does nothing, any other value
 * hides the profile loading view.
 */
public final class PosterLoadListener implements ImageLoadListener {
   public final int mode;
   public final Object target;

   public PosterLoadListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * Runs after a successful load. Mode 0 stretches the poster to fill, while a failed load uses
    * centre crop instead.
    */
   public final void applyImageScale() {
      switch(this.mode) {
      case 0:
         ((MovieDetailsActivity)this.target).binding.posterImage.setScaleType(ImageView.ScaleType.FIT_XY);
         return;
      case 1:
         return;
      default:
         // Reads the static profile binding, so that fragment's view must exist when a load
         // finishes.
         ProfileFragment.binding.mProcess.setVisibility(View.GONE);
      }
   }

   @Override
   public void onLoadFailed() {
      switch(this.mode) {
      case 0:
         ((MovieDetailsActivity)this.target).binding.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
         return;
      case 1:
         return;
      default:
         ProfileFragment.binding.mProcess.setVisibility(View.GONE);
      }
   }

   @Override
   public void onResourceReady(Object resource, Object model, ImageTarget imageTarget, ImageSource source, boolean firstResource) {
      switch(this.mode) {
      case 0: {
         // The resource is cast but not used. A non-Drawable resource still throws before the
         // scale is applied.
         Drawable drawable = (Drawable)resource;
         this.applyImageScale();
         return;
      }
      case 1: {
         Drawable drawable = (Drawable)resource;
         this.applyImageScale();
         return;
      }
      default: {
         Drawable drawable = (Drawable)resource;
         this.applyImageScale();
      }
      }
   }
}
