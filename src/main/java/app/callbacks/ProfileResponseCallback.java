/*
 * Receives Retrofit responses for the other-user profile screen and writes the results into
 * OtherUserProfileActivity's static binding. The profile load (default action) fills in the name,
 * picture and counts, sets which of the follow/unfollow buttons shows, and stores userName on the
 * activity. Follow and unfollow results then swap those buttons and move the followers count by
 * one. The count is read back from the TextView's text, so those two actions rely on the profile
 * load having set it to a plain integer.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.model.GenericResponseModel;
import com.eldetor.reelsshows.model.ProfileResponseModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class ProfileResponseCallback implements Callback {
    public final OtherUserProfileActivity activity;
    // 0: unfollow, 1: follow, otherwise: profile load
    public final int action;

    public ProfileResponseCallback(OtherUserProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (action) {
            case 0: {
                GenericResponseModel responseBody;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        responseBody = (GenericResponseModel) response.body();
                        // A status other than 1 leaves the buttons and the count as they are.
                        if (responseBody.getStatus() != 1) {
                            return;
                        }

                        // After an unfollow the follow button shows.
                        OtherUserProfileActivity.binding.followButton.setVisibility(View.VISIBLE);
                        OtherUserProfileActivity.binding.unfollowButton.setVisibility(View.GONE);
                        // The count only drops when it is at least 1, so "5" becomes "4" while a
                        // shown "0" stays "0". A text that is not an integer throws, and the catch
                        // below logs it after the buttons have already switched.
                        if (Integer.parseInt(OtherUserProfileActivity.binding.followersCount.getText().toString().trim()) >= 1) {
                            OtherUserProfileActivity.binding.followersCount.setText("" + (Integer.parseInt(OtherUserProfileActivity.binding.followersCount.getText().toString().trim()) - 1));
                            return;
                        }
                    } catch (Exception e) {
                        Log.e("ContentValues", "onMovieDataResponse: ", e);
                    }
                } else {
                    Log.e("ContentValues", "Unsuccessful response: " + response.code());
                }

                return;
            }

            case 1: {
                if (response.isSuccessful() && response.body() != null) {
                    GenericResponseModel responseBody = (GenericResponseModel) response.body();

                    try {
                        if (responseBody.getStatus() == 1) {
                            // The buttons swap before the count is parsed, so an unparsable count
                            // leaves them swapped with the number unchanged; for example "5"
                            // becomes "6".
                            OtherUserProfileActivity.binding.followButton.setVisibility(View.GONE);
                            OtherUserProfileActivity.binding.unfollowButton.setVisibility(View.VISIBLE);
                            int currentCount = Integer.parseInt(OtherUserProfileActivity.binding.followersCount.getText().toString().trim());
                            OtherUserProfileActivity.binding.followersCount.setText(String.valueOf(currentCount + 1));
                        }
                    } catch (NumberFormatException e) {
                    }
                }

                return;
            }

            default: {
                // The progress dialog closes first, whether or not the response succeeded. An
                // unsuccessful response or an empty body changes nothing else on screen.
                activity.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    ProfileResponseModel responseBody = (ProfileResponseModel) response.body();
                    if (responseBody.getUserData() != null) {
                        activity.userName = responseBody.getUserData().getFirstName();
                        // An isfollowing value other than "0" or "1" leaves both buttons as they
                        // were.
                        if (responseBody.getUserData().getIsfollowing().equalsIgnoreCase("0")) {
                            OtherUserProfileActivity.binding.followButton.setVisibility(View.VISIBLE);
                            OtherUserProfileActivity.binding.unfollowButton.setVisibility(View.GONE);
                        } else if (responseBody.getUserData().getIsfollowing().equalsIgnoreCase("1")) {
                            OtherUserProfileActivity.binding.followButton.setVisibility(View.GONE);
                            OtherUserProfileActivity.binding.unfollowButton.setVisibility(View.VISIBLE);
                        }

                        Glide.with(activity).load(responseBody.getUserData().getUserProfile()).placeholder(R.drawable.ic_user).into(OtherUserProfileActivity.binding.profileImage);
                        OtherUserProfileActivity.binding.nameText.setText(responseBody.getUserData().getFirstName() + "");
                        OtherUserProfileActivity.binding.postCount.setText(responseBody.getUserData().getPostCount() + "");
                        OtherUserProfileActivity.binding.followersCount.setText(responseBody.getUserData().getFollowersCount() + "");
                        OtherUserProfileActivity.binding.followingCount.setText(responseBody.getUserData().getFollowingCount() + "");
                    } else {
                        // Without user data the profile cannot be shown, so the screen closes
                        // right after the toast.
                        Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Failed follow or unfollow calls are only logged and the UI stays as it was. A failed
        // profile load only closes the progress dialog and leaves the screen open.
        switch (action) {
            case 0: {
                Log.e("ContentValues", "API call failed: " + error.getMessage());
                return;
            }

            case 1: {
                Log.e("ContentValues", "followUserAPI onFailure: ", error);
                return;
            }

            default: {
                activity.progressDialog.dismiss();
            }
        }
    }
}
