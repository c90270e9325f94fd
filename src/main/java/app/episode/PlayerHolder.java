package app.episode;

import a2.t0_2;

import android.content.Context;

import callback.CategoryClickListener;

import t1.f0_2;

/**
 * A process-wide singleton that owns the one player shared by every episode fragment.
 */
public final class PlayerHolder {
    public static PlayerHolder instance;
    public f0_2 player;
    public CategoryClickListener callback;
    public final PlayerStateListener listener ;


    public PlayerHolder(Context context) {
        // The application context is used, so the holder does not keep the Context passed in.
        Context context2 = context.getApplicationContext();
        listener = new PlayerStateListener(this);
        // player is always null at this point, so this block runs on every construction.
        if (player == null) {
            r1.l_2 cache = new r1.l_2(context2);
            t1.r_2 builder2 = new t1.r_2(context2);
            t0_2 factory = new t0_2(cache, new g2.m_2());
            com.bumptech.glide.d_2.m(!builder2.s);
            builder2.d = new t1.o_2(factory, 0);
            com.bumptech.glide.d_2.m(!builder2.s);

            builder2.s = true;


            player = new f0_2(builder2);
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. The context is ignored
     * on all later calls.
     */
    public static synchronized PlayerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerHolder(context);
        }
        return instance;
    }
}
