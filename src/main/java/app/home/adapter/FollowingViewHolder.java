package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the followings list; its root view is the LinearLayout found at binding.root.
 */
public final class FollowingViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.FollowItemBinding binding;

    public FollowingViewHolder(androidx.appcompat.widget.FollowItemBinding binding) {
        // itemView is binding.root, so the holder and its binding always refer to the same view.
        super(binding.root);
        this.binding = binding;
    }
}
