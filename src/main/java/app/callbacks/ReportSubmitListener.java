/*
 * Submits a report about another user from the report dialog. A checked "other" box takes priority
 * and needs non-empty text; otherwise the label of the first checked box, taken in a fixed order,
 * becomes the reason. With a reason in hand, it sends the session token, the profile's target user
 * id and that reason, and ReportCallback receives the dialog so the dialog can be handled once the
 * call completes.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;

import utils.ClickUtils;
import utils.AppUtils;
import db.ApiClient;

public final class ReportSubmitListener implements View.OnClickListener {
    public final CheckBox dontLikeBox;
    public final Dialog dialog;
    public final CheckBox spamBox;
    public final CheckBox falseBox;
    public final CheckBox scamBox;
    public final CheckBox violationBox;
    public final CheckBox saleBox;
    public final CheckBox otherBox;
    public final TextView otherText;
    public final OtherUserProfileActivity activity;
    public final LinearLayout errorLayout;

    /**
     * Arguments are positional and differ from the field order: the "other" box first, then
     * violation, dontLike, false, sale, scam and spam.
     */
    public ReportSubmitListener(OtherUserProfileActivity activity, CheckBox otherBox, TextView otherText, LinearLayout errorLayout, CheckBox violationBox, CheckBox dontLikeBox, CheckBox falseBox, CheckBox saleBox, CheckBox scamBox, CheckBox spamBox, Dialog dialog) {
        this.activity = activity;
        this.otherBox = otherBox;
        this.otherText = otherText;
        this.errorLayout = errorLayout;
        this.violationBox = violationBox;
        this.dontLikeBox = dontLikeBox;
        this.falseBox = falseBox;
        this.saleBox = saleBox;
        this.scamBox = scamBox;
        this.spamBox = spamBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String reason;
        // Runs before any check, so even a click that fails validation goes through the
        // double-click guard.
        ClickUtils.preventDoubleClick(v);
        // The "other" reason wins even when preset boxes are also checked. Blank or
        // whitespace-only text shows the error row and sends nothing, with no toast.
        if (this.otherBox.isChecked()) {
            reason = this.otherText.getText().toString().trim();
            if (reason.isEmpty()) {
                this.errorLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            CheckBox selected = null;
            // The first checked box wins, in this order: violation, dontLike, false, sale, scam,
            // spam. If scam and spam are both checked, scam's label is sent.
            if (this.violationBox.isChecked()) {
                selected = this.violationBox;
            } else if (this.dontLikeBox.isChecked()) {
                selected = this.dontLikeBox;
            } else if (this.falseBox.isChecked()) {
                selected = this.falseBox;
            } else if (this.saleBox.isChecked()) {
                selected = this.saleBox;
            } else if (this.scamBox.isChecked()) {
                selected = this.scamBox;
            } else if (this.spamBox.isChecked()) {
                selected = this.spamBox;
            }
            reason = selected != null ? selected.getText().toString().trim() : null;
        }
        // With no box checked, reason stays null, so a toast asks for a reason and no request is
        // made.
        if (reason == null) {
            Toast.makeText(this.activity, R.string.select_one_reason_report, Toast.LENGTH_SHORT).show();
            return;
        }
        String token = AppUtils.getToken(this.activity);
        // The dialog is not closed here. It goes to ReportCallback with mode 1, so what happens to
        // it depends on the outcome of the request.
        ApiClient.getClient().create().reportUser(token, this.activity.targetUserId, reason).enqueue(new ReportCallback(this.activity, this.dialog, 1));
    }
}
