/*
 * Handles taps on a follower row: code 0 asks the server to remove that follower, and any other
 * code opens the follower's profile. The model is captured at construction and found again with
 * indexOf at click time, so the click acts on the row's current index rather than the bind-time
 * one.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import db.ApiClient;
import db.ApiService;
import com.eldetor.reelsshows.model.FollowersModel;
import utils.AppUtils;

public final class FollowerClickListener implements View.OnClickListener {
    public final int type;
    public final FollowAdapter owner;
    public final int position;
    /** The follower bound to the row. */
    public final Object item;

    public FollowerClickListener(FollowAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.item = owner.items.get(position);
    }

    @Override
    public final void onClick(View view) {
        // Where the row's follower is now: a removal may have moved it, or taken it, since the bind.
        int position = owner.items.indexOf(item);
        if (position < 0) {
            return;
        }
        switch (this.type) {
            case 0:
                FollowersModel model = (FollowersModel) owner.items.get(position);

                String followerId = model.getSource_id();
                Context context = owner.context;
                boolean isTempUser = AppUtils.isTempUser(context);
                // Temporary users act under their temporary id and others under their regular id.
                String userId = isTempUser ? AppUtils.getTempUserId(context) : AppUtils.getUserId(context);

                ApiService apiService = ApiClient.getInstance().getService();
                retrofit2.Call call = apiService.removeFollower(userId, followerId);
                // The callback gets the index found at click time, not the bind-time position.
                call.enqueue(new RemoveFollowerCallback(owner, position));
                break;
            default:
                Intent intent = new Intent(owner.context, OtherUserProfileActivity.class);
                // This is the same "user_id" key that FollowAdapter reads from its activity intent
                // to decide whether the remove area shows.
                intent.putExtra("user_id", ((FollowersModel) owner.items.get(position)).getSource_id());
                owner.context.startActivity(intent);
                break;
        }
    }
}
