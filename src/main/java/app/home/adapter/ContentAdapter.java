/*
 * Binds one of two grid lists, chosen by listType: type 0 shows MyListModel rows in
 * MyListViewHolder, and every other type shows HistoryItem rows in MovieViewHolder. Both layouts
 * use GridItemBinding. On each bind the row sets its select icon's visibility from a static
 * fragment flag, wires select, open and "more" listeners, and starts Glide loads for the avatar
 * and thumbnail with listeners that update the row when each load ends. The static selection lists
 * are shared with the click listeners, and constructing an adapter replaces one of them, so it
 * must be built before any row is tapped.
 */
package app.home.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.RowClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.MyListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.databinding.GridItemBinding;
import app.home.HistoryFragment;
import app.home.MyListFragment;
import history.HistoryItem;

import java.util.ArrayList;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares it; it is replaced with a new empty list whenever
     * an adapter of any type other than 1 is constructed.
     */
    public static ArrayList collectedItems;
    /**
     * Shared selection used by HistoryItemClickListener; constructing a type 1 adapter resets it to
     * empty, so selections do not survive a new adapter.
     */
    public static ArrayList selectedItems;
    public final Activity activity;
    /**
     * Elements must be MyListModel when listType is 0 and HistoryItem otherwise, because
     * onBindViewHolder casts them by that rule.
     */
    public ArrayList items;
    /**
     * 0 selects the saved-list layout and listeners; every other value, 1 included, takes the
     * history branch in both binding and view holder creation.
     */
    public final int listType;

    /**
     * Both branches keep the activity and list and call FirebaseAnalytics.getInstance; they differ
     * only in which static list they replace. Type 1 empties selectedItems, and any other type
     * empties collectedItems.
     */
    public ContentAdapter(Activity activity, ArrayList items, int type) {
        this.listType = type;
        switch (listType) {
            default:
                this.activity = activity;
                this.items = items;
                FirebaseAnalytics.getInstance(activity);
                collectedItems = new ArrayList();
                break;
            case 1:
                this.activity = activity;
                this.items = items;
                FirebaseAnalytics.getInstance(activity);
                selectedItems = new ArrayList();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list shows no rows.
        switch (listType) {
            case 0:

                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Stores the given list reference as it is and redraws every row through notifyDataSetChanged,
     * whichever the type.
     */
    public void setItems(ArrayList items) {
        switch (listType) {
            case 0:
                this.items = items;
                notifyDataSetChanged();
                break;
            default:
                this.items = items;

                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Each bind first sets the select icon to the unselected drawable, because a recycled holder
     * can still show a previous row's checkmark. The icon is visible only while
     * MyListFragment.refreshPending (type 0) or HistoryFragment.selectionMode (other types) is
     * true.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Activity activity = this.activity;
        switch (listType) {
            case 0:
                MyListViewHolder myListViewHolder = (MyListViewHolder) holder;

                GridItemBinding binding = myListViewHolder.binding;

                int unselectedIcon = R.drawable.ic_done_unselect;
                binding.selectIcon.setImageDrawable(ContextCompat.getDrawable(activity, unselectedIcon));

                if (!MyListFragment.refreshPending) {
                    binding.selectIcon.setVisibility(View.GONE);
                } else {
                    binding.selectIcon.setVisibility(View.VISIBLE);
                }

                // Action 0 goes on the select icon and action 1 on the whole content layout
                // further down, both carrying the position of this bind.
                SelectClickListener selectClickListener = new SelectClickListener(this, position, myListViewHolder, 0);
                binding.selectIcon.setOnClickListener(selectClickListener);

                // The last argument picks which action the shared RowClickListener runs; 4 is used
                // here and 5 for history rows.
                RowClickListener moreClickListener = new RowClickListener(this, position, 4);
                binding.moreButton.setOnClickListener(moreClickListener);

                binding.captionText.setText(((MyListModel) this.items.get(position)).getCaption());

                CircleImageView circleImageView = binding.profileImage;
                circleImageView.setImageResource(R.drawable.ic_user);
                try {
                    // Spaces in the profile URL become %20 before Glide loads it; for example "a
                    // b.jpg" becomes "a%20b.jpg". If the profile is null, replaceAll throws, and
                    // the catch leaves the ic_user placeholder set just above.
                    String replaceAll = ((MyListModel) this.items.get(position)).getUserProfile().replaceAll(" ", "%20");

                    // Listener kind 0 follows the avatar load, and kind 1 follows the thumbnail
                    // load below.
                    Glide.with(activity)
                            .load(replaceAll)
                            .listener(new MyListImageLoadListener(myListViewHolder, 0))
                            .error(R.drawable.ic_user).into(circleImageView);
                } catch (Exception ex) {
                    // A row without a profile picture keeps the placeholder avatar; the thumbnail
                    // and the row click are still bound below.
                }
                // The thumbnail request uses the application context rather than the activity. The
                // thumbnail view is shown and the placeholder view hidden straight after, whatever
                // the load's outcome.
                Glide.with(activity.getApplicationContext())
                        .load(((MyListModel) this.items.get(position)).getThumbnail())
                        .listener(new MyListImageLoadListener(myListViewHolder, 1))
                        .error(R.drawable.ic_placeholder).into(binding.thumbnailImage);
                binding.thumbnailImage.setVisibility(View.VISIBLE);
                binding.placeholderView.setVisibility(View.GONE);
                SelectClickListener selectClickListener2 = new SelectClickListener(this, position, myListViewHolder, 1);
                binding.contentLayout.setOnClickListener(selectClickListener2);
                break;
            default:
                // Any listType other than 0 lands here, and it needs MovieViewHolder holders and
                // HistoryItem elements.
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;

                GridItemBinding binding1 = movieViewHolder.binding;

                int unselectedIcon2 = R.drawable.ic_done_unselect;
                binding1.selectIcon.setImageDrawable(ContextCompat.getDrawable(activity, unselectedIcon2));

                if (!HistoryFragment.selectionMode) {
                    binding1.selectIcon.setVisibility(View.GONE);
                } else {
                    binding1.selectIcon.setVisibility(View.VISIBLE);
                }

                // Action 0 on the icon always toggles selection; action 1 on the content layout
                // toggles only in selection mode, and otherwise opens the player.
                HistoryItemClickListener itemClickListener0 = new HistoryItemClickListener(this, position, movieViewHolder, 0);
                binding1.selectIcon.setOnClickListener(itemClickListener0);

                RowClickListener moreClickListener2 = new RowClickListener(this, position, 5);
                binding1.moreButton.setOnClickListener(moreClickListener2);

                binding1.captionText.setText(((HistoryItem) this.items.get(position)).caption);

                CircleImageView circleImageView2 = binding1.profileImage;
                circleImageView2.setImageResource(R.drawable.ic_user);
                try {
                    // Same %20 substitution; HistoryItem exposes userProfile, caption and
                    // thumbnail as fields rather than getters.
                    String replaceAll2 = ((HistoryItem) this.items.get(position)).userProfile.replaceAll(" ", "%20");

                    Glide.with(activity)
                            .load(replaceAll2)
                            .listener(new HistoryImageLoadListener(movieViewHolder, 0))
                            .error(R.drawable.ic_user).into(circleImageView2);
                } catch (Exception ex2) {
                    // As in the list branch: only the avatar is skipped.
                }
                Glide.with(activity
                        .getApplicationContext())
                        .load(((HistoryItem) this.items.get(position)).thumbnail).listener(new HistoryImageLoadListener(movieViewHolder, 1)).error(R.drawable.ic_placeholder).into(binding1.thumbnailImage);
                binding1.thumbnailImage.setVisibility(View.VISIBLE);
                binding1.placeholderView.setVisibility(View.GONE);
                HistoryItemClickListener itemClickListener = new HistoryItemClickListener(this, position, movieViewHolder, 1);
                binding1.contentLayout.setOnClickListener(itemClickListener);
                break;
        }
    }

    /**
     * Both branches inflate GridItemBinding from the activity's inflater without a parent. Type 0
     * wraps it in MyListViewHolder and any other type in MovieViewHolder, matching the casts in
     * onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Activity activity = this.activity;

        switch (listType) {
            case 0:
                new DefaultItemAnimator();
                new ArrayList<>();
                new LinearLayoutManager(activity).setOrientation(LinearLayoutManager.HORIZONTAL);
                GridItemBinding binding = GridItemBinding.inflate(activity.getLayoutInflater());
                return new MyListViewHolder(binding);
            default:
                new DefaultItemAnimator();
                new ArrayList<>();
                new LinearLayoutManager(activity).setOrientation(LinearLayoutManager.HORIZONTAL);
                GridItemBinding binding2 = GridItemBinding.inflate(activity.getLayoutInflater());
                return new MovieViewHolder(binding2);
        }
    }
}
