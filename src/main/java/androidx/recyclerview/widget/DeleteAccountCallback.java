/*
 * Handles the server's answer to account deletion for the settings screen or the profile screen,
 * as type and the constructor used select. Status 1 starts a Google sign-out whose completion
 * MultiCallback finishes; any other answer, error status or network failure hides that screen's
 * progress, closes the dialog and shows a toast.
 */
package androidx.recyclerview.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.home.ProfileFragment;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.SettingActivity;
import com.eldetor.reelsshows.model.GenericResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of ApiService.deleteAccount from the settings screen (type 0): on status 1 signs out of Google, and
 * MultiCallback ends the session; otherwise hides the progress, closes the dialog and shows the server's message.
 * Type 1 is the same answer for the profile screen's delete account, which sends ApiService.logout (fragment set, activity null).
 */
public final class DeleteAccountCallback implements Callback<GenericResponseModel> {
    public final int type;
    public final SettingActivity activity;
    public final ProfileFragment fragment;
    public final Dialog dialog;

    /**
     * Settings screen: fragment stays null, so type must not be 1 here.
     */
    public DeleteAccountCallback(int type, SettingActivity activity, Dialog dialog) {
        this.type = type;
        this.activity = activity;
        this.fragment = null;
        this.dialog = dialog;
    }

    /**
     * Profile screen: activity stays null, so type must be 1 here.
     */
    public DeleteAccountCallback(int type, ProfileFragment fragment, Dialog dialog) {
        this.type = type;
        this.activity = null;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<GenericResponseModel> call, Response<GenericResponseModel> response) {
        GenericResponseModel body = response.body();
        if (type == 1) {
            // An unsuccessful HTTP status is passed as null, sending it down the same error path
            // as a missing body.
            onProfileAnswer(response.isSuccessful() ? body : null);
            return;
        }
        if (response.isSuccessful() && body != null && body.getStatus() == 1) {
            // Passing this lets MultiCallback 0 read activity and dialog once sign-out completes;
            // the progress bar stays up until then.
            activity.signInClient.signOut().addOnCompleteListener(activity, new MultiCallback(this, 0));
            return;
        }
        activity.binding.progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        // Shows the server's message when there is one, else something_wrong; an error answer with
        // a message, e.g. status 0, keeps the server's wording.
        String message = body != null && body.getMessage() != null ? body.getMessage() : activity.getString(R.string.something_wrong);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private void onProfileAnswer(GenericResponseModel body) {
        if (body != null && body.getStatus() == 1) {
            fragment.signInClient.signOut().addOnCompleteListener(fragment.hostActivity, new MultiCallback(this, 3));
            return;
        }
        ProfileFragment.binding.mProcess1.setVisibility(View.GONE);
        dialog.dismiss();
        String message = body != null && body.getMessage() != null ? body.getMessage() : fragment.getString(R.string.something_wrong);
        Toast.makeText(fragment.hostActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<GenericResponseModel> call, Throwable t) {
        if (type == 1) {
            // A network failure reaches the profile path as null, so the user sees
            // something_wrong.
            onProfileAnswer(null);
            return;
        }
        activity.binding.progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }
}
