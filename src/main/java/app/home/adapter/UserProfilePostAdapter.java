/*
 * An adapter listing a user's posts as DataModel items. onCreateViewHolder inflates
 * user_profile_post_item and checks that each required child exists before it builds the binding.
 * onBindViewHolder fills the name, the main image and the logo, and sets the more-button and image
 * clicks to MoreMenuClickListener types 0 and 1 with the bind-time position. Rows whose isMovie is
 * "0" are collapsed to zero size. userId is overwritten on each bind, so it holds the user id of
 * the last row bound.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.databinding.UserProfilePostItemBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import views.ViewFinder;

public final class UserProfilePostAdapter extends RecyclerView.Adapter {
    /**
     * The constructor takes an Activity; it is the inflater source and the Glide context for every
     * load here.
     */
    public final Context context;
    public final ArrayList items;
    /**
     * Overwritten on each bind, so its value depends on which row RecyclerView bound last.
     */
    public String userId;

    public ContextThemeWrapper themeWrapper;

    public UserProfilePostAdapter(Activity context, ArrayList items) {
        this.context = context;
        this.items = items;
        FirebaseAnalytics.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        ((DataModel) items.get(position)).getCategory().split(",");
        this.userId = ((DataModel) items.get(position)).getUser_id();
        UserProfilePostViewHolder bindingViewHolder = (UserProfilePostViewHolder) holder;
        UserProfilePostItemBinding binding = bindingViewHolder.binding;
        TextView textView = binding.nameText;
        textView.setText(((DataModel) items.get(position)).getUser_name());
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(Arrays.asList(((DataModel) items.get(position)).getCategory().split(",")));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        new androidx.recyclerview.widget.DefaultItemAnimator();
        ArrayList arrayList2 = new ArrayList();
        View view = bindingViewHolder.itemView;
        // isMovie "1" shows the row at its item layout's size, so a holder collapsed for a series
        // comes back when reused; "0" collapses it to zero size. Any other value leaves the row as it was.
        if (((DataModel) items.get(position)).getIsmovie().equalsIgnoreCase("1")) {
            view.setVisibility(View.VISIBLE);
            // Layout params are replaced rather than edited, so any margins set in the item layout
            // are lost on this path.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (((DataModel) items.get(position)).getIsmovie().equalsIgnoreCase("0")) {
            view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        // Both listeners keep the position from bind time, so they act on that index even if the
        // list changes before a click.
        binding.moreButton.setOnClickListener(new MoreMenuClickListener(this, position, 0));
        String post_id = ((DataModel) items.get(position)).getPost_id();
        // The placeholder shows while loading; ImageLoadCallback type 1 then sets CENTER_CROP on
        // success or failure.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(this.context).load(((DataModel) items.get(position)).getThumbnail()).placeholder(R.drawable.ic_placeholder);
        request.listener(new ImageLoadCallback(bindingViewHolder, 1)).into(binding.mainImage);
        binding.mainImage.setVisibility(View.VISIBLE);
        binding.mainImage.setOnClickListener(new MoreMenuClickListener(this, position, 1));
        // The logo request has no listener; ic_user shows until the image arrives, and Glide only
        // replaces it if the load succeeds.
        com.bumptech.glide.Glide.with(this.context).load(((DataModel) items.get(position)).getUser_profile()).placeholder(R.drawable.ic_user).into(binding.logoImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        new androidx.recyclerview.widget.DefaultItemAnimator();
        new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // attachToRoot is false; RecyclerView adds the row itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.user_profile_post_item, parent, false);
        // Each id is recorded before its lookup, so the exception below names the first missing
        // child, in the order Name, btnItemMore, imgLogo, ivMain.
        int missingId = R.id.Name;
        TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, R.id.Name);
        if (textView != null) {
            missingId = R.id.btnItemMore;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, R.id.btnItemMore);
            if (imageView != null) {
                missingId = R.id.imgLogo;
                CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(viewInflate, R.id.imgLogo);
                if (circleImageView != null) {
                    missingId = R.id.ivMain;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(viewInflate, R.id.ivMain);
                    if (shapeableImageView != null) {
                        // The inflated root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new UserProfilePostViewHolder(new UserProfilePostItemBinding((LinearLayout) viewInflate, textView, imageView, circleImageView, shapeableImageView, 7));
                    }
                }
            }
        }
        // missingId records the last id tried, so the message names the first view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
