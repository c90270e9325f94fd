/*
 * Binds a list of DataModel posts to two row layouts in a repeating pattern: getItemViewType
 * returns 1 for three positions, then 2 for the next two. onCreateViewHolder inflates the small
 * movie layout for type 1 and the big-image layout for every other type, and checks that each
 * required child view exists before building the binding. onBindViewHolder chooses what to fill by
 * the holder's class: caption, Glide-loaded avatar and thumbnail, and click listeners that carry
 * the adapter, the position and an action code. Two static helpers build the login-first and
 * report dialogs, giving their buttons listener objects that hold the adapter and the dialog. The
 * Activity context passed in at construction is used for inflation, Glide, resources and both
 * dialogs.
 */
package app.home.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.OtherReasonClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.HomeMovieBigImageBinding;
import binding.HomeMovieBinding;

import views.ViewFinder;

import java.util.ArrayList;

/**
 * Each row is bound by its runtime holder type: positions that getItemViewType maps to 1 get the small movie
 * layout, the rest get the big-image layout.
 */
public final class HomeCategoryAdapter extends RecyclerView.Adapter {

    public ContextThemeWrapper themeWrapper;
    public final Context context;
    /**
     * Fetched once in the constructor from the same context.
     */
    public final FirebaseAnalytics analytics;
    public ArrayList items;


    /**
     * The list is kept by reference, so changes the caller makes to it show up in getItemCount.
     * The RecyclerView still has to be notified of those changes.
     */
    public HomeCategoryAdapter(Activity context, ArrayList items) {
        new Handler();
        this.context = context;
        this.items = items;
        analytics = FirebaseAnalytics.getInstance(context);
    }


    /**
     * Static; the adapter supplies only the context. The cancel and ok buttons get
     * LoginDialogClickListener objects with codes 0 and 1, each holding this dialog.
     */
    public static void showLoginDialog(final HomeCategoryAdapter homeCategoryAdapter) {
        final Dialog dialog1 = new Dialog(homeCategoryAdapter.context);
        dialog1.setContentView(R.layout.dialog_login_first);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and touches outside do not close this dialog.
        dialog1.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog1.getWindow().getAttributes();
        // Overrides the MATCH_PARENT width set above with 80% of the screen width, e.g. 1080 px
        // becomes 864 px. The height stays WRAP_CONTENT.
        attributes.width = (int) (((double) homeCategoryAdapter.context.getResources().getDisplayMetrics().widthPixels) * 0.8d);
        dialog1.getWindow().setAttributes(attributes);
        // These lookups assume dialog_login_first contains tv_cancle and tv_ok; a missing id gives
        // null, and the calls below would then throw.
        TextView tv_cancle = (TextView) dialog1.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) dialog1.findViewById(R.id.tv_ok);
        tv_ok.setTextColor(homeCategoryAdapter.context.getResources().getColor(R.color.white));
        tv_cancle.setOnClickListener(new LoginDialogClickListener(homeCategoryAdapter, dialog1, 0));
        tv_ok.setOnClickListener(new LoginDialogClickListener(homeCategoryAdapter, dialog1, 1));
        dialog1.show();
    }

    /**
     * position is passed through to ReportClickListener, so the report is tied to the row whose
     * item it names. The cancel button reuses LoginDialogClickListener with code 2.
     */
    public static void showReportDialog(final HomeCategoryAdapter homeCategoryAdapter, int position) {
        final Dialog dialog01 = new Dialog(homeCategoryAdapter.context, R.style.DialogStyle1);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        dialog01.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog01.setContentView(R.layout.dialog_report);
        LinearLayout ll_dialog = (LinearLayout) dialog01.findViewById(R.id.ll_dialog);
        LinearLayout llParent = (LinearLayout) dialog01.findViewById(R.id.cardTwo);
        TextView iv_cancle = (TextView) dialog01.findViewById(R.id.iv_cancle);
        TextView iv_report = (TextView) dialog01.findViewById(R.id.iv_report);
        // Six reason boxes plus cb_other. The text field edtOther and the error row
        // ll_language_error are final so the listeners below can hold them.
        CheckBox cb_dont_like = (CheckBox) dialog01.findViewById(R.id.cb_dont_like);
        CheckBox cb_spam = (CheckBox) dialog01.findViewById(R.id.cb_spam);
        CheckBox cb_false = (CheckBox) dialog01.findViewById(R.id.cb_false);
        CheckBox cb_scam = (CheckBox) dialog01.findViewById(R.id.cb_scam);
        CheckBox cb_violation = (CheckBox) dialog01.findViewById(R.id.cb_violation);
        CheckBox cb_sale = (CheckBox) dialog01.findViewById(R.id.cb_sale);
        final CheckBox cb_other = (CheckBox) dialog01.findViewById(R.id.cb_other);
        final TextView edtOther = (TextView) dialog01.findViewById(R.id.edtOther);
        final LinearLayout ll_language_error = (LinearLayout) dialog01.findViewById(R.id.ll_language_error);
        ll_dialog.setBackgroundColor(homeCategoryAdapter.context.getResources().getColor(R.color.white));
        iv_report.setTextColor(homeCategoryAdapter.context.getResources().getColor(R.color.white));
        iv_cancle.setOnClickListener(new LoginDialogClickListener(homeCategoryAdapter, dialog01, 2));
        // Each reason box's listener gets the clicked box first, then the other reasons, with the
        // clicked box's usual slot filled by cb_dont_like. For example, cb_spam's listener
        // receives cb_dont_like where the others receive cb_spam. The trailing indexes 0 to 5
        // follow the order of the boxes.
        cb_dont_like.setOnClickListener(new app.episode.CheckBoxClickListener(cb_dont_like, cb_spam, cb_false, cb_scam, cb_violation, cb_sale, cb_other, llParent, ll_language_error, 0));
        cb_spam.setOnClickListener(new app.episode.CheckBoxClickListener(cb_spam, cb_dont_like, cb_false, cb_scam, cb_violation, cb_sale, cb_other, llParent, ll_language_error, 1));
        cb_false.setOnClickListener(new app.episode.CheckBoxClickListener(cb_false, cb_spam, cb_dont_like, cb_scam, cb_violation, cb_sale, cb_other, llParent, ll_language_error, 2));
        cb_scam.setOnClickListener(new app.episode.CheckBoxClickListener(cb_scam, cb_spam, cb_false, cb_dont_like, cb_violation, cb_sale, cb_other, llParent, ll_language_error, 3));
        cb_violation.setOnClickListener(new app.episode.CheckBoxClickListener(cb_violation, cb_spam, cb_false, cb_scam, cb_dont_like, cb_sale, cb_other, llParent, ll_language_error, 4));
        cb_sale.setOnClickListener(new app.episode.CheckBoxClickListener(cb_sale, cb_spam, cb_false, cb_scam, cb_violation, cb_dont_like, cb_other, llParent, ll_language_error, 5));
        // cb_other gets a different listener type: it receives the adapter, every box with
        // cb_other first, llParent and code 3, but not ll_language_error.
        cb_other.setOnClickListener(new OtherReasonClickListener(homeCategoryAdapter, cb_other, cb_spam, cb_false, cb_scam, cb_violation, cb_sale, cb_dont_like, llParent, 3));
        // The report listener gets every box, the text field and the item at position, so it can
        // read the whole selection when the report is sent.
        iv_report.setOnClickListener(new ReportClickListener(homeCategoryAdapter, cb_dont_like, cb_spam, cb_false, cb_scam, cb_violation, cb_sale, cb_other, edtOther, ll_language_error, position, dialog01, 1));
        // Shown only after every listener is attached, so no click can reach a control that has no
        // listener yet.
        dialog01.show();
    }


    @Override
    public int getItemCount() {
        // One row per list element. An empty list shows no rows and makes no calls to
        // getItemViewType.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: position = 4 gives 4 - 3 = 1, and 1 < 2 returns 2. position = 5 gives 5 - 3 - 2 = 0,
        // the cycle restarts, and it returns 1. A negative position returns 1 at once.
        int remaining = position;

        // Positions repeat in groups: three items of view type 1, then two of view type 2
        while (true) {
            // slot 0 is the group of three (type 1) and slot 1 the group of two (type 2). When
            // both are used up, the outer loop starts again at slot 0. For position 12: 12-3=9,
            // 9-2=7, 7-3=4, 4-2=2, then 2<3 returns 1, the same as 12 mod 5 = 2.
            int slot = 0;
            while (slot < 2) {
                // The number of loop passes grows with position, about one outer pass per five
                // positions.
                int groupSize = slot == 0 ? 3 : 2;
                if (remaining < groupSize) {
                    // groupSize is 3 only in slot 0, so returning 1 means the position falls in
                    // the three-item group.
                    if (groupSize != 3) {
                        return 2;
                    }
                    return 1;
                } else {
                    slot++;
                    remaining -= groupSize;
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Chooses by holder class, not by getItemViewType. A SuggestionViewHolder comes from the
        // type-1 branch of onCreateViewHolder; a holder of any other class gets nothing bound.
        if (holder instanceof SuggestionViewHolder) {
            final SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
            HomeMovieBinding binding = suggestionViewHolder.binding;
            // Action codes keep the two layouts apart in HomeItemClickListener: here 1 is the more
            // button, 2 the profile area and 3 the main card; the big-image branch uses 4, 5 and
            // 0.
            binding.btnItemMore.setOnClickListener(new HomeItemClickListener(this,position,1));
            ((DataModel) this.items.get(position)).getTrailer_link();
            ((DataModel) this.items.get(position)).getPost_id();
            binding.areaProfile.setOnClickListener(new HomeItemClickListener(this,position,2));

            // Read once and set as the description text. A null caption is passed straight to
            // setText.
            final String caption = ((DataModel) this.items.get(position)).getCaption();
            binding.description.setText(caption);


            // The default avatar is set before the remote load, so a recycled row never shows the
            // previous post's avatar while loading or after a failed load.
            binding.imgLogo.setImageResource(R.drawable.ic_user);
            // A space in the profile URL is sent as %20. If the profile value is null or the load
            // call throws, only the avatar is skipped: the thumbnail and the click listeners below
            // are still set for this row.
            try {
                (com.bumptech.glide.Glide.with(this.context).load(((DataModel) this.items.get(position)).getUser_profile().replaceAll(" ", "%20")).listener(new ThumbnailLoadCallback(suggestionViewHolder, 0)).error(R.drawable.ic_user)).into(binding.imgLogo);
            } catch (Exception e) {
            }


            ((com.bumptech.glide.Glide.with(this.context).load(((DataModel) this.items.get(position)).getThumbnail()).override((int) this.context.getResources().getDimension(R.dimen._100sdp), (int) this.context.getResources().getDimension(R.dimen._144sdp))).error(R.drawable.ic_placeholder)).listener(new ThumbnailLoadCallback(suggestionViewHolder, 1)).into(binding.ivMain);
            // The main image is shown and the fullscreen button hidden, so every bound row starts
            // with the thumbnail visible.
            binding.ivMain.setVisibility(View.VISIBLE);
            binding.ivFullscreen.setVisibility(View.GONE);

            // Each bind creates a new one-element array, so fullscreen listeners of different rows
            // never share it. Its only slot is still null when the listener is built.
            final String[] videoIds = new String[1];
            // The main card click uses code 3 and the current position, replacing any listener
            // left from an earlier bind of this view.
            binding.cvMain.setOnClickListener(new HomeItemClickListener(this,position,3));
            binding.ivFullscreen.setOnClickListener(new YoutubeClickListener(this,videoIds,1));

        } else if (holder instanceof GridViewHolder) {
            // The big-image branch does the same work as the branch above, with its own listener
            // types and codes.
            final GridViewHolder gridViewHolder = (GridViewHolder) holder;
            HomeMovieBigImageBinding binding2 = gridViewHolder.binding;
            // Codes 4 and 5 stand for the more button and the profile area in this layout.
            binding2.btnItemMore.setOnClickListener(new HomeItemClickListener(this,position,4));
            ((DataModel) this.items.get(position)).getTrailer_link();
            ((DataModel) this.items.get(position)).getPost_id();
            binding2.areaProfile.setOnClickListener(new HomeItemClickListener(this,position,5));
            binding2.description.setText(((DataModel) this.items.get(position)).getCaption());

            // The same reset as in the small layout: the default avatar goes in before the remote
            // load starts.
            binding2.imgLogo.setImageResource(R.drawable.ic_user);
            // As in the other branch: a failed profile load skips only the avatar, so this row
            // still gets its thumbnail and click handlers.
            try {
                (com.bumptech.glide.Glide.with(this.context).load(((DataModel) this.items.get(position)).getUser_profile().replaceAll(" ", "%20")).listener(new ImageLoadListener(gridViewHolder, 0)).error(R.drawable.ic_user)).into(binding2.imgLogo);
            } catch (Exception e2) {
            }

            // Unlike the small layout, this thumbnail is loaded without an override size, so Glide
            // sizes it to the target view.
            ImageView mainImage = binding2.ivMain;
            (com.bumptech.glide.Glide.with(this.context).load(((DataModel) this.items.get(position)).getThumbnail()).error(R.drawable.ic_placeholder)).listener(new ImageLoadListener(gridViewHolder, 1)).into(mainImage);
            mainImage.setVisibility(View.VISIBLE);
            binding2.ivFullscreen.setVisibility(View.GONE);
            final String[] videoIds2 = new String[1];
            // The main card uses code 0 here, and the fullscreen button below also uses code 0
            // with YoutubeClickListener.
            binding2.cvMain.setOnClickListener(new HomeItemClickListener(this,position,0));
            binding2.ivFullscreen.setOnClickListener(new YoutubeClickListener(this,videoIds2,0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the small layout. Type 2, and any other value, falls through to the
        // big-image layout below.
        if (viewType == 1) {
            // Inflated against the parent for its layout params but not attached, since
            // RecyclerView attaches the view itself.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_home_category_movie, parent, false);
            // missingId always holds the id that is about to be looked up. When a lookup fails, the
            // exception below names the first missing view.
            int missingId = R.id.Description;
            // Views are checked in a fixed order and the first null stops the chain. For example,
            // if Description and Name exist but areaProfile does not, missingId holds areaProfile
            // and none of the later ids are looked up.
            TextView textView1 = (TextView) ViewFinder.findChildViewById(inflate, R.id.Description);
            if (textView1 != null) {
                missingId = R.id.Name;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.Name);
                if (textView2 != null) {
                    missingId = R.id.areaProfile;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.areaProfile);
                    if (linearLayout != null) {
                        // The layout's root must be a LinearLayout; the binding receives it as the
                        // root view.
                        LinearLayout linearLayout2 = (LinearLayout) inflate;
                        missingId = R.id.btnItemMore;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnItemMore);
                        if (imageView != null) {
                            missingId = R.id.btnLike;
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btnLike);
                            if (imageView2 != null) {
                                missingId = R.id.cvMain;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.cvMain);
                                if (relativeLayout != null) {
                                    missingId = R.id.imgLogo;
                                    CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.imgLogo);
                                    if (circleImageView != null) {
                                        missingId = R.id.itemBanner;
                                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.itemBanner);
                                        if (imageView3 != null) {
                                            missingId = R.id.itemName;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.itemName);
                                            if (textView3 != null) {
                                                missingId = R.id.iv_fullscreen;
                                                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_fullscreen);
                                                if (imageView4 != null) {
                                                    missingId = R.id.ivMain;
                                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.ivMain);
                                                    if (shapeableImageView != null) {
                                                        missingId = R.id.mProgress;
                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.mProgress);
                                                        if (progressBar != null) {
                                                            missingId = R.id.recTags;
                                                            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recTags);
                                                            if (recyclerView2 != null) {
                                                                missingId = R.id.tvHashtag;
                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvHashtag);
                                                                if (textView4 != null) {
                                                                    missingId = R.id.txtGOOGLE;
                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtGOOGLE);
                                                                    if (textView5 != null) {
                                                                        missingId = R.id.txtGoogleName;
                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtGoogleName);
                                                                        if (textView6 != null) {
                                                                            missingId = R.id.txtIMDB;
                                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtIMDB);
                                                                            if (textView7 != null) {
                                                                                missingId = R.id.txtImdbName;
                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtImdbName);
                                                                                if (textView8 != null) {
                                                                                    // Only some of the views found are handed to
                                                                                    // HomeMovieBinding. The others are looked up just to
                                                                                    // confirm the layout contains them, so removing any
                                                                                    // of them from the XML makes creation throw.
                                                                                    return new SuggestionViewHolder(new HomeMovieBinding(linearLayout2, textView1, linearLayout, imageView, relativeLayout, circleImageView, imageView4, shapeableImageView, progressBar, 0));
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
            // Reached only when a lookup returned null. missingId is the id of that view.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        // Reached for every viewType other than 1, including 2.
        View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_home_category_movie_big_image, parent, false);
        // missingId plays the same role for the big-image layout as it does above.
        int missingId = R.id.Description;
        TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.Description);
        if (textView9 != null) {
            missingId = R.id.Name;
            // The same nested chain as in the small layout, in the same id order, so a missing
            // view is reported the same way.
            TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.Name);
            if (textView10 != null) {
                missingId = R.id.areaProfile;
                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate2, R.id.areaProfile);
                if (linearLayout3 != null) {
                    // The root must be a LinearLayout; it is passed to the binding twice, as the
                    // first and the fifth argument.
                    LinearLayout linearLayout4 = (LinearLayout) inflate2;
                    missingId = R.id.btnItemMore;
                    ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.btnItemMore);
                    if (imageView5 != null) {
                        missingId = R.id.btnLike;
                        ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.btnLike);
                        if (imageView6 != null) {
                            missingId = R.id.cvMain;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate2, R.id.cvMain);
                            if (relativeLayout2 != null) {
                                missingId = R.id.imgLogo;
                                CircleImageView circleImageView2 = (CircleImageView) ViewFinder.findChildViewById(inflate2, R.id.imgLogo);
                                if (circleImageView2 != null) {
                                    missingId = R.id.itemBanner;
                                    ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.itemBanner);
                                    if (imageView7 != null) {
                                        missingId = R.id.itemName;
                                        TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.itemName);
                                        if (textView11 != null) {
                                            missingId = R.id.iv_fullscreen;
                                            ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.iv_fullscreen);
                                            if (imageView8 != null) {
                                                missingId = R.id.ivMain;
                                                ImageView ivMain = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.ivMain);
                                                if (ivMain != null) {
                                                    missingId = R.id.mProgress;
                                                    ProgressBar progressBar2 = (ProgressBar) ViewFinder.findChildViewById(inflate2, R.id.mProgress);
                                                    if (progressBar2 != null) {
                                                        missingId = R.id.recTags;
                                                        RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findChildViewById(inflate2, R.id.recTags);
                                                        if (recyclerView3 != null) {
                                                            missingId = R.id.tvHashtag;
                                                            TextView textView12 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.tvHashtag);
                                                            if (textView12 != null) {
                                                                missingId = R.id.txtGOOGLE;
                                                                TextView txtGoogle = (TextView) ViewFinder.findChildViewById(inflate2, R.id.txtGOOGLE);
                                                                if (txtGoogle != null) {
                                                                    missingId = R.id.txtGoogleName;
                                                                    TextView textView13 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.txtGoogleName);
                                                                    if (textView13 != null) {
                                                                        missingId = R.id.txtIMDB;
                                                                        TextView txtImdb = (TextView) ViewFinder.findChildViewById(inflate2, R.id.txtIMDB);
                                                                        if (txtImdb != null) {
                                                                            missingId = R.id.txtImdbName;
                                                                            TextView textView14 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.txtImdbName);
                                                                            if (textView14 != null) {
                                                                                // Unlike the small layout, every view found is
                                                                                // handed to the binding, in lookup order after the
                                                                                // root.
                                                                                return new GridViewHolder(new HomeMovieBigImageBinding(linearLayout4, textView9, textView10, linearLayout3, linearLayout4, imageView5, imageView6, relativeLayout2, circleImageView2, imageView7, textView11, imageView8, ivMain, progressBar2, recyclerView3, textView12, txtGoogle, textView13, txtImdb, textView14));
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
        // Reached only when a lookup returned null; missingId then names the first missing view in
        // the big-image layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
    }

}
