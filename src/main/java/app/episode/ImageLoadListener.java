/*
 * Hides a loading indicator once a Glide image request ends, whether it succeeds or fails. The
 * action code fixed at construction decides which type the stored Fragment is cast to: 0 for
 * ReelPlayerFragment and its mProcess1 view, 1 for MediaFragment and any other code for
 * EpisodeFragment, the last two using loadingView. The code must match the fragment passed in, or
 * the cast throws ClassCastException.
 */
package app.episode;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int action;
    public final Fragment fragment;

    public ImageLoadListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.action) {
            case 0:
                ((ReelPlayerFragment) this.fragment).binding.mProcess1.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its normal failure handling, such as
                // showing an error drawable on the target.
                return false;
            case 1:
                ((MediaFragment) this.fragment).binding.loadingView.setVisibility(View.GONE);
                return false;
            default:
                ((EpisodeFragment) this.fragment).binding.loadingView.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.action) {
            case 0:
                hideProgress();
                // Every branch hides the indicator and returns false, so Glide still sets the
                // drawable on the target.
                return false;
            case 1:
                hideProgress();
                return false;
            default:
                hideProgress();
                return false;
        }
    }

    /**
     * Same per-type dispatch as onLoadFailed, so both paths leave the loading view GONE.
     */
    public final void hideProgress() {
        switch (this.action) {
            case 0:
                ((ReelPlayerFragment) this.fragment).binding.mProcess1.setVisibility(View.GONE);
                return;
            case 1:
                ((MediaFragment) this.fragment).binding.loadingView.setVisibility(View.GONE);
                return;
            default:
                ((EpisodeFragment) this.fragment).binding.loadingView.setVisibility(View.GONE);
                return;
        }
    }
}
