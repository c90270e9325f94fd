/*
 * onCreate reads the post and flags from the intent, fills the texts and loads the poster and
 * avatar with Glide. It sets the save icon from the My List table in AppDatabase. Clicks go to
 * MovieDetailsClickListener, with a number from 1 to 4 choosing the action.
 */
package com.eldetor.reelsshows.activity;

import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MovieDetailsClickListener;
import app.callbacks.PosterLoadListener;

import com.bumptech.glide.Glide;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.databinding.ActivityMovieDetailsBinding;
import com.eldetor.reelsshows.model.DataModel;

/**
 * A post's details: poster, title, caption and uploader, with back (to the reel player when
 * opened from a reel), the uploader's profile, the more menu and the My List toggle. Extras:
 * "moviemodel" (DataModel), "position" (long), "isFromReel".
 */
public class MovieDetailsActivity extends AppCompatActivity {

    public ActivityMovieDetailsBinding binding;
    public DataModel movie;
    public long position;
    public boolean fromReel;
    public AppDatabase db;
    public ContextThemeWrapper contextWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMovieDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The shared Room instance allows main-thread queries, and the save-icon lookup below runs
        // on the main thread.
        db = AppDatabase.getInstance(this);
        // The post must be in the extras, since its getters are called right below without a null
        // check.
        movie = (DataModel) getIntent().getSerializableExtra("moviemodel");
        position = getIntent().getLongExtra("position", 0L);
        fromReel = getIntent().getBooleanExtra("isFromReel", false);

        binding.txtTitle.setText(movie.getTitle());
        binding.txtCaption.setText(movie.getCaption());
        binding.txtUserName.setText(movie.getUser_name());
        // The poster's load result goes to PosterLoadListener; the avatar shows ic_user while it
        // loads.
        Glide.with(this).load(movie.getThumbnail()).listener(new PosterLoadListener(this, 0)).into(binding.posterImage);
        Glide.with(this).load(movie.getUser_profile()).placeholder(R.drawable.ic_user).into(binding.imgUser);
        // Any saved row with this post id marks the post as saved: a count of 1 gives ic_list_save
        // and a count of 0 gives ic_un_sav.
        binding.saveIcon.setImageResource(db.myListVideoDao().countByPostId(movie.getPost_id()) > 0 ? R.drawable.ic_list_save : R.drawable.ic_un_sav);

        // Each number selects one action in MovieDetailsClickListener.
        binding.btnBack.setOnClickListener(new MovieDetailsClickListener(this, 1));
        binding.layoutUser.setOnClickListener(new MovieDetailsClickListener(this, 2));
        binding.btnMore.setOnClickListener(new MovieDetailsClickListener(this, 3));
        binding.layoutSave.setOnClickListener(new MovieDetailsClickListener(this, 4));
    }
}
