package app.home.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose root view is the LinearLayout found at binding.root.
 */
public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.FollowItemBinding binding;

    public LayoutViewHolder(androidx.appcompat.widget.FollowItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
