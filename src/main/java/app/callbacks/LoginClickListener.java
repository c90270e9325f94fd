/*
 * Handles clicks on the login screen by type: 0 goes back, 1 expands or collapses an options
 * panel, 2 opens the terms sheet that leads to sign-in, 3 opens the terms page and any other value
 * the privacy policy page. Type 2 wires the sheet's rows to new instances of this class and to
 * LoginSheetClickListener, which starts sign-in. Every branch works on the LoginActivity given at
 * construction.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.WebViewActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import utils.ClickUtils;

public final class LoginClickListener implements View.OnClickListener {

    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity host, int type) {
        this.type = type;
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Both name fields run their done action before the panel toggles.
                LoginActivity.binding.edtUserName.onEditorAction(EditorInfo.IME_ACTION_DONE);
                LoginActivity.binding.edtUserName2.onEditorAction(EditorInfo.IME_ACTION_DONE);
                if (LoginActivity.binding.expandableLayout.getVisibility() == View.VISIBLE) {
                    LoginActivity.binding.expandableLayout.setVisibility(View.GONE);
                    // The arrow is turned 90 degrees when collapsed and -90 when expanded.
                    LoginActivity.binding.expandArrow.setRotation(90);
                } else {
                    LoginActivity.binding.expandableLayout.setVisibility(View.VISIBLE);
                    LoginActivity.binding.expandArrow.setRotation(-90);
                }
                break;
            case 2:
                if (ClickUtils.isNetworkAvailable(activity)) {
                    // The progress is hidden here and only shown once the user accepts in the
                    // sheet.
                    activity.showProgress(false);
                    BottomSheetDialog sheet = new BottomSheetDialog(activity);
                    sheet.setContentView(R.layout.bottom_sheet_terms);

                    View remove = (TextView) sheet.findViewById(R.id.tv_remove);
                    View select = (TextView) sheet.findViewById(R.id.tv_select);
                    View terms = (TextView) sheet.findViewById(R.id.tv_terms);
                    View privacyPolicy = (TextView) sheet.findViewById(R.id.tv_pp);
                    // Inside the sheet the terms and privacy links reuse types 3 and 4; 4 lands in
                    // default.
                    terms.setOnClickListener(new LoginClickListener(activity, 3));
                    privacyPolicy.setOnClickListener(new LoginClickListener(activity, 4));
                    // tv_remove (type 1) only dismisses the sheet, while tv_select (type 0) starts
                    // sign-in.
                    remove.setOnClickListener(new LoginSheetClickListener(activity, sheet, 1));
                    select.setOnClickListener(new LoginSheetClickListener(activity, sheet, 0));
                    sheet.show();
                } else {
                    Toast.makeText(activity, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                ClickUtils.preventDoubleClick(v);
                Intent termsIntent = new Intent(activity, WebViewActivity.class);
                // Only the type extra differs between the terms and privacy branches.
                termsIntent.putExtra("type", "terms_condition");
                activity.startActivity(termsIntent);
                break;
            default:
                ClickUtils.preventDoubleClick(v);
                Intent privacyIntent = new Intent(activity, WebViewActivity.class);
                privacyIntent.putExtra("type", "privacy_policy");
                activity.startActivity(privacyIntent);
        }
    }

}
