/*
 * Holds a hashtag row's CardItemBinding and uses the binding root as the row view.
 */
package app.home.adapter;

import com.eldetor.reelsshows.databinding.CardItemBinding;

public final class HashtagViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CardItemBinding binding;

    public HashtagViewHolder(CardItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
