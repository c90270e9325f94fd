package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.eldetor.reelsshows.activity.HomeActivity;

/**
 * Back-press callback of a screen; type 1 is the home screen: back returns to the first tab, and on
 * the first tab it closes the app.
 */
public final class HomeBackPressedCallback extends OnBackPressedCallback {
    public final int type;
    public final Object host;

    public HomeBackPressedCallback(int type, Object host, boolean enabled) {
        super(enabled);
        this.type = type;
        this.host = host;
    }

    @Override
    public void handleOnBackPressed() {
        HomeActivity activity = (HomeActivity) host;
        // type is never read: every instance acts for the home screen, and host must be a
        // HomeActivity.
        if (activity.binding.vPager.getCurrentItem() != 0) {
            // Away from the first tab, back only switches tabs and the app stays open.
            activity.setCurrentPage(0);
        } else {
            activity.finish();
        }
    }
}
