package app.episode;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A media page whose loading view ImageLoadListener (action 1) hides once its image has loaded.
 */
public class MediaFragment extends Fragment {
    /**
     * Null until assigned, so the image callback must not run before the page sets it.
     */
    public Binding binding;

    /** The page's views that the image callback reads. */
    public static final class Binding {
        public final View loadingView;

        public Binding(View loadingView) {
            this.loadingView = loadingView;
        }
    }
}
