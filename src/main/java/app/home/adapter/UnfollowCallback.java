package app.home.adapter;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.GenericResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to an unfollow request for one row of a FollowAdapter.
 */
public final class UnfollowCallback implements Callback {
    public final int position;
    public final FollowAdapter owner;
    public final FollowingViewHolder holder;
    /** The followed user, taken when the request is sent. */
    public final Object item;

    public UnfollowCallback(FollowAdapter owner, FollowingViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.item = owner.items.get(position);
    }

    @Override
    public void onResponse(Call call, Response response) {
        FollowAdapter owner = this.owner;
        int position = owner.items.indexOf(item);
        // Only a successful reply with a body is read; anything else is logged with the response
        // code.
        if (response.isSuccessful() && response.body() != null) {
            try {
                GenericResponseModel responseModel = (GenericResponseModel) response.body();
                // Status 1 means success; the row label becomes "follow" and the row is removed.
                if (responseModel.getStatus() == 1) {
                    ((TextView) this.holder.binding.cvFollow).setText(R.string.follow);
                    Toast.makeText(owner.context, R.string.user_unfollow_success, Toast.LENGTH_SHORT).show();
                    // Position is looked up when the reply comes, so a row moved by another removal is
                    // still found; a row already gone throws, which the catch turns into a log line.
                    owner.items.remove(position);
                    // Notifies the view that one item was removed at this position.
                    owner.notifyItemRemoved(position);
                    // The rows after it moved up: bind them again so their listeners hold their new positions.
                    owner.notifyItemRangeChanged(position, owner.items.size() - position);
                }
            } catch (Exception ex) {
                Log.e("ContentValues", "JSON parse error: ", ex);
            }
        } else {
            Log.e("ContentValues", "Unsuccessful response: " + response.code());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network failures only log; the row stays as it was.
        Log.e("ContentValues", "API call failed: " + t.getMessage());
    }
}
