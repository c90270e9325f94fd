/*
 * Keeps a history grid row's GridItemBinding so ContentAdapter and its listeners can update the
 * select icon, images and progress bar.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GridItemBinding;

public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public final GridItemBinding binding;

    public MovieViewHolder(GridItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
