package app.episode;

import a2.d1_2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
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

import callback.CategoryClickListener;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;

import databinding.FragmentExoPlayerBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import m1.a1_2;
import m1.h0_2;
import m1.y0_2;

import s8.q0_2;
import s8.w1_2;

import t1.c1_2;
import t1.f0_2;
import t1.g1_2;
import t1.l0_2;

/**
 * Plays one episode in the single player shared through PlayerHolder. newInstance writes the
 * arguments and onCreate reads them back.
 */
public class ReelPlayerFragment extends Fragment {
    public static final int DEFAULT_INDEX=0;
    /**
     * There is one autoHideTask instance, so the mute listener can cancel the pending run with
     * removeCallbacks before posting it again. Each tap restarts the 3000 ms delay instead of
     * queuing another run.
     */
    public final VisibilityRunnable autoHideTask =new VisibilityRunnable(this,3);
    public final boolean[] hasStarted = {false};

    public long position;
    public DataModel model;
    public AppDatabase database;
    public FragmentExoPlayerBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GestureDetector gestureDetector;


    public ImageView muteButton, fullScreenButton;
    public String videoId;
    public boolean fromReel = false;
    public ContextThemeWrapper themeWrapper;
    /**
     * The position is stored as a long, and should_autoplay is always written as false.
     * onViewCreated shows position+1, so position 0 appears as "EP 1".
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
     * Passes the model and position to the details screen, so it opens on the same show and
     * episode.
     */
    public static void openMovieDetails(ReelPlayerFragment fragment) {
            Intent intent = new Intent(AppClass.fragmentManager, MovieDetailsActivity.class);
            intent.putExtra("moviemodel", fragment.model);
            intent.putExtra("position", fragment.position);
            fragment.startActivity(intent);
            AppClass.fragmentManager.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


    @SuppressLint("ClickableViewAccessibility")
    public final void playVideo(String videoId) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new VisibilityRunnable(this,0), 3000);

        PlayerHolder holderN = PlayerHolder.getInstance(AppClass.fragmentManager);
        f0_2 playerN = holderN.player;

        // Setting null first detaches the view, so setting the same player instance again still
        // rebinds it to this view.
        binding.fullScreenVideo.setPlayer(null);
        binding.fullScreenVideo.setPlayer(playerN);

                // This replaces the callback on every call, so later state events reach the
                // fragment that played most recently.
                PlayerHolder.getInstance(AppClass.appContext)
                        .callback = new CategoryClickListener(this);

        f0_2 player = PlayerHolder.getInstance(AppClass.appContext).player;
        player.M(PlayerHolder.getInstance(AppClass.appContext).listener);
        player.l.a(PlayerHolder.getInstance(AppClass.appContext).listener);

        PlayerHolder holder = PlayerHolder.getInstance(AppClass.fragmentManager);
        String newUrl = videoId;

        m1.v_2 itemBuilder = new m1.v_2();
        // A null videoId produces an item with no URI instead of failing here.
        itemBuilder.b = newUrl == null ? null : Uri.parse(newUrl);
        h0_2 mediaItem = itemBuilder.a();
        f0_2 holderPlayer = holder.player;
        a1_2 timeline = holderPlayer.z();
        h0_2 currentItem = null;
        // With an empty timeline, currentItem stays null and the reload branch runs.
        if (!timeline.q()) {
            currentItem = timeline.n(holderPlayer.v(), holderPlayer.a).c;
        }
        // Reload the player only when the requested item is not the current one
        if (currentItem != null && currentItem.equals(mediaItem)) {
            // If the same item is requested again, only the overlay is hidden and playback
            // continues from where it is.
            holder.callback.onInvisible();
        } else {
            // Clear the current playlist
            holderPlayer.Z();
            ArrayList holders = holderPlayer.o;
            int size = holders.size();
            // Because the bound is Integer.MAX_VALUE, removeCount always equals size, so every
            // existing entry is removed.
            int removeCount = Math.min(Integer.MAX_VALUE, size);
            if (size > 0 && removeCount != 0) {
                c1_2 playbackInfo = holderPlayer.e0;
                int windowIndex = holderPlayer.B(playbackInfo);
                long contentPosition = holderPlayer.s(playbackInfo);
                int oldSize = holders.size();
                holderPlayer.F++;
                holderPlayer.N(removeCount);
                g1_2 newTimeline = new g1_2(holders, holderPlayer.K);
                a1_2 oldTimeline = playbackInfo.a;
                Pair pair;
                if (!oldTimeline.q() && !newTimeline.q()) {
                    pair = oldTimeline.j(holderPlayer.a, holderPlayer.n, windowIndex, p1.a0_2.H(contentPosition));
                    Object periodUid = pair.first;
                    if (newTimeline.b(periodUid) == -1) {
                        Object resolvedUid = l0_2.H(holderPlayer.a, holderPlayer.n, holderPlayer.D, holderPlayer.E, periodUid, oldTimeline, newTimeline);
                        if (resolvedUid != null) {
                            y0_2 period = holderPlayer.n;
                            newTimeline.h(resolvedUid, period);
                            int resolvedWindow = period.c;
                            pair = holderPlayer.J(newTimeline, resolvedWindow, p1.a0_2.S(newTimeline.n(resolvedWindow, holderPlayer.a).m));
                        } else {
                            // -9223372036854775807L is media3's unset-time value, so no start
                            // position is kept when the old period cannot be resolved.
                            pair = holderPlayer.J(newTimeline, -1, -9223372036854775807L);
                        }
                    }
                } else {
                    boolean becameEmpty = !oldTimeline.q() && newTimeline.q();
                    pair = holderPlayer.J(newTimeline, becameEmpty ? -1 : windowIndex, becameEmpty ? -9223372036854775807L : contentPosition);
                }
                c1_2 maskedInfo = holderPlayer.I(playbackInfo, newTimeline, pair);
                int state = maskedInfo.e;
                // When every item is removed and the window index is past the end of the new
                // timeline, the state is forced to 4. This does not apply if the state is already
                // 1 or 4.
                c1_2 newInfo = (state != 1 && state != 4 && removeCount > 0 && removeCount == oldSize && windowIndex >= maskedInfo.a.p()) ? maskedInfo.f(4)
                        : maskedInfo;
                d1_2 shuffleOrder = holderPlayer.K;
                p1.x_2 playerHandler = holderPlayer.k.h;
                p1.w_2 message = p1.x_2.b();
                message.a = playerHandler.a.obtainMessage(20, 0, removeCount, shuffleOrder);
                message.a();
                holderPlayer.W(newInfo, 0, 1, !newInfo.b.a.equals(holderPlayer.e0.b.a), 4, holderPlayer.y(newInfo), -1, false);
            }
            // Set the new item as the only playlist entry and prepare it
            w1_2 items = q0_2.u(mediaItem);
            holderPlayer.Z();
            ArrayList sources = new ArrayList<>();
            for (int index = 0; index < items.d; index++) {
                h0_2 item = (h0_2) items.get(index);
                sources.add(holderPlayer.q.c(item));
            }
            holderPlayer.Z();
            holderPlayer.B(holderPlayer.e0);
            holderPlayer.x();
            holderPlayer.F++;
            ArrayList playlist = holderPlayer.o;
            if (!playlist.isEmpty()) {
                holderPlayer.N(playlist.size());
            }
            ArrayList sourceHolders = new ArrayList<>();
            for (int index = 0; index < sources.size(); index++) {
                t1.a1_2 sourceHolder = new t1.a1_2((a2.a_2) sources.get(index), holderPlayer.p);
                sourceHolders.add(sourceHolder);
                // Entries are inserted from index 0 after the old ones are removed, so the
                // playlist ends up holding only the new items.
                playlist.add(index + 0, new t1.d0_2(sourceHolder.b, sourceHolder.a));
            }
            holderPlayer.K = holderPlayer.K.a(sourceHolders.size());
            g1_2 playlistTimeline = new g1_2(playlist, holderPlayer.K);
            boolean isEmpty = playlistTimeline.q();
            int windowCount = playlistTimeline.d;
            if (!isEmpty && -1 >= windowCount) {
                throw new kc.i_2();
            }
            int startWindow = playlistTimeline.a(holderPlayer.E);
            // No start time is given, so playback starts at the window's default position.
            c1_2 maskedInfo = holderPlayer.I(holderPlayer.e0, playlistTimeline, holderPlayer.J(playlistTimeline, startWindow, -9223372036854775807L));
            int state = maskedInfo.e;
            // The state becomes 2 when the start window is valid and 4 otherwise. A state of 1 is
            // left unchanged.
            if (startWindow != -1 && state != 1) {
                if (!playlistTimeline.q() && startWindow < windowCount) {
                    state = 2;
                } else {
                    state = 4;
                }
            }
            c1_2 newInfo = maskedInfo.f(state);
            long startPosition = p1.a0_2.H(-9223372036854775807L);
            d1_2 shuffleOrder = holderPlayer.K;
            holderPlayer.k.h.a(17, new t1.h0_2(sourceHolders, shuffleOrder, startWindow, startPosition)).a();
            holderPlayer.W(newInfo, 0, 1, !holderPlayer.e0.b.a.equals(newInfo.b.a) && !holderPlayer.e0.a.q(), 4, holderPlayer.y(newInfo), -1, false);
            holderPlayer.L();
        }
        // Start playback
        holderPlayer.Z();
        // Playback is requested on both paths, so the same-item case also resumes if it was
        // paused.
        int playCommand = holderPlayer.z.e(holderPlayer.D(), true);
        holderPlayer.V(playCommand, true, playCommand != 1 ? 2 : 1);

        PlayerHolder.getInstance(AppClass.fragmentManager);
        model.getPost_id();

        // The Watch Now button appears only when the fragment was opened from a reel.
        if (fromReel) {
            binding.btnWatchNow.setVisibility(View.VISIBLE);
        } else {
            binding.btnWatchNow.setVisibility(View.GONE);
        }

        binding.fullScreenVideo.setControllerAutoShow(false);
        binding.fullScreenVideo.setShowNextButton(false);
        binding.fullScreenVideo.setShowPreviousButton(false);
        binding.fullScreenVideo.setShowFastForwardButton(false);
        binding.fullScreenVideo.setShowVrButton(false);
        binding.fullScreenVideo.setShowRewindButton(false);
        binding.fullScreenVideo.setShowShuffleButton(false);
            muteButton.setOnClickListener(m -> {
                handler.removeCallbacks(autoHideTask);
                handler.postDelayed(autoHideTask, 3000);
            });

        fullScreenButton.setOnClickListener(f -> openMovieDetails(this));


        // This replaces the detector built in onViewCreated with index DEFAULT_INDEX; it uses
        // index 1 instead.
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this, 1));

        binding.fullScreenVideo.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        }


    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If arguments are missing, videoId and model stay null. onViewCreated and onResume then
        // dereference them.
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
         // The layout is inflated with no parent, and its root is later cast to RelativeLayout.
         View view = inflater.inflate(R.layout.fragment_exo_player,null,false);
        // i2 holds the id of the last lookup, so the exception names the first view that is
        // missing.
        int i2 = R.id.angle_view4;
        TextureView angleView4 = (TextureView) xc.b_2.s(view, R.id.angle_view4);
        if (angleView4 != null) {
        i2 = R.id.btnWatchNow;
        TextView btnWatchNow = (TextView) xc.b_2.s(view, R.id.btnWatchNow);
        if (btnWatchNow != null) {
            i2 = R.id.full_screen_video;
            PlayerView fullScreenVideo = (PlayerView) xc.b_2.s(view, R.id.full_screen_video);
            if (fullScreenVideo != null) {
                i2 = R.id.imgList;
                ImageView imgList = (ImageView) xc.b_2.s(view, R.id.imgList);
                if (imgList != null) {
                    i2 = R.id.imgUserPicture;
                    CircleImageView imgUserPicture = (CircleImageView) xc.b_2.s(view, R.id.imgUserPicture);
                    if (imgUserPicture != null) {
                        i2 = R.id.iv_post;
                        ImageView postIcon = (ImageView) xc.b_2.s(view, R.id.iv_post);
                        if (postIcon != null) {
                            i2 = R.id.layoutForward;
                            LinearLayout layoutForward = (LinearLayout) xc.b_2.s(view, R.id.layoutForward);
                            if (layoutForward != null) {
                                i2 = R.id.layoutMovieDetails;
                                LinearLayout layoutMovieDetails = (LinearLayout) xc.b_2.s(view, R.id.layoutMovieDetails);
                                if (layoutMovieDetails != null) {
                                    i2 = R.id.layoutMyList;
                                    LinearLayout layoutMyList = (LinearLayout) xc.b_2.s(view, R.id.layoutMyList);
                                    if (layoutMyList != null) {
                                        i2 = R.id.layoutProfile;
                                        LinearLayout layoutProfile = (LinearLayout) xc.b_2.s(view, R.id.layoutProfile);
                                        if (layoutProfile != null) {
                                            i2 = R.id.layoutReport;
                                            LinearLayout layoutReport = (LinearLayout) xc.b_2.s(view, R.id.layoutReport);
                                            if (layoutReport != null) {
                                                i2 = R.id.layoutRewind;
                                                LinearLayout layoutRewind = (LinearLayout) xc.b_2.s(view, R.id.layoutRewind);
                                                if (layoutRewind != null) {
                                                    i2 = R.id.layoutShadowBottom;
                                                    LinearLayout layoutShadowBottom = (LinearLayout) xc.b_2.s(view, R.id.layoutShadowBottom);
                                                    if (layoutShadowBottom != null) {
                                                        i2 = R.id.layoutShare;
                                                        LinearLayout layoutShare = (LinearLayout) xc.b_2.s(view, R.id.layoutShare);
                                                        if (layoutShare != null) {
                                                            i2 = R.id.layoutVideoFunctions;
                                                            LinearLayout layoutVideoFunctions = (LinearLayout) xc.b_2.s(view, R.id.layoutVideoFunctions);
                                                            if (layoutVideoFunctions != null) {
                                                                i2 = R.id.mProcess1;
                                                                ProgressBar mProcess1 = (ProgressBar) xc.b_2.s(view, R.id.mProcess1);
                                                                if (mProcess1 != null) {
                                                                    i2 = R.id.progressBar;
                                                                    ProgressBar progressBar = (ProgressBar) xc.b_2.s(view, R.id.progressBar);
                                                                    if (progressBar != null) {
                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                        i2 = R.id.txtCurrentEpisode;
                                                                        TextView txtCurrentEpisode = (TextView) xc.b_2.s(view, R.id.txtCurrentEpisode);
                                                                        if (txtCurrentEpisode != null) {
                                                                            i2 = R.id.txtMovieDescription;
                                                                            TextView txtMovieDescription = (TextView) xc.b_2.s(view, R.id.txtMovieDescription);
                                                                            if (txtMovieDescription != null) {
                                                                                i2 = R.id.txtMovieName;
                                                                                TextView txtMovieName = (TextView) xc.b_2.s(view, R.id.txtMovieName);
                                                                                if (txtMovieName != null) {
                                                                                    i2 = R.id.txtTotalEpisode;
                                                                                    TextView txtTotalEpisode = (TextView) xc.b_2.s(view, R.id.txtTotalEpisode);
                                                                                    if (txtTotalEpisode != null) {
                                                                                        i2 = R.id.txtUserName;
                                                                                        TextView txtUserName = (TextView) xc.b_2.s(view, R.id.txtUserName);
                                                                                        if (txtUserName != null) {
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
        // This line is reached only when one of the required views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        database = AppDatabase.getInstance(requireContext());
        muteButton = view.findViewById(R.id.imgMuteUnmute);
        fullScreenButton = view.findViewById(R.id.imgFullScreen);
        binding.layoutMovieDetails.setOnClickListener(v ->
                requireActivity().onBackPressed());

        binding.layoutMyList.setOnClickListener(v -> {


            ReportDialog reportDialog = new ReportDialog(requireActivity(), model, false);
            reportDialog.show();
        });
        binding.txtCurrentEpisode.setText("EP "+(position+1));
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
            // The position is cast to int to index the episode list, so it must be smaller than
            // that list's size.
            String videoLink = model.getEpisodeModelArrayList().get((int) position).getVideo_url();
            ShareDialog shareDialog = new ShareDialog(requireActivity(), videoLink);
            shareDialog.show();
        });

        binding.layoutShare.setOnClickListener(v ->
        {
            openMovieDetails(this);
        });
        binding.layoutReport.setOnClickListener(v -> {
            // This toggles membership in the saved list. The icon set afterwards matches the new
            // state.
            if (database.myListVideoDao().countByPostId(model.getPost_id()) > 0) {
                database.myListVideoDao().deleteByPostId(model.getPost_id());
                binding.imgList.setImageResource(R.drawable.ic_un_sav);
            } else {
                database.myListVideoDao().insert();
                binding.imgList.setImageResource(R.drawable.ic_list_save);
            }
        });

        ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.f(AppClass.appContext).p(model.getUser_profile())
                .G(new ProfileImageListener(this, 0)).n()).e(R.drawable.ic_user)).E(binding.imgUserPicture);


        binding.fullScreenVideo.setOnClickListener(f->{
            handler.postDelayed(autoHideTask, 3000);
            binding.progressBar.setVisibility(View.VISIBLE);
        });
        gestureDetector = new GestureDetector(requireContext(), new SwipeGestureListener(this, DEFAULT_INDEX));


        // The starting icon reflects what is already stored for this post_id.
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
        // Inside the pager, playback starts only while page 1 is showing. Outside any pager, it is
        // always attempted.
        ViewPager2 viewPager = getActivity().findViewById(R.id.vPager);
        if (viewPager!=null) {
            if(viewPager.getCurrentItem()==1){
                // Only URLs ending in .mp4 are played; any other link shows a toast instead.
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
        // The progress bar is shown unless the shared player is ready and playing.
        // PlayerStateListener hides it again on ready.
        if (this.isVisible()) {
            f0_2 player = PlayerHolder.getInstance(AppClass.appContext).player;
            // Playing: ready state (3), play when ready, and no playback suppression
            boolean visible = false;
            if (player != null && player.D() == 3 && player.C()) {
                player.Z();
                visible = player.e0.m == 0;
            }
            if (!visible) {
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

        // This pauses the shared player without releasing it, so another fragment can reuse the
        // same instance.
        f0_2 player = PlayerHolder.getInstance(AppClass.fragmentManager).player;
        player.Z();
        int playbackState = player.D();
        player.V(player.z.e(playbackState, false), false, 1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Destroying the fragment only pauses the shared player; the player itself outlives this
        // fragment.
        f0_2 player = PlayerHolder.getInstance(AppClass.fragmentManager).player;
        player.Z();
        int playbackState = player.D();
        player.V(player.z.e(playbackState, false), false, 1);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
