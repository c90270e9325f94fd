/*
 * Turns Retrofit replies for a FollowingFragment's list into changes to that fragment's list,
 * views and paging flags. Mode 0 handles a first load: it clears followingItems and then fills
 * them or shows the no-data layout. Any other mode appends the result and sets isLoading from the
 * reply status. Failed calls and unsuccessful or empty replies are only logged, so the fragment's
 * state stays as it was.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.eldetor.reelsshows.model.FollowingResponseModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class FollowingResponseCallback implements Callback {
    public final int mode;
    public final FollowingFragment fragment;

    public FollowingResponseCallback(FollowingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        // Mode 0 replaces the list. Every other mode drops out of the switch to the append path
        // below.
        switch (this.mode) {
            case 0: {
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    FollowingResponseModel followingResponseModel = (FollowingResponseModel) apiResponse.body();
                    // The clear runs before the status check, so a reply with a status other than
                    // 1 leaves followingItems empty and shows the no-data layout instead.
                    fragment.followingItems.clear();
                    if (followingResponseModel.getStatus() == 1 && followingResponseModel.getResult() != null) {
                        fragment.followingList.setVisibility(View.VISIBLE);
                        fragment.noDataLayout.setVisibility(View.GONE);
                        fragment.followingItems.addAll(followingResponseModel.getResult());
                        fragment.followingAdapter.notifyDataSetChanged();
                    } else {
                        fragment.followingList.setVisibility(View.GONE);
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Any successful reply with a body resets isLastPage to false, whatever its
                    // status.
                    fragment.isLastPage = false;
                    return;
                }
                // An error code or a null body only logs here; the lists, views and flags are left
                // as they were.
                Log.e("userFollowingFragment", "Response code: " + apiResponse.code());
                return;
            }
            default:
        }
        // This append path adds to the existing items without clearing them.
        if (apiResponse.isSuccessful() && apiResponse.body() != null) {
            FollowingResponseModel followingResponseModel = (FollowingResponseModel) apiResponse.body();
            if (followingResponseModel.getStatus() == 1 && followingResponseModel.getResult() != null) {
                fragment.followingList.setVisibility(View.VISIBLE);
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.followingItems.addAll(followingResponseModel.getResult());
                fragment.followingAdapter.notifyDataSetChanged();
                fragment.isLoading = false;
            } else if (followingResponseModel.getStatus() == 0)  {
                fragment.isLoading =true;
            } else  {
                fragment.isLoading = false;
            }
            fragment.isLastPage = false;
            return;
        }
        Log.e("userFollowingFragment", "Response code: " + apiResponse.code());
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // Mode 0 falls out of the switch and logs with the "onFailure:" prefix; every other mode
        // logs "API failure:".
        switch (this.mode) {
            default: {
                Log.e("userFollowingFragment", "API failure: " + th.getMessage());
                return;
            }
            case 0:
        }
        Log.e("userFollowingFragment", "onFailure: " + th.getMessage());
    }
}
