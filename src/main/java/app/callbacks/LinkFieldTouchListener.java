/*
 * Lets the user delete one link field of the upload form by tapping the icon drawn at the field's
 * end. When the finger lifts inside the icon, this row is removed from layoutPartContainer, then
 * the hints of the remaining rows are renumbered and their second child hidden. The last remaining
 * row cannot be removed; a required-field toast shows instead.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UploadPostActivity;

public final class LinkFieldTouchListener implements View.OnTouchListener {

    public final UploadPostActivity activity;
    public final EditText editText;
    public final LinearLayout container;

    public LinkFieldTouchListener(UploadPostActivity host, EditText editText, LinearLayout container) {
        this.activity = host;
        this.editText = editText;
        this.container = container;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        UploadPostActivity activity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right-hand drawable; a field without one
            // never reacts.
            Drawable drawableEnd = editText.getCompoundDrawables()[2];
            if (drawableEnd != null) {
                // With a field 600 wide, right padding 20 and an icon 40 wide, touches at x 540 or
                // more count as hitting the icon.
                int drawableWidth = drawableEnd.getBounds().width();
                // Touch landed on the trailing icon: remove this link field
                if ((int) event.getX() >= editText.getWidth() - editText.getPaddingRight() - drawableWidth) {
                    if (activity.binding.layoutPartContainer.getChildCount() > 1) {
                        activity.binding.layoutPartContainer.removeView(container);
                        for (int i = 0; i < activity.binding.layoutPartContainer.getChildCount(); i++) {
                            LinearLayout linkLayout = (LinearLayout) activity.binding.layoutPartContainer.getChildAt(i);
                            EditText linkField = (EditText) linkLayout.getChildAt(0);
                            // Each row must be a LinearLayout with the EditText first and a
                            // TextView second; the hint replaces the "1" in part_1_link with the
                            // row's position, so the rows read 1, 2, 3 again after a removal.
                            linkField.setHint(activity.getString(R.string.part_1_link).replace("1", String.valueOf(i + 1)));
                            TextView icon = (TextView) linkLayout.getChildAt(1);
                            icon.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(activity, R.string.this_field_is_required, Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes a touch on the icon so the field does not also
                    // handle it as a normal tap; every other touch passes through.
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
