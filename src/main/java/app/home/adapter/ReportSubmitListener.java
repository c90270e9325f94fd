/*
 * Handles the submit tap of a post report dialog and is also the Retrofit callback for the request
 * that tap sends. onClick picks a reason from the dialog's boxes and then enqueues reportPost with
 * this object as its callback, so whichever of onResponse or onFailure runs is the one that ends
 * the dialog. The dialog, boxes and post are fixed in the constructor, so each instance serves one
 * dialog and one post.
 */
package app.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.ReportResponseModel;

import db.ApiClient;
import db.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * Submit button of the report dialog on a user's post (UserProfilePostAdapter), with the same rules as
 * ReportClickListener: the first checked box in order gives the reason, "other" needs a typed one, and no
 * box checked sends nothing. The reply closes the dialog and tells the user.
 */
public final class ReportSubmitListener implements View.OnClickListener, Callback<ReportResponseModel> {
    public final UserProfilePostAdapter adapter;
    /**
     * The six fixed reason boxes, in the order the constructor receives them; that order decides
     * which label is sent when several are checked.
     */
    public final CheckBox[] boxes;
    public final CheckBox otherBox;
    public final TextView otherText;
    public final LinearLayout otherLayout;
    public final DataModel post;
    public final Dialog dialog;
    public final int kind;

    public ReportSubmitListener(UserProfilePostAdapter adapter, CheckBox one, CheckBox two, CheckBox three, CheckBox four, CheckBox five, CheckBox six, CheckBox otherBox, TextView otherText, LinearLayout otherLayout, DataModel post, Dialog dialog, int kind) {
        this.adapter = adapter;
        this.boxes = new CheckBox[]{one, two, three, four, five, six};
        this.otherBox = otherBox;
        this.otherText = otherText;
        this.otherLayout = otherLayout;
        this.post = post;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Stays null until a box yields a reason; the checks below rely on null meaning that
        // nothing has been chosen yet. If boxes two and four are both checked, the loop stops at
        // two and sends two's label.
        String reason = null;
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                reason = box.getText().toString().trim();
                break;
            }
        }
        // The other box counts only when none of the six is checked. Its typed text, trimmed,
        // becomes the reason; text of three spaces trims to empty, so otherLayout is shown and no
        // request is sent.
        if (reason == null && otherBox.isChecked()) {
            reason = otherText.getText().toString().trim();
            if (reason.isEmpty()) {
                otherLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Once typed text is present, the layout is hidden again before sending.
            otherLayout.setVisibility(View.GONE);
        }
        Context context = adapter.context;
        // Still null only when no box at all is checked.
        if (reason == null) {
            Toast.makeText(context, R.string.select_one_reason_report, Toast.LENGTH_SHORT).show();
            return;
        }
        // Logged-in users report under their account id and others under the guest id.
        String user = AppUtils.isUserLoggedIn(context) ? AppUtils.getUserId(context) : AppUtils.getGuestUserId(context);
        ((ApiService) ApiClient.getInstance().getService()).reportPost(user, post.getPost_id(), reason).enqueue(this);
    }

    @Override
    public void onResponse(Call<ReportResponseModel> call, Response<ReportResponseModel> response) {
        // The dialog closes before the reply is checked, so every reply ends it.
        dialog.dismiss();
        ReportResponseModel body = response.body();
        // Success needs an HTTP success code, a body and status 1. An error that still has a body
        // shows that body's message; only a missing body falls back to the generic failure text.
        if (response.isSuccessful() && body != null && body.getStatus() == 1) {
            Toast.makeText(adapter.context, R.string.reported_sucessfully, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, body != null ? body.getMessage() : adapter.context.getString(R.string.failed_to_report_try_again_later), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ReportResponseModel> call, Throwable t) {
        // A network or conversion failure also closes the dialog, and the user sees the generic
        // failure text.
        dialog.dismiss();
        Toast.makeText(adapter.context, R.string.failed_to_report_try_again_later, Toast.LENGTH_SHORT).show();
    }
}
