package app.home.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.d1_2;

import com.eldetor.reelsshows.databinding.AdsInitializer;

/**
 * Holds the binding so bound data can reach its views. The root is cast to LinearLayout.
 */
public final class BindingViewHolder2 extends d1_2 {
    public final AdsInitializer binding;

    public BindingViewHolder2(AdsInitializer binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
