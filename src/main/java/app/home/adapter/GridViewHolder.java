package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.GridItemBinding;

/**
 * Wraps a GridItemBinding and uses its root as the item view.
 */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    public final GridItemBinding binding;

    public GridViewHolder(GridItemBinding gridItemBinding) {
        super(gridItemBinding.root);
        this.binding = gridItemBinding;
    }
}
