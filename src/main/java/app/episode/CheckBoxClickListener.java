/*
 * Click handler that makes the first of seven check boxes the only checked one and hides both
 * layouts. Every mode branch, 0 through 4 and the default, runs the same steps, so the stored mode
 * does not change behaviour. Each click clears boxes two to seven explicitly, which gives
 * single-choice behaviour across boxes that are not in a radio group. Clicking again while the
 * first box is already checked leaves the same state.
 */
package app.episode;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public class CheckBoxClickListener implements View.OnClickListener {
    /**
     * Read by the switch in `onClick`, but every branch does the same work, so any int gives the
     * same result.
     */
    public final int mode;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;
    public final CheckBox fourthBox;
    public final CheckBox fifthBox;
    public final CheckBox sixthBox;
    public final CheckBox seventhBox;
    /**
     * Both layouts are set to `GONE` on every click, whichever mode is used, so choosing the first
     * option always removes the extra text input and any error shown.
     */
    public final LinearLayout textLayout;
    public final LinearLayout errorLayout;

    public CheckBoxClickListener(CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, CheckBox fourthBox, CheckBox fifthBox, CheckBox sixthBox, CheckBox seventhBox, LinearLayout textLayout, LinearLayout errorLayout, int mode) {
        this.mode = mode;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
        this.fifthBox = fifthBox;
        this.sixthBox = sixthBox;
        this.seventhBox = seventhBox;
        this.textLayout = textLayout;
        this.errorLayout = errorLayout;
    }

    @Override
    public final void onClick(View view) {
        // The result does not depend on which view was clicked or on the boxes' previous states.
        // For example, with the fourth box checked and the error visible, one click leaves only
        // the first box checked and both layouts hidden.
        switch (mode) {
            case 0:
                firstBox.setChecked(true);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                sixthBox.setChecked(false);
                seventhBox.setChecked(false);
                textLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case 1:
                firstBox.setChecked(true);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                sixthBox.setChecked(false);
                seventhBox.setChecked(false);
                textLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case 2:
                firstBox.setChecked(true);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                sixthBox.setChecked(false);
                seventhBox.setChecked(false);
                textLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case 3:
                firstBox.setChecked(true);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                sixthBox.setChecked(false);
                seventhBox.setChecked(false);
                textLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case 4:
                firstBox.setChecked(true);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                sixthBox.setChecked(false);
                seventhBox.setChecked(false);
                textLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            default:
                firstBox.setChecked(true);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                sixthBox.setChecked(false);
                seventhBox.setChecked(false);
                textLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
        }
    }
}
