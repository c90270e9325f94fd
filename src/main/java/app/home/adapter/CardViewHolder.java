/*
 * Holds one card row's inflated CardItemBinding together with the FilterAdapter that built it, so
 * code handling that row can reach both.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.databinding.CardItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    public final FilterAdapter owner;

    public CardViewHolder(FilterAdapter owner, CardItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
