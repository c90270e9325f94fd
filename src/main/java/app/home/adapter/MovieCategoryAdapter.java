/*
 * An adapter that shows DataModel items either as category rows or as search rows. The mode string
 * picks the kind, both in onCreateViewHolder and in onBindViewHolder, so the two always agree
 * while mode is unchanged. onCreateViewHolder inflates and checks the layout. The bind path sets
 * click listeners, starts Glide image loads and, for search rows, builds a horizontal tag list
 * from the item's comma-separated categories. The genres and subAdapter fields are shared across
 * rows and are overwritten on each search bind and each create.
 */
package app.home.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.episode.ActionCallback;
import app.mylist.db.MyListRepository;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import itembinding.CategoryItemBinding;

/**
 * The holder kind depends on mode: "cat" uses CategoryViewHolder and "search" uses
 * SearchViewHolder. "sugge" is a category row too.
 */
public final class MovieCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Serves as the Glide request context, the LayoutInflater source and the context for each
     * nested tag adapter.
     */
    public final Activity activity;
    /**
     * Rebuilt from scratch on every search bind, so it holds only the most recently bound row's
     * categories.
     */
    public ArrayList genres;
    public ArrayList items;
    /**
     * Compared with equalsIgnoreCase, so "Cat" and "SEARCH" select the same paths as their
     * lowercase forms.
     */
    public String mode = "";
    /**
     * Replaced on every create and every search bind; it points at the adapter of the last row
     * touched, not at any one row's.
     */
    public EpisodeAndHashtagAdapter subAdapter;

    public MovieCategoryAdapter(Activity activity, ArrayList items, String mode) {
        new Handler();
        this.activity = activity;
        this.items = items;
        this.mode = mode;
        FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public int getItemCount() {
        // items must be non-null before RecyclerView asks for the count; an empty list shows no
        // rows.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on this holder having been created under the same mode; changing
        // mode after holders exist makes a cast fail.
        String mode = this.mode;
        // "sugge" rows are category rows too, made so by onCreateViewHolder.
        if (mode.equalsIgnoreCase("cat") || mode.equalsIgnoreCase("sugge")) {
            bindCategoryItem((CategoryViewHolder) holder, position);
            return;
        }
        if (mode.equalsIgnoreCase("search")) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            Activity activity2 = this.activity;
            // Only the click listener and the thumbnail request are guarded; if either throws, the
            // tags, caption and title below are still bound.
            try {
                // Captures the bind-time position, so the listener acts on the index the row had
                // when it was bound.
                searchViewHolder.itemView.setOnClickListener(new MovieClickListener(this, position, 2));
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity2).asBitmap().load(((DataModel) this.items.get(position)).getThumbnail()).error(R.drawable.ic_placeholder);
                request.into(new BitmapTarget(searchViewHolder, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // String.split keeps surrounding spaces and drops trailing empties, so "Drama,
            // Comedy," gives ["Drama", " Comedy"].
            String[] categories = ((DataModel) this.items.get(position)).getCategory().split(",");
            ArrayList arrayList = new ArrayList();
            this.genres = arrayList;
            arrayList.addAll(Arrays.asList(categories));
            // Built as vertical and then switched, so the tag list ends up horizontal.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity2, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Each search bind makes a new tag adapter for this row's genres; the row's own
            // RecyclerView keeps its adapter even after the field is replaced.
            this.subAdapter = new EpisodeAndHashtagAdapter(activity2, this.genres, new androidx.recyclerview.widget.MultiCallback(this, 2));
            MyListRepository binding = searchViewHolder.binding;
            RecyclerView recyclerView = (RecyclerView) binding.tags;
            recyclerView.setLayoutManager(linearLayoutManager);
            ((RecyclerView) binding.tags).setMotionEventSplittingEnabled(false);
            ((RecyclerView) binding.tags).setAdapter(this.subAdapter);
            // Caption goes to subtitle and title to titleView, read freshly from items at this
            // position.
            TextView textView = (TextView) binding.subtitle;
            textView.setText(((DataModel) this.items.get(position)).getCaption());
            TextView textView2 = (TextView) binding.titleView;
            textView2.setText(((DataModel) this.items.get(position)).getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // genres is null until the first search bind; the tag adapter made here is replaced once a
        // search row binds.
        ArrayList arrayList = this.genres;
        ActionCallback actionCallback = new ActionCallback(this, 9);
        Activity activity = this.activity;
        this.subAdapter = new EpisodeAndHashtagAdapter(activity, arrayList, actionCallback);
        new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false).setOrientation(LinearLayoutManager.HORIZONTAL);
        String mode = this.mode;
        if (mode.equalsIgnoreCase("cat") || mode.equalsIgnoreCase("sugge")) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still lets the layout params resolve.
            View viewInflate = LayoutInflater.from(activity).inflate(R.layout.item_catergory_movie_more, parent, false);
            // missingId is set before each lookup, so if a lookup fails the exception below names
            // that view. For example, a layout without imgLogo reports imgLogo.
            int missingId = R.id.areaProfile;
            LinearLayout linearLayout = (LinearLayout) views.ViewFinder.findChildViewById(viewInflate, R.id.areaProfile);
            if (linearLayout != null) {
                // The inflated root must be a RelativeLayout; it is passed twice to the binding,
                // once as the root and once as a container.
                RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                missingId = R.id.image;
                ShapeableImageView shapeableImageView = (ShapeableImageView) views.ViewFinder.findChildViewById(viewInflate, R.id.image);
                if (shapeableImageView != null) {
                    missingId = R.id.imgLogo;
                    CircleImageView circleImageView = (CircleImageView) views.ViewFinder.findChildViewById(viewInflate, R.id.imgLogo);
                    if (circleImageView != null) {
                        missingId = R.id.mLl;
                        RelativeLayout relativeLayout2 = (RelativeLayout) views.ViewFinder.findChildViewById(viewInflate, R.id.mLl);
                        if (relativeLayout2 != null) {
                            missingId = R.id.mProgress;
                            ProgressBar progressBar = (ProgressBar) views.ViewFinder.findChildViewById(viewInflate, R.id.mProgress);
                            if (progressBar != null) {
                                return new CategoryViewHolder(new CategoryItemBinding(relativeLayout, linearLayout, relativeLayout, shapeableImageView, circleImageView, relativeLayout2, progressBar));
                            }
                        }
                    }
                }
            }
            // Reached when any of the five required children is absent, so a layout change shows
            // up at create time rather than during bind.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
        }
        if (mode.equalsIgnoreCase("search")) {
            // The parent is cast to RecyclerView, so this adapter must be attached directly to a
            // RecyclerView.
            return new SearchViewHolder(MyListRepository.inflate(LayoutInflater.from(activity), (RecyclerView) parent));
        }
        // Any mode other than "cat", "sugge" or "search" returns null here, which RecyclerView rejects.
        return null;
    }

    /**
     * Binds one category row. The outer try guards the click listeners and the thumbnail; the
     * inner try guards only the profile image.
     */
    public final void bindCategoryItem(CategoryViewHolder categoryViewHolder, int position) {
        Activity activity = this.activity;
        try {
            View view = categoryViewHolder.itemView;
            CategoryItemBinding categoryItemBinding = categoryViewHolder.binding;
            // The whole row and the profile area get separate listeners, types 0 and 1, both fixed
            // to this bind's position.
            view.setOnClickListener(new MovieClickListener(this, position, 0));
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity).asBitmap().load(((DataModel) this.items.get(position)).getThumbnail()).error(R.drawable.ic_placeholder);
            request.into(new BitmapTarget(categoryViewHolder, 0));
            ((LinearLayout) categoryItemBinding.areaProfile).setOnClickListener(new MovieClickListener(this, position, 1));
            ((CircleImageView) categoryItemBinding.logoImage).setImageResource(R.drawable.ic_user);
            // A failing profile image load is ignored silently
            try {
                // Spaces are percent-encoded before loading, so "a b.jpg" is requested as
                // "a%20b.jpg"; other characters are passed through unchanged.
                String profileUrl = ((DataModel) this.items.get(position)).getUser_profile().replaceAll(" ", "%20");
                (com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(profileUrl).listener(new ImageLoadCallback(categoryViewHolder, 0)).error(R.drawable.ic_user)).into((CircleImageView) categoryItemBinding.logoImage);
            } catch (Exception ignored) {
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
