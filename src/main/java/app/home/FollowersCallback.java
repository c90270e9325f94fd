/*
 * Receives Retrofit results for a followers list and writes them straight into the owning
 * FollowersFragment's public fields: items, adapter, recyclerView and emptyView, plus the paging
 * state isLoading, isLastPage and pageIndex. Mode 0 handles a full reload that replaces the list,
 * and any other mode appends one more page to it. Every response and failure path clears isLoading
 * so the fragment may start another request. Failed appends also step pageIndex back by one, while
 * failed reloads leave it alone.
 */
package app.home;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.eldetor.reelsshows.model.FollowersResponseModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * One instance serves one request, and its mode fixes which branch handles that request's outcome.
 */
public final class FollowersCallback implements Callback {

    /**
     * 0 selects the reload branch; any other value selects the append branch, in both onResponse
     * and onFailure.
     */
    public final int mode;
    /**
     * Fragment whose list, views and paging fields this callback reads and changes.
     */
    public final FollowersFragment owner;

    public FollowersCallback(FollowersFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResponse(Call call, Response apiResponse) {

        switch(this.mode){
            case 0:
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    FollowersResponseModel res = (FollowersResponseModel) apiResponse.body();
                    // The old rows are dropped before the status is checked, so a body with a
                    // status other than 1 still leaves the list empty.
                    owner.items.clear();

                    if (res.getStatus() == 1 && res.getResult() != null) {
                        owner.recyclerView.setVisibility(View.VISIBLE);
                        owner.emptyView.setVisibility(View.GONE);
                        owner.items.addAll(res.getResult());
                        // A reload starts paging over, so the pages after the first follow again.
                        owner.isLastPage = false;

                        // Status 1 with an empty result list lands here with zero items, and then
                        // the empty view replaces the list.
                        if (owner.items.size() > 0) {
                            owner.adapter.notifyDataSetChanged();
                        } else {
                            owner.recyclerView.setVisibility(View.GONE);
                            owner.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No successful status or no result list: show the empty view.
                        owner.recyclerView.setVisibility(View.GONE);
                        owner.emptyView.setVisibility(View.VISIBLE);
                    }
                    // Cleared after a good or bad body alike, so the fragment can request again.
                    owner.isLoading = false;
                } else {
                    // Handle API response error.
                    Log.e(TAG, "API response error: " +
                            apiResponse.message());
                    owner.isLoading = false;
                }
                break;
            default:
                // Handle the API response in this callback
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    FollowersResponseModel res = (FollowersResponseModel) apiResponse.body();

                    // Set by a pull-to-refresh: the first page after it drops the old rows before
                    // appending, so 20 old rows plus 10 new ones give 10 rows, not 30.
                    if (owner.isRefreshing) {
                        owner.isRefreshing = false;
                        owner.items.clear();
                        owner.adapter.notifyDataSetChanged();
                    }

                    if (res.getStatus() == 1 && res.getResult() != null) {
                        owner.recyclerView.setVisibility(View.VISIBLE);
                        owner.emptyView.setVisibility(View.GONE);
                        owner.items.addAll(res.getResult());
                        // An empty page adds nothing, so the adapter is only told to redraw when
                        // rows arrived.
                        if (!res.getResult().isEmpty()) {
                            // Notify the RecyclerView that the data set has changed.
                            owner.adapter.notifyDataSetChanged();
                        }

                        owner.isLastPage = false;
                    } else if (res.getStatus() == 0) {
                        owner.isLastPage = true;
                    } else {
                        owner.isLastPage = false;
                    }
                    owner.isLoading = false;
                } else {
                    // Handle API response error.
                    Log.e(TAG, "API response error: " +
                            apiResponse.message());
                    owner.isLoading = false;
                    // The page that did not come is asked for again on the next scroll.
                    owner.pageIndex--;
                }
                break;
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Cleared before the switch, so both modes release the loading flag even when no response
        // came at all.
        owner.isLoading = false;

        switch(this.mode){

            case 0:
                Log.e(TAG, "API call failed: " + t.getMessage());
                break;
            default:
                // Handle the API call failure in this callback
                Log.e(TAG, "API call failed: " + t.getMessage());
                // Same step back as the append branch's error path in onResponse, here for calls
                // that failed without any HTTP response.
                owner.pageIndex--;
                break;
        }


    }
}
