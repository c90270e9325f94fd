/*
 * Validates and sends a post report. onClick takes the reason from the first checked box in a
 * fixed order, or from the typed text when only "other" is checked, and shows a hint when that
 * text is empty. It then calls reportPost with the logged-in or guest user id, the post id and the
 * reason. The reply goes to ActionCallback with this listener; mode 1 is passed on as 0, and every
 * other mode is passed unchanged.
 */
package app.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.episode.ActionCallback;
import app.episode.ReportHintWatcher;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import db.ApiClient;
import db.ApiService;
import utils.AppUtils;

/**
 * Submit button of a post's report dialog, as ReportClickListener is for the lists. host is the
 * page the dialog came from: mode 1 a ReelPlayerFragment, 2 a PostDetailFragment, 3 an
 * EpisodeFragment; ActionCallback handles the reply for that host.
 */
public class PlayerReportClickListener implements View.OnClickListener {
    public final Object host;
    public final CheckBox dontLike, spam, falseInfo, scam, violation, sale, other;
    public final TextView otherText;
    public final LinearLayout hintView;
    public final DataModel post;
    public final Dialog dialog;
    public final int mode;

    public PlayerReportClickListener(Object host, CheckBox dontLike, CheckBox spam, CheckBox falseInfo, CheckBox scam, CheckBox violation, CheckBox sale, CheckBox other, TextView otherText, LinearLayout hintView, DataModel post, Dialog dialog, int mode) {
        this.host = host;
        this.dontLike = dontLike;
        this.spam = spam;
        this.falseInfo = falseInfo;
        this.scam = scam;
        this.violation = violation;
        this.sale = sale;
        this.other = other;
        this.otherText = otherText;
        this.hintView = hintView;
        this.post = post;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The first checked box gives the reason; "other" needs a typed reason.
        String reason = null;
        // Array order sets priority. If spam and scam are both checked, the reason is spam's
        // label. If spam and "other" are both checked, the typed text is ignored.
        for (CheckBox box : new CheckBox[]{dontLike, spam, falseInfo, scam, violation, sale}) {
            if (box.isChecked()) {
                reason = box.getText().toString().trim();
                break;
            }
        }
        if (reason == null && other.isChecked()) {
            reason = otherText.getText().toString().trim();
            // After trim, a reason made only of spaces counts as empty. It stops here with the
            // hint shown and a ReportHintWatcher attached to the text field.
            if (reason.isEmpty()) {
                hintView.setVisibility(View.VISIBLE);
                otherText.addTextChangedListener(new ReportHintWatcher(this, mode));
                return;
            }
            // Clears a hint left visible by an earlier attempt that had an empty typed reason.
            hintView.setVisibility(View.GONE);
        }
        // host must be a Fragment, or this cast throws. requireContext throws
        // IllegalStateException if the fragment is no longer attached.
        Context context = ((Fragment) host).requireContext();
        // A null reason here means no box is checked at all. A toast asks for a reason and nothing
        // is sent.
        if (reason == null) {
            Toast.makeText(context, R.string.select_one_reason_report, Toast.LENGTH_SHORT).show();
            return;
        }
        // Users who are not logged in report under the guest id from AppUtils instead of a user
        // id.
        String user = AppUtils.isUserLoggedIn(context) ? AppUtils.getUserId(context) : AppUtils.getGuestUserId(context);
        ((ApiService) ApiClient.getInstance().getService()).reportPost(user, post.getPost_id(), reason)
                .enqueue(new ActionCallback(this, mode == 1 ? 0 : mode));
    }
}
