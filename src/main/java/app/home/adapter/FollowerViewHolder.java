package app.home.adapter;

/**
 * Wraps the follower row binding; its root view is the row.
 */
public final class FollowerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.x_2 binding;

    public FollowerViewHolder(androidx.appcompat.widget.x_2 binding) {
        super(binding.b);
        this.binding = binding;
    }
}
