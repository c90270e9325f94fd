/*
 * Holds a search row's MyListRepository binding and gives its getRoot() view to RecyclerView as
 * the item view.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.mylist.db.MyListRepository;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final MyListRepository binding;

    public SearchViewHolder(MyListRepository myListRepository) {
        super(myListRepository.getRoot());
        this.binding = myListRepository;
    }
}
