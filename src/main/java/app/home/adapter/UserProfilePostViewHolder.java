package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.databinding.UserProfilePostItemBinding;

/**
 * ViewHolder that keeps its UserProfilePostItemBinding so binding code can reach the views without lookups.
 */
public final class UserProfilePostViewHolder extends RecyclerView.ViewHolder {
    public final UserProfilePostItemBinding binding;

    public UserProfilePostViewHolder(UserProfilePostItemBinding binding) {
        // The item's root becomes the holder's itemView, so the holder and its binding always
        // share one view tree.
        super(binding.getRoot());
        this.binding = binding;
    }
}
