package app.home.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose root view is the LinearLayout found at binding.b.
 */
public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.x_2 binding;

    public LayoutViewHolder(androidx.appcompat.widget.x_2 binding) {
        super((LinearLayout) binding.b);
        this.binding = binding;
    }
}
