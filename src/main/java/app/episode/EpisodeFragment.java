/*
 * Shows one episode page with titles, counts, the uploader's image and action buttons, over a
 * single player view shared across pages. `onCreate` reads the position and the `DataModel` from
 * the arguments. `onViewCreated` fills the labels, wires seven `EpisodeClickListener` instances
 * with modes 0 to 6, and picks the save icon from a database count. It then either asks the shared
 * manager to create the player or moves the existing player into this page. `attachPlayer` does
 * that move, and `openMovieDetails` opens the details screen for the same model and position.
 */
package app.episode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;

import app.databinding.EpisodeViewBinding;

public class EpisodeFragment extends Fragment {

    public EpisodeViewBinding binding;
    public AppDatabase database;
    public DataModel model;
    /**
     * Zero-based episode index; the label shows one more, so position 0 reads "EP 1".
     */
    public long position;
    public ContextThemeWrapper themedContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String videoId = getArguments().getString("video_id");
            position = getArguments().getLong("position", 0);
            boolean shouldAutoplay = getArguments().getBoolean("should_autoplay", false);
            model = (DataModel) getArguments().getSerializable("Model");
            // `onViewCreated` sets the same label, so the episode number is shown whichever way
            // this check goes.
            if (binding != null) {
                String formatEpisode = "EP " + (position + 1);
                binding.episodeText.setText(formatEpisode);

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EpisodeViewBinding.inflate(inflater);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must be set before the save-state query below.
        database = AppDatabase.getInstance(requireContext());

        binding.backButton.setOnClickListener(new EpisodeClickListener(this, 0));
        binding.episodesButton.setOnClickListener(new EpisodeClickListener(this, 1));
        binding.topLayout.setVisibility(View.GONE);
        binding.episodeText.setText("EP " + (position + 1));
        // Requires the "Model" argument; without it `model` is null and this line throws.
        binding.episodeCountText.setText(String.valueOf(model.getEpisodeModelArrayList().size()));
        binding.titleText.setText(model.getTitle());
        binding.userNameText.setText(model.getUser_name());
        binding.captionText.setText(model.getCaption());
        binding.titleText.setOnClickListener(new EpisodeClickListener(this, 2));
        binding.captionText.setOnClickListener(new EpisodeClickListener(this, 3));
        binding.saveButton.setOnClickListener(new EpisodeClickListener(this, 4));
        binding.shareButton.setOnClickListener(new EpisodeClickListener(this, 5));
        binding.reportButton.setOnClickListener(new EpisodeClickListener(this, 6));
        com.bumptech.glide.Glide.with(AppClass.appContext).load(model.getUser_profile())
                .listener(new ImageLoadListener(this, 2)).dontAnimate().placeholder(R.drawable.ic_user).into(binding.userImage);
        // Any stored row for this post id shows the saved icon; a count of zero shows the unsaved
        // one.
        if (database.myListVideoDao().countByPostId(model.getPost_id()) > 0) {

            binding.saveIcon.setImageResource(R.drawable.ic_list_save);
        } else {

            binding.saveIcon.setImageResource(R.drawable.ic_un_sav);
        }
        // The first page to find no shared player asks the manager to build one. Later pages reuse
        // it and attach only when their container is empty, so the player is not added again to a
        // page that already holds it.
        if (SharedPlayerManager.getInstance(AppClass.appContext).playerView == null) {

            SharedPlayerManager.getInstance(AppClass.appContext).setupPlayer(AppClass.appContext, new DailymotionSetupListener(this), new NoOpPlayerListener(), new VideoEventListener(this, 0));
        } else {

            if (binding.playerContainer.getChildCount() == 0) {

                Log.e("9999", "item count 0 attached called");
                attachPlayer();


            }
        }
    }

    public final void attachPlayer() {
        Log.e("uuuu", "attachSharedPlayer");
        final Handler handler = new Handler(Looper.getMainLooper());
        // Schedules a delayed task on the main thread two seconds after each attach.
        handler.postDelayed(new DelayedHideRunnable(this, 3), 2000);
        View progressBar;
        if (SharedPlayerManager.getInstance(AppClass.appContext).playerView != null) {
            // A `View` can have only one parent and `addView` throws if it still has one, so the
            // shared player is detached from the previous page first. The layout params of -1 mean
            // `MATCH_PARENT` in both directions.
            if (SharedPlayerManager.getInstance(AppClass.appContext).playerView.getParent() != null) {
                ((ViewGroup) SharedPlayerManager.getInstance(AppClass.appContext).playerView.getParent()).removeView(SharedPlayerManager.getInstance(AppClass.appContext).playerView);
            }
            binding.playerContainer.addView(SharedPlayerManager.getInstance(AppClass.appContext).playerView, new FrameLayout.LayoutParams(-1, -1));
            binding.loadingView.setVisibility(View.GONE);
            progressBar = MainActivity1.progressBar;
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        } else binding.loadingView.setVisibility(View.VISIBLE);
        binding.playerTouchView.setPlayerClick(new VideoEventListener(this, 1));
        binding.playerTouchView.setPlayerClick(new VideoEventListener(this, 2));

    }

    /**
     * Opens details with the same model and position, marked as not coming from reels. The
     * transition is applied on the app-wide home activity rather than this fragment's own host.
     */
    public static void openMovieDetails(EpisodeFragment episodeFragment) {
        Intent intent = new Intent(AppClass.homeActivity, MovieDetailsActivity.class);
        intent.putExtra("moviemodel", episodeFragment.model);
        intent.putExtra("position", episodeFragment.position);
        intent.putExtra("isFromReel", false);
        episodeFragment.startActivity(intent);
        AppClass.homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
