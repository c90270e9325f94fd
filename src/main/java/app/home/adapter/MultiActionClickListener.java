/*
 * One click handler whose effect depends on type. Type 0 toggles a category filter and rebuilds
 * UploadPostActivity's comma-joined selection. Type 1 asks the API to unfollow the row's user.
 * Type 2 toggles a genre filter. Any other type asks the API to delete the row's post. data
 * carries the row's holder for types 0 to 2, and the listener writes directly into the host
 * activity's fields and its static upload flag.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import db.ApiClient;
import db.ApiService;

import com.eldetor.reelsshows.activity.UploadPostActivity;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.FilterModel;
import com.eldetor.reelsshows.model.FollowingModel;

import java.util.ArrayList;
import java.util.Iterator;

import utils.AppUtils;

/**
 * One listener for several adapters, chosen by type: 0 and 2 for FilterAdapter, 1 for
 * FollowAdapter, others for UserProfilePostAdapter. The adapter passed in must match the type,
 * or the cast fails.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Cast per type inside onClick. Keeping it as the base adapter type lets one listener class
     * serve all three adapters.
     */
    public final RecyclerView.Adapter owner;
    /**
     * The position at bind time. Types 0, 2 and the default use it; type 1 replaces it with the
     * holder's current position.
     */
    public final int position;
    public final Object data;

    public MultiActionClickListener(RecyclerView.Adapter owner, int position, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        int type = this.type;
        int index = 0;
        Object data = this.data;
        RecyclerView.Adapter adapter = this.owner;
        int position = this.position;
        switch (type) {
            case 0:
                // Bounds check for types 0 and 1; type 2 indexes without one.
                if (position >= 0) {
                    FilterAdapter filterAdapter = (FilterAdapter) adapter;
                    if (position < filterAdapter.items.size()) {
                        ArrayList arrayList = filterAdapter.items;
                        ((FilterModel) arrayList.get(position)).setSelected(!((FilterModel) arrayList.get(position)).isSelected());
                        TitleViewHolder titleViewHolder = (TitleViewHolder) data;
                        filterAdapter.updateCategoryStyle(titleViewHolder, position);
                        // Reads the category at the holder's current adapter position, which can
                        // differ from the bound position used for the toggle above.
                        int selected = titleViewHolder.getAdapterPosition();
                        String category = ((FilterModel) arrayList.get(selected)).getCategory();
                        UploadPostActivity uploadPostActivity = (UploadPostActivity) filterAdapter.listener.host;
                        uploadPostActivity.selectedSeries = category;
                        // Toggles membership: the first click on "Drama" adds it, and a second
                        // click removes it again.
                        if (uploadPostActivity.episodeLinks.contains(uploadPostActivity.selectedSeries)) {
                            uploadPostActivity.episodeLinks.remove(uploadPostActivity.selectedSeries);
                        } else {
                            uploadPostActivity.episodeLinks.add(uploadPostActivity.selectedSeries);
                        }
                        // Joins with a comma after each entry, so {"Drama","Action"} gives
                        // "Drama,Action,"; the trailing comma is trimmed below.
                        StringBuilder sb = new StringBuilder("");
                        Iterator<String> item = uploadPostActivity.episodeLinks.iterator();
                        while (item.hasNext()) {
                            String link = item.next();
                            sb.append(link);
                            sb.append(",");
                        }
                        // Hides the category hint once anything is selected; nothing here shows it
                        // again when the set becomes empty.
                        if (uploadPostActivity.episodeLinks.size() >= 1) {
                            uploadPostActivity.binding.txtCategory.setVisibility(View.GONE);
                        }
                        uploadPostActivity.selectedLanguage = sb.toString();
                        // The length check keeps an empty selection as "" instead of calling
                        // substring(0, -1).
                        if (uploadPostActivity.selectedLanguage.length() > 0) {
                            String languages = uploadPostActivity.selectedLanguage;
                            uploadPostActivity.selectedLanguage = languages.substring(0, languages.length() - 1);
                        }
                        filterAdapter.selectedPosition = selected;
                        while (index < arrayList.size()) {
                            ((FilterModel) arrayList.get(selected)).getCategory();
                            index++;
                        }
                        // Redraws every row, so each row's style is refreshed to its new selected
                        // state.
                        filterAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            case 1:
                FollowAdapter followingAdapter = (FollowAdapter) adapter;
                FollowingViewHolder followingHolder = (FollowingViewHolder) data;
                // Where the row is now: a removal may have moved it, or taken it, since the bind.
                position = followingHolder.getAdapterPosition();
                // A holder removed from the adapter reports -1, so the click is dropped rather
                // than indexing the list.
                if (position < 0) {
                    return;
                }
                String dest_id = ((FollowingModel) followingAdapter.items.get(position)).getDest_id();
                Context context = followingAdapter.context;
                ((ApiService) ApiClient.getClient().getService()).unfollowUser(AppUtils.isLoggedIn(context) ? AppUtils.getUserId(context) : AppUtils.getDeviceId(context), dest_id).enqueue(new UnfollowCallback(followingAdapter, followingHolder, position));
                return;
            case 2:
                FilterAdapter filterAdapter2 = (FilterAdapter) adapter;
                ((FilterModel) filterAdapter2.items.get(position)).setSelected(!((FilterModel) filterAdapter2.items.get(position)).isSelected());
                int selected2 = ((CardViewHolder) data).getAdapterPosition();
                ((FilterModel) filterAdapter2.items.get(selected2)).getGenre();
                UploadPostActivity uploadPostActivity2 = (UploadPostActivity) filterAdapter2.listener.host;
                // The static upload flag is read, then cleared on every genre click, whatever its
                // value was.
                boolean uploadInProgress = UploadPostActivity.isUploadInProgress;
                filterAdapter2.selectedPosition = selected2;
                UploadPostActivity.isUploadInProgress = false;
                filterAdapter2.notifyDataSetChanged();
                return;
            default:
                ApiService apiService = (ApiService) ApiClient.getClient().getService();
                // Unlike type 2, this path checks bounds and logs the bad index and size before
                // returning.
                if (position < 0 || position >= ((UserProfilePostAdapter) adapter).items.size()) {
                    Log.e("UserProfilePostAdapter", "Invalid position: " + position + ", size: " + ((UserProfilePostAdapter) adapter).items.size());
                    return;
                }
                String post_id = ((DataModel) ((UserProfilePostAdapter) adapter).items.get(position)).getPost_id();
                Context context2 = ((UserProfilePostAdapter) adapter).context;
                // The request is asynchronous; this listener is handed to the callback, so its
                // fields remain reachable when the reply arrives.
                apiService.deletePost(AppUtils.isLoggedIn(context2) ? AppUtils.getUserId(context2) : AppUtils.getDeviceId(context2), post_id).enqueue(new androidx.recyclerview.widget.MultiCallback(this, 7));
                return;
        }
    }

    /**
     * A shortcut for the unfollow case that fixes the type at 1; the holder goes into data, where
     * onClick reads it.
     */
    public MultiActionClickListener(FollowAdapter followingAdapter, FollowingViewHolder followingHolder, int position) {
        this.type = 1;
        this.owner = followingAdapter;
        this.data = followingHolder;
        this.position = position;
    }
}
