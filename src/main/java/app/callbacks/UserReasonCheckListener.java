package app.callbacks;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/** A report dialog's reason box under the name its caller uses: the same job as app.episode.CheckBoxClickListener. */
public final class UserReasonCheckListener extends app.episode.CheckBoxClickListener {

    public UserReasonCheckListener(CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, LinearLayout linearLayout, LinearLayout linearLayout2, int mode) {
        super(checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, linearLayout, linearLayout2, mode);
    }
}
