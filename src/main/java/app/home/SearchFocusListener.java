/*
 * On any focus change, clears focus from the category screen's root view and hides the soft
 * keyboard.
 */
package app.home;

import android.view.View;

import utils.AppUtils;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public void onFocusChange(View view, boolean isFocused) {
        CategoryFragment.binding.rootView.clearFocus();
        AppUtils.hideKeyboard(CategoryFragment.activity, CategoryFragment.binding.rootView);
    }
}
