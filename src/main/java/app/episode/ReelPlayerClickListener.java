/*
 * Routes every tappable control of the reel player screen through one View.OnClickListener whose
 * action code, fixed in the constructor, picks the branch. Codes 0, 1, 2 and 8 open movie details,
 * 3 opens the uploader's profile, 4 shares, 5 starts the login-gated report flow, 6 toggles the
 * overlay controls, 7 flips orientation and any other code toggles the my-list entry. The branches
 * share the fragment's model, database, binding, handler and autoHideTask, so these must be set
 * before clicks arrive. The auto-hide timer is the only timed state, and code 6 schedules or
 * cancels it on the fragment's handler.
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

public final class ReelPlayerClickListener implements View.OnClickListener {
    /**
     * Branch selector; codes 0 to 8 have cases and anything else reaches the my-list toggle.
     */
    public final int action;
    public final ReelPlayerFragment fragment;

    public ReelPlayerClickListener(ReelPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Codes 0, 1, 2 and 8 all lead to the same details screen through
                // ReelPlayerFragment.openMovieDetails.
                ClickUtils.handleClick(view);
                ReelPlayerFragment.openMovieDetails(this.fragment);
                return;
            case 1:
                ClickUtils.handleClick(view);
                ReelPlayerFragment.openMovieDetails(this.fragment);
                return;
            case 2:
                ClickUtils.handleClick(view);
                ReelPlayerFragment.openMovieDetails(this.fragment);
                return;
            case 3:
                ClickUtils.handleClick(view);
                // The intent is built from AppClass.homeActivity used as the Context, not from
                // the fragment's own context.
                Intent intent = new Intent(AppClass.homeActivity, OtherUserProfileActivity.class);
                intent.putExtra("user_id", this.fragment.model.getUser_id());
                this.fragment.startActivity(intent);
                return;
            case 4:
                ClickUtils.handleClick(view);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // Plain text of the title, a newline, an invitation line and a store link built
                // from this app's package name, offered through a chooser.
                shareIntent.putExtra("android.intent.extra.TEXT", this.fragment.model.getTitle() + "\n🎬 Want to watch this series? Download the app now: https://play.google.com/store/apps/details?id=" + this.fragment.requireContext().getPackageName());
                this.fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
                return;
            case 5:
                // Unlike the other branches, codes 5, 6 and 7 do not pass the view to
                // ClickUtils.handleClick.
                this.fragment.themeWrapper = new ContextThemeWrapper(this.fragment.getContext(), R.style.YOURSTYLE);
                // Logged-out users get a login prompt instead of the report form.
                if (!AppUtils.isLoggedIn(AppClass.appContext)) {
                    Dialog dialog = new Dialog(this.fragment.getContext());
                    dialog.setContentView(R.layout.dialog_login_first);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the width is overwritten below.
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so only the two buttons close it.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Width becomes 80% of the screen width, cast down to int: 1080 px gives 864,
                    // and 1081 px gives 864.8, which becomes 864.
                    attributes.width = (int) (((double) this.fragment.getContext().getResources().getDisplayMetrics().widthPixels) * 0.8d);
                    dialog.getWindow().setAttributes(attributes);
                    View cancelButton = (TextView) dialog.findViewById(R.id.tv_cancle);
                    TextView loginButton = (TextView) dialog.findViewById(R.id.tv_ok);
                    loginButton.setTextColor(this.fragment.getContext().getResources().getColor(R.color.white));
                    // Code 0 dismisses; code 1 opens LoginActivity and then dismisses.
                    cancelButton.setOnClickListener(new ReelPlayerLoginDialogListener(this.fragment, dialog, 0));
                    loginButton.setOnClickListener(new ReelPlayerLoginDialogListener(this.fragment, dialog, 1));
                    dialog.show();
                    return;
                }
                final DataModel data = this.fragment.model;
                final Dialog reportDialog = new Dialog(this.fragment.getContext(), R.style.DialogStyle1);
                // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires before
                // setContentView.
                reportDialog.requestWindowFeature(1);
                reportDialog.setContentView(R.layout.dialog_report);
                View dialogPanel = (LinearLayout) reportDialog.findViewById(R.id.ll_dialog);
                LinearLayout otherTextLayout = (LinearLayout) reportDialog.findViewById(R.id.cardTwo);
                View cancelButton = (TextView) reportDialog.findViewById(R.id.iv_cancle);
                TextView submitButton = (TextView) reportDialog.findViewById(R.id.iv_report);
                CheckBox dontLikeBox = (CheckBox) reportDialog.findViewById(R.id.cb_dont_like);
                CheckBox spamBox = (CheckBox) reportDialog.findViewById(R.id.cb_spam);
                CheckBox falseBox = (CheckBox) reportDialog.findViewById(R.id.cb_false);
                CheckBox scamBox = (CheckBox) reportDialog.findViewById(R.id.cb_scam);
                CheckBox violationBox = (CheckBox) reportDialog.findViewById(R.id.cb_violation);
                CheckBox saleBox = (CheckBox) reportDialog.findViewById(R.id.cb_sale);
                CheckBox otherBox = (CheckBox) reportDialog.findViewById(R.id.cb_other);
                TextView otherText = (TextView) reportDialog.findViewById(R.id.edtOther);
                LinearLayout errorLayout = (LinearLayout) reportDialog.findViewById(R.id.ll_language_error);
                dialogPanel.setBackgroundColor(AppClass.appContext.getResources().getColor(R.color.white));
                submitButton.setTextColor(AppClass.appContext.getResources().getColor(R.color.white));
                // Code 2 only dismisses, here closing the report dialog.
                cancelButton.setOnClickListener(new ReelPlayerLoginDialogListener(this.fragment, reportDialog, 2));
                // Each reason box's CheckBoxClickListener gets that box first, then the other six,
                // the other-text row, the error row and the box's index from 0 to 5.
                dontLikeBox.setOnClickListener(new CheckBoxClickListener(dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 0));
                spamBox.setOnClickListener(new CheckBoxClickListener(spamBox, dontLikeBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 1));
                falseBox.setOnClickListener(new CheckBoxClickListener(falseBox, spamBox, dontLikeBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 2));
                scamBox.setOnClickListener(new CheckBoxClickListener(scamBox, spamBox, falseBox, dontLikeBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 3));
                violationBox.setOnClickListener(new CheckBoxClickListener(violationBox, spamBox, falseBox, scamBox, dontLikeBox, saleBox, otherBox, otherTextLayout, errorLayout, 4));
                saleBox.setOnClickListener(new CheckBoxClickListener(saleBox, spamBox, falseBox, scamBox, violationBox, dontLikeBox, otherBox, otherTextLayout, errorLayout, 5));
                // The "other" box uses a different listener class that also takes the fragment,
                // and shows the free-text field.
                otherBox.setOnClickListener(new app.callbacks.OtherReasonClickListener(this.fragment, otherBox, spamBox, falseBox, scamBox, violationBox, saleBox, dontLikeBox, otherTextLayout, 5));
                // The submit button reads all seven boxes, the free-text view and the error row,
                // then reports the current model and closes reportDialog.
                submitButton.setOnClickListener(new PlayerReportClickListener(this.fragment, dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherText, errorLayout, data, reportDialog, 1));
                reportDialog.show();
                return;
            case 6:
                // Tapping while the controls are shown hides them and
                // cancels the pending auto-hide.
                if (this.fragment.binding.layoutVideoFunctions.getVisibility() == View.VISIBLE) {
                    this.fragment.binding.layoutVideoFunctions.setVisibility(View.GONE);
                    this.fragment.binding.layoutShadowBottom.setVisibility(View.GONE);
                    this.fragment.handler.removeCallbacks(this.fragment.autoHideTask);
                    return;
                }
                // GONE shows the controls and restarts the 5000 ms auto-hide; removing any pending
                // task before posting keeps at most one scheduled, so the controls hide 5 s after
                // this tap. An INVISIBLE state matches neither check, and the tap does nothing.
                if (this.fragment.binding.layoutVideoFunctions.getVisibility() == View.GONE) {
                    this.fragment.binding.layoutVideoFunctions.setVisibility(View.VISIBLE);
                    this.fragment.binding.layoutShadowBottom.setVisibility(View.VISIBLE);
                    this.fragment.handler.removeCallbacks(this.fragment.autoHideTask);
                    this.fragment.handler.postDelayed(this.fragment.autoHideTask, 5000);
                    return;
                }
                return;
            case 7:
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. In portrait the branch
                // requests landscape (0) and swaps the icon to exit-fullscreen; any other
                // orientation requests portrait (1) with the enter icon.
                if (this.fragment.getResources().getConfiguration().orientation == 1) {
                    this.fragment.getActivity().setRequestedOrientation(0);
                    this.fragment.fullScreenButton.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_exit);
                    return;
                }
                this.fragment.getActivity().setRequestedOrientation(1);
                this.fragment.fullScreenButton.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_enter);
                return;
            case 8:
                ClickUtils.handleClick(view);
                ReelPlayerFragment.openMovieDetails(this.fragment);
                return;
            default:
                // Default toggle: an existing row for this post id is deleted, otherwise a row
                // copied from the model is inserted.
                ClickUtils.handleClick(view);
                int savedCount = this.fragment.database.myListVideoDao().countByPostId(this.fragment.model.getPost_id());
                if (savedCount > 0) {
                    // Removal here updates only the icon; no toast or local broadcast is sent,
                    // unlike the insertion path below.
                    this.fragment.database.myListVideoDao().deleteByPostId(this.fragment.model.getPost_id());
                    this.fragment.binding.imgList.setImageResource(R.drawable.ic_un_sav);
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
                // The saved time is the current clock in milliseconds, not a model field.
                myListModel.setLast_modified(System.currentTimeMillis());
                myListModel.setIsMovie(dataModel.getIsmovie());
                myListModel.setRestricted(dataModel.isRestricted());
                myListModel.setEpisodeModelArrayList(dataModel.getEpisodeModelArrayList());
                this.fragment.database.myListVideoDao().insert(myListModel);
                Toast.makeText(this.fragment.requireContext(), this.fragment.requireContext().getResources().getString(R.string.added_to_your_list), Toast.LENGTH_SHORT).show();
                // Local broadcast with action update_my_list_item, so receivers for it can refresh
                // after the insert.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.fragment.requireContext()).sendBroadcast(new Intent("update_my_list_item"));
                this.fragment.binding.imgList.setImageResource(R.drawable.ic_list_save);
                return;
        }
    }
}
