/*
 * Holds one process-wide ExoPlayer, built on the application context with a default media source
 * factory, plus the callback and state listener that player fragments attach. getInstance creates
 * the holder lazily under the class lock; the public static field can also be read directly and is
 * null until the first call.
 */
package app.episode;

import androidx.media3.datasource.DefaultDataSource;

import android.content.Context;

import callback.ReelPlayerCallback;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;

public final class PlayerHolder {
    public static PlayerHolder instance;
    public ExoPlayer player;
    public ReelPlayerCallback callback;
    public final PlayerStateListener listener ;


    public PlayerHolder(Context context) {
        // The application context is used so the player does not keep the passed activity alive.
        Context appContext = context.getApplicationContext();
        listener = new PlayerStateListener(this);
        if (player == null) {
            DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(appContext), new DefaultExtractorsFactory());
            player = new ExoPlayer.Builder(appContext).setMediaSourceFactory(factory).build();
        }
    }

    public static synchronized PlayerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerHolder(context);
        }
        return instance;
    }
}
