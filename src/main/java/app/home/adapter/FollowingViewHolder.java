package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the followings list; its root view is the LinearLayout found at binding.b.
 */
public final class FollowingViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.x_2 binding;

    public FollowingViewHolder(androidx.appcompat.widget.x_2 binding) {
        super(binding.b);
        this.binding = binding;
    }
}
