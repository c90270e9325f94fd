/*
 * Clears the search box and returns the search screen to its idle state: the home list and its
 * swipe container are shown and the search results are hidden. Action 0 also drops focus and hides
 * the soft keyboard. Both actions reset the page to 1 and post a BackgroundTask after 500 ms, with
 * the tag telling the two apart.
 */
package app.home;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SearchResetClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchResetClickListener(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Focus is cleared before the text so the field is no longer focused when emptied.
                SearchFragment.binding.edtSearch.clearFocus();
                SearchFragment.binding.edtSearch.setText(null);
                // getSystemService can return null, so the keyboard is hidden only when the
                // manager exists. The edit field's window token identifies the window that owns
                // the keyboard.
                InputMethodManager inputMethodManager = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(SearchFragment.binding.edtSearch.getWindowToken(), 0);
                }
                fragment.showIdleLayout();
                // Resetting to 1 makes the next load start from the first page instead of
                // continuing the old search's paging.
                fragment.page = 1;
                // new Handler() binds to the calling thread's looper, the main thread for a click.
                // BackgroundTask therefore runs there half a second later, after the views below
                // have switched.
                new Handler().postDelayed(new BackgroundTask(this, 0), 500L);
                SearchFragment.binding.recHomeOne.setVisibility(View.VISIBLE);
                SearchFragment.binding.recHomeSearch.setVisibility(View.GONE);
                SearchFragment.binding.swipeContainer.setVisibility(View.VISIBLE);
                SearchFragment.binding.swipeContainerSearch.setVisibility(View.GONE);
                return;
            // Like action 0 but keeps focus and the keyboard as they are, and posts BackgroundTask
            // with tag 1.
            default:
                SearchFragment.binding.edtSearch.setText(null);
                fragment.showIdleLayout();
                fragment.page = 1;
                new Handler().postDelayed(new BackgroundTask(this, 1), 500L);
                SearchFragment.binding.recHomeOne.setVisibility(View.VISIBLE);
                SearchFragment.binding.recHomeSearch.setVisibility(View.GONE);
                SearchFragment.binding.swipeContainer.setVisibility(View.VISIBLE);
                SearchFragment.binding.swipeContainerSearch.setVisibility(View.GONE);
                return;
        }
    }
}
