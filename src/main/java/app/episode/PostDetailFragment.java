/*
 * Shows one episode of a show in a page: a shared player view owned by PlayerManager, the episode
 * number and count, title, user, caption and avatar, and buttons that open details, share, report,
 * save to the local list, step to the next or previous result and open the episode sheet. onCreate
 * reads the position and DataModel from the fragment arguments, and onCreateView inflates the
 * binding. onViewCreated needs both: it wires the views, then either sets up the player once or
 * moves the existing player view into this fragment's container. Saved state lives in AppDatabase
 * through myListVideoDao, keyed by post id.
 */
package app.episode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MyListModel;

import java.util.List;

import control.TapListener;
import databinding.EpisodeViewBinding;
import utils.ClickUtils;

public class PostDetailFragment extends Fragment {

    /**
     * Set in onCreateView, so it is null before that; code that reads views must run from
     * onViewCreated on.
     */
    public EpisodeViewBinding binding;
    /**
     * Zero-based index of this episode in the show's list, read from the "position" argument with
     * a default of 0.
     */
    public long episodePosition;
    /**
     * The show this episode belongs to, from the "Model" argument. onViewCreated dereferences it
     * without a null check, so the argument must be supplied.
     */
    public DataModel movieModel;



    /**
     * Opened in onViewCreated and used both for the save icon's starting state and for toggling
     * the saved entry.
     */
    public AppDatabase database;

    public ContextThemeWrapper themeWrapper;

    /**
     * Opens MovieDetailsActivity with the model, this episode's position and a from-reel flag. The
     * intent is built on AppClass.activity but started by the fragment, and the slide transition
     * is applied to AppClass.activity.
     */
    public static void openMovieDetails(PostDetailFragment fragment) {
        Intent intent = new Intent(AppClass.activity, MovieDetailsActivity.class);
        intent.putExtra("moviemodel", fragment.movieModel);
        intent.putExtra("position", fragment.episodePosition);
        intent.putExtra("isFromReel", true);
        fragment.startActivity(intent);
        AppClass.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, episodePosition stays 0 and movieModel stays null.
        if (getArguments() != null) {
            getArguments().getString("video_id");
            episodePosition = getArguments().getLong("position", 0L);
            getArguments().getBoolean("should_autoplay", false);
            // The value under "Model" is cast to DataModel; any other stored type throws
            // ClassCastException.
            movieModel = (DataModel) getArguments().getSerializable("Model");
            // onCreateView runs after onCreate, so on a first creation binding is still null here
            // and the label is filled in by onViewCreated instead.
            if (binding != null) {
                binding.episodeText.setText("EP " + (episodePosition+1));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent view; the fragment manager attaches the root after this returns.
        binding = EpisodeViewBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Base for Glide callbacks that keeps the fragment it serves. Subclasses supply both
     * callbacks, and returning false from them lets Glide go on to update the target itself.
     */
    public static abstract class ImageLoadListener implements RequestListener<Drawable> {
        PostDetailFragment postDetailFragment;

        public ImageLoadListener(PostDetailFragment postDetailFragment) {
            this.postDetailFragment = postDetailFragment;
        }

        @Override
        public abstract boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource);

        @Override
        public abstract boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
         // Fetched here because it needs a context. The save-icon check below queries it
         // synchronously.
         database = AppDatabase.getDatabase(requireContext());
        binding.followButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onApplyClick(View v) {
                openMovieDetails(PostDetailFragment.this);
        }
        });
        binding.shareButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onApplyClick(View v) {
                shareDynamicLink(movieModel,
                        AppClass.activity);
            }
        });
        // Any kind past 6 is the report: the login prompt for a guest, else the report dialog.
        binding.reportButton.setOnClickListener(new PostDetailClickListener(this, 7));

        // Example: position 0 shows EP 1 and position 4 shows EP 5.
        binding.episodeText.setText("EP " + (episodePosition+1));
        // The count is the size of the show's episode list, so an empty list shows 0.
        binding.episodeCount.setText(String.valueOf(movieModel.getEpisodeModelArrayList().size()));
        binding.titleText.setText(movieModel.getTitle());
        binding.userNameText.setText(movieModel.getUser_name());
        binding.captionText.setText(movieModel.getCaption());
        binding.closeButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onApplyClick(View v) {
                // A guest with no currentUser is sent to LoginActivity instead of saving. A
                // signed-in user toggles the show in the saved list.
                if (AppClass.currentUser==null){
                    Intent intent = new Intent(AppClass.activity, LoginActivity.class);
                    AppClass.activity.startActivity(intent);
                    AppClass.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else {
                    databaseSave();
                }
            }
        });
        // Unlike openMovieDetails, this passes only the model, starts from
        // AppClass.currentActivity and uses no custom transition. The details screen therefore
        // gets no position. The caption tap below behaves the same way.
        binding.titleText.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onApplyClick(View v) {
                Intent intent=new Intent(AppClass.currentActivity, MovieDetailsActivity.class);
                intent.putExtra("moviemodel", movieModel);
                AppClass.currentActivity.startActivity(intent);
            }
        });
        binding.captionText.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onApplyClick(View v) {
                Intent intent=new Intent(AppClass.currentActivity, MovieDetailsActivity.class);
                intent.putExtra("moviemodel", movieModel);
                AppClass.currentActivity.startActivity(intent);
            }
        });
        binding.nextButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onApplyClick(View v) {
                // The shared isreelreload flag is cleared before PlayerManager moves to the next
                // result. The previous button does the same.
                AppClass.isreelreload=false;
              PlayerManager.getInstance(AppClass.appContext).nextResult();

            }
        });
        binding.previousButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onApplyClick(View v) {
                AppClass.isreelreload=false;
                PlayerManager.getInstance(AppClass.appContext).previousResult();
            }
        });
        binding.moreButton.setOnClickListener(new BaseOnClickListener() {

            @Override
            public void onApplyClick(View v) {
                EpisodeSheetFragment episodeSheet =
                        new EpisodeSheetFragment();

                // show() only commits a fragment transaction, which runs later on the main thread.
                // The arguments set just after it are therefore in place before the sheet is
                // created.
                episodeSheet.show(AppClass.homeActivity.getSupportFragmentManager(), "");
                // These keys are what EpisodeSheetFragment is given to read. A key renamed on one
                // side alone is read as missing.
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", movieModel.getEpisodeModelArrayList());
                bundle.putLong("postion",episodePosition);
                bundle.putSerializable("movieModel",movieModel);
                episodeSheet.setArguments(bundle);
            }
        });
        // The avatar loads against the application context, so the request is not bound to this
        // fragment's lifecycle. The progress bar is hidden on both success and failure, and both
        // callbacks return false so Glide still sets the image or falls back as usual.
        Glide.with(AppClass.appContext).load(movieModel.getUser_profile()).listener(new ImageLoadListener(this) {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.GONE);
                return false;
            }
        }).dontAnimate().placeholder(R.drawable.ic_user).into(binding.profileImage);

        // The starting icon depends on whether any saved row has this post id. databaseSave flips
        // the same icon, so the two must stay in agreement.
        if (database.myListVideoDao().countByPostId( movieModel.getPost_id()) > 0)
        {
            binding.saveButton.setImageResource(R.drawable.ic_list_save);
        }else {
            binding.saveButton.setImageResource(R.drawable.ic_un_sav);
        }

        // The player is created once and reused. If PlayerManager has no player view yet, it is
        // set up and this fragment attaches it once setup reports completion; otherwise the
        // existing view is moved here at once.
        if (PlayerManager.getInstance(AppClass.appContext).playerView == null) {
            // First time initialization
            PlayerManager.getInstance(AppClass.appContext).setupPlayer(AppClass.appContext,
                    new PlayerManager.PlayerSetupCallback() {
                        @Override
                        public void onPlayerSetupComplete(PlayerView view) {
                            // By the time setup completes the fragment may no longer be in an
                            // activity; a null getActivity() then skips the attach.
                            if (getActivity() != null) {
                                attachSharedPlayer();
                            }
                        }
                    },
                    new EmptyPlayerListener(),
                    new DetailVideoListener(this));
        } else {
            // Player already initialized, attach directly
            attachSharedPlayer();
        }

    }
    /**
     * Toggles the show in the saved list. A count above zero deletes the rows with this post id
     * and shows the unsaved icon; zero inserts the entity built by ClickUtils and shows the saved
     * icon. Example: the first tap on an unsaved show finds count 0 and inserts, and a second tap
     * finds count 1 and deletes.
     */
    private void databaseSave(){
        MyListModel entity = ClickUtils.toMyListModel(movieModel);

        int count = database.myListVideoDao().countByPostId(movieModel.getPost_id());
        if (count > 0) {
            binding.saveButton.setImageResource(R.drawable.ic_un_sav);
            database.myListVideoDao().deleteByPostId(entity.getPostId());
            Toast.makeText(AppClass.homeActivity, "Removed From list", Toast.LENGTH_SHORT).show();

        } else {
            database.myListVideoDao().insert(entity);
            binding.saveButton.setImageResource(R.drawable.ic_list_save);

            Toast.makeText(AppClass.homeActivity, "Added To List", Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Builds a Firebase Dynamic Link from a deep link that carries the post id and shares it as
     * plain text through a chooser. buildDynamicLink assembles the long link locally, so no
     * network request is needed first.
     */
    private void shareDynamicLink(DataModel movieModel, Activity context) {
        Uri deepLinkUri = Uri.parse("example://show/" + movieModel.getPost_id());

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setDomainUriPrefix("https://share.example")
                .setLink(deepLinkUri)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())

                .buildDynamicLink();

        // This is the long form of the link, with the deep link carried as a parameter.
        Uri uri = dynamicLink.getUri();

        // The dynamic link is already complete under the share domain, so it is shared as it is.
        String url = uri.toString();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Watch on Reel App: * \n"+url );
        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }
    /**
     * Video callbacks for the shared player, plus a tap handler for the control overlay. Of the
     * video callbacks only onVideoStart acts: it resets playback speed to 1.0 each time a video
     * starts, so a speed left over from an earlier video does not carry over.
     */
    class DetailVideoListener implements VideoListener, TapListener {

        PostDetailFragment fragment;

        DetailVideoListener(PostDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onVideoStart(PlayerView view) {
            view.setPlaybackSpeed(1.0);
        }

        @Override
        public void onVideoQualitiesReady(PlayerView view, List qualities) {

        }

        @Override
        public void onVideoQualityChange(PlayerView view, String quality) {

        }

        @Override
        public void onVideoPlay(@NonNull PlayerView view) {

        }

        @Override
        public void onVideoPause(@NonNull PlayerView view) {

        }

        @Override
        public void onVideoEnd(@NonNull PlayerView view) {

        }

        @Override
        public void onVideoPlaying(@NonNull PlayerView view) {

        }

        @Override
        public void onVideoBuffering(@NonNull PlayerView view) {

        }

        @Override
        public void onVideoSeekStart(@NonNull PlayerView view, long targetTime) {

        }

        @Override
        public void onVideoSeekEnd(@NonNull PlayerView view, long targetTime) {

        }

        @Override
        public void onVideoTimeChange(@NonNull PlayerView view, long time) {

        }

        @Override
        public void onVideoProgress(@NonNull PlayerView view, long time) {

        }

        @Override
        public void onVideoDurationChange(@NonNull PlayerView view, long duration) {

        }

        @Override
        public void onVideoSubtitlesReady(@NonNull PlayerView player, @NonNull List subtitles) {

        }

        @Override
        public void onVideoSubtitlesChange(@NonNull PlayerView player, @Nullable String language) {

        }

        /**
         * A tap hides visible controls. Controls that are GONE are shown and then hidden again
         * four seconds later. INVISIBLE matches neither test, so a tap then changes nothing.
         */
        @Override
        public void toggleControls() {
            if (binding.controlsView.getVisibility() == View.VISIBLE) {
                binding.controlsView.setVisibility(View.GONE);
            } else if (binding.controlsView.getVisibility() == View.GONE) {
                binding.controlsView.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> binding.controlsView.setVisibility(View.GONE),
                        4000
                );
            }

        }
    }
    /**
     * Moves the shared player view into this fragment's container so that it fills it, then hides
     * the placeholder and the activity's progress bar. If there is no player view yet, the
     * placeholder is shown instead. Two seconds after each attach the controls are hidden, and
     * taps on binding.playerView toggle them in the same way as DetailVideoListener.
     */
    public void attachSharedPlayer() {
        Log.e("uuuu","attachSharedPlayer");
        new Handler(Looper.getMainLooper()).postDelayed(
                () ->binding.controlsView.setVisibility(View.GONE),
                2000
        );
        if (PlayerManager.getInstance(AppClass.appContext).playerView != null) {

            View playerView = PlayerManager.getInstance(AppClass.appContext).playerView;

            // Always remove from previous parent if any
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
            }

            // addView throws IllegalStateException if the view still has a parent, so the removal
            // just above must come first.
            binding.playerContainer.addView(playerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            binding.placeholder.setVisibility(View.GONE);

            // The static progress bar may not exist yet, hence the null check.
            if (MainActivity1.progressBar!=null){
                MainActivity1.progressBar.setVisibility(View.GONE);

            }
        } else {
            binding.placeholder.setVisibility(View.VISIBLE);
        }
        binding.playerView.setPlayerClick(new TapListener() {
            @Override
            public void toggleControls() {
                if (binding.controlsView.getVisibility() == View.VISIBLE) {
                    binding.controlsView.setVisibility(View.GONE);
                } else if (binding.controlsView.getVisibility() == View.GONE) {
                    binding.controlsView.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> binding.controlsView.setVisibility(View.GONE),
                            4000
                    );
                }

            }
        });
        binding.playerView.setPlayerClick(new TapListener() {
            @Override
            public void toggleControls() {
                if (binding.controlsView.getVisibility() == View.VISIBLE) {
                    binding.controlsView.setVisibility(View.GONE);
                } else if (binding.controlsView.getVisibility() == View.GONE) {
                    binding.controlsView.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> binding.controlsView.setVisibility(View.GONE),
                            4000
                    );
                }

            }
        });



    }
    /**
     * Nothing is detached here. The next attachSharedPlayer call, from any fragment, removes the
     * shared player view from this container before adding it elsewhere.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();




    }



}
