/*
 * Handles every clickable control of a post detail page by kind. Kinds 0, 2, 3 and 4 open the
 * movie details, 1 adds the post to or removes it from the local saved list, 5 opens the
 * uploader's profile, and 6 shares the title with a store link. Any other kind opens a login
 * prompt or, for a logged-in user, a report dialog. The dialogs wire their buttons and boxes to
 * DialogButtonListener, ReportCheckBoxListener, OtherReasonClickListener and
 * PlayerReportClickListener, each given the dialog's views and the fragment.
 */
package app.episode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.OtherReasonClickListener;
import app.home.adapter.PlayerReportClickListener;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MyListModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import utils.ClickUtils;
import utils.AppUtils;

public final class PostDetailClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Values 0 through 6 have their own branch, and any other value takes the
     * login-or-report path.
     */
    public final int kind;
    public final PostDetailFragment fragment;

    public PostDetailClickListener(PostDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PostDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Kinds 0 to 6 pass the view to onViewClick before acting; the default branch does
                // not.
                ClickUtils.onViewClick(view);
                PostDetailFragment.openMovieDetails(fragment);
                return;
            case 1:
                ClickUtils.onViewClick(view);
                // Whether the post is saved is read from the database on each click, not from the
                // icon, so the toggle follows the stored rows even when the icon shows otherwise.
                if (fragment.database.myListVideoDao().countByPostId(fragment.movieModel.getPost_id()) > 0) {
                    // Removing the post shows no toast and sends no broadcast, unlike saving it.
                    fragment.database.myListVideoDao().deleteByPostId(fragment.movieModel.getPost_id());
                    fragment.binding.saveIcon.setImageResource(R.drawable.ic_un_sav);
                } else {
                    DataModel seriesData = fragment.movieModel;
                    // Copies the post's fields one by one into a new saved-list row. A field that
                    // exists on DataModel is stored only if it is copied here.
                    MyListModel myModel = new MyListModel();
                    myModel.setTitle(seriesData.getTitle());
                    myModel.setThumbnail(seriesData.getThumbnail());
                    myModel.setTrailer(seriesData.getTrailer_link());
                    myModel.setLink(seriesData.getLink());
                    myModel.setPostId(seriesData.getPost_id());
                    myModel.setLikes(seriesData.getLikes());
                    myModel.setViewCount(seriesData.getViews());
                    myModel.setImdb_rating(seriesData.getImdb_rating());
                    myModel.setGoogle_rating(seriesData.getGoogle_rating());
                    myModel.setLanguage(seriesData.getLanguage());
                    myModel.setCategory(seriesData.getCategory());
                    myModel.setGenre(seriesData.getGenre());
                    myModel.setCaption(seriesData.getCaption());
                    myModel.setUserProfile(seriesData.getUser_profile());
                    myModel.setName(seriesData.getUser_name());
                    myModel.setUserId(seriesData.getUser_id());
                    // The saved time is the current clock, not a value taken from the post.
                    myModel.setLast_modified(System.currentTimeMillis());
                    myModel.setIsMovie(seriesData.getIsmovie());
                    myModel.setRestricted(seriesData.isRestricted());
                    myModel.setEpisodeModelArrayList(seriesData.getEpisodeModelArrayList());
                    // The insert runs synchronously on the thread that delivered the click.
                    fragment.database.myListVideoDao().insert(myModel);

                    // requireContext throws if the fragment has been detached by the time the
                    // click arrives.
                    Toast.makeText(fragment.requireContext(), fragment.requireContext().getResources().getText(R.string.added_to_your_list), Toast.LENGTH_SHORT).show();
                    // Sends update_my_list_item as a local broadcast so that receivers registered
                    // for that action can refresh the saved list.
                    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("update_my_list_item"));
                    fragment.binding.saveIcon.setImageResource(R.drawable.ic_list_save);
                }

                return;
            case 2:
                ClickUtils.onViewClick(view);
                PostDetailFragment.openMovieDetails(fragment);
                return;
            case 3:
                ClickUtils.onViewClick(view);
                PostDetailFragment.openMovieDetails(fragment);
                return;
            case 4:
                ClickUtils.onViewClick(view);
                PostDetailFragment.openMovieDetails(fragment);
                return;
            case 5:
                ClickUtils.onViewClick(view);
                // AppClass.homeActivity is passed as the Intent's Context, so it must hold a
                // Context at this point.
                Intent intent = new Intent(AppClass.homeActivity, OtherUserProfileActivity.class);
                // The uploader's id travels under the key user_id.
                intent.putExtra("user_id", fragment.movieModel.getUser_id());
                fragment.startActivity(intent);
                return;
            case 6:
                ClickUtils.onViewClick(view);
                // The shared plain text is the title, a newline, a fixed invitation and a store
                // link built from this app's package name.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        fragment.movieModel.getTitle() + "\n" +
                                "🎬 Want to watch this series? Download the app now: " +
                                "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
                fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
                return;

            default:
                fragment.themeWrapper = new ContextThemeWrapper(fragment.getContext(), R.style.YOURSTYLE);
                // Login state is checked on every click, so a login completed elsewhere changes
                // what the next click opens.
                if (!AppUtils.isLoggedIn(AppClass.appContext)) {
                    Dialog loginDialog = new Dialog(fragment.getContext());
                    loginDialog.setContentView(R.layout.dialog_login_first);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the width is narrowed further
                    // below.
                    loginDialog.getWindow().setLayout(-1, -2);
                    loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so only its two buttons close it.
                    loginDialog.setCancelable(false);
                    WindowManager.LayoutParams lp = loginDialog.getWindow().getAttributes();
                    // The width becomes 80% of the screen width; for example, 1080 px gives 864
                    // px, and the cast truncates any fraction.
                    lp.width = (int) (fragment.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
                    loginDialog.getWindow().setAttributes(lp);

                    TextView btnCancel = loginDialog.findViewById(R.id.tv_cancle);
                    TextView btnSubmit = loginDialog.findViewById(R.id.tv_ok);
                    btnSubmit.setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                    // Cancel uses kind 0, which only dismisses; submit uses kind 1, which opens
                    // the login screen and then dismisses.
                    btnCancel.setOnClickListener(new DialogButtonListener(fragment, loginDialog, 0));
                    btnSubmit.setOnClickListener(new DialogButtonListener(fragment, loginDialog, 1));
                    loginDialog.show();
                } else {
                    DataModel postDetailData = fragment.movieModel;
                    final Dialog reportDialog = new Dialog(fragment.getContext(), R.style.DialogStyle1);
                    // The no-title feature has to be requested before setContentView, as Android
                    // requires.
                    reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    reportDialog.setContentView(R.layout.dialog_report);
                    LinearLayout dialogPanel = reportDialog.findViewById(R.id.ll_dialog);
                    LinearLayout otherTextLayout = reportDialog.findViewById(R.id.cardTwo);
                    TextView cancelButton = reportDialog.findViewById(R.id.iv_cancle);
                    TextView submitButton = reportDialog.findViewById(R.id.iv_report);
                    CheckBox dontLikeBox = reportDialog.findViewById(R.id.cb_dont_like);
                    CheckBox spamBox = reportDialog.findViewById(R.id.cb_spam);
                    CheckBox falseBox = reportDialog.findViewById(R.id.cb_false);
                    CheckBox scamBox = reportDialog.findViewById(R.id.cb_scam);
                    CheckBox violationBox = reportDialog.findViewById(R.id.cb_violation);
                    CheckBox saleBox = reportDialog.findViewById(R.id.cb_sale);
                    CheckBox otherBox = reportDialog.findViewById(R.id.cb_other);
                    TextView otherText = reportDialog.findViewById(R.id.edtOther);
                    LinearLayout errorLayout = reportDialog.findViewById(R.id.ll_language_error);
                    dialogPanel.setBackgroundColor(AppClass.appContext.getResources().getColor(R.color.white));
                    submitButton.setTextColor(AppClass.appContext.getResources().getColor(R.color.white));

                    // Kind 2 of DialogButtonListener only dismisses the report dialog.
                    cancelButton.setOnClickListener(new DialogButtonListener(fragment, reportDialog, 2));
                    // Each reason box gets its own listener, with itself as the first argument and
                    // its own index from 0 to 5. Among the other boxes, it simply swaps places
                    // with dontLikeBox, so the order of the remaining arguments differs from box
                    // to box.
                    dontLikeBox.setOnClickListener(new ReportCheckBoxListener(dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 0));
                    spamBox.setOnClickListener(new ReportCheckBoxListener(spamBox, dontLikeBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 1));
                    falseBox.setOnClickListener(new ReportCheckBoxListener(falseBox, spamBox, dontLikeBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 2));
                    scamBox.setOnClickListener(new ReportCheckBoxListener(scamBox, spamBox, falseBox, dontLikeBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 3));
                    violationBox.setOnClickListener(new ReportCheckBoxListener(violationBox, spamBox, falseBox, scamBox, dontLikeBox, saleBox, otherBox, otherTextLayout, errorLayout, 4));
                    saleBox.setOnClickListener(new ReportCheckBoxListener(saleBox, spamBox, falseBox, scamBox, violationBox, dontLikeBox, otherBox, otherTextLayout, errorLayout, 5));
                    // The other-reason box gets the fragment and the free-text layout but not the
                    // error layout, and uses index 6.
                    otherBox.setOnClickListener(new OtherReasonClickListener(fragment, otherBox, spamBox, falseBox, scamBox, violationBox, saleBox, dontLikeBox, otherTextLayout, 6));
                    // Submit receives all seven boxes, the free-text field, the error layout, the
                    // post and the dialog itself.
                    submitButton.setOnClickListener(new PlayerReportClickListener(fragment, dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherText, errorLayout, postDetailData, reportDialog, 2));
                    reportDialog.show();
                }
                return;
        }
    }
}
