package androidx.recyclerview.widget;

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
 * Reply of ApiService.deleteAccount from the settings screen (type 0): on status 1 signs out of Google, and
 * m0_2 ends the session; otherwise hides the progress, closes the dialog and shows the server's message.
 */
public final class o1_2 implements Callback<GenericResponseModel> {
    public final int type;
    public final SettingActivity activity;
    public final Dialog dialog;

    public o1_2(int type, SettingActivity activity, Dialog dialog) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<GenericResponseModel> call, Response<GenericResponseModel> response) {
        GenericResponseModel body = response.body();
        if (response.isSuccessful() && body != null && body.getStatus() == 1) {
            activity.signInClient.signOut().addOnCompleteListener(activity, new m0_2(this, 0));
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
