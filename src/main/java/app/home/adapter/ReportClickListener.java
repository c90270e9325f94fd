/*
 * Sends a post report when the report dialog's submit button is tapped. The reason is the trimmed
 * label of the first checked box, checked in order from one to six, or else the typed text of the
 * "other" box. With nothing checked, a toast asks for a reason; an empty "other" text shows the
 * text field and attaches an EmptyStateTextWatcher instead of sending. Kind 0 takes its context
 * and post from a MovieListAdapter's movies and replies through MultiCallback mode 4; any other
 * kind uses a HomeCategoryAdapter's items and mode 5. The user id is the logged-in id if there is
 * one, otherwise the guest id.
 */
package app.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.MultiCallback;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import app.callbacks.EmptyStateTextWatcher;
import db.ApiClient;
import db.ApiService;
import utils.AppUtils;

public final class ReportClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a MovieListAdapter for kind 0 and a HomeCategoryAdapter for any other kind, because
     * onClick casts it by that rule.
     */
    public final RecyclerView.Adapter owner;
    public final CheckBox optionOne;
    public final CheckBox optionTwo;
    public final CheckBox optionThree;
    public final CheckBox optionFour;
    public final CheckBox optionFive;
    public final CheckBox optionSix;
    public final CheckBox otherOption;
    public final TextView otherText;
    public final LinearLayout otherLayout;
    /**
     * Index into the owner's list, captured when the listener was made and used to fetch the post
     * id when sending.
     */
    public final int position;
    public final Dialog dialog;

    public ReportClickListener(RecyclerView.Adapter owner, CheckBox optionOne, CheckBox optionTwo, CheckBox optionThree, CheckBox optionFour, CheckBox optionFive, CheckBox optionSix, CheckBox otherOption, TextView otherText, LinearLayout otherLayout, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.otherOption = otherOption;
        this.otherText = otherText;
        this.otherLayout = otherLayout;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {

        switch (kind) {
            case 0: {
                String reason;
                // Only the first checked box counts: if boxes two and five are both checked, the
                // reason is box two's label.
                if (optionOne.isChecked()) {
                    reason = optionOne.getText().toString().trim();
                } else if (optionTwo.isChecked()) {
                    reason = optionTwo.getText().toString().trim();
                } else if (optionThree.isChecked()) {
                    reason = optionThree.getText().toString().trim();
                } else if (optionFour.isChecked()) {
                    reason = optionFour.getText().toString().trim();
                } else if (optionFive.isChecked()) {
                    reason = optionFive.getText().toString().trim();
                } else if (optionSix.isChecked()) {
                    reason = optionSix.getText().toString().trim();
                } else if (otherOption.isChecked()) {
                    // The "other" option needs a typed reason before it can be sent
                    reason = otherText.getText().toString().trim();
                    // Text made only of spaces trims to empty, so it counts as no reason.
                    if (reason.isEmpty()) {
                        otherLayout.setVisibility(View.VISIBLE);
                        // A new watcher is added each time this path runs; none is removed here.
                        otherText.addTextChangedListener(new EmptyStateTextWatcher(this, 1));
                        return;
                    }
                    // The field is hidden again once a typed reason exists, before the report is
                    // sent.
                    otherLayout.setVisibility(View.GONE);
                } else {
                    // null marks that no box at all is checked, which leads to the toast below.
                    reason = null;
                }
                String userId;
                if (reason == null) {
                    RecyclerView.Adapter owner = this.owner;

                    Toast.makeText(((MovieListAdapter) owner).context, R.string.select_one_reason_report, Toast.LENGTH_SHORT).show();

                } else {
                    ApiService apiService = (ApiService) ApiClient.getInstance().getService();

                    MovieListAdapter adapter2 = (MovieListAdapter) this.owner;
                    Context context = adapter2.context;
                    // Logged-in users report under their own id, and everyone else under the guest
                    // id.
                    boolean loggedIn = AppUtils.isUserLoggedIn(context);

                    Context context2 = adapter2.context;
                    if (loggedIn) {
                        userId = AppUtils.getUserId(context2);
                    } else {
                        userId = AppUtils.getGuestUserId(context2);
                    }

                    // The post id is read from movies at the stored position, and the reply goes
                    // to MultiCallback mode 4.
                    apiService.reportPost(userId, ((DataModel) adapter2.movies.get(position)).getPost_id(), reason)
                            .enqueue(new MultiCallback(this, 4));
                }

                return;
            }
            // Any kind other than 0 repeats the same reason selection for HomeCategoryAdapter
            // rows, whose list is items rather than movies.
            default: {
                String reason2;
                if (optionOne.isChecked()) {
                    reason2 = optionOne.getText().toString().trim();
                } else if (optionTwo.isChecked()) {
                    reason2 = optionTwo.getText().toString().trim();
                } else if (optionThree.isChecked()) {
                    reason2 = optionThree.getText().toString().trim();
                } else if (optionFour.isChecked()) {
                    reason2 = optionFour.getText().toString().trim();
                } else if (optionFive.isChecked()) {
                    reason2 = optionFive.getText().toString().trim();
                } else if (optionSix.isChecked()) {
                    reason2 = optionSix.getText().toString().trim();
                } else if (otherOption.isChecked()) {
                    reason2 = otherText.getText().toString().trim();
                    if (reason2.isEmpty()) {
                        otherLayout.setVisibility(View.VISIBLE);
                        // Watcher mode 2 marks this HomeCategoryAdapter path, as mode 1 marks the
                        // MovieListAdapter path.
                        otherText.addTextChangedListener(new EmptyStateTextWatcher(this, 2));
                        return;
                    }
                    otherLayout.setVisibility(View.GONE);
                } else {
                    reason2 = null;
                }
                String userId2;
                if (reason2 == null) {

                    RecyclerView.Adapter owner2 = this.owner;

                    // The toast uses the HomeCategoryAdapter's context, so the owner must be of
                    // that type even when nothing is sent.
                    Toast.makeText(((HomeCategoryAdapter) owner2).context, R.string.select_one_reason_report, Toast.LENGTH_SHORT).show();

                } else {
                    ApiService apiService2 = (ApiService) ApiClient.getInstance().getService();
                    HomeCategoryAdapter adapter3 = (HomeCategoryAdapter) this.owner;
                    Context context3 = adapter3.context;
                    boolean loggedIn2 = AppUtils.isUserLoggedIn(context3);
                    Context context4 = adapter3.context;
                    if (loggedIn2) {
                        userId2 = AppUtils.getUserId(context4);
                    } else {
                        userId2 = AppUtils.getGuestUserId(context4);
                    }

                    // Reply is handled by MultiCallback mode 5, separate from mode 4 used for
                    // MovieListAdapter.
                    apiService2.reportPost(userId2, ((DataModel) adapter3.items.get(position)).getPost_id(), reason2)
                            .enqueue(new MultiCallback(this, 5));
                }
                return;
            }
        }


    }


}
