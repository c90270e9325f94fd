package app.home.adapter;

import androidx.recyclerview.widget.d1_2;

import app.databinding.GridItemBinding;

/**
 * Holder for history grid rows built on GridItemBinding.
 */
public final class MovieViewHolder extends d1_2 {
    public final GridItemBinding binding;

    public MovieViewHolder(GridItemBinding variant) {
        super(variant.root);
        this.binding = variant;
    }
}
