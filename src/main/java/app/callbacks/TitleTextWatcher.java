/*
 * Hides an upload-form validation error once its field has text: mode 0 watches the description
 * and any other mode the title. The label is only ever hidden here; clearing the field again
 * leaves it hidden until the submit check in UploadPostClickListener shows it.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.eldetor.reelsshows.activity.UploadPostActivity;

public final class TitleTextWatcher implements TextWatcher {

    public final int mode;
    public final UploadPostActivity activity;

    public TitleTextWatcher(UploadPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                String desc = editable.toString();
                // The text is not trimmed, so a single space hides the error, though the submit
                // check trims and shows it again.
                if (!desc.isEmpty()) {
                    activity.binding.errorDescription.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                String title = editable.toString();
                if (!title.isEmpty()) {
                    activity.binding.errorTitle.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
