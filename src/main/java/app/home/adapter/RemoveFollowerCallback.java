package app.home.adapter;

import android.util.Log;
import android.widget.Toast;

import com.eldetor.reelsshows.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Removes the row only when the body parses and has status 1.
 */
public final class RemoveFollowerCallback implements retrofit2.Callback {
    public final FollowAdapter adapter;
    public final int position;
    /** The follower removed, taken when the request is sent. */
    public final Object item;

    public RemoveFollowerCallback(FollowAdapter followAdapter, int position) {
        this.adapter = followAdapter;
        this.position = position;
        // The item is captured at construction, so the row is found later by equality rather than
        // by this stored position.
        this.item = followAdapter.items.get(position);
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        FollowAdapter adapter = this.adapter;
        // Where the follower is now: another removal may have answered first and moved the row.
        int currentPosition = adapter.items.indexOf(item);

        if (response.isSuccessful()) {
            try {
                // string() consumes the body; a null body throws NullPointerException into the
                // catch.
                String responseString = ((ResponseBody) response.body()).string();

                JSONObject jsonObject = new JSONObject(responseString);
                int status = jsonObject.getInt("status");
                if (status == 1) {
                    Toast.makeText(adapter.context, R.string.user_remove_success, Toast.LENGTH_SHORT).show();
                    // The item is removed before the notification, so the adapter count already
                    // matches.
                    adapter.items.remove(currentPosition);
                    // For example, with 5 items and a removal at 2, 4 items remain and 4 - 2 = 2
                    // rows, positions 2 and 3, are bound again.
                    adapter.notifyItemRemoved(currentPosition);
                    // The rows after it moved up: bind them again so their listeners hold their new positions.
                    adapter.notifyItemRangeChanged(currentPosition, adapter.items.size() - currentPosition);
                }
            } catch (Exception e) {
                // Parse errors, a missing status key and index errors all end here and leave the
                // list unchanged.
                e.printStackTrace();
            }
        } else {
            Log.e("UserFollowerAdapter", "Unsuccessful response: " + response.code());
        }
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable th) {
        // Network failure leaves the list unchanged.
        Log.e("UserFollowerAdapter", "API call failed: " + th.getMessage());
    }
}
