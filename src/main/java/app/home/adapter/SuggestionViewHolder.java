/*
 * Holds a suggestion row's HomeMovieBinding and gives its root view to RecyclerView for display
 * and recycling.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.HomeMovieBinding;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final HomeMovieBinding binding;

    public SuggestionViewHolder(HomeMovieBinding homeMovieBinding) {
        super(homeMovieBinding.root);
        this.binding = homeMovieBinding;
    }
}
