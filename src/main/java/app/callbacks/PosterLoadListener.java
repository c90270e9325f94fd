/*
 * Acts as a Glide request listener that adjusts views by mode when a load finishes. Mode 0 sets
 * the details poster to FIT_XY on success and CENTER_CROP on failure, mode 1 does nothing, and any
 * other mode hides the profile screen's progress view on either outcome. Every callback returns
 * false, so Glide still hands the image or the error to its target.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.eldetor.reelsshows.activity.MovieDetailsActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.home.ProfileFragment;

public final class PosterLoadListener implements RequestListener<Drawable> {
   public final int mode;
   public final Object target;

   public PosterLoadListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * This is the success path used by onResourceReady. The profile binding is a static field, so
    * that branch never reads target.
    */
   public final void applyImageScale() {
      switch(this.mode) {
      case 0:
         ((MovieDetailsActivity)this.target).binding.posterImage.setScaleType(ImageView.ScaleType.FIT_XY);
         return;
      case 1:
         return;
      default:
         ProfileFragment.binding.mProcess.setVisibility(View.GONE);
      }
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> imageTarget, boolean firstResource) {
      switch(this.mode) {
      case 0:
         ((MovieDetailsActivity)this.target).binding.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
         return false;
      case 1:
         return false;
      default:
         ProfileFragment.binding.mProcess.setVisibility(View.GONE);
      }
      return false;
   }

   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> imageTarget, DataSource source, boolean firstResource) {
      // Every branch calls applyImageScale and returns false, so the mode only matters inside that
      // method.
      switch(this.mode) {
      case 0: {
         this.applyImageScale();
         return false;
      }
      case 1: {
         this.applyImageScale();
         return false;
      }
      default: {
         this.applyImageScale();
      }
      }
      return false;
   }
}
