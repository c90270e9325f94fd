package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.HomeMovieBigImageBinding;

/**
 * Wraps a HomeMovieBigImageBinding and uses its root as the item view.
 */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    public final HomeMovieBigImageBinding binding;

    public GridViewHolder(HomeMovieBigImageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
