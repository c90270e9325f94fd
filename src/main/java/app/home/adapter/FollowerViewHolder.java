/*
 * Holds a follower row's FollowItemBinding and gives its root view to RecyclerView as the item
 * view.
 */
package app.home.adapter;

public final class FollowerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.FollowItemBinding binding;

    public FollowerViewHolder(androidx.appcompat.widget.FollowItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
