/*
 * Turns the server's reply to a block or report request into a toast and, depending on the
 * outcome, closes the dialog the request came from.
 */
package app.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.model.GenericResponseModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles the block-user response (action 0, from ProfileDialogClickListener) and the report-user
 * response (any other action, from ReportSubmitListener).
 */
public final class ReportCallback implements Callback {
    public final OtherUserProfileActivity activity;
    public final Dialog dialog;
    // Selects which request this callback handles
    public final int action;

    public ReportCallback(OtherUserProfileActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (action) {
            case 0: {
                // A successful response with an empty body also takes the else-if branch below.
                // Its code is not 402, so it returns with the dialog open.
                if (response.isSuccessful() && response.body() != null) {
                    GenericResponseModel responseBody = (GenericResponseModel) response.body();
                    // Status 1 shows the server's message and falls through to the dismiss. Any
                    // other status returns with the dialog still open.
                    if (responseBody.getStatus() == 1) {
                        Toast.makeText(activity, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        return;
                    }
                } else if (response.code() != 402 || dialog == null) {
                    // Only a 402 response closes the dialog on an unsuccessful call
                    return;
                }

                dialog.dismiss();
                return;
            }

            default: {
                // The dialog only closes on status 1, which shows the fixed reported text. Other
                // statuses keep the dialog open and show the server's message, and unsuccessful
                // responses show nothing.
                if (response.isSuccessful() && response.body() != null) {
                    GenericResponseModel responseBody = (GenericResponseModel) response.body();
                    Toast toast;
                    if (responseBody.getStatus() == 1) {
                        dialog.dismiss();
                        toast = Toast.makeText(activity, R.string.reported_sucessfully, Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(activity, responseBody.getMessage(), Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        switch (action) {
            case 0: {
                // A failed block call closes the dialog when one was given, while a failed report
                // only logs and keeps the dialog open.
                if (dialog != null) {
                    dialog.dismiss();
                }

                Log.e("ContentValues", "onErrorResponse: " + error.toString());
                return;
            }

            default: {
                Log.e("ContentValues", "Report API Failure: ", error);
            }
        }
    }
}
