/*
 * Binds search-result rows of DataModel into DataViewHolder. Each row loads its thumbnail as a
 * bitmap, splits its comma-separated category string into a horizontal inner list shown by
 * EpisodeAndHashtagAdapter, and sets its caption and title. Taps on the row and on the category
 * list open the player through MovieClickListener with actions 0 and 1. The categories and
 * categoryAdapter fields are overwritten on every bind, so they hold only the most recently bound
 * row's values.
 */
package app.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.MultiCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import app.episode.ActionCallback;
import app.mylist.db.MyListRepository;

import java.util.ArrayList;
import java.util.Arrays;

public final class DataListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList items;
    /**
     * Replaced with a fresh list on each bind; it is shared by every row only until the next bind
     * overwrites it.
     */
    public ArrayList categories;
    public EpisodeAndHashtagAdapter categoryAdapter;

    public DataListAdapter(Activity activity, ArrayList items) {
        new ArrayList();
        this.activity = activity;
        this.items = items;
        FirebaseAnalytics.getInstance(activity);

    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        Activity activity = this.activity;
        final MyListRepository binding = dataViewHolder.binding;
        final DataListAdapter adapter = this;
        // Any exception while binding is printed and the rest of the row is left unset. One
        // example is a null category string, which makes split throw.
        try {
            dataViewHolder.itemView.setOnClickListener(new MovieClickListener(adapter, position, 0));

            RequestBuilder<android.graphics.Bitmap> request = Glide
                    .with(activity)
                    .asBitmap()
                    .load(((DataModel) adapter.items.get(position)).getThumbnail())
                    .error(R.drawable.ic_placeholder);
            // Thumbnail loads as a bitmap into BitmapTarget with kind 2.
            request.into(new BitmapTarget(dataViewHolder, 2));

            // Categories are stored as one comma separated string
            String category = ((DataModel) adapter.items.get(position)).getCategory();
            adapter.categories = new ArrayList();
            // A category of "drama,comedy" gives two tags, "drama" and "comedy"; split keeps
            // spaces around names, and a string with no comma gives a single tag.
            adapter.categories.addAll(Arrays.asList(category.split(",")));

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // The category list scrolls horizontally.
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            // The new adapter is stored in the field before the tags RecyclerView reads
            // categoryAdapter, so the list shows this row's categories rather than those of an
            // earlier row.
            EpisodeAndHashtagAdapter categoryAdapter2 = new EpisodeAndHashtagAdapter(activity, adapter.categories, new MultiCallback(adapter, 4));
            adapter.categoryAdapter = categoryAdapter2;

            ((RecyclerView) binding.tags).setLayoutManager(mLayoutManager);
            ((RecyclerView) binding.tags).setMotionEventSplittingEnabled(false);
            ((RecyclerView) binding.tags).setAdapter(categoryAdapter);
            ((TextView) binding.subtitle).setText(((DataModel) adapter.items.get(position)).getCaption());
            ((TextView) binding.titleView).setText(((DataModel) adapter.items.get(position)).getTitle());
            ((RecyclerView) binding.tags).setOnClickListener(new MovieClickListener(adapter, position, 1));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Bind replaces the category adapter made here with one built from the row's own
        // categories; the holder only carries the inflated binding.
        ArrayList arrayList = this.categories;

        ActionCallback actionCallback = new ActionCallback(this, 11);
        this.categoryAdapter = new EpisodeAndHashtagAdapter(activity, arrayList, actionCallback);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The row is inflated against the parent RecyclerView, and the holder keeps the binding so
        // that bind can reach tags, subtitle and titleView.
        MyListRepository binding = MyListRepository.inflate(LayoutInflater.from(activity), (RecyclerView) parent);
        return new DataViewHolder(binding);
    }
}
