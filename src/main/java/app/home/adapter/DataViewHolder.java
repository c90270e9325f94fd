package app.home.adapter;

import androidx.recyclerview.widget.d1_2;

import app.mylist.db.MyListRepository;

/**
 * Holder around a MyListRepository view binding.
 */
public final class DataViewHolder extends d1_2 {
    public final MyListRepository binding;

    public DataViewHolder(MyListRepository binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
