/*
 * RecyclerView adapter that shows a list of DataModel posts using the item_home_exclusive_movie
 * row. onCreateViewHolder inflates the row, checks that each required child view exists, and wraps
 * the found views in a HomeMovieBinding inside a SuggestionViewHolder. onBindViewHolder fills that
 * binding for one position: caption text, an avatar and a thumbnail loaded with Glide, and click
 * listeners that receive the adapter itself along with the position. context, analytics and movies
 * are set once in the constructor.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.HomeMovieBinding;

import java.util.ArrayList;

import views.ViewFinder;

public final class MovieListAdapter extends RecyclerView.Adapter {
    public ContextThemeWrapper themeWrapper;
    public final Context context;
    public final FirebaseAnalytics analytics;
    /**
     * Raw list of posts. Every use casts an element to DataModel, so other element types fail at
     * bind time, and getItemCount reads its size, so it must not be null.
     */
    public ArrayList movies;

    public MovieListAdapter(Activity activity, ArrayList movies) {
        new Handler();
        this.context = activity;
        this.movies = movies;
        // One FirebaseAnalytics instance per adapter, obtained from the activity passed in.
        this.analytics = FirebaseAnalytics.getInstance(activity);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder always returns SuggestionViewHolder.
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        Context context = this.context;
        HomeMovieBinding binding = viewHolder.binding;

        // Listeners are built fresh on every bind with the current position, so a recycled row
        // never keeps an old index. The codes are 0 for the more button, 1 for the profile area
        // and 2 for the card.
        binding.btnItemMore.setOnClickListener(new MovieItemClickListener(this, position,0));
        String trailerLink = ((DataModel) movies.get(position)).getTrailer_link();
        String movieId = ((DataModel) movies.get(position)).getPost_id();
        binding.areaProfile.setOnClickListener(new MovieItemClickListener(this, position,1));
        binding.description.setText(((DataModel) this.movies.get(position)).getCaption());
        // The default avatar is set before the Glide request, so it shows while the request runs.
        binding.imgLogo.setImageResource(R.drawable.ic_user);
        try {
            // Spaces become %20 so the URL stays valid, e.g. "a b.jpg" turns into "a%20b.jpg". A
            // null profile value throws NullPointerException here, which the catch below absorbs.
            String profileUrl = ((DataModel) this.movies.get(position)).getUser_profile().replaceAll(" ", "%20");
            // On failure Glide shows ic_user. ThumbnailLoadCallback code 0 is told the outcome of
            // this request.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> load = com.bumptech.glide.Glide.with(context).load(profileUrl).listener(new ThumbnailLoadCallback(viewHolder,0)).error(R.drawable.ic_user);
            CircleImageView ivLogo = binding.imgLogo;
            load.into(ivLogo);
        } catch (Exception e) {
            // A row without a profile picture keeps the placeholder avatar.
        }
        // getDimension returns pixels, so the thumbnail is decoded at a fixed _100sdp by _144sdp
        // pixel size rather than at the size of the view.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> main1 = com.bumptech.glide.Glide.with(context).load(((DataModel) this.movies.get(position)).getThumbnail()).override((int) context.getResources().getDimension(R.dimen._100sdp), (int) context.getResources().getDimension(R.dimen._144sdp));
        // ic_placeholder replaces a failed thumbnail, and ThumbnailLoadCallback code 1 watches
        // this request.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> error = main1.error(R.drawable.ic_placeholder);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> listener = error.listener(new ThumbnailLoadCallback(viewHolder,1));
        ShapeableImageView image = binding.ivMain;
        listener.into(image);

        // Both are reset on every bind because rows are recycled.
        image.setVisibility(View.VISIBLE);
        binding.ivFullscreen.setVisibility(View.GONE);
        // A one-element array gives TrailerClickListener a mutable slot shared with this bind. It
        // starts as null.
        final String[] fullScreenUrl = {null};
        binding.cvMain.setOnClickListener(new MovieItemClickListener(this, position,2));
        // TrailerClickListener here comes from the androidx.appcompat.widget package and takes
        // code 2, the adapter and the URL slot.
        binding.ivFullscreen.setOnClickListener(new androidx.appcompat.widget.TrailerClickListener(2, this , fullScreenUrl));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_home_exclusive_movie, parent, false);
        // checkedId tracks the ID being checked, so after a failed lookup it names the missing
        // view.
        int checkedId = R.id.Description;
        // Views are looked up one by one. The first null ends the chain and falls through to the
        // throw at the end.
        TextView description = (TextView) ViewFinder.findChildViewById(view, R.id.Description);
        if (description != null) {
            checkedId = R.id.Name;
            TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.Name);
            if (name != null) {
                checkedId = R.id.areaProfile;
                LinearLayout areaProfile = (LinearLayout) ViewFinder.findChildViewById(view, R.id.areaProfile);
                if (areaProfile != null) {
                    // The root must itself be a LinearLayout, otherwise this cast throws
                    // ClassCastException instead of the missing-view error.
                    LinearLayout root = (LinearLayout) view;
                    checkedId = R.id.btnItemMore;
                    ImageView btnItemMore = (ImageView) ViewFinder.findChildViewById(view, R.id.btnItemMore);
                    if (btnItemMore != null) {
                        checkedId = R.id.btnLike;
                        ImageView btnLike = (ImageView) ViewFinder.findChildViewById(view, R.id.btnLike);
                        if (btnLike != null) {
                            checkedId = R.id.cvMain;
                            RelativeLayout cvMain = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.cvMain);
                            if (cvMain != null) {
                                checkedId = R.id.imgLogo;
                                CircleImageView imgLogo = (CircleImageView) ViewFinder.findChildViewById(view, R.id.imgLogo);
                                if (imgLogo != null) {
                                    checkedId = R.id.itemBanner;
                                    ImageView itemBanner = (ImageView) ViewFinder.findChildViewById(view, R.id.itemBanner);
                                    if (itemBanner != null) {
                                        checkedId = R.id.itemName;
                                        TextView itemName = (TextView) ViewFinder.findChildViewById(view, R.id.itemName);
                                        if (itemName != null) {
                                            checkedId = R.id.iv_fullscreen;
                                            ImageView ivFullscreen = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_fullscreen);
                                            if (ivFullscreen != null) {
                                                checkedId = R.id.ivMain;
                                                ShapeableImageView ivMain = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.ivMain);
                                                if (ivMain != null) {
                                                    checkedId = R.id.mProgress;
                                                    ProgressBar mProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.mProgress);
                                                    if (mProgress != null) {
                                                        checkedId = R.id.recTags;
                                                        RecyclerView recTags = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recTags);
                                                        if (recTags != null) {
                                                            checkedId = R.id.tvHashtag;
                                                            TextView tvHashtag = (TextView) ViewFinder.findChildViewById(view, R.id.tvHashtag);
                                                            if (tvHashtag != null) {
                                                                checkedId = R.id.txtGOOGLE;
                                                                TextView txtGOOGLE = (TextView) ViewFinder.findChildViewById(view, R.id.txtGOOGLE);
                                                                if (txtGOOGLE != null) {
                                                                    checkedId = R.id.txtGoogleName;
                                                                    TextView txtGoogleName = (TextView) ViewFinder.findChildViewById(view, R.id.txtGoogleName);
                                                                    if (txtGoogleName != null) {
                                                                        checkedId = R.id.txtIMDB;
                                                                        TextView txtIMDB = (TextView) ViewFinder.findChildViewById(view, R.id.txtIMDB);
                                                                        if (txtIMDB != null) {
                                                                            checkedId = R.id.txtImdbName;
                                                                            TextView txtImdbName = (TextView) ViewFinder.findChildViewById(view, R.id.txtImdbName);
                                                                            if (txtImdbName != null) {
                                                                                // Nine views and a code go into the binding. Name,
                                                                                // btnLike, itemBanner, itemName, recTags, tvHashtag
                                                                                // and the four text views were checked only for
                                                                                // presence, so a layout that drops any of them still
                                                                                // fails.
                                                                                HomeMovieBinding binding =  new HomeMovieBinding(root,description,areaProfile,btnItemMore,cvMain,imgLogo,ivFullscreen,ivMain,mProgress,1);
                                                                                return new SuggestionViewHolder(binding);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last ID tried into its resource name. A missing R.id.btnLike, for example,
        // gives a name ending in "id/btnLike", so the message names the absent view.
        String missingId = view.getResources().getResourceName(checkedId);
        // Failing at creation exposes a layout mismatch at once instead of as a null view later
        // during bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
