/*
 * Feeds a RecyclerView in one of two fixed modes chosen by the constructor: numbered episode rows
 * or hashtag chips. Creating, binding and counting all switch on type, so each instance inflates
 * one layout, binds one ViewHolder class and sizes itself from items. Each bind attaches a
 * RowClickListener carrying the adapter, the row position and a mode code, and that listener is
 * how row taps leave the adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.databinding.ItemEpisodesBinding;
import com.eldetor.reelsshows.databinding.CardItemBinding;
import com.eldetor.reelsshows.model.DataModel;

import java.util.ArrayList;

public final class EpisodeAndHashtagAdapter extends RecyclerView.Adapter {
    /**
     * 0 for episode numbers and 1 for hashtags, fixed by whichever constructor ran; any value
     * other than 0 takes the hashtag path.
     */
    public final int type;
    public final Context context;
    public ArrayList items = new ArrayList();
    /**
     * Holds the DataModel in episode mode and the ItemClickListener in hashtag mode, so callers
     * must cast it to match type.
     */
    public final Object extra;

    public EpisodeAndHashtagAdapter(Context context, ArrayList arrayList, DataModel model) {
        this.type = 0;
        this.context = context;
        this.items = arrayList;
        this.extra = model;
    }

    public EpisodeAndHashtagAdapter(Context context, ArrayList arrayList, ItemClickListener mItemClickListener) {
        this.type = 1;
        this.context = context;
        this.items = arrayList;
        this.extra = mItemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch checks that its required TextView exists before building the binding, and
        // throws a NullPointerException naming that resource if the inflated layout lacks it.
        return switch (this.type) {
            case 0 -> {
                View inflate1 = LayoutInflater.from(this.context).inflate(R.layout.item_episodes, parent, false);
                int missingId = R.id.txtEpisodeNumber;
                TextView episodeNumber = (TextView) views.ViewFinder.findChildViewById(inflate1, R.id.txtEpisodeNumber);
                if (episodeNumber != null) {
                    ItemEpisodesBinding binding2 = new ItemEpisodesBinding((LinearLayout) inflate1, episodeNumber, 15);
                    yield new EpisodeNumberViewHolder(binding2);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate1.getResources().getResourceName(missingId)));
            }
            default -> {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_tags_view, parent, false);
                LinearLayout root = (LinearLayout) inflate;
                int missingId = R.id.tvHashtag;
                TextView tvHashtag = (TextView) views.ViewFinder.findChildViewById(inflate, R.id.tvHashtag);
                if (tvHashtag != null) {
                    CardItemBinding binding1 = new CardItemBinding(root, tvHashtag, 2);
                    yield new HashtagViewHolder(binding1);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0 -> {
                EpisodeNumberViewHolder viewHolder = (EpisodeNumberViewHolder) holder;
                TextView textView = viewHolder.binding.txtEpisodeNumber;
                // Episodes are numbered from one by row position, so position 0 shows "1". The
                // item itself is never read here; only the list size matters.
                textView.setText(String.valueOf(position + 1));

                LinearLayout root = viewHolder.binding.root;
                // Code 1 marks an episode tap; hashtag rows pass 3.
                root.setOnClickListener(new com.google.android.material.datepicker.RowClickListener(this, position, 1));
            }
            default -> {
                HashtagViewHolder viewHolder = (HashtagViewHolder) holder;
                // The item is cast to String, so hashtag lists must hold strings. For example,
                // "drama" is shown as "#drama".
                viewHolder.binding.txtTile.setText("#" + (String) items.get(position));

                LinearLayout root = viewHolder.binding.root;
                root.setOnClickListener(new com.google.android.material.datepicker.RowClickListener(this, position, 3));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return switch (this.type) {
            case 0 -> items.size();
            default -> items.size();
        };
    }
}
