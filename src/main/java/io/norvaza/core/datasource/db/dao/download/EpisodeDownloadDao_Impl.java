/*
 * Maps EpisodeDownload objects to and from rows of episodes_downloads, using SQLite statements run
 * on Room's executors. Writes of whole objects go through three adapters built once in the
 * constructor, and each adapter binds the object's properties to positional parameters. The
 * single-column update and the delete by show use shared statements that are acquired, bound, run
 * and released on each call. Every write runs inside a transaction begun and ended around it.
 * Reads bind their arguments into a pooled query and map each cursor row back into an object, with
 * Converters handling the date and the status. They then either return once or, for the Flow
 * methods, run again whenever episodes_downloads changes.
 */
package io.norvaza.core.datasource.db.dao.download;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.Converters;
import io.norvaza.data.entity.download.tvshow.EpisodeDownload;
import io.norvaza.data.interfaces.Downloadable;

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
 * Room implementation of EpisodeDownloadDao for the `episodes_downloads` table: the episode
 * columns and the download state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeDownloadDao_Impl implements EpisodeDownloadDao {
  // Database that every statement, transaction and query in this class runs against. It is also
  // passed to each adapter and shared statement so they compile their SQL on it.
  private final RoomDatabase __db;

  // Writes whole objects with INSERT OR REPLACE and is used by both insert overloads.
  private final EntityInsertionAdapter<EpisodeDownload> __insertionAdapterOfEpisodeDownload;

  // Rewrites every column of the row whose episode_id matches the object's id and is used by both
  // update overloads.
  private final EntityDeletionOrUpdateAdapter<EpisodeDownload> __updateAdapterOfEpisodeDownload;

  // Removes rows by episode_id alone, so the other properties of the passed objects are never
  // read.
  private final EntityDeletionOrUpdateAdapter<EpisodeDownload> __deletionAdapterOfEpisodeDownload;

  // Compiled on first use and reused across calls. Each use must acquire it and release it in a
  // finally block, or every later call falls back to compiling a fresh statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodesByTvShowId;

  // Converts Date to and from Long and Downloadable.Status to and from String for the episode_date
  // and status columns. This one instance serves every read and write in this class.
  private final Converters __converters = new Converters();

  // Builds every adapter and shared statement up front. None of them compiles SQL until first
  // used, because each only supplies its query text through createQuery.
  public EpisodeDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery gives the SQL and bind fills its parameters from one object. The same bind runs
    // for each item when a collection is inserted.
    this.__insertionAdapterOfEpisodeDownload = new EntityInsertionAdapter<EpisodeDownload>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns and nineteen placeholders, and their order fixes the parameter numbers
        // used in bind below, so adding a column means changing both together. OR REPLACE means an
        // insert that collides with an existing key replaces that row wholesale, download state
        // included.
        return "INSERT OR REPLACE INTO `episodes_downloads` (`episode_title`,`episode_tv_show_id`,`episode_season`,`episode_number`,`episode_id`,`episode_description`,`episode_duration`,`episode_date`,`episode_image`,`episode_tv_show_title`,`episode_tv_show_image`,`tv_show_banner_url`,`episode_progress`,`looks_watched`,`download_id`,`path`,`size`,`total_size`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeDownload value) {
        // Each nullable text property is bound as SQL NULL when absent, because bindString takes
        // no null. Parameter 1 is episode_title.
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
        // Season, episode, duration and progress are bound straight as numbers with no NULL
        // branch.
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
        // The date goes through Converters.fromDate, and a null result from the converter is
        // stored as NULL in episode_date.
        final Long _tmp = __converters.fromDate(value.getDate());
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
        // The nullable Boolean becomes 1 for true and 0 for false, and stays null when absent,
        // which is then bound as NULL. The read methods map any nonzero number back to true.
        final Integer _tmp_1 = value.getLooksWatched() == null ? null : (value.getLooksWatched() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // Download id, file path and both sizes are nullable and bound as NULL when absent, so an
        // episode without these details can still be stored.
        if (value.getDownloadId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDownloadId());
        }
        if (value.getPathToFile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPathToFile());
        }
        if (value.getByteSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getByteSize());
        }
        if (value.getTotalByteSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTotalByteSize());
        }
        // Status is stored as the text the converter produces, and a null result becomes NULL in
        // the status column.
        final String _tmp_2 = __converters.fromStatus(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
      }
    };
    // Uses the same column list and binding as the insert adapter, plus a twentieth parameter for
    // the WHERE clause.
    this.__updateAdapterOfEpisodeDownload = new EntityDeletionOrUpdateAdapter<EpisodeDownload>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation, and the exception then ends the
        // surrounding transaction without success. An object whose id matches no row changes
        // nothing.
        return "UPDATE OR ABORT `episodes_downloads` SET `episode_title` = ?,`episode_tv_show_id` = ?,`episode_season` = ?,`episode_number` = ?,`episode_id` = ?,`episode_description` = ?,`episode_duration` = ?,`episode_date` = ?,`episode_image` = ?,`episode_tv_show_title` = ?,`episode_tv_show_image` = ?,`tv_show_banner_url` = ?,`episode_progress` = ?,`looks_watched` = ?,`download_id` = ?,`path` = ?,`size` = ?,`total_size` = ?,`status` = ? WHERE `episode_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeDownload value) {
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
        final Long _tmp = __converters.fromDate(value.getDate());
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
        final Integer _tmp_1 = value.getLooksWatched() == null ? null : (value.getLooksWatched() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDownloadId());
        }
        if (value.getPathToFile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPathToFile());
        }
        if (value.getByteSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getByteSize());
        }
        if (value.getTotalByteSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTotalByteSize());
        }
        final String _tmp_2 = __converters.fromStatus(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        // The WHERE key comes from the same getId as parameter 5, so an update writes episode_id
        // back to its own value and cannot move a row to another id. Example: an object with id e7
        // updates only the row whose episode_id is e7.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
    // Deletion needs only the key. handleMultiple runs this one statement once for each item.
    this.__deletionAdapterOfEpisodeDownload = new EntityDeletionOrUpdateAdapter<EpisodeDownload>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `episodes_downloads` WHERE `episode_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeDownload value) {
        // A null id binds NULL, and episode_id = NULL is never true in SQL, so such an object
        // deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Parameter 1 is the new progress and parameter 2 the episode id, the same order
    // updateProgress binds them in.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE episodes_downloads SET episode_progress = ? WHERE episode_id = ?";
        return _query;
      }
    };
    // Deletes every episode row of one show in a single statement, without loading the objects
    // first.
    this.__preparedStmtOfDeleteEpisodesByTvShowId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM episodes_downloads WHERE episode_tv_show_id = ?";
        return _query;
      }
    };
  }

  // The Continuation carries the caller's coroutine, and the Object return lets this Kotlin
  // suspend function suspend when seen from Java. The actual write runs as a callable on Room's
  // executor.
  @Override
  public Object insert(final EpisodeDownload item, final Continuation<? super Unit> continuation) {
    // Passing true makes the callable run as a transaction, on the executor Room keeps for
    // transactions.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write is kept only if setTransactionSuccessful is reached. An exception from the
        // insert skips that call, so endTransaction in finally rolls the row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEpisodeDownload.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts all items in one transaction, so a failure partway leaves none of them written. An
  // empty collection runs no statement and commits an empty transaction.
  @Override
  public Object insert(final Collection<EpisodeDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement and rebinds it for each item in iteration
          // order. For two items with the same key, the later one wins under OR REPLACE.
          __insertionAdapterOfEpisodeDownload.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An update whose id matches no row still finishes normally, with nothing reported back.
  @Override
  public Object update(final EpisodeDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is dropped here.
          __updateAdapterOfEpisodeDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each item in order inside one transaction, so one failing item also rolls back the
  // items before it.
  @Override
  public Object update(final Collection<? extends EpisodeDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEpisodeDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose episode_id equals the item's id. The item's other fields need not match
  // what is stored.
  @Override
  public Object delete(final EpisodeDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEpisodeDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes all items in one transaction, and ids with no row are passed over without error.
  @Override
  public Object delete(final Collection<? extends EpisodeDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEpisodeDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes only episode_progress and leaves every other column, status and sizes included, as
  // stored. Example: updateProgress(e3, 4200) binds 4200 to parameter 1 and e3 to parameter 2, so
  // only the row with episode_id e3 gets progress 4200.
  @Override
  public Object updateProgress(final String id, final long progress, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one while another call holds
        // it, so concurrent calls do not overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        // A null id binds NULL, which matches no row, so the call then changes nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Binding happens before the transaction starts, and only the execution runs inside it.
        __db.beginTransaction();
        try {
          // The number of changed rows is discarded, and zero is not treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction ends, whether it committed or threw,
          // so the next call can reuse it.
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every downloaded episode of one show in one statement. A show with no rows, or a null
  // id, leaves the table unchanged.
  @Override
  public Object deleteEpisodesByTvShowId(final String tvShowId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodesByTvShowId.acquire();
        int _argIndex = 1;
        if (tvShowId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tvShowId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteEpisodesByTvShowId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one row by episode_id and returns it, or null when no row matches.
  @Override
  public Object get(final String id, final Continuation<EpisodeDownload> continuation) {
    final String _sql = "SELECT * FROM episodes_downloads WHERE episode_id = ?";
    // Takes a query object sized for one argument from Room's pool. The finally block gives it
    // back once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false makes this a plain read on Room's query executor, outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EpisodeDownload>() {
      @Override
      public EpisodeDownload call() throws Exception {
        // The cursor is read directly, without first copying its rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the reads below do not
          // depend on the table's column order. A missing column throws instead of returning wrong
          // data.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_season");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_duration");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image");
          final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_title");
          final int _cursorIndexOfTvShowImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_image");
          final int _cursorIndexOfTvShowBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner_url");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_progress");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_watched");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final EpisodeDownload _result;
          // Only the first row is used, and any further rows in the cursor are ignored.
          if (_cursor.moveToFirst()) {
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
            // Season and episode numbers are read as plain ints with no NULL check, so a NULL
            // stored there reads as 0.
            final int _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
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
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            // The raw Long is read first so that a NULL date reaches Converters.toDate as null
            // rather than as 0.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp);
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
            final String _tmpTvShowBannerUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
              _tmpTvShowBannerUrl = null;
            } else {
              _tmpTvShowBannerUrl = _cursor.getString(_cursorIndexOfTvShowBannerUrl);
            }
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLooksWatched);
            }
            // This reverses how bind stored the flag: zero reads as false, any nonzero value as
            // true, and NULL as null. Example: 1 gives true, 0 gives false.
            final Boolean _tmpLooksWatched = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpDownloadId;
            if (_cursor.isNull(_cursorIndexOfDownloadId)) {
              _tmpDownloadId = null;
            } else {
              _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            }
            final String _tmpPathToFile;
            if (_cursor.isNull(_cursorIndexOfPathToFile)) {
              _tmpPathToFile = null;
            } else {
              _tmpPathToFile = _cursor.getString(_cursorIndexOfPathToFile);
            }
            final Long _tmpByteSize;
            if (_cursor.isNull(_cursorIndexOfByteSize)) {
              _tmpByteSize = null;
            } else {
              _tmpByteSize = _cursor.getLong(_cursorIndexOfByteSize);
            }
            final Long _tmpTotalByteSize;
            if (_cursor.isNull(_cursorIndexOfTotalByteSize)) {
              _tmpTotalByteSize = null;
            } else {
              _tmpTotalByteSize = _cursor.getLong(_cursorIndexOfTotalByteSize);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            // The stored text goes back through Converters.toStatus, which decides what NULL or
            // unmatched text becomes.
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_2);
            // The arguments follow the constructor's own order, not the column order: progress,
            // tvShowId, id and looksWatched come last. Any change to that constructor means
            // reordering these arguments to match.
            _result = new EpisodeDownload(_tmpTitle,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
            // The banner URL and the download fields are not constructor parameters, so they are
            // set afterwards from the same row.
            _result.setTvShowBannerUrl(_tmpTvShowBannerUrl);
            _result.setDownloadId(_tmpDownloadId);
            _result.setPathToFile(_tmpPathToFile);
            _result.setByteSize(_tmpByteSize);
            _result.setTotalByteSize(_tmpTotalByteSize);
            _result.setStatus(_tmpStatus);
          } else {
            // No matching row gives null, which becomes the suspend function's result.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping succeeded or threw.
          // The query object must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads the whole table once.
  @Override
  public Object getAll(final Continuation<List<EpisodeDownload>> continuation) {
    final String _sql = "SELECT * FROM episodes_downloads";
    // There are no arguments, so the pooled query needs no bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EpisodeDownload>>() {
      @Override
      public List<EpisodeDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_season");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_duration");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image");
          final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_title");
          final int _cursorIndexOfTvShowImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_image");
          final int _cursorIndexOfTvShowBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner_url");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_progress");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_watched");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized by the cursor's row count. An empty table gives an empty list, never
          // null.
          final List<EpisodeDownload> _result = new ArrayList<EpisodeDownload>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, the first
          // included.
          while (_cursor.moveToNext()) {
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
            final int _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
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
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp);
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
            final String _tmpTvShowBannerUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
              _tmpTvShowBannerUrl = null;
            } else {
              _tmpTvShowBannerUrl = _cursor.getString(_cursorIndexOfTvShowBannerUrl);
            }
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLooksWatched);
            }
            final Boolean _tmpLooksWatched = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpDownloadId;
            if (_cursor.isNull(_cursorIndexOfDownloadId)) {
              _tmpDownloadId = null;
            } else {
              _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            }
            final String _tmpPathToFile;
            if (_cursor.isNull(_cursorIndexOfPathToFile)) {
              _tmpPathToFile = null;
            } else {
              _tmpPathToFile = _cursor.getString(_cursorIndexOfPathToFile);
            }
            final Long _tmpByteSize;
            if (_cursor.isNull(_cursorIndexOfByteSize)) {
              _tmpByteSize = null;
            } else {
              _tmpByteSize = _cursor.getLong(_cursorIndexOfByteSize);
            }
            final Long _tmpTotalByteSize;
            if (_cursor.isNull(_cursorIndexOfTotalByteSize)) {
              _tmpTotalByteSize = null;
            } else {
              _tmpTotalByteSize = _cursor.getLong(_cursorIndexOfTotalByteSize);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_2);
            // This is the same row mapping as in get. Any change to the entity's columns must be
            // made alike in all four read methods of this class.
            final EpisodeDownload _item = new EpisodeDownload(_tmpTitle,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
            _item.setTvShowBannerUrl(_tmpTvShowBannerUrl);
            _item.setDownloadId(_tmpDownloadId);
            _item.setPathToFile(_tmpPathToFile);
            _item.setByteSize(_tmpByteSize);
            _item.setTotalByteSize(_tmpTotalByteSize);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow that runs the query when collected, then again after each write to
  // episodes_downloads, emitting the full list every time.
  @Override
  public Flow<List<EpisodeDownload>> getAllEpisodesFlow() {
    final String _sql = "SELECT * FROM episodes_downloads";
    // Acquired once when the Flow is created and reused by every run of the callable, since each
    // emission needs the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This table list decides which writes trigger a new emission. Any write to episodes_downloads
    // reruns the query, even a write that leaves the result the same.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"episodes_downloads"}, new Callable<List<EpisodeDownload>>() {
      @Override
      public List<EpisodeDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_season");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_duration");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image");
          final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_title");
          final int _cursorIndexOfTvShowImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_image");
          final int _cursorIndexOfTvShowBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner_url");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_progress");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_watched");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<EpisodeDownload> _result = new ArrayList<EpisodeDownload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final int _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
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
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp);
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
            final String _tmpTvShowBannerUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
              _tmpTvShowBannerUrl = null;
            } else {
              _tmpTvShowBannerUrl = _cursor.getString(_cursorIndexOfTvShowBannerUrl);
            }
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLooksWatched);
            }
            final Boolean _tmpLooksWatched = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpDownloadId;
            if (_cursor.isNull(_cursorIndexOfDownloadId)) {
              _tmpDownloadId = null;
            } else {
              _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            }
            final String _tmpPathToFile;
            if (_cursor.isNull(_cursorIndexOfPathToFile)) {
              _tmpPathToFile = null;
            } else {
              _tmpPathToFile = _cursor.getString(_cursorIndexOfPathToFile);
            }
            final Long _tmpByteSize;
            if (_cursor.isNull(_cursorIndexOfByteSize)) {
              _tmpByteSize = null;
            } else {
              _tmpByteSize = _cursor.getLong(_cursorIndexOfByteSize);
            }
            final Long _tmpTotalByteSize;
            if (_cursor.isNull(_cursorIndexOfTotalByteSize)) {
              _tmpTotalByteSize = null;
            } else {
              _tmpTotalByteSize = _cursor.getLong(_cursorIndexOfTotalByteSize);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_2);
            final EpisodeDownload _item = new EpisodeDownload(_tmpTitle,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
            _item.setTvShowBannerUrl(_tmpTvShowBannerUrl);
            _item.setDownloadId(_tmpDownloadId);
            _item.setPathToFile(_tmpPathToFile);
            _item.setByteSize(_tmpByteSize);
            _item.setTotalByteSize(_tmpTotalByteSize);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, and the query stays held for the next
          // emission.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is garbage collected, because the Flow
      // may run it again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the downloaded episodes of one season of one show, and runs again on any write to
  // episodes_downloads, including writes for other shows.
  @Override
  public Flow<List<EpisodeDownload>> getEpisodesFromSeason(final int seasonNumber, final String tvShowId) {
    final String _sql = "SELECT * FROM episodes_downloads WHERE episode_season = ? AND episode_tv_show_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once here, so every emission of this Flow uses the same season and show.
    // Example: season 2 and show s1 select rows with episode_season = 2 and episode_tv_show_id =
    // s1.
    _statement.bindLong(_argIndex, seasonNumber);
    _argIndex = 2;
    // A null show id binds NULL, which no row equals, so the Flow then emits only empty lists.
    if (tvShowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tvShowId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"episodes_downloads"}, new Callable<List<EpisodeDownload>>() {
      @Override
      public List<EpisodeDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_season");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_duration");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image");
          final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_title");
          final int _cursorIndexOfTvShowImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_tv_show_image");
          final int _cursorIndexOfTvShowBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner_url");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_progress");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_watched");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // When nothing matches, an empty list is emitted, so collectors still see a change from
          // some episodes to none.
          final List<EpisodeDownload> _result = new ArrayList<EpisodeDownload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final int _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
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
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp);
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
            final String _tmpTvShowBannerUrl;
            if (_cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
              _tmpTvShowBannerUrl = null;
            } else {
              _tmpTvShowBannerUrl = _cursor.getString(_cursorIndexOfTvShowBannerUrl);
            }
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLooksWatched);
            }
            final Boolean _tmpLooksWatched = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpDownloadId;
            if (_cursor.isNull(_cursorIndexOfDownloadId)) {
              _tmpDownloadId = null;
            } else {
              _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            }
            final String _tmpPathToFile;
            if (_cursor.isNull(_cursorIndexOfPathToFile)) {
              _tmpPathToFile = null;
            } else {
              _tmpPathToFile = _cursor.getString(_cursorIndexOfPathToFile);
            }
            final Long _tmpByteSize;
            if (_cursor.isNull(_cursorIndexOfByteSize)) {
              _tmpByteSize = null;
            } else {
              _tmpByteSize = _cursor.getLong(_cursorIndexOfByteSize);
            }
            final Long _tmpTotalByteSize;
            if (_cursor.isNull(_cursorIndexOfTotalByteSize)) {
              _tmpTotalByteSize = null;
            } else {
              _tmpTotalByteSize = _cursor.getLong(_cursorIndexOfTotalByteSize);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_2);
            final EpisodeDownload _item = new EpisodeDownload(_tmpTitle,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
            _item.setTvShowBannerUrl(_tmpTvShowBannerUrl);
            _item.setDownloadId(_tmpDownloadId);
            _item.setPathToFile(_tmpPathToFile);
            _item.setByteSize(_tmpByteSize);
            _item.setTotalByteSize(_tmpTotalByteSize);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while _statement keeps its bindings for the next
          // run.
          _cursor.close();
        }
      }

      // Release is deferred to collection of this callable for the same reason as in
      // getAllEpisodesFlow: the bound query is needed for every rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes to be supplied from outside, because this class constructs its
  // own Converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
