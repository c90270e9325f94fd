package com.eldetor.reelsshows.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.mylist.db.HistoryDao;
import app.mylist.db.MyListRepository;

/**
 * The app's local Room database (version 3): the My List (table MyListVideo) and the watch history
 * (table RecentlyPlayedVideo). Room builds AppDatabase_Impl, found by name in this package.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * volatile, so the double-checked lock below publishes a fully built instance to other
     * threads.
     */
    private static volatile AppDatabase instance;

    public abstract MyListRepository myListVideoDao();

    public abstract HistoryDao recentlyPlayedVideoDao();

    /**
     * One instance for the whole app. Callers query on the main thread, so that is allowed; the
     * schema has no migrations, so an older version is dropped and created again.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity.
                    // Renaming "reelsshows_db" opens a new, empty database file.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "reelsshows_db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration(true)
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Alias of getInstance; it returns the same singleton.
     */
    public static AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
