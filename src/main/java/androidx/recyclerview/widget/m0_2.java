package androidx.recyclerview.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.model.UpdateProfileModel;
import com.eldetor.reelsshows.model.UpdateProfileResultModel;
import com.eldetor.reelsshows.model.UserDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * Callback of a screen, told apart by its host and type. (LoginActivity, 0): the server's login answer;
 * status 1 saves the session, then a new account (the server answers REGISTERED) goes on to the
 * registration screen, which answers the login screen's caller; else the login screen answers it.
 */
public final class m0_2 implements Callback<UpdateProfileModel> {
    /** The login answer's message for an account that the login has just created. */
    public static final String REGISTERED = "Registered successfully";

    public final Object host;
    public final int type;

    public m0_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
        LoginActivity activity = (LoginActivity) host;
        activity.showProgress(false);
        UpdateProfileModel body = response.body();
        if (!response.isSuccessful() || body == null || body.getStatus() != 1 || body.getResult() == null) {
            Toast.makeText(activity, body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage()
                    : activity.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        UpdateProfileResultModel result = body.getResult();
        UserDataModel user = new UserDataModel();
        user.setId(String.valueOf(result.getId()));
        user.setFirstName(result.getFirstName());
        user.setLastName(result.getLastName());
        user.setEmail(result.getEmail());
        user.setGender(result.getGender());
        user.setUserProfile(result.getProfile());
        AppUtils.saveUserData(activity, user);
        if (REGISTERED.equalsIgnoreCase(body.getMessage()) && activity.confirmIntent != null) {
            activity.startActivity(activity.confirmIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @Override
    public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
        LoginActivity activity = (LoginActivity) host;
        activity.showProgress(false);
        Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }
}
