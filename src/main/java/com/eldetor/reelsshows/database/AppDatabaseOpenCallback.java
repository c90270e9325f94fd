package com.eldetor.reelsshows.database;

import a4.e_2;
import a4.h_2;

import android.content.Intent;

import c4.c_2;

import gc.j_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import rb.f_2;

import app.database.f0_2;
import app.database.m_2;
import app.database.r_2;
import app.database.w0_2;

import w8.b_2;

import w1.e0_2;

/**
 * Open callback for schema version 3. It creates tables, validates them against the expected
 * layout and prepares invalidation tracking each time a connection opens.
 */
public final class AppDatabaseOpenCallback extends f0_2 {
  public final AppDatabase_Impl database;

  public AppDatabaseOpenCallback(final AppDatabase_Impl db) {
    // The first hash must match the identity_hash written into room_master_table in a(). Any
    // change to the CREATE statements must update both places together.
    super(3, "db88ff4c0f9446eb0c8b7207742ab4a4", "80b3fef6e8d5988b960a05882bfad343");
    this.database = db;
  }

  @Override
  public final void a(final c4.a_2 connection) {
    // Column order differs between the two tables (episodeModelArrayList sits in a different
    // position). That is harmless because validation in g() compares columns by name.
    b_2.p(connection, "CREATE TABLE IF NOT EXISTS `RecentlyPlayedVideo` (`name` TEXT, `itemName` TEXT, `imdbRank` TEXT, `googleRank` TEXT, `viewCount` TEXT, `textDescriptions` TEXT, `isLiked` INTEGER NOT NULL, `userLogo` TEXT, `itemImage` TEXT, `userName` TEXT, `post_id` TEXT NOT NULL, `set_is_movie` TEXT, `link` TEXT, `likes` TEXT, `userProfile` TEXT, `isMovie` TEXT, `episodeModelArrayList` TEXT, `trailer` TEXT, `imdb_rating` TEXT, `google_rating` TEXT, `thumbnail` TEXT, `caption` TEXT, `category` TEXT, `language` TEXT, `genre` TEXT, `title` TEXT, `userId` TEXT, `last_modified` INTEGER NOT NULL, `isRestricted` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
    b_2.p(connection, "CREATE TABLE IF NOT EXISTS `MyListVideo` (`name` TEXT, `itemName` TEXT, `imdbRank` TEXT, `googleRank` TEXT, `viewCount` TEXT, `textDescriptions` TEXT, `isLiked` INTEGER NOT NULL, `userLogo` TEXT, `itemImage` TEXT, `userName` TEXT, `post_id` TEXT NOT NULL, `set_is_movie` TEXT, `link` TEXT, `likes` TEXT, `userProfile` TEXT, `isMovie` TEXT, `trailer` TEXT, `imdb_rating` TEXT, `google_rating` TEXT, `thumbnail` TEXT, `caption` TEXT, `category` TEXT, `language` TEXT, `genre` TEXT, `title` TEXT, `userId` TEXT, `last_modified` INTEGER NOT NULL, `episodeModelArrayList` TEXT, `isRestricted` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
    b_2.p(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed row id 42 holds the schema identity. INSERT OR REPLACE keeps it as a single row
    // across repeated creates.
    b_2.p(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db88ff4c0f9446eb0c8b7207742ab4a4')");
  }

  @Override
  public final void b(final c4.a_2 connection) {
    // Only the entity tables are dropped. room_master_table is left alone and a() rewrites its
    // row.
    b_2.p(connection, "DROP TABLE IF EXISTS `RecentlyPlayedVideo`");
    b_2.p(connection, "DROP TABLE IF EXISTS `MyListVideo`");
  }

  @Override
  public final void c(final c4.a_2 connection) {
  }

  @Override
  public final void d(final c4.a_2 connection) {
    f_2.m(connection, "connection");
    final m_2 _tracker = this.database.d();
    final w0_2 triggerTracker = _tracker.e;
    final c_2 _queryOnlyStmt = connection.b0("PRAGMA query_only");
    final boolean queryOnly;
    try {
      _queryOnlyStmt.S();
      queryOnly = _queryOnlyStmt.I(0) != 0L;
    } catch (final Throwable e) {
      try {
        throw e;
      } finally {
        // The statement is closed in both the success path and the failure path. On failure the
        // original throwable is rethrown after the close.
        f_2.r(_queryOnlyStmt, e);
      }
    }
    f_2.r(_queryOnlyStmt, null);
    // The modification log is only set up on writable connections
    if (!queryOnly) {
      b_2.p(connection, "PRAGMA temp_store = MEMORY");
      b_2.p(connection, "PRAGMA recursive_triggers = 1");
      // The log is dropped before it is created so each open starts with no stale invalidation
      // flags.
      b_2.p(connection, "DROP TABLE IF EXISTS room_table_modification_log");
      // When triggerTracker.d is false, "TEMP" is removed from the SQL and the log becomes an
      // ordinary table.
      b_2.p(connection, triggerTracker.d
          ? "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
          : j_2.o0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)",
              "TEMP", ""));
      final e0_2 lockHolder = triggerTracker.h;
      final ReentrantLock lock = (ReentrantLock) lockHolder.b;
      // The flag is set under the tracker's lock so readers never see it change part-way through
      // their own critical section.
      lock.lock();
      try {
        lockHolder.a = true;
      } finally {
        lock.unlock();
      }
    }
    // Runs whether or not the connection is read-only. If a holder is registered, a missing intent
    // is treated as a hard failure and is not skipped.
    synchronized (_tracker.l) {
      final r_2 holder = _tracker.k;
      if (holder != null) {
        final Intent intent = _tracker.j;
        if (intent == null) {
          throw new IllegalStateException("Required value was null.".toString());
        } else {
          holder.a(intent);
        }
      }
    }
  }

  @Override
  public final void e(final c4.a_2 connection) {
  }

  @Override
  public final void f(final c4.a_2 connection) {
    f_2.m(connection, "connection");
    final pb.c_2 _triggers = new pb.c_2(10);
    // Every trigger name is collected first. Drops happen only after the cursor is closed, so the
    // schema is never changed while the trigger list is still being read.
    final c_2 _stmt = connection.b0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
    try {
      while (_stmt.S()) {
        _triggers.add(_stmt.n(0));
      }
    } catch (final Throwable e) {
      try {
        throw e;
      } finally {
        f_2.r(_stmt, e);
      }
    }
    f_2.r(_stmt, null);
    final ListIterator _iterator = f_2.f(_triggers).listIterator(0);
    final pb.a_2 _triggerIterator = (pb.a_2)_iterator;
    while (_triggerIterator.hasNext()) {
      final String _name = (String)_triggerIterator.next();
      // Only triggers with the room_fts_content_sync_ prefix are dropped. Any other trigger is
      // kept.
      if (j_2.s0(_name, "room_fts_content_sync_")) {
        b_2.p(connection, ("DROP TRIGGER IF EXISTS " + _name));
      }
    }
  }

  @Override
  public final v3.e0_2 g(final c4.a_2 connection) {
    // Expected layout of RecentlyPlayedVideo: 29 columns. post_id is the only primary key (first
    // argument 1). isLiked, last_modified, isRestricted and post_id are NOT NULL.
    final HashMap<String, e_2> _columnsRecentlyPlayedVideo = new HashMap<String, e_2>(29);
    _columnsRecentlyPlayedVideo.put("name", new e_2(0, 1, "name", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("itemName", new e_2(0, 1, "itemName", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("imdbRank", new e_2(0, 1, "imdbRank", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("googleRank", new e_2(0, 1, "googleRank", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("viewCount", new e_2(0, 1, "viewCount", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("textDescriptions", new e_2(0, 1, "textDescriptions", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("isLiked", new e_2(0, 1, "isLiked", "INTEGER", null, true));
    _columnsRecentlyPlayedVideo.put("userLogo", new e_2(0, 1, "userLogo", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("itemImage", new e_2(0, 1, "itemImage", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("userName", new e_2(0, 1, "userName", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("post_id", new e_2(1, 1, "post_id", "TEXT", null, true));
    _columnsRecentlyPlayedVideo.put("set_is_movie", new e_2(0, 1, "set_is_movie", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("link", new e_2(0, 1, "link", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("likes", new e_2(0, 1, "likes", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("userProfile", new e_2(0, 1, "userProfile", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("isMovie", new e_2(0, 1, "isMovie", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("episodeModelArrayList", new e_2(0, 1, "episodeModelArrayList", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("trailer", new e_2(0, 1, "trailer", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("imdb_rating", new e_2(0, 1, "imdb_rating", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("google_rating", new e_2(0, 1, "google_rating", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("thumbnail", new e_2(0, 1, "thumbnail", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("caption", new e_2(0, 1, "caption", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("category", new e_2(0, 1, "category", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("language", new e_2(0, 1, "language", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("genre", new e_2(0, 1, "genre", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("title", new e_2(0, 1, "title", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("userId", new e_2(0, 1, "userId", "TEXT", null, false));
    _columnsRecentlyPlayedVideo.put("last_modified", new e_2(0, 1, "last_modified", "INTEGER", null, true));
    _columnsRecentlyPlayedVideo.put("isRestricted", new e_2(0, 1, "isRestricted", "INTEGER", null, true));
    final HashSet _foreignKeysRecentlyPlayedVideo = new HashSet(0);
    final HashSet _indicesRecentlyPlayedVideo = new HashSet(0);
    final h_2 _infoRecentlyPlayedVideo = new h_2("RecentlyPlayedVideo", _columnsRecentlyPlayedVideo, _foreignKeysRecentlyPlayedVideo, _indicesRecentlyPlayedVideo);
    final h_2 _existingRecentlyPlayedVideo = h_2.a(connection, "RecentlyPlayedVideo");
    // Any difference in columns, keys or indices fails validation. The message lists the expected
    // and found layouts, and the second table is not checked.
    if (!_infoRecentlyPlayedVideo.equals(_existingRecentlyPlayedVideo)) {
      return new v3.e0_2(("RecentlyPlayedVideo(com.eldetor.reelsshows.database.roomDatabase.RecentlyPlayedVideoModel).\n"
              + " Expected:\n" + _infoRecentlyPlayedVideo + "\n"
              + " Found:\n" + _existingRecentlyPlayedVideo), false);
    }
    final HashMap<String, e_2> _columnsMyListVideo = new HashMap<String, e_2>(29);
    _columnsMyListVideo.put("name", new e_2(0, 1, "name", "TEXT", null, false));
    _columnsMyListVideo.put("itemName", new e_2(0, 1, "itemName", "TEXT", null, false));
    _columnsMyListVideo.put("imdbRank", new e_2(0, 1, "imdbRank", "TEXT", null, false));
    _columnsMyListVideo.put("googleRank", new e_2(0, 1, "googleRank", "TEXT", null, false));
    _columnsMyListVideo.put("viewCount", new e_2(0, 1, "viewCount", "TEXT", null, false));
    _columnsMyListVideo.put("textDescriptions", new e_2(0, 1, "textDescriptions", "TEXT", null, false));
    _columnsMyListVideo.put("isLiked", new e_2(0, 1, "isLiked", "INTEGER", null, true));
    _columnsMyListVideo.put("userLogo", new e_2(0, 1, "userLogo", "TEXT", null, false));
    _columnsMyListVideo.put("itemImage", new e_2(0, 1, "itemImage", "TEXT", null, false));
    _columnsMyListVideo.put("userName", new e_2(0, 1, "userName", "TEXT", null, false));
    _columnsMyListVideo.put("post_id", new e_2(1, 1, "post_id", "TEXT", null, true));
    _columnsMyListVideo.put("set_is_movie", new e_2(0, 1, "set_is_movie", "TEXT", null, false));
    _columnsMyListVideo.put("link", new e_2(0, 1, "link", "TEXT", null, false));
    _columnsMyListVideo.put("likes", new e_2(0, 1, "likes", "TEXT", null, false));
    _columnsMyListVideo.put("userProfile", new e_2(0, 1, "userProfile", "TEXT", null, false));
    _columnsMyListVideo.put("isMovie", new e_2(0, 1, "isMovie", "TEXT", null, false));
    _columnsMyListVideo.put("trailer", new e_2(0, 1, "trailer", "TEXT", null, false));
    _columnsMyListVideo.put("imdb_rating", new e_2(0, 1, "imdb_rating", "TEXT", null, false));
    _columnsMyListVideo.put("google_rating", new e_2(0, 1, "google_rating", "TEXT", null, false));
    _columnsMyListVideo.put("thumbnail", new e_2(0, 1, "thumbnail", "TEXT", null, false));
    _columnsMyListVideo.put("caption", new e_2(0, 1, "caption", "TEXT", null, false));
    _columnsMyListVideo.put("category", new e_2(0, 1, "category", "TEXT", null, false));
    _columnsMyListVideo.put("language", new e_2(0, 1, "language", "TEXT", null, false));
    _columnsMyListVideo.put("genre", new e_2(0, 1, "genre", "TEXT", null, false));
    _columnsMyListVideo.put("title", new e_2(0, 1, "title", "TEXT", null, false));
    _columnsMyListVideo.put("userId", new e_2(0, 1, "userId", "TEXT", null, false));
    _columnsMyListVideo.put("last_modified", new e_2(0, 1, "last_modified", "INTEGER", null, true));
    _columnsMyListVideo.put("episodeModelArrayList", new e_2(0, 1, "episodeModelArrayList", "TEXT", null, false));
    _columnsMyListVideo.put("isRestricted", new e_2(0, 1, "isRestricted", "INTEGER", null, true));
    final HashSet _foreignKeysMyListVideo = new HashSet(0);
    final HashSet _indicesMyListVideo = new HashSet(0);
    final h_2 _infoMyListVideo = new h_2("MyListVideo", _columnsMyListVideo, _foreignKeysMyListVideo, _indicesMyListVideo);
    final h_2 _existingMyListVideo = h_2.a(connection, "MyListVideo");
    if (!_infoMyListVideo.equals(_existingMyListVideo)) {
      return new v3.e0_2(("MyListVideo(com.eldetor.reelsshows.model.MyListModel).\n"
              + " Expected:\n" + _infoMyListVideo + "\n"
              + " Found:\n" + _existingMyListVideo), false);
    }
    // The result is valid only when both tables matched.
    return new v3.e0_2(null, true);
  }
}
