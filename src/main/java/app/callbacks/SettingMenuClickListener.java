/*
 * Handles the taps on SettingActivity's rows, with action choosing the row. Most rows leave the
 * screen: web pages through WebViewActivity, an email, the store listing, a share sheet, or going
 * back. Two rows build a confirmation dialog from the dialog_logout layout and hand its buttons to
 * SettingDialogClickListener. That listener performs the logout or account deletion once the user
 * confirms.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.SettingActivity;
import com.eldetor.reelsshows.activity.WebViewActivity;

import utils.ClickUtils;

public final class SettingMenuClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int action;

    public SettingMenuClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                ClickUtils.preventDoubleClick(view);
                // WebViewActivity chooses what to load from the type extra: action 0 sends
                // terms_condition and action 1 sends privacy_policy.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("type", "terms_condition");
                activity.startActivity(intent);
                return;
            }

            case 1: {
                ClickUtils.preventDoubleClick(view);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("type", "privacy_policy");
                activity.startActivity(intent);
                return;
            }

            case 2: {
                ClickUtils.preventDoubleClick(view);
                // The address goes in both the To and CC extras, and all texts come from string
                // resources. setPackage limits the chooser to that single mail package.
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getResources().getString(R.string.email)});
                emailIntent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.subject_email));
                emailIntent.putExtra("android.intent.extra.TEXT", activity.getResources().getString(R.string.body_email));
                emailIntent.putExtra("android.intent.extra.CC", new String[]{activity.getResources().getString(R.string.email)});
                emailIntent.setType("text/html");
                emailIntent.setPackage("com.google.android.gm");
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail"));
                return;
            }

            case 3: {
                ClickUtils.preventDoubleClick(view);

                try {
                    // The listing is looked up by this app's own package name, in both the market:
                    // URI and the web address used by the catch.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // No store app installed; open the store page in a browser
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }

                return;
            }

            case 4: {
                ClickUtils.preventDoubleClick(view);

                try {
                    // Shares a plain-text message ending in the store link. Any exception while
                    // starting the chooser is ignored, so the tap then does nothing.
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                    sendIntent.putExtra("android.intent.extra.TEXT", "\nShortshows - Short Drama TV.\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
                    activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 5: {
                activity.onBackPressed();
                return;
            }

            case 6: {
                ClickUtils.preventDoubleClick(view);
                // This is the delete-account dialog. It cannot be cancelled by the back key or an
                // outside tap, so the user must pick one of its two buttons.
                Dialog deleteDialog = new Dialog(activity);
                deleteDialog.setCancelable(false);
                deleteDialog.setContentView(R.layout.dialog_logout);
                deleteDialog.getWindow().setLayout(-1, -2);
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                deleteDialog.setCancelable(false);
                WindowManager.LayoutParams attributes = deleteDialog.getWindow().getAttributes();
                // The window is first laid out full width and wrap height, then narrowed to 80% of
                // the screen width, truncated. For example, 1080 px gives 864 px.
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                attributes.width = (int) ((double) screenWidth * 0.8);
                deleteDialog.getWindow().setAttributes(attributes);
                TextView tvCancel = deleteDialog.findViewById(R.id.tv_cancle);
                TextView tvConfirm = deleteDialog.findViewById(R.id.tv_ok);
                TextView tvMsg = deleteDialog.findViewById(R.id.mTvTitle);
                // The shared layout is filled with the delete title, the notes text and a yes
                // label.
                tvMsg.setText(activity.getResources().getString(R.string.are_you_sure_to_delete_ac));
                TextView txtDescription = deleteDialog.findViewById(R.id.mTvMsg);
                txtDescription.setText(activity.getResources().getString(R.string.delete_ac_notes));
                tvConfirm.setText(activity.getResources().getString(R.string.yes));
                tvConfirm.setTextColor(activity.getResources().getColor(R.color.white));
                // Cancel gets action 1, which only dismisses. Confirm gets action 2, which shows
                // the progress bar and sends the delete request, leaving the dialog open for
                // DeleteAccountCallback.
                tvCancel.setOnClickListener(new SettingDialogClickListener(activity, deleteDialog, 1));
                tvConfirm.setOnClickListener(new SettingDialogClickListener(activity, deleteDialog, 2));
                deleteDialog.show();
                return;
            }

            default: {
                ClickUtils.preventDoubleClick(view);
                // This is the logout dialog, with the same layout and sizing as the delete dialog.
                // Here the description line is hidden and the title keeps the layout's own text.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                attributes.width = (int) ((double) screenWidth * 0.8);
                dialog.getWindow().setAttributes(attributes);
                TextView txtDescription = dialog.findViewById(R.id.mTvMsg);
                txtDescription.setVisibility(View.GONE);
                TextView tvCancel = dialog.findViewById(R.id.tv_cancle);
                TextView tvConfirm = dialog.findViewById(R.id.tv_ok);
                tvConfirm.setTextColor(activity.getResources().getColor(R.color.white));
                tvConfirm.setTextColor(activity.getResources().getColor(R.color.white));
                // Cancel uses action 3, which dismisses. Confirm uses action 0, which signs out
                // through activity.signInClient and passes the completed task to MultiCallback.
                tvCancel.setOnClickListener(new SettingDialogClickListener(activity, dialog, 3));
                tvConfirm.setOnClickListener(new SettingDialogClickListener(activity, dialog, 0));
                dialog.show();
            }
        }
    }
}
