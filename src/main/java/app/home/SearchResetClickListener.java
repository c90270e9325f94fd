package app.home;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Click handler shared by two reset buttons on the search screen; the action code picks which one
 * this instance serves.
 */
public final class SearchResetClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchResetClickListener(SearchFragment searchFragment, int i) {
        this.action = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            // Action 0 also drops focus and hides the keyboard before returning to the idle lists;
            // any other action only clears the text.
            case 0:
                SearchFragment.binding.edtSearch.clearFocus();
                SearchFragment.binding.edtSearch.setText((CharSequence) null);
                InputMethodManager inputMethodManager = (InputMethodManager) searchFragment.activity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(SearchFragment.binding.edtSearch.getWindowToken(), 0);
                }
                searchFragment.showIdleLayout();
                // Resets paging so the next load starts again from the first page.
                searchFragment.page = 1;
                // The follow-up task runs half a second later on the thread that built this
                // Handler, after the layout has switched back.
                new Handler().postDelayed(new BackgroundTask(this, 0), 500L);
                SearchFragment.binding.recHomeOne.setVisibility(0);
                SearchFragment.binding.recHomeSearch.setVisibility(8);
                SearchFragment.binding.swipeContainer.setVisibility(0);
                SearchFragment.binding.swipeContainerSearch.setVisibility(8);
                return;
            default:
                SearchFragment.binding.edtSearch.setText((CharSequence) null);
                searchFragment.showIdleLayout();
                // Resets paging so the next load starts again from the first page.
                searchFragment.page = 1;
                new Handler().postDelayed(new BackgroundTask(this, 1), 500L);
                SearchFragment.binding.recHomeOne.setVisibility(0);
                SearchFragment.binding.recHomeSearch.setVisibility(8);
                SearchFragment.binding.swipeContainer.setVisibility(0);
                SearchFragment.binding.swipeContainerSearch.setVisibility(8);
                return;
        }
    }
}
