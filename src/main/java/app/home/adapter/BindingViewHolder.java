package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.mylist.db.ContactUsBinding;

/**
 * ViewHolder that keeps its ContactUsBinding so binding code can reach the views without lookups.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ContactUsBinding binding;

    public BindingViewHolder(ContactUsBinding contactUsBinding) {
        super(contactUsBinding.getRoot());
        this.binding = contactUsBinding;
    }
}
