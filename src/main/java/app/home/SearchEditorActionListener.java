/*
 * Reports the keyboard's search action as handled, so it is consumed, and lets every other editor
 * action fall through.
 */
package app.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }
}
