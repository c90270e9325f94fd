package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.databinding.ItemEpisodesBinding;

/**
 * Holds an episode-number row's binding so bound data can reach its views; the root is the item view.
 */
public final class EpisodeNumberViewHolder extends RecyclerView.ViewHolder {
    public final ItemEpisodesBinding binding;

    public EpisodeNumberViewHolder(ItemEpisodesBinding binding) {
        // The binding's root becomes itemView, so the holder and the binding always share one
        // view.
        super(binding.root);
        this.binding = binding;
    }
}
