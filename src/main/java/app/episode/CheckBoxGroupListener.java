package app.episode;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/** A report dialog's reason box under the name its caller uses: the same job as CheckBoxClickListener. */
public final class CheckBoxGroupListener extends CheckBoxClickListener {

    /**
     * All ten arguments go to the superclass in the same order, so each position keeps its
     * meaning.
     */
    public CheckBoxGroupListener(CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, CheckBox fourthBox, CheckBox fifthBox, CheckBox sixthBox, CheckBox seventhBox, LinearLayout textLayout, LinearLayout errorLayout, int mode) {
        super(firstBox, secondBox, thirdBox, fourthBox, fifthBox, sixthBox, seventhBox, textLayout, errorLayout, mode);
    }
}
