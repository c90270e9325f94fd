/*
 * Concrete Room database for the two video tables. It supplies the open delegate that owns the
 * schema, an invalidation tracker watching both tables, and one lazily built accessor object for
 * each of recentlyPlayedVideoDao() and myListVideoDao(). The open delegate calls back into
 * initInvalidationTracker() when a connection opens, and clearAllTables() empties both tables
 * through the base class.
 */
package com.eldetor.reelsshows.database;

import app.mylist.db.HistoryDao;
import app.mylist.db.MyListRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Both accessor fields are volatile, so the unlocked null check in the getters only ever sees a
   * fully built object published by another thread.
   */
  public volatile HistoryDao _recentlyPlayedVideoDao;

  public volatile MyListRepository _myListVideoDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change tracking covers exactly these two tables; there are no FTS shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentlyPlayedVideo", "MyListVideo");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new AppDatabaseOpenCallback(this);
    return _openDelegate;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // Empty: no automatic migrations are declared for this database.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each accessor class maps to an empty list, meaning neither needs a type-converter instance
    // supplied when the database is built.
    _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MyListRepository.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // false because neither table declares foreign keys, as the empty foreign-key sets in
    // validation confirm, so clearing needs no foreign-key handling.
    super.performClear(false, "RecentlyPlayedVideo", "MyListVideo");
  }

  // The open delegate is a class of its own, so it reaches RoomDatabase's protected set-up of the
  // invalidation tracker through this method.
  final void initInvalidationTracker(final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final MyListRepository myListVideoDao() {
    // Double-checked locking: the fast path skips the lock once the object exists, and the second
    // check inside the lock stops two racing threads from each creating one.
    if (_myListVideoDao != null) {
      return _myListVideoDao;
    } else {
      synchronized(this) {
        if(_myListVideoDao == null) {
          _myListVideoDao = new MyListRepository(this);
        }
        return _myListVideoDao;
      }
    }
  }

  @Override
  public final HistoryDao recentlyPlayedVideoDao() {
    // Same pattern, so each database instance builds at most one HistoryDao.
    if (_recentlyPlayedVideoDao != null) {
      return _recentlyPlayedVideoDao;
    } else {
      synchronized(this) {
        if(_recentlyPlayedVideoDao == null) {
          _recentlyPlayedVideoDao = new HistoryDao(this);
        }
        return _recentlyPlayedVideoDao;
      }
    }
  }
}
