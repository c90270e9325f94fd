/*
 * Binds a list of FilterModel items to a RecyclerView as filter chips. The itemType fixed at
 * construction picks the layout in onCreateViewHolder and the matching branch in onBindViewHolder,
 * so one adapter holds only one kind of row. Category rows take their highlight from each model's
 * isSelected flag through updateCategoryStyle. Genre rows are highlighted when selectedPosition
 * equals the holder's adapter position, unless UploadPostActivity.isUploadInProgress is set. Each
 * text view gets a MultiActionClickListener built from the adapter, the position, the holder and
 * an action code.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.MultiCallback;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UploadPostActivity;
import com.eldetor.reelsshows.model.FilterModel;

import com.eldetor.reelsshows.databinding.CardItemBinding;

import views.ViewFinder;

import java.util.ArrayList;

// itemType 0 lists categories, any other value lists genres
public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Holds whichever binding onCreateViewHolder built last. Every new holder overwrites it, so it
     * does not identify any particular row.
     */
    public CardItemBinding binding;
    public final int itemType;
    /**
     * The initial empty list is replaced by the constructor argument. Every element is cast to
     * FilterModel when bound, so other element types fail at bind time.
     */
    public ArrayList items = new ArrayList<>();
    public final Context context;
    public final MultiCallback listener;
    /**
     * -1 means no genre is selected. A row is highlighted only when this equals the holder's value
     * from getAdapterPosition().
     */
    public int selectedPosition = -1;

    /**
     * The context must really be an Activity: for itemType 0, onCreateViewHolder casts it back to
     * Activity to get its layout inflater.
     */
    public FilterAdapter(Activity context, ArrayList items, MultiCallback listener, int itemType) {
        this.itemType = itemType;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the row count does not depend on itemType.
        switch (itemType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, e.g. row 3 has id 3. An item's id therefore changes
        // whenever items before it are inserted or removed.
        switch (itemType) {
            case 0: ;
                return position;
            default: return position ;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (itemType) {
            // Valid only because onCreateViewHolder builds a TitleViewHolder for itemType 0. Any
            // other holder class would fail this cast.
            case 0: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                String category = ((FilterModel) this.items.get(position)).getCategory();

                titleViewHolder.titleView.setText(category);
                // Action code 0 marks a category click. The listener is rebuilt on every bind, so
                // it always carries the current position and holder.
                titleViewHolder.titleView.setOnClickListener(new MultiActionClickListener(this, position, titleViewHolder, 0));

                // Styling is applied on every bind, so a recycled view never keeps the colors of
                // the row it showed before.
                updateCategoryStyle(titleViewHolder, position);
                return;
            }
            default: {
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                FilterModel filterModel = ((FilterModel) this.items.get(position));
                CardItemBinding cardItemBinding = cardViewHolder.binding;
                cardItemBinding.txtTile.setText(filterModel.getGenre());

                filterModel.getGenre();
                // Compares with getAdapterPosition, not with the position argument. With
                // selectedPosition 2, only the row at adapter position 2 gets white text on the
                // genre gradient; every other row gets color1 on the rounded-corner background.
                if (cardViewHolder.owner.selectedPosition == cardViewHolder.getAdapterPosition()) {
                    cardItemBinding.txtTile.setTextColor(Color.WHITE);
                    cardItemBinding.txtTile.setBackgroundResource(R.drawable.filter_genre_gradient);
                } else {
                    cardItemBinding.txtTile.setTextColor(cardViewHolder.owner.context.getResources().getColor(R.color.color1));
                    cardItemBinding.txtTile.setBackgroundResource(R.drawable.filter_text_round_corner);
                }
                // Action code 2 marks a genre click, as opposed to 0 for categories.
                cardItemBinding.txtTile.setOnClickListener(new MultiActionClickListener(this, position, cardViewHolder, 2));

                // This runs after the highlight choice, so while the flag is set it replaces that
                // choice and every genre row shows the unselected style. Moving it above the
                // if/else would let the highlight win again.
                if (UploadPostActivity.isUploadInProgress) {
                    cardItemBinding.txtTile.setTextColor(this.context.getResources().getColor(R.color.color1));
                    cardItemBinding.txtTile.setBackgroundResource(R.drawable.filter_text_round_corner);
                }

                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        switch (itemType) {
            case 0: {
                // Inflated through the Activity's inflater with no parent, so the root view gets
                // no layout params from the RecyclerView.
                LinearLayout linearLayout = (LinearLayout) ((Activity) this.context).getLayoutInflater().inflate(R.layout.item_category_filter, null, false);
                TextView titleView = (TextView) ViewFinder.findChildViewById(linearLayout, R.id.txtTile);
                // A layout without a txtTile child fails here with the resource name in the
                // message, instead of failing later when text is set.
                if (titleView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(linearLayout.getResources().getResourceName(R.id.txtTile)));
                }

                this.binding = new CardItemBinding(linearLayout, titleView, 0);
                return new TitleViewHolder(binding.root);
            }
            default: {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.item_genre_filter, parent, false);
                TextView titleView = (TextView) ViewFinder.findChildViewById(linearLayout, R.id.txtTile);
                if (titleView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(linearLayout.getResources().getResourceName(R.id.txtTile)));
                }

                // Inflated against the parent for its layout params but not attached, since
                // RecyclerView attaches the view itself.
                this.binding = new CardItemBinding(linearLayout, titleView, 1);
                return new CardViewHolder(this, this.binding);
            }
        }
    }

    /**
     * Reads the model's isSelected flag. A selected category gets white text on the category
     * gradient; an unselected one gets color1 on the rounded-corner background.
     */
    public final void updateCategoryStyle(TitleViewHolder titleViewHolder, int position) {
        if (((FilterModel) this.items.get(position)).isSelected()) {
            titleViewHolder.titleView.setTextColor(Color.WHITE);
            titleViewHolder.titleView.setBackgroundResource(R.drawable.filter_category_gradient);
        }
        // A second check of the same flag rather than an else. For a model whose flag stays the
        // same between the two calls, exactly one style is applied.
        if (!((FilterModel) this.items.get(position)).isSelected()) {
            titleViewHolder.titleView.setTextColor(this.context.getResources().getColor(R.color.color1));
            titleViewHolder.titleView.setBackgroundResource(R.drawable.filter_text_round_corner);
        }
    }

}
