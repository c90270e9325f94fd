/*
 * Watches a text field: types 0, 1 and 2 upper-case the first letter as the user types, and any
 * other type hides the given view once the text is no longer empty. For types 0 to 2 the view must
 * be an EditText, because it is cast to one before its text is replaced.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class CapitalizeTextWatcher implements TextWatcher {

    public final int type;
    public final TextView view;

    public CapitalizeTextWatcher(TextView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only types other than 0 to 2 act here; hiding is one-way, so clearing the text later
        // does not show the view again.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                if (!editable.toString().isEmpty()) {
                    this.view.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            case 0:
                // true ^ isEmpty() equals !isEmpty(), which keeps charAt(0) from running on empty
                // text.
                if (true ^ s.toString().isEmpty()) {
                    if (Character.isLowerCase(s.toString().charAt(0))) {
                        StringBuilder t = new StringBuilder(s);
                        t.setCharAt(0, Character.toUpperCase(s.charAt(0)));
                        EditText editText = (EditText) view;
                        // setText fires this watcher again, but the first letter is now upper
                        // case, so the second pass changes nothing; typing "john" becomes "John".
                        editText.setText("" + t.toString());
                        // setText resets the cursor, so it is put back at the end of the text.
                        editText.setSelection(t.length());

                    }
                }
                break;
            case 1:
                if (true ^ s.toString().isEmpty()) {
                    if (Character.isLowerCase(s.toString().charAt(0))) {
                        StringBuilder t = new StringBuilder(s);
                        t.setCharAt(0, Character.toUpperCase(s.charAt(0)));
                        EditText editText = (EditText) view;
                        editText.setText("" + t.toString());
                        editText.setSelection(t.length());

                    }
                }
                break;
            case 2:
                if (true ^ s.toString().isEmpty()) {
                    if (Character.isLowerCase(s.toString().charAt(0))) {
                        StringBuilder t = new StringBuilder(s);
                        t.setCharAt(0, Character.toUpperCase(s.charAt(0)));
                        EditText editText = (EditText) view;
                        editText.setText("" + t.toString());
                        editText.setSelection(t.length());

                    }
                }
        }
    }
}
