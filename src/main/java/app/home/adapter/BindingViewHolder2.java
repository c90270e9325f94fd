package app.home.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.databinding.ItemEpisodesBinding;

/**
 * Holds the binding so bound data can reach its views. The root is cast to LinearLayout.
 */
public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemEpisodesBinding binding;

    public BindingViewHolder2(ItemEpisodesBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
