/*
 * Stores and reads TV-show episode rows in the SQLite table episodes through a Room database.
 * Writes go through an insert-or-replace adapter, an update adapter keyed by id, and two reusable
 * statements for progress and delete-all; each runs inside an explicit transaction via
 * CoroutinesRoom.execute, so the suspending caller resumes only after the commit or rollback.
 * Reads turn each cursor row into an Episode in the same way in three places: a one-shot list, a
 * paging source over the whole table, and a Flow filtered by season and show that re-emits when
 * the table changes. One shared Converters instance turns Date values into the stored long and
 * back.
 */
package io.norvaza.core.datasource.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.Converters;
import io.norvaza.data.entity.tvshow.Episode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements EpisodeDao against the database passed to the constructor; every adapter and shared
 * statement is built once there and reused by all later calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeDao_Impl implements EpisodeDao {
  // Database that every query, transaction and shared statement below runs against.
  private final RoomDatabase db;

  // Binds one Episode to the 14-placeholder INSERT OR REPLACE and serves both the single-item and
  // the collection insert.
  private final EntityInsertionAdapter<Episode> __insertionAdapterOfEpisode;

  // Binds one Episode to the UPDATE, placing the id twice: once as a column value and once in the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Episode> __updateAdapterOfEpisode;

  // Reusable progress UPDATE. acquire() hands out the compiled statement and release() must
  // follow, so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Reusable DELETE of every episode row, acquired and released the same way as the progress
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by the insert and update binders (fromDate) and by all three readers (toDate), so dates
  // are written and read with the same conversion.
  private final Converters __converters = new Converters();

  public EpisodeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfEpisode = new EntityInsertionAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that clashes on a key or unique constraint and writes
        // this one in its place. Inserting an existing episode therefore overwrites all its
        // columns, including progress and the watched flag. The order of the column list fixes the
        // placeholder numbers used in bind below, so changing one means changing the other.
        return "INSERT OR REPLACE INTO `episodes` (`episode_title`,`episode_tv_show_id`,`episode_season`,`episode_number`,`id`,`episode_description`,`episode_duration`,`episode_date`,`episode_image`,`episode_tv_show_title`,`episode_tv_show_image`,`tv_show_banner_url`,`episode_progress`,`looks_watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        // Nullable strings bind as SQL NULL instead of failing. Season, episode number, duration
        // and progress are always bound as plain numbers.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getTvShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTvShowId());
        }
        stmt.bindLong(3, value.getSeasonNumber());
        stmt.bindLong(4, value.getEpisodeNumber());
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getDuration());
        final Long _tmp;
        // The date goes through the shared converter; only a null result is bound as NULL, and any
        // other value is bound as a long.
        _tmp = EpisodeDao_Impl.this.__converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        if (value.getTvShowTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTvShowTitle());
        }
        if (value.getTvShowImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTvShowImageUrl());
        }
        if (value.getTvShowBannerUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTvShowBannerUrl());
        }
        stmt.bindLong(13, value.getProgress());
        final Integer _tmp_1;
        // The nullable Boolean is stored as an integer with three states: null stays NULL, true
        // becomes 1 and false becomes 0. The readers reverse this with a != 0 test.
        _tmp_1 = value.getLooksWatched() == null ? null : (value.getLooksWatched() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
      }
    };
    // Used by both update methods; its binder must mirror the insert binder for placeholders 1 to
    // 14.
    this.__updateAdapterOfEpisode = new EntityDeletionOrUpdateAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, UPDATE OR ABORT aborts the statement and leaves the row as it
        // was. Placeholders 1 to 14 follow the same column order as the insert, and placeholder 15
        // is the id that selects the row. An episode whose id matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `episodes` SET `episode_title` = ?,`episode_tv_show_id` = ?,`episode_season` = ?,`episode_number` = ?,`id` = ?,`episode_description` = ?,`episode_duration` = ?,`episode_date` = ?,`episode_image` = ?,`episode_tv_show_title` = ?,`episode_tv_show_image` = ?,`tv_show_banner_url` = ?,`episode_progress` = ?,`looks_watched` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getTvShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTvShowId());
        }
        stmt.bindLong(3, value.getSeasonNumber());
        stmt.bindLong(4, value.getEpisodeNumber());
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getDuration());
        final Long _tmp;
        _tmp = EpisodeDao_Impl.this.__converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        if (value.getTvShowTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTvShowTitle());
        }
        if (value.getTvShowImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTvShowImageUrl());
        }
        if (value.getTvShowBannerUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTvShowBannerUrl());
        }
        stmt.bindLong(13, value.getProgress());
        final Integer _tmp_1;
        _tmp_1 = value.getLooksWatched() == null ? null : (value.getLooksWatched() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // Placeholder 15 repeats the id for the WHERE clause. A null id binds NULL, and id = NULL
        // is never true in SQL, so such an update matches no row.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Sets progress by id alone and leaves every other column as it is.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The embedded line breaks and trailing spaces are only whitespace to SQLite and do not
        // change the statement.
        final String _query = "UPDATE episodes\n"
                + "            SET episode_progress = ?\n"
                + "            WHERE id = ?\n"
                + "             ";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every row in the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM episodes";
        return _query;
      }
    };
  }

  // With inTransaction set to true, Room runs the callable on its transaction dispatcher, and the
  // insert is also wrapped in an explicit transaction. setTransactionSuccessful is reached only
  // after the insert returns, so an exception skips it and endTransaction rolls back. The suspend
  // result is Unit, delivered through the continuation.
  @Override
  public Object insert(final Episode item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfEpisode.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every item in one transaction, so either all rows are kept or, if one insert throws,
  // none are. An empty collection commits a transaction that writes nothing.
  @Override
  public Object insert(final Collection<Episode> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfEpisode.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // handle runs the UPDATE for this one episode. The count of changed rows it returns is not used
  // here, so a missing row goes unreported.
  @Override
  public Object update(final Episode item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfEpisode.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each episode in turn inside one transaction; if any of them throws, the earlier
  // updates are rolled back as well.
  @Override
  public Object update(final Collection<? extends Episode> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfEpisode.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Example: updateProgress("e1", 1200) binds 1200 to placeholder 1 and "e1" to placeholder 2,
  // which runs UPDATE episodes SET episode_progress = 1200 WHERE id = 'e1'. A null id binds NULL
  // and updates nothing.
  @Override
  public Object updateProgress(final String id, final long progress,
      final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins, because
        // binding needs no transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Runs in the finally block after endTransaction, so the statement goes back for reuse
          // even when the update throws.
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes every episode inside one transaction; the affected-row count from executeUpdateDelete
  // is not used.
  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads the whole table once. The false argument means no transaction is opened, and the
  // cancellation signal lets Room abort the query if the calling coroutine is cancelled. An empty
  // table yields an empty list rather than null.
  @Override
  public Object getAll(final Continuation<List<Episode>> continuation) {
    final String _sql = "SELECT * FROM episodes";
    // Acquired with zero bind arguments. The statement belongs to this call alone and is released
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Episode>>() {
      @Override
      public List<Episode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the order in which SELECT
          // * returns them. A missing column throws instead of reading the wrong one.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_season");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_duration");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image");
          final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_title");
          final int _cursorIndexOfTvShowImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_image");
          final int _cursorIndexOfTvShowBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner_url");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_progress");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_watched");
          // Sized to the row count so the list does not have to grow while rows are added.
          final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTvShowId;
            if (_cursor.isNull(_cursorIndexOfTvShowId)) {
              _tmpTvShowId = null;
            } else {
              _tmpTvShowId = _cursor.getString(_cursorIndexOfTvShowId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            // toDate receives null when the column is NULL, so a missing date reaches the
            // converter as null and not as zero.
            _tmpDate = __converters.toDate(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpTvShowTitle;
            if (_cursor.isNull(_cursorIndexOfTvShowTitle)) {
              _tmpTvShowTitle = null;
            } else {
              _tmpTvShowTitle = _cursor.getString(_cursorIndexOfTvShowTitle);
            }
            final String _tmpTvShowImageUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowImageUrl)) {
              _tmpTvShowImageUrl = null;
            } else {
              _tmpTvShowImageUrl = _cursor.getString(_cursorIndexOfTvShowImageUrl);
            }
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLooksWatched);
            }
            final Boolean _tmpLooksWatched;
            if(_tmp_1 == null) {
              _tmpLooksWatched = null;
            } else {
              // Any non-zero integer reads as true: 1 or 2 both give true, 0 gives false, and NULL
              // gives null.
              _tmpLooksWatched = _tmp_1 != 0;
            }
            // The constructor takes the fields in its own order, not in column order; tvShowId and
            // id come near the end. The banner URL is not a constructor argument and is set
            // afterwards.
            final Episode _item = new Episode(_tmpTitle,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
            final String _tmpTvShowBannerUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
              _tmpTvShowBannerUrl = null;
            } else {
              _tmpTvShowBannerUrl = _cursor.getString(_cursorIndexOfTvShowBannerUrl);
            }
            // Needed because the constructor has no banner parameter; without this call the stored
            // banner URL would never reach the Episode.
            _item.setTvShowBannerUrl(_tmpTvShowBannerUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on success and on exception
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Pages over every row of episodes without a filter. LimitOffsetPagingSource runs the query with
  // its own LIMIT and OFFSET for each page and watches the episodes table, so any write to that
  // table invalidates the source and the pager must create a new one.
  @Override
  public PagingSource<Integer, Episode> getFavoritePagingSource() {
    final String _sql = "SELECT * FROM episodes";
    // Not released here; the paging source keeps this statement and builds each page query from
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<Episode>(_statement, db, "episodes") {
      @Override
      protected List<Episode> convertRows(Cursor cursor) {
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "episode_title");
        final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(cursor, "episode_tv_show_id");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(cursor, "episode_season");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "episode_number");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "episode_description");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "episode_duration");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "episode_date");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "episode_image");
        final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(cursor, "episode_tv_show_title");
        final int _cursorIndexOfTvShowImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "episode_tv_show_image");
        final int _cursorIndexOfTvShowBannerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_banner_url");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "episode_progress");
        final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(cursor, "looks_watched");
        final List<Episode> _result = new ArrayList<Episode>(cursor.getCount());
        while(cursor.moveToNext()) {
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTvShowId;
          if (cursor.isNull(_cursorIndexOfTvShowId)) {
            _tmpTvShowId = null;
          } else {
            _tmpTvShowId = cursor.getString(_cursorIndexOfTvShowId);
          }
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = cursor.getInt(_cursorIndexOfSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = cursor.getInt(_cursorIndexOfEpisodeNumber);
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final long _tmpDuration;
          _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          final Date _tmpDate;
          _tmpDate = __converters.toDate(_tmp);
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpTvShowTitle;
          if (cursor.isNull(_cursorIndexOfTvShowTitle)) {
            _tmpTvShowTitle = null;
          } else {
            _tmpTvShowTitle = cursor.getString(_cursorIndexOfTvShowTitle);
          }
          final String _tmpTvShowImageUrl;
          if (cursor.isNull(_cursorIndexOfTvShowImageUrl)) {
            _tmpTvShowImageUrl = null;
          } else {
            _tmpTvShowImageUrl = cursor.getString(_cursorIndexOfTvShowImageUrl);
          }
          final long _tmpProgress;
          _tmpProgress = cursor.getLong(_cursorIndexOfProgress);
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfLooksWatched)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfLooksWatched);
          }
          final Boolean _tmpLooksWatched;
          if(_tmp_1 == null) {
            _tmpLooksWatched = null;
          } else {
            _tmpLooksWatched = _tmp_1 != 0;
          }
          final Episode _item = new Episode(_tmpTitle,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
          final String _tmpTvShowBannerUrl;
          if (cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
            _tmpTvShowBannerUrl = null;
          } else {
            _tmpTvShowBannerUrl = cursor.getString(_cursorIndexOfTvShowBannerUrl);
          }
          // Same setter after construction as in getAll. All three mappings must stay in step when
          // a column is added or renamed.
          _item.setTvShowBannerUrl(_tmpTvShowBannerUrl);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns a cold Flow: collecting it runs the query, and the query runs again after each write
  // to the episodes table, emitting a fresh list each time. Example: season 2 of show "s1" binds 2
  // and "s1", so only rows with episode_season = 2 and episode_tv_show_id = 's1' are listed. A
  // null tvShowId binds NULL, and because = NULL never matches, every emission is empty.
  @Override
  public Flow<List<Episode>> getEpisodeFromSeason(final int seasonNumber, final String tvShowId) {
    final String _sql = "SELECT * FROM episodes WHERE episode_season = ? AND episode_tv_show_id = ?";
    // The arguments are bound once here, before the flow exists, and every re-run of the query
    // reuses these bound values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonNumber);
    _argIndex = 2;
    if (tvShowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tvShowId);
    }
    // The false argument runs each query without a transaction, and the array names the table
    // whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(db, false, new String[]{"episodes"}, new Callable<List<Episode>>() {
      @Override
      public List<Episode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up again on every emission, because each run opens a new
          // cursor.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_season");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_duration");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image");
          final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_title");
          final int _cursorIndexOfTvShowImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_image");
          final int _cursorIndexOfTvShowBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner_url");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_progress");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_watched");
          final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTvShowId;
            if (_cursor.isNull(_cursorIndexOfTvShowId)) {
              _tmpTvShowId = null;
            } else {
              _tmpTvShowId = _cursor.getString(_cursorIndexOfTvShowId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.toDate(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpTvShowTitle;
            if (_cursor.isNull(_cursorIndexOfTvShowTitle)) {
              _tmpTvShowTitle = null;
            } else {
              _tmpTvShowTitle = _cursor.getString(_cursorIndexOfTvShowTitle);
            }
            final String _tmpTvShowImageUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowImageUrl)) {
              _tmpTvShowImageUrl = null;
            } else {
              _tmpTvShowImageUrl = _cursor.getString(_cursorIndexOfTvShowImageUrl);
            }
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLooksWatched);
            }
            final Boolean _tmpLooksWatched;
            if(_tmp_1 == null) {
              _tmpLooksWatched = null;
            } else {
              _tmpLooksWatched = _tmp_1 != 0;
            }
            final Episode _item = new Episode(_tmpTitle,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
            final String _tmpTvShowBannerUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
              _tmpTvShowBannerUrl = null;
            } else {
              _tmpTvShowBannerUrl = _cursor.getString(_cursorIndexOfTvShowBannerUrl);
            }
            _item.setTvShowBannerUrl(_tmpTvShowBannerUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each emission; the statement stays bound for later
          // re-runs.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because until then
      // the flow may re-run the query at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converters for Room to supply; the Converters used here is created directly in the
  // field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
