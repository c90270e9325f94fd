package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.SettingActivity;
import com.eldetor.reelsshows.model.GenericResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of ApiService.deleteAccount from the settings screen (merged callback o1_2, type 0): on status 1 signs
 * out of Google and ends the session (SettingsSignOutListener); otherwise hides the progress, closes the dialog
 * and shows the server's message.
 */
public final class DeleteAccountCallback implements Callback<GenericResponseModel> {
    public final SettingActivity activity;
    public final Dialog dialog;

    public DeleteAccountCallback(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<GenericResponseModel> call, Response<GenericResponseModel> response) {
        GenericResponseModel body = response.body();
        if (response.isSuccessful() && body != null && body.getStatus() == 1) {
            activity.signInClient.signOut().addOnCompleteListener(activity, new SettingsSignOutListener(activity, dialog));
            return;
        }
        activity.binding.progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        String message = body != null && body.getMessage() != null ? body.getMessage() : activity.getString(R.string.something_wrong);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<GenericResponseModel> call, Throwable t) {
        activity.binding.progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }
}
