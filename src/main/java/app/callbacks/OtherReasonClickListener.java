package app.callbacks;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The report dialog's "other" reason box (every host mode alike): it becomes the only checked box
 * and shows the free-text container that the other reasons hide.
 */
public final class OtherReasonClickListener implements View.OnClickListener {
    public final Object host;
    public final CheckBox other;
    public final CheckBox[] rest;
    public final LinearLayout textLayout;
    public final int mode;

    public OtherReasonClickListener(Object host, CheckBox other, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7, LinearLayout textLayout, int mode) {
        this.host = host;
        this.other = other;
        // The six boxes are only ever unchecked, so their order here does not matter; a null among
        // them throws on the first click.
        this.rest = new CheckBox[]{box2, box3, box4, box5, box6, box7};
        this.textLayout = textLayout;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Checking other and clearing all six others leaves exactly one box checked, whatever was
        // checked before.
        other.setChecked(true);
        for (CheckBox box : rest) {
            box.setChecked(false);
        }
        textLayout.setVisibility(View.VISIBLE);
    }
}
