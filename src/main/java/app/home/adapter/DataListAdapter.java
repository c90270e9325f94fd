package app.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.m0_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import app.episode.ActionCallback;
import app.mylist.db.MyListRepository;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists DataModel rows, each with its own horizontal category list.
 */
public final class DataListAdapter extends e0_2 {
    public final Activity activity;
    public ArrayList items;
    public ArrayList categories;
    public EpisodeAndHashtagAdapter categoryAdapter;

    public DataListAdapter(Activity activity, ArrayList items) {
        new ArrayList();
        this.activity = activity;
        this.items = items;
        FirebaseAnalytics.getInstance(activity);

    }


    @Override
    public int a() {

        return items.size();
    }

    @Override
    public void f(d1_2 holder, int position) {

        DataViewHolder dataBinding = (DataViewHolder) holder;
        Activity activity = this.activity;
        final MyListRepository binding = dataBinding.binding;
        final DataListAdapter adapter = this;
        // Any failure while binding is printed and the row is left partly bound rather than
        // crashing.
        try {
            dataBinding.a.setOnClickListener(new MovieClickListener(adapter, position, 0));

            m_2 load1 = (m_2) b_2
                    .e(activity)
                    .l()
                    .I(((DataModel) adapter.items.get(position)).getThumbnail())
                    .e(R.drawable.ic_placeholder);
            // Thumbnail loads as a bitmap into BitmapTarget with mode 2.
            load1.F(new BitmapTarget(dataBinding, 2), load1);

            // Categories are stored as one comma separated string
            String replace = ((DataModel) adapter.items.get(position)).getCategory();
            // Categories split on commas, e.g. "Drama,Love" gives two chips; spaces are kept and
            // an empty string yields one empty chip.
            adapter.categories = new ArrayList();
            adapter.categories.addAll(Arrays.asList(replace.split(",")));

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
            // Orientation 0 makes the category list scroll horizontally.
            mLayoutManager.h1(0);

            EpisodeAndHashtagAdapter categoryAdapter2 = new EpisodeAndHashtagAdapter(activity, adapter.categories, new m0_2(adapter, 4));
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
    public d1_2 g(RecyclerView parent, int position) {
        // categories may still be null here; the adapter built below is replaced on the first
        // bind.
        ArrayList arrayList = this.categories;

        ActionCallback actionCallback = new ActionCallback(this, 11);
        this.categoryAdapter = new EpisodeAndHashtagAdapter(activity, arrayList, actionCallback);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
        mLayoutManager.h1(0);

        MyListRepository inflate = MyListRepository.inflate(LayoutInflater.from(activity), parent);
        return new DataViewHolder(inflate);
    }
}
