/*
 * Keeps a search-result row's MyListRepository binding so DataListAdapter can reach its tags,
 * title and subtitle views.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.mylist.db.MyListRepository;

public final class DataViewHolder extends RecyclerView.ViewHolder {
    public final MyListRepository binding;

    public DataViewHolder(MyListRepository binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
