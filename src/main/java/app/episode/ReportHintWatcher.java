/*
 * Shows a report field's hint only while the field is empty, reading the hint view from the owning
 * click listener. The three modes run the same code.
 */
package app.episode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.home.adapter.PlayerReportClickListener;

/**
 * Text watcher that toggles a PlayerReportClickListener's hint; owner must be a PlayerReportClickListener or the cast in
 * afterTextChanged throws.
 */
public final class ReportHintWatcher implements TextWatcher {
    public final int mode;
    public final View.OnClickListener owner;

    public ReportHintWatcher(View.OnClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The hint is visible only at length zero. Typing "a" gives length 1 and hides it, and
        // deleting back to an empty field shows it again.
        switch (mode) {
            case 0:
                ((PlayerReportClickListener) owner).hintView.setVisibility(editable.length() != 0 ? View.GONE : View.VISIBLE);
                break;
            case 1:
                ((PlayerReportClickListener) owner).hintView.setVisibility(editable.length() != 0 ? View.GONE : View.VISIBLE);
                break;
            default:
                ((PlayerReportClickListener) owner).hintView.setVisibility(editable.length() != 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
