/*
 * Lists followers (type 0) or followed users (any other type) for a profile screen, each row with
 * a profile image, a name, a follow control and a remove area. Creating a row inflates one of two
 * layouts and fills a shared FollowItemBinding, whose cvFollow slot holds an ImageView for
 * followers and a TextView for followings. On every call, binding reads the "user_id" extra from
 * the host activity's intent and shows the remove area only when it matches the current user. Taps
 * go to FollowerClickListener, RowClickListener or MultiActionClickListener, each given this
 * adapter and the row position.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.FollowersModel;
import com.eldetor.reelsshows.model.FollowingModel;
import utils.AppUtils;
import views.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class FollowAdapter extends RecyclerView.Adapter {
    /**
     * Rewritten on every bind from the activity intent, so it holds the profile id seen by the
     * most recent bind.
     */
    public String userId;
    /**
     * Holds FollowersModel items for type 0 and FollowingModel items otherwise; binding casts them
     * without checking.
     */
    public final ArrayList items;
    /**
     * Must be an Activity, because binding casts it to read its intent.
     */
    public final Context context;
    public final int type;

    public FollowAdapter(int type, Activity activity, ArrayList items) {
        this.type = type;
        this.context = activity;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return switch (this.type) {
            case 0 -> {
                // Each required child is checked in order, and missingId tracks the id to name if one is
                // missing.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_followers, parent, false);
                int missingId = R.id.ciProfile;
                CircleImageView profileImage = (CircleImageView) ViewFinder.findChildViewById(view, R.id.ciProfile);
                if (profileImage != null) {
                    missingId = R.id.cvFollow;
                    ImageView followIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.cvFollow);
                    if (followIcon != null) {
                        missingId = R.id.ll_remove;
                        LinearLayout removeLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_remove);
                        if (removeLayout != null) {
                            missingId = R.id.tvUsername;
                            TextView username = (TextView) ViewFinder.findChildViewById(view, R.id.tvUsername);
                            if (username != null) {
                                androidx.appcompat.widget.FollowItemBinding binding1 = new androidx.appcompat.widget.FollowItemBinding((LinearLayout) view, (LinearLayout) view, profileImage, followIcon, removeLayout, username, 2);
                                yield new FollowerViewHolder(binding1);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default -> {
                // Uses the same check order and missingId scheme as the follower branch, but here
                // cvFollow must be a TextView, and the bind casts it back to one.
                View view = LayoutInflater.from(context).inflate(R.layout.item_user_followings, parent, false);
                int missingId = R.id.ciProfile;
                CircleImageView profileImage = (CircleImageView) ViewFinder.findChildViewById(view, R.id.ciProfile);
                if (profileImage != null) {
                    missingId = R.id.cvFollow;
                    TextView followButton = (TextView) ViewFinder.findChildViewById(view, R.id.cvFollow);
                    if (followButton != null) {
                        missingId = R.id.ll_remove;
                        LinearLayout removeLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_remove);
                        if (removeLayout != null) {
                            missingId = R.id.tvUsername;
                            TextView username = (TextView) ViewFinder.findChildViewById(view, R.id.tvUsername);
                            if (username != null) {
                                androidx.appcompat.widget.FollowItemBinding binding1 = new androidx.appcompat.widget.FollowItemBinding((LinearLayout) view, (LinearLayout) view, profileImage, followButton, removeLayout, username, 3);
                                yield new FollowingViewHolder(binding1);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Context activity;
        switch (this.type) {
            case 0:
                FollowerViewHolder viewHolder = (FollowerViewHolder) holder;
                activity = this.context;

                userId = ((Activity) activity).getIntent().getExtras().getString("user_id");
                // The comparison ignores case, so ids "Ab12" and "ab12" count as a match and show
                // the remove area. Any other id hides it with GONE, so it takes no space.
                if (AppUtils.getCurrentUserId(activity).equalsIgnoreCase(userId)) {
                    viewHolder.binding.llRemove.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.llRemove.setVisibility(View.GONE);
                }

                // Glide shows ic_user until the profile image loads and skips its fade animation.
                com.bumptech.glide.Glide.with(activity)
                        .load(((FollowersModel) items.get(position)).getProfile()).placeholder(R.drawable.ic_user).dontAnimate()
                        .into((CircleImageView) viewHolder.binding.ciProfile);
                // Followers are named from the source side of the relation; followings below are
                // named from the destination side.
                viewHolder.binding.tvUsername.setText(((FollowersModel) items.get(position)).getSource_name());

                ImageView imageView = (ImageView) viewHolder.binding.cvFollow;
                // Code 0 on the follow icon sends a remove-follower request for this row; code 1
                // on the whole row opens that follower's profile.
                imageView.setOnClickListener(new FollowerClickListener(this, position, 0));

                LinearLayout row = viewHolder.binding.row;
                row.setOnClickListener(new FollowerClickListener(this, position, 1));
                break;
            default:
                FollowingViewHolder followingHolder = (FollowingViewHolder) holder;
                activity = context;

                userId = ((Activity) activity).getIntent().getExtras().getString("user_id");
                if (AppUtils.getCurrentUserId(activity).equalsIgnoreCase(userId)) {
                    followingHolder.binding.llRemove.setVisibility(View.VISIBLE);
                } else {
                    followingHolder.binding.llRemove.setVisibility(View.GONE);
                }

                com.bumptech.glide.Glide.with(activity)
                        .load(((FollowingModel) items.get(position)).getProfile()).dontAnimate().placeholder(R.drawable.ic_user)
                        .into((CircleImageView) followingHolder.binding.ciProfile);
                followingHolder.binding.tvUsername.setText(((FollowingModel) items.get(position)).getDest_name());

                LinearLayout followingRow = followingHolder.binding.row;
                // Code 2 handles a tap on a followed user's row. The follow button instead gets
                // MultiActionClickListener, which also receives the holder.
                followingRow.setOnClickListener(new com.google.android.material.datepicker.RowClickListener(this, position, 2));

                TextView cvFollow = (TextView) followingHolder.binding.cvFollow;
                cvFollow.setOnClickListener(new MultiActionClickListener(this, followingHolder, position));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return switch (this.type) {
            // Both branches count the same list.
            case 0 -> items.size();
            default -> items.size();
        };
    }
}
