/*
 * Holds a grid cell's GridItemBinding and uses its root as the item view.
 */
package app.home.adapter;

import app.databinding.GridItemBinding;

public final class MyListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final GridItemBinding binding;

    public MyListViewHolder(GridItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
