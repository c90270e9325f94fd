/*
 * Creates, drops and checks the SQLite schema of the two video tables, RecentlyPlayedVideo and
 * MyListVideo, for the Room database it is given. Room drives it: createAllTables() builds a fresh
 * database, dropAllTables() removes the entity tables for a destructive rebuild, and
 * onPreMigrate() and onPostMigrate() wrap migration steps. onValidateSchema() compares the live
 * tables with the expected layout, and onOpen() hands each new connection to the database for
 * change tracking. The CREATE statements and the column maps in onValidateSchema() must describe
 * the same columns, types, nullability and primary key, or validation fails.
 */
package com.eldetor.reelsshows.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Keeps only a reference to the database; the schema work uses nothing but the connection each
 * callback receives.
 */
public final class AppDatabaseOpenCallback extends RoomOpenDelegate {
  /**
   * Read only by onOpen(), to set up invalidation tracking on each opened connection.
   */
  public final AppDatabase_Impl database;

  /**
   * Room compares the 3 passed here with the version stored in the database file to decide whether
   * migrations must run; the second hash is the legacy identity hash.
   */
  public AppDatabaseOpenCallback(final AppDatabase_Impl db) {
    // The first hash must match the identity_hash written into room_master_table in createAllTables(). Any
    // change to the CREATE statements must update both places together.
    super(3, "db88ff4c0f9446eb0c8b7207742ab4a4", "8063d0df6d5adabfcd84c6fe90568d39");
    this.database = db;
  }

  /**
   * Room calls this for a new database file, and again after dropAllTables() during a destructive
   * rebuild; IF NOT EXISTS keeps a repeated call from failing on a table that is already there.
   */
  @Override
  public final void createAllTables(final SQLiteConnection connection) {
    // Column order differs between the two tables (episodeModelArrayList sits in a different
    // position). That is harmless because validation in onValidateSchema() compares columns by name.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RecentlyPlayedVideo` (`name` TEXT, `itemName` TEXT, `imdbRank` TEXT, `googleRank` TEXT, `viewCount` TEXT, `textDescriptions` TEXT, `isLiked` INTEGER NOT NULL, `userLogo` TEXT, `itemImage` TEXT, `userName` TEXT, `post_id` TEXT NOT NULL, `set_is_movie` TEXT, `link` TEXT, `likes` TEXT, `userProfile` TEXT, `isMovie` TEXT, `episodeModelArrayList` TEXT, `trailer` TEXT, `imdb_rating` TEXT, `google_rating` TEXT, `thumbnail` TEXT, `caption` TEXT, `category` TEXT, `language` TEXT, `genre` TEXT, `title` TEXT, `userId` TEXT, `last_modified` INTEGER NOT NULL, `isRestricted` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MyListVideo` (`name` TEXT, `itemName` TEXT, `imdbRank` TEXT, `googleRank` TEXT, `viewCount` TEXT, `textDescriptions` TEXT, `isLiked` INTEGER NOT NULL, `userLogo` TEXT, `itemImage` TEXT, `userName` TEXT, `post_id` TEXT NOT NULL, `set_is_movie` TEXT, `link` TEXT, `likes` TEXT, `userProfile` TEXT, `isMovie` TEXT, `trailer` TEXT, `imdb_rating` TEXT, `google_rating` TEXT, `thumbnail` TEXT, `caption` TEXT, `category` TEXT, `language` TEXT, `genre` TEXT, `title` TEXT, `userId` TEXT, `last_modified` INTEGER NOT NULL, `episodeModelArrayList` TEXT, `isRestricted` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
    // room_master_table holds one row with the fixed id 42, so INSERT OR REPLACE overwrites the
    // stored identity hash instead of adding a row on each call.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db88ff4c0f9446eb0c8b7207742ab4a4')");
  }

  @Override
  public final void dropAllTables(final SQLiteConnection connection) {
    // Only the entity tables are dropped. room_master_table is left alone and createAllTables() rewrites its
    // row.
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RecentlyPlayedVideo`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MyListVideo`");
  }

  /**
   * No seed rows or extra set-up follow table creation.
   */
  @Override
  public final void onCreate(final SQLiteConnection connection) {
  }

  @Override
  public final void onOpen(final SQLiteConnection connection) {
    // Sets up invalidation tracking on the new connection: on a writable one the modification log
    // and its triggers, then the multi-instance client if one is registered.
    this.database.initInvalidationTracker(connection);
  }

  /**
   * Nothing needs restoring after migrations finish.
   */
  @Override
  public final void onPostMigrate(final SQLiteConnection connection) {
  }

  @Override
  public final void onPreMigrate(final SQLiteConnection connection) {
    // Removes Room's FTS content-sync triggers before migration steps run; createAllTables()
    // creates no such triggers, so for these two plain tables there is nothing for it to remove.
    DBUtil.dropFtsSyncTriggers(connection);
  }

  /**
   * Stops at the first table whose live layout differs from the expected one, so MyListVideo is
   * checked only after RecentlyPlayedVideo passes. A failed result carries both layouts in its
   * message.
   */
  @Override
  public final RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
    // Expected layout of RecentlyPlayedVideo: 29 columns. post_id is the only primary key (fourth
    // argument 1). isLiked, last_modified, isRestricted and post_id are NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsRecentlyPlayedVideo = new HashMap<String, TableInfo.Column>(29);
    _columnsRecentlyPlayedVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("imdbRank", new TableInfo.Column("imdbRank", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("googleRank", new TableInfo.Column("googleRank", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("viewCount", new TableInfo.Column("viewCount", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("textDescriptions", new TableInfo.Column("textDescriptions", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("userLogo", new TableInfo.Column("userLogo", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("itemImage", new TableInfo.Column("itemImage", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
    // Primary-key position 1 makes post_id the first and only key column; a second column with a
    // non-zero position would turn this into a composite key.
    _columnsRecentlyPlayedVideo.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
    _columnsRecentlyPlayedVideo.put("set_is_movie", new TableInfo.Column("set_is_movie", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("likes", new TableInfo.Column("likes", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("userProfile", new TableInfo.Column("userProfile", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("isMovie", new TableInfo.Column("isMovie", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("episodeModelArrayList", new TableInfo.Column("episodeModelArrayList", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("trailer", new TableInfo.Column("trailer", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("imdb_rating", new TableInfo.Column("imdb_rating", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("google_rating", new TableInfo.Column("google_rating", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
    _columnsRecentlyPlayedVideo.put("isRestricted", new TableInfo.Column("isRestricted", "INTEGER", true, 0, null, 1));
    // Both sets are empty, so the live table must declare no foreign keys and no indices for the
    // comparison to pass.
    final HashSet _foreignKeysRecentlyPlayedVideo = new HashSet(0);
    final HashSet _indicesRecentlyPlayedVideo = new HashSet(0);
    final TableInfo _infoRecentlyPlayedVideo = new TableInfo("RecentlyPlayedVideo", _columnsRecentlyPlayedVideo, _foreignKeysRecentlyPlayedVideo, _indicesRecentlyPlayedVideo);
    final TableInfo _existingRecentlyPlayedVideo = TableInfo.read(connection, "RecentlyPlayedVideo");
    // Type, NOT NULL and primary-key position must agree for every column. For example, a live
    // isLiked column declared without NOT NULL fails here.
    if (!_infoRecentlyPlayedVideo.equals(_existingRecentlyPlayedVideo)) {
      // The expected layout is printed first and the found one second, so the mismatch shows up by
      // comparing the two blocks.
      return new RoomOpenDelegate.ValidationResult(false, ("RecentlyPlayedVideo(history.HistoryItem).\n"
              + " Expected:\n" + _infoRecentlyPlayedVideo + "\n"
              + " Found:\n" + _existingRecentlyPlayedVideo));
    }
    // The same 29 columns, types, nullability and primary key as RecentlyPlayedVideo; only the
    // order in which they are put here follows this table's CREATE statement.
    final HashMap<String, TableInfo.Column> _columnsMyListVideo = new HashMap<String, TableInfo.Column>(29);
    _columnsMyListVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("imdbRank", new TableInfo.Column("imdbRank", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("googleRank", new TableInfo.Column("googleRank", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("viewCount", new TableInfo.Column("viewCount", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("textDescriptions", new TableInfo.Column("textDescriptions", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
    _columnsMyListVideo.put("userLogo", new TableInfo.Column("userLogo", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("itemImage", new TableInfo.Column("itemImage", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
    _columnsMyListVideo.put("set_is_movie", new TableInfo.Column("set_is_movie", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("likes", new TableInfo.Column("likes", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("userProfile", new TableInfo.Column("userProfile", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("isMovie", new TableInfo.Column("isMovie", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("trailer", new TableInfo.Column("trailer", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("imdb_rating", new TableInfo.Column("imdb_rating", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("google_rating", new TableInfo.Column("google_rating", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
    _columnsMyListVideo.put("episodeModelArrayList", new TableInfo.Column("episodeModelArrayList", "TEXT", false, 0, null, 1));
    _columnsMyListVideo.put("isRestricted", new TableInfo.Column("isRestricted", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysMyListVideo = new HashSet(0);
    final HashSet _indicesMyListVideo = new HashSet(0);
    final TableInfo _infoMyListVideo = new TableInfo("MyListVideo", _columnsMyListVideo, _foreignKeysMyListVideo, _indicesMyListVideo);
    // Read from the same connection, after RecentlyPlayedVideo has already matched.
    final TableInfo _existingMyListVideo = TableInfo.read(connection, "MyListVideo");
    if (!_infoMyListVideo.equals(_existingMyListVideo)) {
      return new RoomOpenDelegate.ValidationResult(false, ("MyListVideo(com.eldetor.reelsshows.model.MyListModel).\n"
              + " Expected:\n" + _infoMyListVideo + "\n"
              + " Found:\n" + _existingMyListVideo));
    }
    // Reached only when both tables match; a passing result carries no message.
    return new RoomOpenDelegate.ValidationResult(true, null);
  }
}
