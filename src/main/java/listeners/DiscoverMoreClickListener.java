package listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * "Discover more" on the empty My List (type 11) and History (type 10) pages: leaves the tab the
 * way the back button does, back to the home feed.
 */
public final class DiscoverMoreClickListener implements android.view.View.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public DiscoverMoreClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(android.view.View view) {
        // All types take the same path.
        switch (type) {
            case 10:
            case 11:
            default:
                // Null once the fragment is detached; the click is then ignored.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Goes through the dispatcher, so any registered back callback runs first, as
                    // for the back button.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
        }
    }
}
