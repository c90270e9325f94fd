/*
 * Turns a popup-menu choice into a dialog or action, picking the behaviour from menuType and the
 * listener passed in as target. Types 0 and 2 handle the movie report item, type 1 handles the
 * report-user and block-user items, types 3 and 4 pass the report item to HomeCategoryAdapter, and
 * any other type handles sign-out and account deletion on the profile screen. Where a login check
 * applies, a logged-in user gets the report or block dialog and a logged-out user gets a login
 * prompt or the blockUser path. Each dialog's buttons and checkboxes are wired to listeners that
 * take the dialog and an integer mode.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.home.LogoutClickListener;
import app.home.ProfileFragment;
import app.home.adapter.DialogClickListener;
import app.home.adapter.HomeCategoryAdapter;
import app.home.adapter.HomeItemClickListener;
import app.home.adapter.MovieItemClickListener;
import app.home.adapter.MovieListAdapter;
import app.home.adapter.ReportClickListener;
import utils.AppUtils;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;

/**
 * One instance is bound to one popup menu, and its target must be the listener type that matches
 * menuType, or the cast in onMenuItemClick throws ClassCastException.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * The object that opened the menu; each case casts it to its own type to reach the activity,
     * adapter, fragment or list position it holds.
     */
    public final View.OnClickListener target;
    /**
     * Selects the switch branch: 0 movie details, 1 other user's profile, 2 movie list, 3 and 4
     * home category items, and any other value the profile fragment's account menu.
     */
    public final int menuType;

    public MenuItemClickHandler(View.OnClickListener listener, int type) {
        this.menuType = type;
        this.target = listener;
    }

    /**
     * Returns true only when the item id matches an item handled by the current menuType, such as
     * item1 under type 0. Any other id returns false with nothing shown, so the popup can treat it
     * as unhandled. The dialogs are built and shown on the calling thread, and the method returns
     * before the user answers.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean result = false;
        switch (this.menuType) {
            // Movie details screen: item1 opens the report dialog for a logged-in user, or a
            // "login first" prompt otherwise.
            case 0: {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.item1) {
                    result = true;
                    // The login check and both dialogs use the activity held by this listener as
                    // their context.
                    MovieDetailsClickListener detailsListener = (MovieDetailsClickListener) this.target;
                    boolean loggedIn = AppUtils.isLoggedIn(detailsListener.activity);
                    MovieDetailsActivity movieDetailsActivity = detailsListener.activity;
                    if (!loggedIn) {
                        movieDetailsActivity.getClass();
                        Dialog dialog = new Dialog(movieDetailsActivity, R.style.DialogStyle1);
                        // Window feature 1 hides the title bar, and it must be requested before
                        // setContentView, because the window cannot take new features once content
                        // is set.
                        dialog.requestWindowFeature(1);
                        // Not cancelable, so the back key and outside taps leave it open, and only
                        // the two buttons below can close it.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_login_first);
                        LinearLayout dialogPanel = (LinearLayout) dialog.findViewById(R.id.ll_dialog);
                        TextView cancelButton = (TextView) dialog.findViewById(R.id.tv_cancle);
                        TextView loginButton = (TextView) dialog.findViewById(R.id.tv_ok);
                        loginButton.setTextColor(movieDetailsActivity.getResources().getColor(R.color.white));
                        dialogPanel.setBackgroundColor(movieDetailsActivity.getResources().getColor(R.color.white));
                        // Both buttons share one listener class, told apart by mode: 1 for cancel
                        // and 2 for login. The report dialog's cancel uses mode 0.
                        cancelButton.setOnClickListener(new DialogDismissListener(movieDetailsActivity, dialog, 1));
                        loginButton.setOnClickListener(new DialogDismissListener(movieDetailsActivity, dialog, 2));
                        dialog.show();
                    } else {
                        movieDetailsActivity.getClass();
                        // No dialog style here, so the window is sized by hand below to get the
                        // same look.
                        Dialog dialog = new Dialog(movieDetailsActivity);
                        dialog.setContentView(R.layout.dialog_report);
                        // Full width and content height (-1 and -2), with a transparent
                        // background, so only the layout's own panel shows.
                        dialog.getWindow().setLayout(-1, -2);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        // Width is 80% of the screen: on a 1080-pixel-wide display, 0.8 × 1080 =
                        // 864 pixels. The cast drops any fraction.
                        lp.width = (int) (0.8 * movieDetailsActivity.getResources().getDisplayMetrics().widthPixels);
                        dialog.getWindow().setAttributes(lp);
                        LinearLayout dialogPanel = (LinearLayout) dialog.findViewById(R.id.ll_dialog);
                        LinearLayout otherTextLayout = (LinearLayout) dialog.findViewById(R.id.cardTwo);
                        TextView cancelButton = (TextView) dialog.findViewById(R.id.iv_cancle);
                        TextView submitButton = (TextView) dialog.findViewById(R.id.iv_report);
                        CheckBox dontLikeBox = (CheckBox) dialog.findViewById(R.id.cb_dont_like);
                        CheckBox spamBox = (CheckBox) dialog.findViewById(R.id.cb_spam);
                        CheckBox falseBox = (CheckBox) dialog.findViewById(R.id.cb_false);
                        CheckBox scamBox = (CheckBox) dialog.findViewById(R.id.cb_scam);
                        CheckBox violationBox = (CheckBox) dialog.findViewById(R.id.cb_violation);
                        CheckBox saleBox = (CheckBox) dialog.findViewById(R.id.cb_sale);
                        CheckBox otherBox = (CheckBox) dialog.findViewById(R.id.cb_other);
                        TextView edtOther = (TextView) dialog.findViewById(R.id.edtOther);
                        LinearLayout errorLayout = (LinearLayout) dialog.findViewById(R.id.ll_language_error);
                        submitButton.setTextColor(movieDetailsActivity.getResources().getColor(R.color.white));
                        cancelButton.setOnClickListener(new DialogDismissListener(movieDetailsActivity, dialog, 0));
                        // Each reason box gets its own listener, with the clicked box first and
                        // the other five plain boxes after it, the clicked box's usual slot taken
                        // by dontLikeBox. The "other" box, its text row, the error row and an
                        // index 0–5 naming the clicked box come last.
                        dontLikeBox.setOnClickListener(new ReasonCheckListener(dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 0));
                        spamBox.setOnClickListener(new ReasonCheckListener(spamBox, dontLikeBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 1));
                        falseBox.setOnClickListener(new ReasonCheckListener(falseBox, spamBox, dontLikeBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 2));
                        scamBox.setOnClickListener(new ReasonCheckListener(scamBox, spamBox, falseBox, dontLikeBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 3));
                        violationBox.setOnClickListener(new ReasonCheckListener(violationBox, spamBox, falseBox, scamBox, dontLikeBox, saleBox, otherBox, otherTextLayout, errorLayout, 4));
                        saleBox.setOnClickListener(new ReasonCheckListener(saleBox, spamBox, falseBox, scamBox, violationBox, dontLikeBox, otherBox, otherTextLayout, errorLayout, 5));
                        // The "other" box has its own listener, and its last argument tells
                        // callers apart: 0 here, 1 on the profile screen and 2 in the movie list.
                        otherBox.setOnClickListener(new OtherReasonClickListener(movieDetailsActivity, otherBox, spamBox, falseBox, scamBox, violationBox, saleBox, dontLikeBox, otherTextLayout, 0));
                        // Written with its package because the imported ReportClickListener is the
                        // app.home.adapter class used by the movie list below.
                        submitButton.setOnClickListener(new app.callbacks.ReportClickListener(movieDetailsActivity, dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, edtOther, errorLayout, dialog));
                        dialog.show();
                    }
                }
                break;
            }
            // Another user's profile: report_user and block_user, both gated on login.
            case 1: {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.report_user) {
                    result = true;
                    // With no import of that name, this unqualified type is the one in
                    // app.callbacks, not app.home.ProfileMenuClickListener used in the default
                    // branch.
                    ProfileMenuClickListener menuListener = (ProfileMenuClickListener) this.target;
                    if (AppUtils.isLoggedIn(menuListener.activity)) {
                        OtherUserProfileActivity otherUserProfileActivity = menuListener.activity;
                        Dialog reportDialog = new Dialog(otherUserProfileActivity, R.style.DialogStyle1);
                        reportDialog.requestWindowFeature(1);
                        reportDialog.setContentView(R.layout.dialog_report_user);
                        LinearLayout dialogPanel = (LinearLayout) reportDialog.findViewById(R.id.ll_dialog);
                        LinearLayout otherTextLayout = (LinearLayout) reportDialog.findViewById(R.id.cardTwo);
                        TextView cancelButton = (TextView) reportDialog.findViewById(R.id.iv_cancle);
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
                        TextView userReportTitle = (TextView) reportDialog.findViewById(R.id.tvUserReport);
                        dialogPanel.setBackgroundColor(otherUserProfileActivity.getResources().getColor(R.color.white));
                        submitButton.setTextColor(otherUserProfileActivity.getResources().getColor(R.color.white));
                        cancelButton.setOnClickListener(new ProfileDialogClickListener(otherUserProfileActivity, reportDialog, 0));
                        dontLikeBox.setOnClickListener(new UserReasonCheckListener(dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 0));
                        spamBox.setOnClickListener(new UserReasonCheckListener(spamBox, dontLikeBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 1));
                        falseBox.setOnClickListener(new UserReasonCheckListener(falseBox, spamBox, dontLikeBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 2));
                        scamBox.setOnClickListener(new UserReasonCheckListener(scamBox, spamBox, falseBox, dontLikeBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 3));
                        violationBox.setOnClickListener(new UserReasonCheckListener(violationBox, spamBox, falseBox, scamBox, dontLikeBox, saleBox, otherBox, otherTextLayout, errorLayout, 4));
                        saleBox.setOnClickListener(new UserReasonCheckListener(saleBox, spamBox, falseBox, scamBox, violationBox, dontLikeBox, otherBox, otherTextLayout, errorLayout, 5));
                        otherBox.setOnClickListener(new OtherReasonClickListener(otherUserProfileActivity, otherBox, spamBox, falseBox, scamBox, violationBox, saleBox, dontLikeBox, otherTextLayout, 1));
                        // The submit listener takes its boxes in its own constructor order (other,
                        // text, error row, then violation, dontLike, false, sale, scam, spam), not
                        // the order used for the reason listeners above.
                        submitButton.setOnClickListener(new ReportSubmitListener(otherUserProfileActivity, otherBox, otherText, errorLayout, violationBox, dontLikeBox, falseBox, saleBox, scamBox, spamBox, reportDialog));
                        reportDialog.show();
                        // This break leaves the switch, so a logged-in user never reaches the
                        // blockUser call below.
                        break;
                    }
                    // Reached only when the user is logged out, and it goes through the same
                    // static call the block item uses for logged-out users.
                    OtherUserProfileActivity.blockUser(menuListener.activity);
                    break;
                } else if (itemId == R.id.block_user) {
                    result = true;
                    ProfileMenuClickListener menuListener = (ProfileMenuClickListener) this.target;
                    if (AppUtils.isLoggedIn(menuListener.activity)) {
                        OtherUserProfileActivity otherUserProfileActivity = menuListener.activity;
                        otherUserProfileActivity.getClass();
                        Dialog blockDialog = new Dialog(otherUserProfileActivity);
                        blockDialog.getWindow().setLayout(-1, -2);
                        blockDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        blockDialog.setCancelable(false);
                        WindowManager.LayoutParams lp = blockDialog.getWindow().getAttributes();
                        lp.width = (int) (0.8 * otherUserProfileActivity.getResources().getDisplayMetrics().widthPixels);
                        blockDialog.getWindow().setAttributes(lp);
                        // Content is set after the window is sized. That order works here because
                        // no window feature is requested, and features are the part that must come
                        // before setContentView.
                        blockDialog.setContentView(R.layout.dialog_block_user);
                        TextView cancelButton = (TextView) blockDialog.findViewById(R.id.tv_cancle);
                        TextView blockButton = (TextView) blockDialog.findViewById(R.id.tv_ok);
                        blockButton.setTextColor(otherUserProfileActivity.getResources().getColor(R.color.white));
                        // Modes 3 and 4 tell cancel from confirm in the same listener class that
                        // uses mode 0 for the report dialog's cancel.
                        cancelButton.setOnClickListener(new ProfileDialogClickListener(otherUserProfileActivity, blockDialog, 3));
                        blockButton.setOnClickListener(new ProfileDialogClickListener(otherUserProfileActivity, blockDialog, 4));
                        blockDialog.show();
                    } else {
                        OtherUserProfileActivity.blockUser(menuListener.activity);
                    }
                }
                break;
            }
            // Movie list row: the same report flow as type 0, but with the adapter as owner and
            // the tapped row's position carried into the submit step.
            case 2: {
                if (menuItem.getItemId() == R.id.item1) {
                    result = true;
                    MovieItemClickListener movieListener = (MovieItemClickListener) this.target;
                    if (AppUtils.isLoggedIn(movieListener.owner.context)) {
                        // Read now so the submit listener reports the row that opened this menu,
                        // even if the list changes while the dialog is open.
                        int position = movieListener.position;
                        MovieListAdapter adapter = movieListener.owner;
                        adapter.getClass();
                        Context context = adapter.context;
                        Dialog reportDialog = new Dialog(context, R.style.DialogStyle1);
                        reportDialog.requestWindowFeature(1);
                        reportDialog.setContentView(R.layout.dialog_report);
                        LinearLayout dialogPanel = (LinearLayout) reportDialog.findViewById(R.id.ll_dialog);
                        LinearLayout otherTextLayout = (LinearLayout) reportDialog.findViewById(R.id.cardTwo);
                        TextView cancelButton = (TextView) reportDialog.findViewById(R.id.iv_cancle);
                        TextView submitButton = (TextView) reportDialog.findViewById(R.id.iv_report);
                        CheckBox dontLikeBox = (CheckBox) reportDialog.findViewById(R.id.cb_dont_like);
                        CheckBox spamBox = (CheckBox) reportDialog.findViewById(R.id.cb_spam);
                        CheckBox falseBox = (CheckBox) reportDialog.findViewById(R.id.cb_false);
                        CheckBox scamBox = (CheckBox) reportDialog.findViewById(R.id.cb_scam);
                        CheckBox violationBox = (CheckBox) reportDialog.findViewById(R.id.cb_violation);
                        CheckBox saleBox = (CheckBox) reportDialog.findViewById(R.id.cb_sale);
                        CheckBox otherBox = (CheckBox) reportDialog.findViewById(R.id.cb_other);
                        TextView edtOther = (TextView) reportDialog.findViewById(R.id.edtOther);
                        LinearLayout errorLayout = (LinearLayout) reportDialog.findViewById(R.id.ll_language_error);
                        dialogPanel.setBackgroundColor(context.getResources().getColor(R.color.white));
                        submitButton.setTextColor(context.getResources().getColor(R.color.white));
                        // The adapter's dialog listener: 0 closes the report dialog, and 1 and 2
                        // are the login prompt's cancel and login buttons further down.
                        cancelButton.setOnClickListener(new DialogClickListener(adapter, reportDialog, 0));
                        // The episode package's checkbox listener is used here, with the same
                        // argument layout as the other reason-box listeners.
                        dontLikeBox.setOnClickListener(new app.episode.CheckBoxClickListener(dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 0));
                        spamBox.setOnClickListener(new app.episode.CheckBoxClickListener(spamBox, dontLikeBox, falseBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 1));
                        falseBox.setOnClickListener(new app.episode.CheckBoxClickListener(falseBox, spamBox, dontLikeBox, scamBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 2));
                        scamBox.setOnClickListener(new app.episode.CheckBoxClickListener(scamBox, spamBox, falseBox, dontLikeBox, violationBox, saleBox, otherBox, otherTextLayout, errorLayout, 3));
                        violationBox.setOnClickListener(new app.episode.CheckBoxClickListener(violationBox, spamBox, falseBox, scamBox, dontLikeBox, saleBox, otherBox, otherTextLayout, errorLayout, 4));
                        saleBox.setOnClickListener(new app.episode.CheckBoxClickListener(saleBox, spamBox, falseBox, scamBox, violationBox, dontLikeBox, otherBox, otherTextLayout, errorLayout, 5));
                        otherBox.setOnClickListener(new OtherReasonClickListener(adapter, otherBox, spamBox, falseBox, scamBox, violationBox, saleBox, dontLikeBox, otherTextLayout, 2));
                        // This is the imported app.home.adapter ReportClickListener. It takes the
                        // adapter, all seven boxes, the free-text field, the error row, the row
                        // position, the dialog and mode 0.
                        submitButton.setOnClickListener(new ReportClickListener(adapter, dontLikeBox, spamBox, falseBox, scamBox, violationBox, saleBox, otherBox, edtOther, errorLayout, position, reportDialog, 0));
                        reportDialog.show();
                        break;
                    } else {
                        // Logged-out path: a login prompt sized to 80% of the screen width, like
                        // the one in type 0, not styled like it.
                        MovieListAdapter adapter = movieListener.owner;
                        Context context = adapter.context;
                        Dialog loginDialog = new Dialog(context);
                        loginDialog.setContentView(R.layout.dialog_login_first);
                        loginDialog.getWindow().setLayout(-1, -2);
                        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        loginDialog.setCancelable(false);
                        WindowManager.LayoutParams lp = loginDialog.getWindow().getAttributes();
                        lp.width = (int) (0.8 * context.getResources().getDisplayMetrics().widthPixels);
                        loginDialog.getWindow().setAttributes(lp);
                        TextView cancelButton = (TextView) loginDialog.findViewById(R.id.tv_cancle);
                        TextView loginButton = (TextView) loginDialog.findViewById(R.id.tv_ok);
                        loginButton.setTextColor(context.getResources().getColor(R.color.white));
                        cancelButton.setOnClickListener(new DialogClickListener(adapter, loginDialog, 1));
                        loginButton.setOnClickListener(new DialogClickListener(adapter, loginDialog, 2));
                        loginDialog.show();
                        break;
                    }
                }
                break;
            }
            // Types 3 and 4 behave the same way: both send the owner adapter and row position to
            // HomeCategoryAdapter's static helpers, which build the dialogs themselves.
            case 3: {
                if (menuItem.getItemId() == R.id.item1) {
                    result = true;
                    HomeItemClickListener itemClickListener = (HomeItemClickListener) this.target;
                    if (AppUtils.isLoggedIn(itemClickListener.owner.context)) {
                        HomeCategoryAdapter.showReportDialog(itemClickListener.owner, itemClickListener.position);
                        break;
                    } else {
                        HomeCategoryAdapter.showLoginDialog(itemClickListener.owner);
                        break;
                    }
                }
                break;
            }
            case 4: {
                if (menuItem.getItemId() == R.id.item1) {
                    result = true;
                    HomeItemClickListener itemClickListener = (HomeItemClickListener) this.target;
                    if (AppUtils.isLoggedIn(itemClickListener.owner.context)) {
                        HomeCategoryAdapter.showReportDialog(itemClickListener.owner, itemClickListener.position);
                        break;
                    } else {
                        HomeCategoryAdapter.showLoginDialog(itemClickListener.owner);
                        break;
                    }
                }
                break;
            }
            // Account menu on the profile fragment, reached for any menuType outside 0–4. The item
            // ids it knows are mSignOut and mDeleteAc.
            default: {
                Bundle bundle = new Bundle();
                int itemId = menuItem.getItemId();
                // Any id other than sign-out or delete leaves result false.
                if (itemId != R.id.mSignOut) {
                    if (itemId == R.id.mDeleteAc) {
                        result = true;
                        // Fully qualified because the unqualified name in this package refers to
                        // the profile-screen listener used in type 1.
                        app.home.ProfileMenuClickListener menuClickListener = (app.home.ProfileMenuClickListener) this.target;
                        ProfileFragment profileFragment = menuClickListener.owner;
                        profileFragment.getClass();
                        // The dialog needs a context, and it takes the fragment's hostActivity.
                        Dialog deleteDialog = new Dialog(profileFragment.hostActivity, R.style.DialogStyle1);
                        deleteDialog.requestWindowFeature(1);
                        deleteDialog.setCancelable(false);
                        // Reuses the logout layout, so the title, message and confirm texts are
                        // replaced below to turn it into a delete confirmation.
                        deleteDialog.setContentView(R.layout.dialog_logout);
                        LinearLayout mDialog = (LinearLayout) deleteDialog.findViewById(R.id.ll_dialog);
                        TextView mNo = (TextView) deleteDialog.findViewById(R.id.tv_cancle);
                        TextView mYes = (TextView) deleteDialog.findViewById(R.id.tv_ok);
                        TextView titleText = (TextView) deleteDialog.findViewById(R.id.mTvTitle);
                        TextView messageText = (TextView) deleteDialog.findViewById(R.id.mTvMsg);
                        titleText.setText(profileFragment.getResources().getString(R.string.are_you_sure_to_delete_ac));
                        messageText.setText(profileFragment.getResources().getString(R.string.delete_ac_notes));
                        mYes.setText(profileFragment.getResources().getString(R.string.yes));
                        mYes.setTextColor(profileFragment.getResources().getColor(R.color.white));
                        mDialog.setBackgroundColor(profileFragment.getResources().getColor(R.color.white));
                        // LogoutClickListener modes: 3 is "no" and 0 is "yes" for delete, while
                        // sign-out uses 1 and 2.
                        mNo.setOnClickListener(new LogoutClickListener(profileFragment, deleteDialog, 3));
                        mYes.setOnClickListener(new LogoutClickListener(profileFragment, deleteDialog, 0));
                        deleteDialog.show();
                    }
                } else {
                    // Sign-out confirmation: the same layout, keeping its title but with the
                    // message line removed.
                    result = true;
                    app.home.ProfileMenuClickListener menuClickListener = (app.home.ProfileMenuClickListener) this.target;
                    ProfileFragment profileFragment = menuClickListener.owner;
                    profileFragment.getClass();
                    Dialog logoutDialog = new Dialog(profileFragment.hostActivity, R.style.DialogStyle1);
                    logoutDialog.requestWindowFeature(1);
                    logoutDialog.setCancelable(false);
                    logoutDialog.setContentView(R.layout.dialog_logout);
                    LinearLayout mDialog = (LinearLayout) logoutDialog.findViewById(R.id.ll_dialog);
                    TextView mNo = (TextView) logoutDialog.findViewById(R.id.tv_cancle);
                    TextView mYes = (TextView) logoutDialog.findViewById(R.id.tv_ok);
                    ((TextView) logoutDialog.findViewById(R.id.mTvMsg)).setVisibility(View.GONE);
                    mYes.setTextColor(profileFragment.getResources().getColor(R.color.white));
                    mYes.setTextColor(profileFragment.getResources().getColor(R.color.white));
                    mDialog.setBackgroundColor(profileFragment.getResources().getColor(R.color.white));
                    // Mode 1 is "no" and mode 2 is "yes", kept apart from the delete dialog's 3
                    // and 0 so the shared listener knows which action was confirmed.
                    mNo.setOnClickListener(new LogoutClickListener(profileFragment, logoutDialog, 1));
                    mYes.setOnClickListener(new LogoutClickListener(profileFragment, logoutDialog, 2));
                    logoutDialog.show();
                }
            }
        }
        // Set to true before any dialog is built, so the value reports which menu item was
        // recognised, not whether the user later confirmed.
        return result;
    }
}
