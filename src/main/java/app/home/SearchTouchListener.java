/*
 * Hides the soft keyboard for the search field whenever a touch reaches the view it is attached
 * to. Both action values do the same thing. Returning false leaves the event unconsumed, so the
 * view still scrolls and handles clicks.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import utils.AppUtils;

public final class SearchTouchListener implements View.OnTouchListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchTouchListener(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                AppUtils.hideKeyboard(fragment.activity, SearchFragment.binding.edtSearch);
                return false;
            default:
                AppUtils.hideKeyboard(fragment.activity, SearchFragment.binding.edtSearch);
                return false;
        }
    }
}
