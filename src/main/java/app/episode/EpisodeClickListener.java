/*
 * Handles every tappable control on the episode screen through one View.OnClickListener whose
 * action code, fixed in the constructor, picks the branch in onClick. Codes 0, 2 and 3 open the
 * movie details, 1 toggles the item in the local my-list table, 4 opens the uploader's profile, 5
 * shares the title, and any other code opens the report flow. Every branch reads the same
 * EpisodeFragment's model, database or binding, so the fragment must have its model set before a
 * click arrives. The report flow checks login first and, for a logged-out user, shows a login
 * prompt wired to EpisodeLoginDialogListener instead.
 */
package app.episode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.home.adapter.PlayerReportClickListener;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MyListModel;

import utils.AppUtils;
import utils.ClickUtils;

/**
 * One click handler class for the episode screen; its action numbers differ from
 * ReelPlayerClickListener for the same buttons.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    /**
     * Branch selector; values 0 to 5 have their own cases and anything else falls to the report
     * flow.
     */
    public final int action;
    /**
     * Screen whose model, database and binding the branches read or update.
     */
    public final EpisodeFragment fragment;

    public EpisodeClickListener(EpisodeFragment episodeFragment, int action) {
        this.action = action;
        this.fragment = episodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Cases 0 to 5 pass the view to ClickUtils.handleClick before acting; the report
                // flow does not.
                ClickUtils.handleClick(view);
                EpisodeFragment.openMovieDetails(this.fragment);
                return;
            case 1:
                ClickUtils.handleClick(view);
                // Toggle: a count above zero means this post id is already stored, so this click
                // removes it; otherwise a new row is built from the model. Two clicks in a row
                // therefore add and then remove.
                int savedCount = this.fragment.database.myListVideoDao().countByPostId(this.fragment.model.getPost_id());
                if (savedCount > 0) {
                    this.fragment.database.myListVideoDao().deleteByPostId(this.fragment.model.getPost_id());
                    this.fragment.binding.saveIcon.setImageResource(R.drawable.ic_un_sav);
                    // A local broadcast with this action is sent after both removal and insertion,
                    // so receivers for it can refresh their list.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.fragment.requireContext()).sendBroadcast(new Intent("update_my_list_item"));
                    return;
                }
                DataModel dataModel = this.fragment.model;
                MyListModel myListModel = new MyListModel();
                myListModel.setTitle(dataModel.getTitle());
                myListModel.setThumbnail(dataModel.getThumbnail());
                myListModel.setTrailer(dataModel.getTrailer_link());
                myListModel.setLink(dataModel.getLink());
                myListModel.setPostId(dataModel.getPost_id());
                myListModel.setLikes(dataModel.getLikes());
                myListModel.setViewCount(dataModel.getViews());
                myListModel.setImdb_rating(dataModel.getImdb_rating());
                myListModel.setGoogle_rating(dataModel.getGoogle_rating());
                myListModel.setLanguage(dataModel.getLanguage());
                myListModel.setCategory(dataModel.getCategory());
                myListModel.setGenre(dataModel.getGenre());
                myListModel.setCaption(dataModel.getCaption());
                myListModel.setUserProfile(dataModel.getUser_profile());
                myListModel.setName(dataModel.getUser_name());
                myListModel.setUserId(dataModel.getUser_id());
                // The saved time is the moment of saving in milliseconds since the epoch, not a
                // field copied from the model.
                myListModel.setLast_modified(System.currentTimeMillis());
                myListModel.setIsMovie(dataModel.getIsmovie());
                myListModel.setRestricted(dataModel.isRestricted());
                // The model's episode list goes into the row as returned, so the saved entry
                // carries its episodes.
                myListModel.setEpisodeModelArrayList(dataModel.getEpisodeModelArrayList());
                this.fragment.database.myListVideoDao().insert(myListModel);
                Toast.makeText(this.fragment.requireContext(), "Added to your list!", Toast.LENGTH_SHORT).show();
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.fragment.requireContext()).sendBroadcast(new Intent("update_my_list_item"));
                this.fragment.binding.saveIcon.setImageResource(R.drawable.ic_list_save);
                return;
            // Codes 2 and 3 do the same as code 0, letting several views share the details action.
            case 2:
                ClickUtils.handleClick(view);
                EpisodeFragment.openMovieDetails(this.fragment);
                return;
            case 3:
                ClickUtils.handleClick(view);
                EpisodeFragment.openMovieDetails(this.fragment);
                return;
            case 4:
                ClickUtils.handleClick(view);
                // AppClass.homeActivity serves as the intent's Context while the fragment starts
                // it; the uploader is passed in the user_id extra.
                Intent intent = new Intent(AppClass.homeActivity, OtherUserProfileActivity.class);
                intent.putExtra("user_id", this.fragment.model.getUser_id());
                this.fragment.startActivity(intent);
                return;
            case 5:
                ClickUtils.handleClick(view);
                // Shares plain text made of the title, a newline, a fixed invitation and a store
                // link built from this app's package name; the chooser lets the user pick the
                // target app.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", this.fragment.model.getTitle() + "\n🎬 Want to watch this series? Download the app now: https://play.google.com/store/apps/details?id=" + this.fragment.requireContext().getPackageName());
                this.fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
                return;
            default:
                // Any code outside 0 to 5 reaches this report flow.
                this.fragment.themedContext = new ContextThemeWrapper(this.fragment.getContext(), R.style.YOURSTYLE);
                if (!AppUtils.isLoggedIn(AppClass.appContext)) {
                    Dialog dialog = new Dialog(this.fragment.getContext());
                    dialog.setContentView(R.layout.dialog_login_first);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the width is then replaced
                    // below.
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so back or an outside tap leaves it open and only its two
                    // buttons close it.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Width becomes 80% of the screen width, truncated to int: 1080 px gives 864.
                    attributes.width = (int) (((double) this.fragment.getContext().getResources().getDisplayMetrics().widthPixels) * 0.8d);
                    dialog.getWindow().setAttributes(attributes);
                    View cancelButton = (TextView) dialog.findViewById(R.id.tv_cancle);
                    TextView loginButton = (TextView) dialog.findViewById(R.id.tv_ok);
                    loginButton.setTextColor(this.fragment.getContext().getResources().getColor(R.color.white));
                    // Code 0 only dismisses; code 1 opens LoginActivity and then dismisses.
                    cancelButton.setOnClickListener(new EpisodeLoginDialogListener(this.fragment, dialog, 0));
                    loginButton.setOnClickListener(new EpisodeLoginDialogListener(this.fragment, dialog, 1));
                    dialog.show();
                    return;
                }
                final DataModel data = this.fragment.model;
                final Dialog reportDialog = new Dialog(this.fragment.getContext(), R.style.DialogStyle1);
                // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires to be requested
                // before setContentView.
                reportDialog.requestWindowFeature(1);
                reportDialog.setContentView(R.layout.dialog_report);
                View dialogPanel = (LinearLayout) reportDialog.findViewById(R.id.ll_dialog);
                LinearLayout otherTextLayout = (LinearLayout) reportDialog.findViewById(R.id.cardTwo);
                View cancelButton = (TextView) reportDialog.findViewById(R.id.iv_cancle);
                TextView submitButton = (TextView) reportDialog.findViewById(R.id.iv_report);
                CheckBox checkBox = (CheckBox) reportDialog.findViewById(R.id.cb_dont_like);
                CheckBox checkBox2 = (CheckBox) reportDialog.findViewById(R.id.cb_spam);
                CheckBox checkBox3 = (CheckBox) reportDialog.findViewById(R.id.cb_false);
                CheckBox checkBox4 = (CheckBox) reportDialog.findViewById(R.id.cb_scam);
                CheckBox checkBox5 = (CheckBox) reportDialog.findViewById(R.id.cb_violation);
                CheckBox checkBox6 = (CheckBox) reportDialog.findViewById(R.id.cb_sale);
                CheckBox checkBox7 = (CheckBox) reportDialog.findViewById(R.id.cb_other);
                TextView otherText = (TextView) reportDialog.findViewById(R.id.edtOther);
                LinearLayout errorLayout = (LinearLayout) reportDialog.findViewById(R.id.ll_language_error);
                dialogPanel.setBackgroundColor(AppClass.appContext.getResources().getColor(R.color.white));
                submitButton.setTextColor(AppClass.appContext.getResources().getColor(R.color.white));
                // Code 2 on the cancel button only dismisses the report dialog.
                cancelButton.setOnClickListener(new EpisodeLoginDialogListener(this.fragment, reportDialog, 2));
                // Each reason box gets a CheckBoxGroupListener taking that box first, then the
                // other six, the other-text row, the error row and the box's own index from 0 to
                // 5.
                checkBox.setOnClickListener(new CheckBoxGroupListener(checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, otherTextLayout, errorLayout, 0));
                checkBox2.setOnClickListener(new CheckBoxGroupListener(checkBox2, checkBox, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, otherTextLayout, errorLayout, 1));
                checkBox3.setOnClickListener(new CheckBoxGroupListener(checkBox3, checkBox2, checkBox, checkBox4, checkBox5, checkBox6, checkBox7, otherTextLayout, errorLayout, 2));
                checkBox4.setOnClickListener(new CheckBoxGroupListener(checkBox4, checkBox2, checkBox3, checkBox, checkBox5, checkBox6, checkBox7, otherTextLayout, errorLayout, 3));
                checkBox5.setOnClickListener(new CheckBoxGroupListener(checkBox5, checkBox2, checkBox3, checkBox4, checkBox, checkBox6, checkBox7, otherTextLayout, errorLayout, 4));
                checkBox6.setOnClickListener(new CheckBoxGroupListener(checkBox6, checkBox2, checkBox3, checkBox4, checkBox5, checkBox, checkBox7, otherTextLayout, errorLayout, 5));
                // The "other" box passes 7 where the player screen passes 5; the listener acts
                // the same for both.
                checkBox7.setOnClickListener(new app.callbacks.OtherReasonClickListener(this.fragment, checkBox7, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox, otherTextLayout, 7));
                // The model and reportDialog captured above are handed to the submit listener,
                // together with all seven boxes, the free-text view and the error row.
                submitButton.setOnClickListener(new PlayerReportClickListener(this.fragment, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, otherText, errorLayout, data, reportDialog, 3));
                reportDialog.show();
                return;
        }
    }
}
