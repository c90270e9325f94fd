package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.databinding.UserProfilePostItemBinding;

/**
 * ViewHolder that keeps its UserProfilePostItemBinding so binding code can reach the views without lookups.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final UserProfilePostItemBinding binding;

    public BindingViewHolder(UserProfilePostItemBinding contactUsBinding) {
        super(contactUsBinding.getRoot());
        this.binding = contactUsBinding;
    }
}
