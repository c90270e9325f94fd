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
 * One click handler class for the reel player screen, where the action code picks which button
 * behaviour runs.
 */
public final class ReelPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ReelPlayerFragment fragment;

    public ReelPlayerClickListener(ReelPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0, 1, 2 and 8 behave the same, so the code alone decides nothing by which of
        // them a view was given.
        switch (this.action) {
            case 0:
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
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                // The share text is the title followed by a store link built from this app's
                // package name.
                intent2.putExtra("android.intent.extra.TEXT", this.fragment.model.getTitle() + "\n🎬 Want to watch this series? Download the app now: https://play.google.com/store/apps/details?id=" + this.fragment.requireContext().getPackageName());
                this.fragment.startActivity(Intent.createChooser(intent2, "Share via"));
                return;
            case 5:
                // The themed wrapper is stored on the fragment before the login check, so it is
                // replaced even when only the login prompt is shown.
                this.fragment.themeWrapper = new ContextThemeWrapper(this.fragment.getContext(), R.style.YOURSTYLE);
                // Reporting requires a login, so logged-out users get the login prompt and the
                // report dialog is never built.
                if (!AppUtils.isLoggedIn(AppClass.appContext)) {
                    Dialog dialog = new Dialog(this.fragment.getContext());
                    dialog.setContentView(R.layout.dialog_login_first);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the width is then
                    // overridden below.
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so the only way out is one of the two buttons wired below.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Width is 80% of the screen, for example 1080 px wide gives 864 px.
                    attributes.width = (int) (((double) this.fragment.getContext().getResources().getDisplayMetrics().widthPixels) * 0.8d);
                    dialog.getWindow().setAttributes(attributes);
                    View view2 = (TextView) dialog.findViewById(R.id.tv_cancle);
                    TextView textView = (TextView) dialog.findViewById(R.id.tv_ok);
                    textView.setTextColor(this.fragment.getContext().getResources().getColor(R.color.white));
                    view2.setOnClickListener(new ReelPlayerLoginDialogListener(this.fragment, dialog, 0));
                    textView.setOnClickListener(new ReelPlayerLoginDialogListener(this.fragment, dialog, 1));
                    dialog.show();
                    return;
                }
                final DataModel data = this.fragment.model;
                // Feature 1 is FEATURE_NO_TITLE, and it must be requested before setContentView or
                // the dialog throws.
                final Dialog dialog2 = new Dialog(this.fragment.getContext(), R.style.DialogStyle1);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(R.layout.dialog_report);
                View view3 = (LinearLayout) dialog2.findViewById(R.id.ll_dialog);
                LinearLayout linearLayout = (LinearLayout) dialog2.findViewById(R.id.cardTwo);
                View view4 = (TextView) dialog2.findViewById(R.id.iv_cancle);
                TextView textView2 = (TextView) dialog2.findViewById(R.id.iv_report);
                CheckBox checkBox = (CheckBox) dialog2.findViewById(R.id.cb_dont_like);
                CheckBox checkBox2 = (CheckBox) dialog2.findViewById(R.id.cb_spam);
                CheckBox checkBox3 = (CheckBox) dialog2.findViewById(R.id.cb_false);
                CheckBox checkBox4 = (CheckBox) dialog2.findViewById(R.id.cb_scam);
                CheckBox checkBox5 = (CheckBox) dialog2.findViewById(R.id.cb_violation);
                CheckBox checkBox6 = (CheckBox) dialog2.findViewById(R.id.cb_sale);
                CheckBox checkBox7 = (CheckBox) dialog2.findViewById(R.id.cb_other);
                TextView textView3 = (TextView) dialog2.findViewById(R.id.edtOther);
                LinearLayout linearLayout2 = (LinearLayout) dialog2.findViewById(R.id.ll_language_error);
                view3.setBackgroundColor(AppClass.appContext.getResources().getColor(R.color.white));
                textView2.setTextColor(AppClass.appContext.getResources().getColor(R.color.white));
                view4.setOnClickListener(new ReelPlayerLoginDialogListener(this.fragment, dialog2, 2));
                // The trailing number tells each group listener which reason box it belongs to,
                // from 0 to 5 in layout order.
                checkBox.setOnClickListener(new CheckBoxClickListener(checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, linearLayout, linearLayout2, 0));
                checkBox2.setOnClickListener(new CheckBoxClickListener(checkBox2, checkBox, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, linearLayout, linearLayout2, 1));
                checkBox3.setOnClickListener(new CheckBoxClickListener(checkBox3, checkBox2, checkBox, checkBox4, checkBox5, checkBox6, checkBox7, linearLayout, linearLayout2, 2));
                checkBox4.setOnClickListener(new CheckBoxClickListener(checkBox4, checkBox2, checkBox3, checkBox, checkBox5, checkBox6, checkBox7, linearLayout, linearLayout2, 3));
                checkBox5.setOnClickListener(new CheckBoxClickListener(checkBox5, checkBox2, checkBox3, checkBox4, checkBox, checkBox6, checkBox7, linearLayout, linearLayout2, 4));
                checkBox6.setOnClickListener(new CheckBoxClickListener(checkBox6, checkBox2, checkBox3, checkBox4, checkBox5, checkBox, checkBox7, linearLayout, linearLayout2, 5));
                // The "other" box uses a different listener class that also takes the fragment,
                // presumably to reveal the free-text field.
                checkBox7.setOnClickListener(new app.callbacks.OtherReasonClickListener(this.fragment, checkBox7, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox, linearLayout, 5));
                // The submit button reads all seven boxes, the free-text view and the error row,
                // then reports the current model and closes dialog2.
                textView2.setOnClickListener(new PlayerReportClickListener(this.fragment, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, textView3, linearLayout2, data, dialog2, 1));
                dialog2.show();
                return;
            case 6:
                // 0 is VISIBLE and 8 is GONE; tapping while the controls are shown hides them and
                // cancels the pending auto-hide.
                if (this.fragment.binding.layoutVideoFunctions.getVisibility() == 0) {
                    this.fragment.binding.layoutVideoFunctions.setVisibility(8);
                    this.fragment.binding.layoutShadowBottom.setVisibility(8);
                    this.fragment.handler.removeCallbacks(this.fragment.autoHideTask);
                    return;
                }
                // INVISIBLE (4) matches neither branch, so nothing happens in that state.
                if (this.fragment.binding.layoutVideoFunctions.getVisibility() == 8) {
                    this.fragment.binding.layoutVideoFunctions.setVisibility(0);
                    this.fragment.binding.layoutShadowBottom.setVisibility(0);
                    // The old auto-hide is removed before posting a new one, so repeated taps keep
                    // a single timer that hides the controls after 5 seconds.
                    this.fragment.handler.removeCallbacks(this.fragment.autoHideTask);
                    this.fragment.handler.postDelayed(this.fragment.autoHideTask, 5000);
                    return;
                }
                return;
            case 7:
                // 1 is portrait, so portrait switches to landscape (0) and the icon changes to
                // "exit fullscreen"; any other orientation goes back to portrait.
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
                // Default action toggles the saved-list state: a post already stored by post id is
                // deleted, otherwise it is stored.
                ClickUtils.handleClick(view);
                // The count is read on the calling thread, so the DAO must allow main-thread
                // queries.
                int savedCount = this.fragment.database.myListVideoDao().countByPostId(this.fragment.model.getPost_id());
                if (savedCount > 0) {
                    this.fragment.database.myListVideoDao().deleteByPostId(this.fragment.model.getPost_id());
                    this.fragment.binding.imgList.setImageResource(R.drawable.ic_un_sav);
                    return;
                }
                // Copies every displayed field into a list entry and stamps it with the current
                // time in epoch milliseconds.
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
                myListModel.setLast_modified(System.currentTimeMillis());
                myListModel.setIsMovie(dataModel.getIsmovie());
                myListModel.setRestricted(dataModel.isRestricted());
                myListModel.setEpisodeModelArrayList(dataModel.getEpisodeModelArrayList());
                this.fragment.database.myListVideoDao().insert(myListModel);
                Toast.makeText(this.fragment.requireContext(), this.fragment.requireContext().getResources().getString(R.string.added_to_your_list), Toast.LENGTH_SHORT).show();
                // This broadcast lets other screens that listen for "update_my_list_item" refresh
                // their lists.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.fragment.requireContext()).sendBroadcast(new Intent("update_my_list_item"));
                this.fragment.binding.imgList.setImageResource(R.drawable.ic_list_save);
                return;
        }
    }
}
