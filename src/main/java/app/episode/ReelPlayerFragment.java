/*
 * Shows one episode of a movie model in a full-screen Media3 player view that uses the single
 * ExoPlayer from PlayerHolder. onCreate reads the arguments set by newInstance, onCreateView
 * builds the binding from looked-up child views, and onViewCreated fills text and click actions
 * from the model. onResume then starts playback of the video URL when it ends in .mp4. Because all
 * fragments share one player, playVideo re-attaches the player, the state listener and a new
 * callback for this fragment each time, while onPause and onDestroy pause the player and
 * onDestroyView releases it from the view.
 */
package app.episode;

import utils.ClickUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import callback.ReelPlayerCallback;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;

import databinding.FragmentExoPlayerBinding;

import de.hdodenhof.circleimageview.CircleImageView;


import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;


import androidx.media3.exoplayer.ExoPlayer;

public class ReelPlayerFragment extends Fragment {
    /**
     * Passed to SwipeGestureListener in onViewCreated; playVideo passes 1 instead.
     */
    public static final int DEFAULT_INDEX=0;
    /**
     * One reused task, so the click handlers can cancel it with removeCallbacks before posting it
     * again; a fresh instance each time would not be matched by removeCallbacks.
     */
    public final VisibilityRunnable autoHideTask =new VisibilityRunnable(this,3);
    public final boolean[] hasStarted = {false};

    /**
     * Zero-based episode index from the arguments; shown as position+1 and used to pick the
     * episode whose link is shared.
     */
    public long position;
    public DataModel model;
    public AppDatabase database;
    public FragmentExoPlayerBinding binding;
    /**
     * Bound to the main looper, so the posted visibility tasks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GestureDetector gestureDetector;


    public ImageView muteButton, fullScreenButton;
    /**
     * Video URL from the arguments; playVideo turns it into the media item's URI.
     */
    public String videoId;
    public boolean fromReel = false;
    public ContextThemeWrapper themeWrapper;
    /**
     * Packs the arguments into a Bundle so they survive fragment re-creation. The int position is
     * widened to long, should_autoplay is always stored as false, and the model goes in through
     * putSerializable, so DataModel must be Serializable.
     */
    public static ReelPlayerFragment newInstance(String videoId, DataModel model, int position, boolean fromReel) {

        ReelPlayerFragment fragment = new ReelPlayerFragment();
        Bundle args = new Bundle();
        args.putString("video_id", videoId);
        args.putLong("position", position);
        args.putBoolean("should_autoplay", false);
        args.putBoolean("fromReel", fromReel);
        args.putSerializable("Model", model);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Opens MovieDetailsActivity with the model and episode index, then applies a slide
     * transition. The intent is built from AppClass.homeActivity, so that field must be set;
     * overridePendingTransition follows startActivity directly so the animation applies to this
     * launch.
     */
    public static void openMovieDetails(ReelPlayerFragment fragment) {
            Intent intent = new Intent(AppClass.homeActivity, MovieDetailsActivity.class);
            intent.putExtra("moviemodel", fragment.model);
            intent.putExtra("position", fragment.position);
            fragment.startActivity(intent);
            AppClass.homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


    /**
     * Binds the shared player to this fragment and plays videoId. It schedules a visibility task
     * after 3000 ms, re-attaches the player to the view, makes this fragment the holder's callback
     * and re-registers the state listener. It then either keeps the current media item or loads
     * the new one, and finally sets up the controller buttons and touch handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void playVideo(String videoId) {
        Handler handler = this.handler;
        // A new VisibilityRunnable on each call, unlike autoHideTask, so the click handlers'
        // removeCallbacks(autoHideTask) does not cancel it; only onDestroyView's
        // removeCallbacksAndMessages does.
        handler.postDelayed(new VisibilityRunnable(this,0), 3000);

        PlayerHolder playerHolder = PlayerHolder.getInstance(AppClass.homeActivity);
        ExoPlayer sharedPlayer = playerHolder.player;

        // Setting null first forces a full re-attach, because the view skips setPlayer when handed
        // the player it already holds.
        binding.fullScreenVideo.setPlayer(null);
        binding.fullScreenVideo.setPlayer(sharedPlayer);

                // The callback is replaced on every call, so state events and onDestroy's check
                // refer to the fragment that called playVideo last.
                PlayerHolder.getInstance(AppClass.appContext)
                        .callback = new ReelPlayerCallback(this);

        ExoPlayer player = PlayerHolder.getInstance(AppClass.appContext).player;
        // Removing before adding keeps exactly one registration of the listener, even though every
        // fragment that plays adds it again.
        player.removeListener(PlayerHolder.getInstance(AppClass.appContext).listener);
        player.addListener(PlayerHolder.getInstance(AppClass.appContext).listener);

        PlayerHolder holder = PlayerHolder.getInstance(AppClass.homeActivity);
        String newUrl = videoId;

        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        // The ternary keeps a null videoId away from Uri.parse; the item is then built without a
        // URI.
        itemBuilder.setUri(newUrl == null ? null : Uri.parse(newUrl));
        MediaItem mediaItem = itemBuilder.build();
        ExoPlayer holderPlayer = holder.player;
        Timeline timeline = holderPlayer.getCurrentTimeline();
        MediaItem currentItem = null;
        // The current item is only read when the timeline has entries, so an empty player always
        // takes the reload path below.
        if (!timeline.isEmpty()) {
            currentItem = holderPlayer.getCurrentMediaItem();
        }
        // Reload the player only when the requested item is not the current one
        if (currentItem != null && currentItem.equals(mediaItem)) {
            // MediaItem.equals compares the item's contents, so a freshly built item with the same
            // URI matches the loaded one and the buffered playback is kept.
            holder.callback.onInvisible();
        } else {
            // Clear the current playlist
            holderPlayer.clearMediaItems();
            // Set the new item as the only playlist entry and prepare it
            holderPlayer.setMediaItem(mediaItem);
            // prepare is needed after setMediaItem, or the player stays idle and play has nothing
            // to load.
            holderPlayer.prepare();
        }
        // Start playback
        // Playback is requested on both paths, so the same-item case also resumes if it was
        // paused.
        holderPlayer.play();

        PlayerHolder.getInstance(AppClass.homeActivity);
        model.getPost_id();

        // The watch-now button is shown only when the fragment was created with fromReel true.
        if (fromReel) {
            binding.btnWatchNow.setVisibility(View.VISIBLE);
        } else {
            binding.btnWatchNow.setVisibility(View.GONE);
        }

        // The controller stays hidden until the user touches the view, and next, previous,
        // fast-forward, VR, rewind and shuffle buttons are hidden.
        binding.fullScreenVideo.setControllerAutoShow(false);
        binding.fullScreenVideo.setShowNextButton(false);
        binding.fullScreenVideo.setShowPreviousButton(false);
        binding.fullScreenVideo.setShowFastForwardButton(false);
        binding.fullScreenVideo.setShowVrButton(false);
        binding.fullScreenVideo.setShowRewindButton(false);
        binding.fullScreenVideo.setShowShuffleButton(false);
            // Each tap restarts autoHideTask's 3000 ms countdown instead of queuing a second run.
            muteButton.setOnClickListener(m -> {
                handler.removeCallbacks(autoHideTask);
                handler.postDelayed(autoHideTask, 3000);
            });

        fullScreenButton.setOnClickListener(f -> openMovieDetails(this));


        // Replaces the detector made in onViewCreated, now built with argument 1.
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this, 1));

        // When the detector returns true, the view's own touch handling, including the click
        // listener from onViewCreated, does not receive the event.
        binding.fullScreenVideo.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        }


    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored; without arguments, videoId and model stay null.
        if (getArguments() != null) {
            videoId = getArguments().getString("video_id");
            position = getArguments().getLong("position", 0);
            @SuppressWarnings("unused")
            boolean shouldAutoPlay = getArguments().getBoolean("should_autoplay", false);
            fromReel = getArguments().getBoolean("fromReel", false);
            model = (DataModel) getArguments().getSerializable("Model");
        }
     }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Inflated with a null parent, so layout parameters on the XML root are not resolved
         // against the container.
         View view = inflater.inflate(R.layout.fragment_exo_player,null,false);
        // missingId holds the id of the last lookup, so the exception names the first view that is
        // missing.
        int missingId = R.id.angle_view4;
        TextureView angleView4 = (TextureView) views.ViewFinder.findChildViewById(view, R.id.angle_view4);
        // Each lookup is nested inside the previous check, so the first missing view ends the
        // chain and control falls through to the exception below with missingId still naming it.
        if (angleView4 != null) {
        missingId = R.id.btnWatchNow;
        TextView btnWatchNow = (TextView) views.ViewFinder.findChildViewById(view, R.id.btnWatchNow);
        if (btnWatchNow != null) {
            missingId = R.id.full_screen_video;
            PlayerView fullScreenVideo = (PlayerView) views.ViewFinder.findChildViewById(view, R.id.full_screen_video);
            if (fullScreenVideo != null) {
                missingId = R.id.imgList;
                ImageView imgList = (ImageView) views.ViewFinder.findChildViewById(view, R.id.imgList);
                if (imgList != null) {
                    missingId = R.id.imgUserPicture;
                    CircleImageView imgUserPicture = (CircleImageView) views.ViewFinder.findChildViewById(view, R.id.imgUserPicture);
                    if (imgUserPicture != null) {
                        missingId = R.id.iv_post;
                        ImageView postIcon = (ImageView) views.ViewFinder.findChildViewById(view, R.id.iv_post);
                        if (postIcon != null) {
                            missingId = R.id.layoutForward;
                            LinearLayout layoutForward = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutForward);
                            if (layoutForward != null) {
                                missingId = R.id.layoutMovieDetails;
                                LinearLayout layoutMovieDetails = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutMovieDetails);
                                if (layoutMovieDetails != null) {
                                    missingId = R.id.layoutMyList;
                                    LinearLayout layoutMyList = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutMyList);
                                    if (layoutMyList != null) {
                                        missingId = R.id.layoutProfile;
                                        LinearLayout layoutProfile = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutProfile);
                                        if (layoutProfile != null) {
                                            missingId = R.id.layoutReport;
                                            LinearLayout layoutReport = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutReport);
                                            if (layoutReport != null) {
                                                missingId = R.id.layoutRewind;
                                                LinearLayout layoutRewind = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutRewind);
                                                if (layoutRewind != null) {
                                                    missingId = R.id.layoutShadowBottom;
                                                    LinearLayout layoutShadowBottom = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutShadowBottom);
                                                    if (layoutShadowBottom != null) {
                                                        missingId = R.id.layoutShare;
                                                        LinearLayout layoutShare = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutShare);
                                                        if (layoutShare != null) {
                                                            missingId = R.id.layoutVideoFunctions;
                                                            LinearLayout layoutVideoFunctions = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.layoutVideoFunctions);
                                                            if (layoutVideoFunctions != null) {
                                                                missingId = R.id.mProcess1;
                                                                ProgressBar mProcess1 = (ProgressBar) views.ViewFinder.findChildViewById(view, R.id.mProcess1);
                                                                if (mProcess1 != null) {
                                                                    missingId = R.id.progressBar;
                                                                    ProgressBar progressBar = (ProgressBar) views.ViewFinder.findChildViewById(view, R.id.progressBar);
                                                                    if (progressBar != null) {
                                                                        // The inflated root is cast to RelativeLayout, so
                                                                        // the layout's root element has to be one.
                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                        missingId = R.id.txtCurrentEpisode;
                                                                        TextView txtCurrentEpisode = (TextView) views.ViewFinder.findChildViewById(view, R.id.txtCurrentEpisode);
                                                                        if (txtCurrentEpisode != null) {
                                                                            missingId = R.id.txtMovieDescription;
                                                                            TextView txtMovieDescription = (TextView) views.ViewFinder.findChildViewById(view, R.id.txtMovieDescription);
                                                                            if (txtMovieDescription != null) {
                                                                                missingId = R.id.txtMovieName;
                                                                                TextView txtMovieName = (TextView) views.ViewFinder.findChildViewById(view, R.id.txtMovieName);
                                                                                if (txtMovieName != null) {
                                                                                    missingId = R.id.txtTotalEpisode;
                                                                                    TextView txtTotalEpisode = (TextView) views.ViewFinder.findChildViewById(view, R.id.txtTotalEpisode);
                                                                                    if (txtTotalEpisode != null) {
                                                                                        missingId = R.id.txtUserName;
                                                                                        TextView txtUserName = (TextView) views.ViewFinder.findChildViewById(view, R.id.txtUserName);
                                                                                        if (txtUserName != null) {
                                                                                            // Every looked-up view was non-null to reach here,
                                                                                            // so the binding's fields are set for the life of
                                                                                            // this view.
                                                                                            this.binding = new FragmentExoPlayerBinding(root,btnWatchNow,fullScreenVideo,imgList,imgUserPicture,layoutForward,layoutMovieDetails,layoutMyList,layoutProfile,layoutReport,layoutRewind,layoutShadowBottom,layoutShare,layoutVideoFunctions,mProcess1,progressBar,txtCurrentEpisode,txtMovieDescription,txtMovieName,txtTotalEpisode,txtUserName);
                                                                                            return root;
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
                }
            }
        }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The database is opened before the click handlers below, which read and write the my-list
        // table through it.
        database = AppDatabase.getInstance(requireContext());
        // These two views come from findViewById rather than the binding, and playVideo sets
        // listeners on them directly, so the layout must contain both ids.
        muteButton = view.findViewById(R.id.imgMuteUnmute);
        fullScreenButton = view.findViewById(R.id.imgFullScreen);
        // Tapping this layout performs the activity's back action.
        binding.layoutMovieDetails.setOnClickListener(v ->
                requireActivity().onBackPressed());

        binding.layoutMyList.setOnClickListener(v -> {


            // A new listener is built on each click and run at once with the clicked view.
            new ReelPlayerClickListener(this, 5).onClick(v);
        });
        // position is zero-based, so index 0 is shown as EP 1.
        binding.txtCurrentEpisode.setText("EP "+(position+1));
        // The total is the size of the model's episode list; with 12 episodes and position 0 the
        // screen shows EP 1 and 12.
        binding.txtTotalEpisode.setText(String.valueOf(model.getEpisodeModelArrayList().size()));
        binding.txtMovieName.setText(model.getTitle());
        binding.txtUserName.setText(model.getUser_name());
        binding.txtMovieDescription.setText(model.getCaption());
        binding.txtMovieName.setOnClickListener(v -> openMovieDetails(this));
        binding.btnWatchNow.setOnClickListener(v -> openMovieDetails(this));

        binding.txtMovieDescription.setOnClickListener(v->{
            ToggleDescription toggleDescription = new ToggleDescription(requireActivity(), model.getCaption(), binding.txtMovieDescription);
            toggleDescription.show();
        });
        binding.layoutProfile.setOnClickListener(v -> {
            // The cast position selects the episode whose URL is shared, so it must lie within the
            // episode list or get throws.
            String videoLink = model.getEpisodeModelArrayList().get((int) position).getVideo_url();
            ShareDialog shareDialog = new ShareDialog(requireActivity(), videoLink);
            shareDialog.show();
        });

        binding.layoutShare.setOnClickListener(v ->
        {
            openMovieDetails(this);
        });
        // Toggles the model in the my-list table by post id: a count above zero deletes the row
        // and shows the unsaved icon, otherwise the converted item is inserted and the saved icon
        // shown.
        binding.layoutReport.setOnClickListener(v -> {
            if (database.myListVideoDao().countByPostId(model.getPost_id()) > 0) {
                database.myListVideoDao().deleteByPostId(model.getPost_id());
                binding.imgList.setImageResource(R.drawable.ic_un_sav);
            } else {
                database.myListVideoDao().insert(ClickUtils.toMyListItem(model));
                binding.imgList.setImageResource(R.drawable.ic_list_save);
            }
        });

        // Loaded with the application context, so the request is not tied to this fragment's
        // lifecycle.
        com.bumptech.glide.Glide.with(AppClass.appContext).load(model.getUser_profile())
                .listener(new ImageLoadListener(this, 0)).dontAnimate().placeholder(R.drawable.ic_user).into(binding.imgUserPicture);


        // A click restarts autoHideTask's 3000 ms delay and shows the progress bar.
        binding.fullScreenVideo.setOnClickListener(f->{
            handler.removeCallbacks(autoHideTask);
            handler.postDelayed(autoHideTask, 3000);
            binding.progressBar.setVisibility(View.VISIBLE);
        });
        // When onResume reaches playVideo, this detector is replaced by one built with 1.
        gestureDetector = new GestureDetector(requireContext(), new SwipeGestureListener(this, DEFAULT_INDEX));


        // The icon is set from the stored state when the view is created, so it is correct before
        // any click.
        if (database.myListVideoDao().countByPostId(model.getPost_id()) > 0) {
            binding.imgList.setImageResource(R.drawable.ic_list_save);
        } else {
            binding.imgList.setImageResource(R.drawable.ic_un_sav);
        }

    }



    @Override
    public final void onResume() {
        super.onResume();
        Log.e("jjjjj", "onResume");
        // Inside the pager, playback starts only while page 1 is current; when no pager is found,
        // the fragment always tries to play.
        ViewPager2 viewPager = getActivity().findViewById(R.id.vPager);
        if (viewPager!=null) {
            if(viewPager.getCurrentItem()==1){
                // Only URLs ending in .mp4 reach playVideo; anything else, such as an .m3u8 link,
                // shows a toast and leaves the player as it was.
                if (!videoId.endsWith(".mp4")) {
                    Toast.makeText(AppClass.appContext, AppClass.appContext.getResources().getString(R.string.this_link_is_not_supported_in_player), Toast.LENGTH_SHORT).show();
                } else {
                    playVideo(videoId);
                }
            }
        }else{
            if (!videoId.endsWith(".mp4")) {
                Toast.makeText(AppClass.appContext, AppClass.appContext.getResources().getString(R.string.this_link_is_not_supported_in_player), Toast.LENGTH_SHORT).show();
            } else {
                playVideo(videoId);
            }
        }
        // The progress bar is shown unless the player is ready with playWhenReady set and no
        // suppression reason, so a paused or still-loading player shows it.
        if (this.isVisible()) {
            ExoPlayer player = PlayerHolder.getInstance(AppClass.appContext).player;
            // Playing: ready state (3), play when ready, and no playback suppression
            boolean playing = false;
            if (player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                playing = player.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
            }
            if (!playing) {
                Log.e("jjjjj", "onResume visible");
                binding.progressBar.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.e("jjjjj", "onStart");

    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    @Override
    public final void onPause() {
        super.onPause();

        // Every pause stops the shared player, whichever fragment set the callback last.
        ExoPlayer player = PlayerHolder.getInstance(AppClass.homeActivity).player;
        player.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Destroying the fragment only pauses the shared player; the player itself outlives this
        // fragment.
        // Only the fragment that played last pauses it, as another episode may be playing.
        ExoPlayer player = PlayerHolder.getInstance(AppClass.homeActivity).player;
        ReelPlayerCallback playing = PlayerHolder.getInstance(AppClass.homeActivity).callback;
        // The check is by identity, so a different fragment instance showing the same episode does
        // not count as this one.
        if (playing == null || playing.fragment == this)
        player.pause();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The pending hide runs and the shared player let go of this view.
        handler.removeCallbacksAndMessages(null);
        // The view drops the player so a view created later can attach it without this one still
        // rendering it.
        binding.fullScreenVideo.setPlayer(null);
    }

}
