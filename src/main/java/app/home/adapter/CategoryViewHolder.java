/*
 * Holds a category row's CategoryItemBinding and gives its root view to RecyclerView, so binders
 * reach each child view through the binding field.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import itembinding.CategoryItemBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryItemBinding binding;

    public CategoryViewHolder(CategoryItemBinding categoryItemBinding) {
        super(categoryItemBinding.root);
        this.binding = categoryItemBinding;
    }
}
