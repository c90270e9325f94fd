package app.episode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.home.adapter.PlayerReportClickListener;

/**
 * Text watcher that toggles a PlayerReportClickListener's hint; owner must be a PlayerReportClickListener or the cast in
 * afterTextChanged throws.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final View.OnClickListener owner;

    public SearchTextWatcher(View.OnClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * All modes act the same: the hint is shown (0, VISIBLE) only when the text is empty and
     * hidden (8, GONE) otherwise.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                ((PlayerReportClickListener) owner).hintView.setVisibility(editable.length() != 0 ? 8 : 0);
                break;
            case 1:
                ((PlayerReportClickListener) owner).hintView.setVisibility(editable.length() != 0 ? 8 : 0);
                break;
            default:
                ((PlayerReportClickListener) owner).hintView.setVisibility(editable.length() != 0 ? 8 : 0);
                break;
        }
    }
}
