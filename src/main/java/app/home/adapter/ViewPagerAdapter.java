/*
 * Supplies ViewPager2 pages in three modes fixed by the constructor, and the meaning of items,
 * cache and extra changes with the mode. Mode 0 hands out prebuilt fragments from items and
 * records them in a SparseArray. Mode 1 builds one player fragment per video id in a feed, each
 * with its own DataModel, and mode 2 builds one per episode id of a single show. Modes 1 and 2
 * keep created fragments in a HashMap keyed by position, which getFragment reads back; item ids
 * equal positions.
 */
package app.home.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.episode.EpisodeFragment;
import app.episode.PostDetailFragment;
import app.episode.ReelPlayerFragment;

import com.eldetor.reelsshows.activity.HomeActivity;
import com.eldetor.reelsshows.model.DataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ViewPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    // 0: home tabs, 1: video feed, 2: episodes of one show
    public final int type;
    /**
     * Holds fragments in mode 0, DataModels in mode 1 and video id strings in mode 2.
     */
    public final List items;
    /**
     * Holds the SparseArray of created fragments in mode 0, the fragment map in mode 1, and the
     * show's single DataModel in mode 2.
     */
    public final Object cache;
    /**
     * Holds the ViewPager2 in mode 0, the video id list in mode 1 and the fragment map in mode 2.
     */
    public final Object extra;

    public ViewPagerAdapter(HomeActivity homeActivity, ArrayList arrayList, ViewPager2 viewPager2) {
        super(homeActivity);
        this.type = 0;
        this.cache = new SparseArray();
        this.items = arrayList;
        this.extra = viewPager2;
    }

    public ViewPagerAdapter(androidx.appcompat.app.AppCompatActivity hostActivity, List list, DataModel dataModel) {
        super(hostActivity);
        this.type = 2;
        this.extra = new HashMap();
        this.items = list;
        this.cache = dataModel;
    }

    public ViewPagerAdapter(androidx.appcompat.app.AppCompatActivity hostActivity, ArrayList arrayList, ArrayList arrayList2) {
        super(hostActivity);
        this.type = 1;
        this.cache = new HashMap();
        this.extra = arrayList;
        this.items = arrayList2;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.type) {
            case 0 -> {
                Fragment fragment = (Fragment) ((ArrayList) items).get(position);
                SparseArray<Fragment> sparseArray = (SparseArray<Fragment>) cache;
                sparseArray.put(position, fragment);

                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // setArguments replaces any arguments the fragment already had with this bundle,
                // which holds only its position.
                fragment.setArguments(bundle);

                return fragment;
            }
            case 1 -> {
                // Video ids and DataModels are parallel lists, so index n of one pairs with index
                // n of the other. The page count comes from the id list.
                String videoId = (String) ((List) extra).get(position);

                DataModel model = (DataModel) ((ArrayList) items).get(position);
                String link = model.getLink();

                Fragment fragment;

                if (link != null && link.matches("^(https?://)?(www\\.)?(dailymotion\\.com|dai\\.ly)/.+$")) {
                    fragment = new PostDetailFragment();

                    Bundle args = new Bundle();
                    args.putString("video_id", videoId);
                    args.putLong("position", 0);
                    args.putBoolean("should_autoplay", false);
                    args.putSerializable("Model", model);
                    fragment.setArguments(args);
                } else {
                    // Feed pages pass 0 and true here, whereas episode pages below pass their own
                    // position and false.
                    fragment = ReelPlayerFragment.newInstance(videoId, model, 0, true);
                }

                Map<Integer, Fragment> map = (Map<Integer, Fragment>) cache;
                // Replaces any fragment the map already held for this position, so the map keeps
                // the latest one created.
                map.put(position, fragment);
                return fragment;
            }
            default -> {
                String videoId = (String) items.get(position);

                // Every episode page shares this one model; only the video id differs by position.
                DataModel model = (DataModel) cache;
                String link = model.getLink();

                Fragment fragment;

                if (link != null && link.matches("^(https?://)?(www\\.)?(dailymotion\\.com|dai\\.ly)/.+$")) {
                    fragment = new EpisodeFragment();

                    Bundle args = new Bundle();
                    args.putString("video_id", videoId);
                    args.putLong("position", position);
                    args.putBoolean("should_autoplay", false);
                    args.putSerializable("Model", model);
                    fragment.setArguments(args);
                } else {
                    fragment = ReelPlayerFragment.newInstance(videoId, model, position, false);
                }

                Map<Integer, Fragment> map = (Map<Integer, Fragment>) extra;
                map.put(position, fragment);
                return fragment;
            }
        }
    }

    public final Fragment getFragment(int position) {
        return switch (this.type) {
            // HashMap.get returns null when no fragment has been created for that position yet.
            case 1 -> ((Map<Integer, Fragment>) cache).get(position);
            default -> ((Map<Integer, Fragment>) extra).get(position);
        };
    }

    @Override
    public final int getItemCount() {
        return switch (this.type) {
            // Mode 1 counts video ids, so the DataModel list must be at least as long.
            case 1 -> ((List) extra).size();
            default -> items.size();
        };
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions in every mode, so a page is identified by its index rather than its
        // content.
        return switch (this.type) {
            case 1 -> position;
            case 2 -> position;
            default -> position;
        };
    }

    @Override
    public final boolean containsItem(long position) {
        return switch (this.type) {
            // Because ids are positions, any id from 0 to count minus 1 is present. With 5 videos,
            // id 4 is kept and id 5 is not.
            case 1 -> {
                if (position < 0L || position >= ((List) extra).size()) {
                    yield false;
                }
                yield true;
            }
            case 2 -> {
                if (position < 0L || position >= (long) this.items.size()) {
                    yield false;
                }
                yield true;
            }
            default -> super.containsItem(position);
        };
    }

    public final void removeFragment(int position) {
        switch (this.type) {
            case 1 -> {
                Map<Integer, Fragment> map = (Map<Integer, Fragment>) cache;
                if (map.get(position) instanceof PostDetailFragment) {
                    PostDetailFragment detailFragment = (PostDetailFragment) map.get(position);
                }
            }
            default -> {
                Map<Integer, Fragment> map = (Map<Integer, Fragment>) extra;
                if (map.get(position) instanceof EpisodeFragment) {
                    EpisodeFragment episodeFragment = (EpisodeFragment) map.get(position);
                }
            }
        }
    }
}
