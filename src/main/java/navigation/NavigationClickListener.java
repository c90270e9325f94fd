package navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Back buttons of hosted screens, by type: 8 is the search screen's back. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public NavigationClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Every type does the same thing: the press goes through the activity's back dispatcher,
        // so registered back callbacks see it before the default back.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
