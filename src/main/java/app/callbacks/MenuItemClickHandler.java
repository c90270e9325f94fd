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
 * One popup-menu callback shared by several screens. menuType decides which menu ids are
 * recognised and which listener class target must be. A target of the wrong class for its menuType
 * throws ClassCastException at the cast on the first matching click.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final View.OnClickListener target;
    public final int menuType;

    public MenuItemClickHandler(View.OnClickListener listener, int type) {
        this.menuType = type;
        this.target = listener;
    }

    /**
     * Returns true only when the clicked id matched a branch, even when only a login prompt is
     * shown. Any other id returns false, so the menu treats the click as unhandled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean result = false;
        switch (this.menuType) {
            // Movie details screen: item1 opens the report dialog for logged-in users and a login
            // prompt otherwise.
            case 0: {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.item1) {
                    result = true;
                    MovieDetailsClickListener detailsListener = (MovieDetailsClickListener) this.target;
                    boolean loggedIn = AppUtils.isLoggedIn(detailsListener.activity);
                    MovieDetailsActivity movieDetailsActivity = detailsListener.activity;
                    if (!loggedIn) {
                        // getClass() throws NullPointerException here if the listener holds no
                        // activity, before any dialog is built.
                        movieDetailsActivity.getClass();
                        Dialog dialog = new Dialog(movieDetailsActivity, R.style.DialogStyle1);
                        // requestWindowFeature(1) (no title) must run before setContentView,
                        // because Android rejects window features requested after content is set.
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_login_first);
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ll_dialog);
                        TextView textView = (TextView) dialog.findViewById(R.id.tv_cancle);
                        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_ok);
                        textView2.setTextColor(movieDetailsActivity.getResources().getColor(R.color.white));
                        linearLayout.setBackgroundColor(movieDetailsActivity.getResources().getColor(R.color.white));
                        // Cancel and OK share DialogDismissListener and are told apart only by the
                        // trailing int: 1 and 2 here, and 0 for the report dialog's cancel.
                        textView.setOnClickListener(new DialogDismissListener(movieDetailsActivity, dialog, 1));
                        textView2.setOnClickListener(new DialogDismissListener(movieDetailsActivity, dialog, 2));
                        dialog.show();
                    } else {
                        movieDetailsActivity.getClass();
                        Dialog dialog = new Dialog(movieDetailsActivity);
                        dialog.setContentView(R.layout.dialog_report);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The transparent
                        // ColorDrawable replaces the default window background, so only the layout
                        // draws.
                        dialog.getWindow().setLayout(-1, -2);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        // The width is then narrowed to 80% of the screen width, overriding
                        // MATCH_PARENT. On a 1080 px wide display this gives 864 px, and the int
                        // cast truncates any fraction.
                        lp.width = (int) (0.8 * movieDetailsActivity.getResources().getDisplayMetrics().widthPixels);
                        dialog.getWindow().setAttributes(lp);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.ll_dialog);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.cardTwo);
                        TextView textView3 = (TextView) dialog.findViewById(R.id.iv_cancle);
                        TextView textView4 = (TextView) dialog.findViewById(R.id.iv_report);
                        CheckBox cb1 = (CheckBox) dialog.findViewById(R.id.cb_dont_like);
                        CheckBox cb2 = (CheckBox) dialog.findViewById(R.id.cb_spam);
                        CheckBox cb3 = (CheckBox) dialog.findViewById(R.id.cb_false);
                        CheckBox cb4 = (CheckBox) dialog.findViewById(R.id.cb_scam);
                        CheckBox cb5 = (CheckBox) dialog.findViewById(R.id.cb_violation);
                        CheckBox cb6 = (CheckBox) dialog.findViewById(R.id.cb_sale);
                        CheckBox cb7 = (CheckBox) dialog.findViewById(R.id.cb_other);
                        TextView edtOther = (TextView) dialog.findViewById(R.id.edtOther);
                        LinearLayout errorLayout = (LinearLayout) dialog.findViewById(R.id.ll_language_error);
                        textView4.setTextColor(movieDetailsActivity.getResources().getColor(R.color.white));
                        textView3.setOnClickListener(new DialogDismissListener(movieDetailsActivity, dialog, 0));
                        // Each reason row passes itself first, then the other six boxes, the
                        // container and the error layout. The trailing 0-5 is unique per row, so
                        // reordering arguments or reusing an index changes which row a listener
                        // acts for.
                        cb1.setOnClickListener(new ReasonCheckListener(cb1, cb2, cb3, cb4, cb5, cb6, cb7, linearLayout3, errorLayout, 0));
                        cb2.setOnClickListener(new ReasonCheckListener(cb2, cb1, cb3, cb4, cb5, cb6, cb7, linearLayout3, errorLayout, 1));
                        cb3.setOnClickListener(new ReasonCheckListener(cb3, cb2, cb1, cb4, cb5, cb6, cb7, linearLayout3, errorLayout, 2));
                        cb4.setOnClickListener(new ReasonCheckListener(cb4, cb2, cb3, cb1, cb5, cb6, cb7, linearLayout3, errorLayout, 3));
                        cb5.setOnClickListener(new ReasonCheckListener(cb5, cb2, cb3, cb4, cb1, cb6, cb7, linearLayout3, errorLayout, 4));
                        cb6.setOnClickListener(new ReasonCheckListener(cb6, cb2, cb3, cb4, cb5, cb1, cb7, linearLayout3, errorLayout, 5));
                        // The "other" box gets a different listener. Its trailing value is 0 here,
                        // 1 on the user profile and 2 in the movie list, one per call site.
                        cb7.setOnClickListener(new OtherReasonClickListener(movieDetailsActivity, cb7, cb2, cb3, cb4, cb5, cb6, cb1, linearLayout3, 0));
                        // The submit listener holds all seven boxes plus the free-text field and
                        // error layout, so the chosen reason is read at click time, not when the
                        // dialog is built.
                        textView4.setOnClickListener(new app.callbacks.ReportClickListener(movieDetailsActivity, cb1, cb2, cb3, cb4, cb5, cb6, cb7, edtOther, errorLayout, dialog));
                        dialog.show();
                    }
                }
                break;
            }
            // Other-user profile: report_user and block_user both require login. When logged out,
            // either item calls OtherUserProfileActivity.blockUser directly instead of showing a
            // dialog.
            case 1: {
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.report_user) {
                    result = true;
                    ProfileMenuClickListener menuListener = (ProfileMenuClickListener) this.target;
                    if (AppUtils.isLoggedIn(menuListener.activity)) {
                        OtherUserProfileActivity otherUserProfileActivity = menuListener.activity;
                        // Unlike the other dialogs here, this one never calls
                        // setCancelable(false), so back presses still dismiss it.
                        Dialog dialog2 = new Dialog(otherUserProfileActivity, R.style.DialogStyle1);
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.dialog_report_user);
                        LinearLayout linearLayout4 = (LinearLayout) dialog2.findViewById(R.id.ll_dialog);
                        LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.cardTwo);
                        TextView textView5 = (TextView) dialog2.findViewById(R.id.iv_cancle);
                        TextView textView6 = (TextView) dialog2.findViewById(R.id.iv_report);
                        CheckBox cb8 = (CheckBox) dialog2.findViewById(R.id.cb_dont_like);
                        CheckBox cb9 = (CheckBox) dialog2.findViewById(R.id.cb_spam);
                        CheckBox cb10 = (CheckBox) dialog2.findViewById(R.id.cb_false);
                        CheckBox cb11 = (CheckBox) dialog2.findViewById(R.id.cb_scam);
                        CheckBox cb12 = (CheckBox) dialog2.findViewById(R.id.cb_violation);
                        CheckBox cb13 = (CheckBox) dialog2.findViewById(R.id.cb_sale);
                        CheckBox cb14 = (CheckBox) dialog2.findViewById(R.id.cb_other);
                        TextView textView7 = (TextView) dialog2.findViewById(R.id.edtOther);
                        LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.ll_language_error);
                        TextView textView8 = (TextView) dialog2.findViewById(R.id.tvUserReport);
                        linearLayout4.setBackgroundColor(otherUserProfileActivity.getResources().getColor(R.color.white));
                        textView6.setTextColor(otherUserProfileActivity.getResources().getColor(R.color.white));
                        textView5.setOnClickListener(new ProfileDialogClickListener(otherUserProfileActivity, dialog2, 0));
                        cb8.setOnClickListener(new UserReasonCheckListener(cb8, cb9, cb10, cb11, cb12, cb13, cb14, linearLayout5, linearLayout6, 0));
                        cb9.setOnClickListener(new UserReasonCheckListener(cb9, cb8, cb10, cb11, cb12, cb13, cb14, linearLayout5, linearLayout6, 1));
                        cb10.setOnClickListener(new UserReasonCheckListener(cb10, cb9, cb8, cb11, cb12, cb13, cb14, linearLayout5, linearLayout6, 2));
                        cb11.setOnClickListener(new UserReasonCheckListener(cb11, cb9, cb10, cb8, cb12, cb13, cb14, linearLayout5, linearLayout6, 3));
                        cb12.setOnClickListener(new UserReasonCheckListener(cb12, cb9, cb10, cb11, cb8, cb13, cb14, linearLayout5, linearLayout6, 4));
                        cb13.setOnClickListener(new UserReasonCheckListener(cb13, cb9, cb10, cb11, cb12, cb8, cb14, linearLayout5, linearLayout6, 5));
                        cb14.setOnClickListener(new OtherReasonClickListener(otherUserProfileActivity, cb14, cb9, cb10, cb11, cb12, cb13, cb8, linearLayout5, 1));
                        // ReportSubmitListener's parameters are positional: other box, its text,
                        // error layout, then violation, dont_like, false, sale, scam, spam. Its
                        // fields only line up with the right boxes when this exact order is kept.
                        textView6.setOnClickListener(new ReportSubmitListener(otherUserProfileActivity, cb14, textView7, linearLayout6, cb12, cb8, cb10, cb13, cb11, cb9, dialog2));
                        dialog2.show();
                        // This break skips the logged-out blockUser call below.
                        break;
                    }
                    OtherUserProfileActivity.blockUser(menuListener.activity);
                    break;
                } else if (itemId2 == R.id.block_user) {
                    result = true;
                    ProfileMenuClickListener menuListener2 = (ProfileMenuClickListener) this.target;
                    if (AppUtils.isLoggedIn(menuListener2.activity)) {
                        OtherUserProfileActivity otherUserProfileActivity3 = menuListener2.activity;
                        otherUserProfileActivity3.getClass();
                        Dialog dialog3 = new Dialog(otherUserProfileActivity3);
                        dialog3.getWindow().setLayout(-1, -2);
                        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog3.setCancelable(false);
                        WindowManager.LayoutParams lp2 = dialog3.getWindow().getAttributes();
                        lp2.width = (int) (0.8 * otherUserProfileActivity3.getResources().getDisplayMetrics().widthPixels);
                        dialog3.getWindow().setAttributes(lp2);
                        dialog3.setContentView(R.layout.dialog_block_user);
                        TextView textView9 = (TextView) dialog3.findViewById(R.id.tv_cancle);
                        TextView textView10 = (TextView) dialog3.findViewById(R.id.tv_ok);
                        textView10.setTextColor(otherUserProfileActivity3.getResources().getColor(R.color.white));
                        // Codes 3 and 4 go to the block dialog's cancel and ok views. Code 0 on
                        // the same listener class is the report dialog's cancel.
                        textView9.setOnClickListener(new ProfileDialogClickListener(otherUserProfileActivity3, dialog3, 3));
                        textView10.setOnClickListener(new ProfileDialogClickListener(otherUserProfileActivity3, dialog3, 4));
                        dialog3.show();
                    } else {
                        OtherUserProfileActivity.blockUser(menuListener2.activity);
                    }
                }
                break;
            }
            // Movie list row: position is taken from the row listener at click time and passed to
            // ReportClickListener, so the report refers to that row.
            case 2: {
                if (menuItem.getItemId() == R.id.item1) {
                    result = true;
                    MovieItemClickListener movieListener = (MovieItemClickListener) this.target;
                    if (AppUtils.isLoggedIn(movieListener.owner.context)) {
                        int position = movieListener.position;
                        MovieListAdapter adapter = movieListener.owner;
                        adapter.getClass();
                        Context context = adapter.context;
                        Dialog dialog4 = new Dialog(context, R.style.DialogStyle1);
                        dialog4.requestWindowFeature(1);
                        dialog4.setContentView(R.layout.dialog_report);
                        LinearLayout linearLayout7 = (LinearLayout) dialog4.findViewById(R.id.ll_dialog);
                        LinearLayout linearLayout8 = (LinearLayout) dialog4.findViewById(R.id.cardTwo);
                        TextView textView11 = (TextView) dialog4.findViewById(R.id.iv_cancle);
                        TextView textView12 = (TextView) dialog4.findViewById(R.id.iv_report);
                        CheckBox cb16 = (CheckBox) dialog4.findViewById(R.id.cb_dont_like);
                        CheckBox cb17 = (CheckBox) dialog4.findViewById(R.id.cb_spam);
                        CheckBox cb18 = (CheckBox) dialog4.findViewById(R.id.cb_false);
                        CheckBox cb19 = (CheckBox) dialog4.findViewById(R.id.cb_scam);
                        CheckBox cb20 = (CheckBox) dialog4.findViewById(R.id.cb_violation);
                        CheckBox cb21 = (CheckBox) dialog4.findViewById(R.id.cb_sale);
                        CheckBox cb22 = (CheckBox) dialog4.findViewById(R.id.cb_other);
                        TextView edtOther2 = (TextView) dialog4.findViewById(R.id.edtOther);
                        LinearLayout errorLayout2 = (LinearLayout) dialog4.findViewById(R.id.ll_language_error);
                        linearLayout7.setBackgroundColor(context.getResources().getColor(R.color.white));
                        textView12.setTextColor(context.getResources().getColor(R.color.white));
                        // DialogClickListener codes: 0 is this report dialog's cancel, and 1 and 2
                        // below are the login prompt's cancel and ok.
                        textView11.setOnClickListener(new DialogClickListener(adapter, dialog4, 0));
                        cb16.setOnClickListener(new app.episode.CheckBoxClickListener(cb16, cb17, cb18, cb19, cb20, cb21, cb22, linearLayout8, errorLayout2, 0));
                        cb17.setOnClickListener(new app.episode.CheckBoxClickListener(cb17, cb16, cb18, cb19, cb20, cb21, cb22, linearLayout8, errorLayout2, 1));
                        cb18.setOnClickListener(new app.episode.CheckBoxClickListener(cb18, cb17, cb16, cb19, cb20, cb21, cb22, linearLayout8, errorLayout2, 2));
                        cb19.setOnClickListener(new app.episode.CheckBoxClickListener(cb19, cb17, cb18, cb16, cb20, cb21, cb22, linearLayout8, errorLayout2, 3));
                        cb20.setOnClickListener(new app.episode.CheckBoxClickListener(cb20, cb17, cb18, cb19, cb16, cb21, cb22, linearLayout8, errorLayout2, 4));
                        cb21.setOnClickListener(new app.episode.CheckBoxClickListener(cb21, cb17, cb18, cb19, cb20, cb16, cb22, linearLayout8, errorLayout2, 5));
                        cb22.setOnClickListener(new OtherReasonClickListener(adapter, cb22, cb17, cb18, cb19, cb20, cb21, cb16, linearLayout8, 2));
                        textView12.setOnClickListener(new ReportClickListener(adapter, cb16, cb17, cb18, cb19, cb20, cb21, cb22, edtOther2, errorLayout2, position, dialog4, 0));
                        dialog4.show();
                        break;
                    } else {
                        MovieListAdapter adapter2 = movieListener.owner;
                        Context context2 = adapter2.context;
                        // The logged-out prompt here uses the default dialog theme sized to 80% of
                        // the screen width, unlike the DialogStyle1 prompt on the details screen.
                        Dialog dialog5 = new Dialog(context2);
                        dialog5.setContentView(R.layout.dialog_login_first);
                        dialog5.getWindow().setLayout(-1, -2);
                        dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog5.setCancelable(false);
                        WindowManager.LayoutParams lp3 = dialog5.getWindow().getAttributes();
                        lp3.width = (int) (0.8 * context2.getResources().getDisplayMetrics().widthPixels);
                        dialog5.getWindow().setAttributes(lp3);
                        TextView textView13 = (TextView) dialog5.findViewById(R.id.tv_cancle);
                        TextView textView14 = (TextView) dialog5.findViewById(R.id.tv_ok);
                        textView14.setTextColor(context2.getResources().getColor(R.color.white));
                        textView13.setOnClickListener(new DialogClickListener(adapter2, dialog5, 1));
                        textView14.setOnClickListener(new DialogClickListener(adapter2, dialog5, 2));
                        dialog5.show();
                        break;
                    }
                }
                break;
            }
            // Types 3 and 4 behave identically. Both delegate to HomeCategoryAdapter's static
            // helpers with the row's owner and position.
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
                    HomeItemClickListener itemClickListener2 = (HomeItemClickListener) this.target;
                    if (AppUtils.isLoggedIn(itemClickListener2.owner.context)) {
                        HomeCategoryAdapter.showReportDialog(itemClickListener2.owner, itemClickListener2.position);
                        break;
                    } else {
                        HomeCategoryAdapter.showLoginDialog(itemClickListener2.owner);
                        break;
                    }
                }
                break;
            }
            // Any other menuType is the account menu. Only mSignOut and mDeleteAc are handled, and
            // every other id returns false.
            default: {
                Bundle bundle = new Bundle();
                int itemId3 = menuItem.getItemId();
                if (itemId3 != R.id.mSignOut) {
                    if (itemId3 == R.id.mDeleteAc) {
                        result = true;
                        app.home.ProfileMenuClickListener menuClickListener = (app.home.ProfileMenuClickListener) this.target;
                        ProfileFragment profileFragment = menuClickListener.owner;
                        profileFragment.getClass();
                        Dialog dialog6 = new Dialog(profileFragment.hostActivity, R.style.DialogStyle1);
                        dialog6.requestWindowFeature(1);
                        dialog6.setCancelable(false);
                        // Delete-account reuses the logout layout and overwrites its title,
                        // message and confirm text. LogoutClickListener codes 3 and 0 keep it
                        // apart from sign-out's 1 and 2.
                        dialog6.setContentView(R.layout.dialog_logout);
                        LinearLayout mDialog = (LinearLayout) dialog6.findViewById(R.id.ll_dialog);
                        TextView mNo = (TextView) dialog6.findViewById(R.id.tv_cancle);
                        TextView mYes = (TextView) dialog6.findViewById(R.id.tv_ok);
                        TextView mTv = (TextView) dialog6.findViewById(R.id.mTvTitle);
                        TextView mTv2 = (TextView) dialog6.findViewById(R.id.mTvMsg);
                        mTv.setText(profileFragment.getResources().getString(R.string.are_you_sure_to_delete_ac));
                        mTv2.setText(profileFragment.getResources().getString(R.string.delete_ac_notes));
                        mYes.setText(profileFragment.getResources().getString(R.string.yes));
                        mYes.setTextColor(profileFragment.getResources().getColor(R.color.white));
                        mDialog.setBackgroundColor(profileFragment.getResources().getColor(R.color.white));
                        mNo.setOnClickListener(new LogoutClickListener(profileFragment, dialog6, 3));
                        mYes.setOnClickListener(new LogoutClickListener(profileFragment, dialog6, 0));
                        dialog6.show();
                    }
                } else {
                    result = true;
                    app.home.ProfileMenuClickListener menuClickListener2 = (app.home.ProfileMenuClickListener) this.target;
                    ProfileFragment profileFragment2 = menuClickListener2.owner;
                    profileFragment2.getClass();
                    Dialog dialog7 = new Dialog(profileFragment2.hostActivity, R.style.DialogStyle1);
                    dialog7.requestWindowFeature(1);
                    dialog7.setCancelable(false);
                    dialog7.setContentView(R.layout.dialog_logout);
                    LinearLayout mDialog2 = (LinearLayout) dialog7.findViewById(R.id.ll_dialog);
                    TextView mNo2 = (TextView) dialog7.findViewById(R.id.tv_cancle);
                    TextView mYes2 = (TextView) dialog7.findViewById(R.id.tv_ok);
                    ((TextView) dialog7.findViewById(R.id.mTvMsg)).setVisibility(8);
                    mYes2.setTextColor(profileFragment2.getResources().getColor(R.color.white));
                    mYes2.setTextColor(profileFragment2.getResources().getColor(R.color.white));
                    mDialog2.setBackgroundColor(profileFragment2.getResources().getColor(R.color.white));
                    mNo2.setOnClickListener(new LogoutClickListener(profileFragment2, dialog7, 1));
                    mYes2.setOnClickListener(new LogoutClickListener(profileFragment2, dialog7, 2));
                    dialog7.show();
                }
            }
        }
        return result;
    }
}
