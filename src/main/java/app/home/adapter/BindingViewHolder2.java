package app.home.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.databinding.AdsInitializer;

/**
 * Holds the binding so bound data can reach its views. The root is cast to LinearLayout.
 */
public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final AdsInitializer binding;

    public BindingViewHolder2(AdsInitializer binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
