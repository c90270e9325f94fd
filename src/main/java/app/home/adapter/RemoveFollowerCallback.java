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

    public RemoveFollowerCallback(FollowAdapter followAdapter, int i) {
        this.adapter = followAdapter;
        this.position = i;
        this.item = followAdapter.items.get(i);
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        FollowAdapter adapter1 = this.adapter;
        // Where the follower is now: another removal may have answered first and moved the row.
        int position1 = adapter1.items.indexOf(item);

        if (response.isSuccessful()) {
            try {
                String responseString = ((ResponseBody) response.body()).string();

                JSONObject jsonObject = new JSONObject(responseString);
                int i2 = jsonObject.getInt("status");
                if (i2 == 1) {
                    Toast.makeText(adapter1.context, R.string.user_remove_success, 0).show();
                    // The item is removed before the notification, so the adapter count already
                    // matches.
                    adapter1.items.remove(position1);
                    adapter1.notifyItemRemoved(position1);
                    // The rows after it moved up: bind them again so their listeners hold their new positions.
                    adapter1.notifyItemRangeChanged(position1, adapter1.items.size() - position1);
                }
            } catch (Exception e) {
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
