/*
 * Stores and reads sport event downloads in the sport_events_downloads table through Room. The
 * constructor builds three entity adapters and two shared statements once. Every write method runs
 * its adapter or statement inside a database transaction through CoroutinesRoom, so a failure
 * rolls the whole call back. The three reads map each cursor row column by column into a
 * SportEventDownload. They rebuild the embedded Category from nine flattened columns and convert
 * date and status through one Converters instance. get and getAll query once per call, while
 * getAllSportEventsFlow reruns the same mapping whenever the table is invalidated.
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
import io.norvaza.data.entity.category.base.Category;
import io.norvaza.data.entity.download.sport.SportEventDownload;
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
 * Room implementation of SportEventDownloadDao for the `sport_events_downloads` table: the sport
 * event columns and the download state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportEventDownloadDao_Impl implements SportEventDownloadDao {
  // Database that every statement, transaction and query in this class runs against; each adapter
  // and shared statement below is bound to it in the constructor.
  private final RoomDatabase __db;

  // Writes one full row per entity with INSERT OR REPLACE, so an entity whose row would clash on a
  // unique key replaces that row instead of failing.
  private final EntityInsertionAdapter<SportEventDownload> __insertionAdapterOfSportEventDownload;

  // Rewrites all twenty columns of the row whose sport_event_id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<SportEventDownload> __updateAdapterOfSportEventDownload;

  // Deletes by the entity's id alone; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<SportEventDownload> __deletionAdapterOfSportEventDownload;

  // Reusable statement behind updateProgress; each acquire is paired with a release so the next
  // call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Reusable statement behind deleteSportEventById, used with the same acquire and release
  // pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSportEventById;

  // Single converter instance shared by every bind and every read to turn Date and
  // Downloadable.Status into column values and back.
  private final Converters __converters = new Converters();

  // Builds each adapter and shared statement once. Their SQL comes from createQuery, and each bind
  // method below must keep the same placeholder order as that SQL.
  public SportEventDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEventDownload = new EntityInsertionAdapter<SportEventDownload>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n maps to the nth listed column: 1 is sport_event_id, 7 to 15 hold the
        // category and 16 to 20 the download state. Adding a column means changing this list, both
        // bind methods and all three readers together.
        return "INSERT OR REPLACE INTO `sport_events_downloads` (`sport_event_id`,`sport_event_title`,`sport_event_date`,`sport_event_duration`,`sport_event_progress`,`sport_event_favorite`,`category_id`,`category_title`,`category_index`,`category_image`,`category_banner`,`category_is_genre`,`category_enabled`,`category_has_items`,`trial_access_type`,`download_id`,`path`,`size`,`total_size`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEventDownload value) {
        // A null id or title is stored as SQL NULL rather than failing the bind.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The date goes through the converter as a nullable long; a null result leaves the column
        // NULL.
        final Long _tmp = __converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Duration and progress are primitives, so these two columns are never bound NULL.
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getProgress());
        // Booleans are stored as integers: favorite true binds 1, false binds 0.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The category is flattened into columns 7 to 15 of the same row instead of being stored
        // elsewhere.
        final Category _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCategory.getId());
          }
          if (_tmpCategory.getTitle() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCategory.getTitle());
          }
          // Index and the three flags below are always bound when a category exists. A stored
          // category therefore always has non-null values in columns 9, 12, 13 and 14, and the
          // readers use that to tell a present category from an absent one.
          stmt.bindLong(9, _tmpCategory.getIndex());
          if (_tmpCategory.getImageUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCategory.getImageUrl());
          }
          if (_tmpCategory.getBannerUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCategory.getBannerUrl());
          }
          final int _tmp_2 = _tmpCategory.isGenre() ? 1 : 0;
          stmt.bindLong(12, _tmp_2);
          final int _tmp_3 = _tmpCategory.isEnabled() ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
          final int _tmp_4 = _tmpCategory.getHasItems() ? 1 : 0;
          stmt.bindLong(14, _tmp_4);
          // Trial access type is a nullable integer, so it alone among the category numbers can be
          // NULL while a category exists.
          if (_tmpCategory.getTrialAccessType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpCategory.getTrialAccessType());
          }
        } else {
          // Without a category, all nine category columns are NULL. That is exactly the pattern
          // the readers turn back into a null category.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Download id, path and both sizes are nullable, and each is stored as NULL when unset on
        // the entity.
        if (value.getDownloadId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDownloadId());
        }
        if (value.getPathToFile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPathToFile());
        }
        if (value.getByteSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getByteSize());
        }
        if (value.getTotalByteSize() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTotalByteSize());
        }
        // Status is stored as the converter's string form; a null string leaves the column NULL.
        final String _tmp_5 = __converters.fromStatus(value.getStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
      }
    };
    // Uses the same column binding as the insertion adapter, plus the key for the WHERE clause in
    // slot 21.
    this.__updateAdapterOfSportEventDownload = new EntityDeletionOrUpdateAdapter<SportEventDownload>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint violation, and the surrounding
        // transaction then rolls back. Matching zero rows is not an error: an entity with no
        // stored row changes nothing.
        return "UPDATE OR ABORT `sport_events_downloads` SET `sport_event_id` = ?,`sport_event_title` = ?,`sport_event_date` = ?,`sport_event_duration` = ?,`sport_event_progress` = ?,`sport_event_favorite` = ?,`category_id` = ?,`category_title` = ?,`category_index` = ?,`category_image` = ?,`category_banner` = ?,`category_is_genre` = ?,`category_enabled` = ?,`category_has_items` = ?,`trial_access_type` = ?,`download_id` = ?,`path` = ?,`size` = ?,`total_size` = ?,`status` = ? WHERE `sport_event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEventDownload value) {
        // Slots 1 to 20 are bound exactly as for insert, so the two bind methods must change
        // together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Long _tmp = __converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getProgress());
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final Category _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCategory.getId());
          }
          if (_tmpCategory.getTitle() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCategory.getTitle());
          }
          stmt.bindLong(9, _tmpCategory.getIndex());
          if (_tmpCategory.getImageUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCategory.getImageUrl());
          }
          if (_tmpCategory.getBannerUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCategory.getBannerUrl());
          }
          final int _tmp_2 = _tmpCategory.isGenre() ? 1 : 0;
          stmt.bindLong(12, _tmp_2);
          final int _tmp_3 = _tmpCategory.isEnabled() ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
          final int _tmp_4 = _tmpCategory.getHasItems() ? 1 : 0;
          stmt.bindLong(14, _tmp_4);
          if (_tmpCategory.getTrialAccessType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpCategory.getTrialAccessType());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDownloadId());
        }
        if (value.getPathToFile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPathToFile());
        }
        if (value.getByteSize() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getByteSize());
        }
        if (value.getTotalByteSize() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTotalByteSize());
        }
        final String _tmp_5 = __converters.fromStatus(value.getStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        // Slot 21 feeds the WHERE clause with the same id bound in slot 1. For an entity with id
        // e5, the statement sets sport_event_id to e5 and touches only the row already keyed e5,
        // so update never moves a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    // Deletion needs only the id, bound into the single WHERE placeholder.
    this.__deletionAdapterOfSportEventDownload = new EntityDeletionOrUpdateAdapter<SportEventDownload>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sport_events_downloads` WHERE `sport_event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEventDownload value) {
        // A null id binds NULL, and sport_event_id = NULL matches no row in SQL, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // SQL for updateProgress; the progress placeholder comes first and the id second.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sport_events_downloads SET sport_event_progress = ? WHERE sport_event_id = ?";
        return _query;
      }
    };
    // SQL for deleteSportEventById, with the id as its only placeholder.
    this.__preparedStmtOfDeleteSportEventById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_events_downloads WHERE sport_event_id = ?";
        return _query;
      }
    };
  }

  // Inserts one entity. The true flag makes CoroutinesRoom run the callable as a transactional
  // write, and the suspended caller resumes with Unit once it returns.
  @Override
  public Object insert(final SportEventDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Success is marked only after the insert returns. If the insert throws, endTransaction in
        // finally runs without that mark and the change is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSportEventDownload.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All items go in one transaction: if the third of five fails, none of the five are kept. An
  // empty collection inserts nothing and commits.
  @Override
  public Object insert(final Collection<SportEventDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSportEventDownload.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the one stored row matched by the entity's id, using the UPDATE OR ABORT statement of
  // the update adapter.
  @Override
  public Object update(final SportEventDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSportEventDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each entity in turn within one transaction, so a failure on any of them undoes the
  // earlier ones too.
  @Override
  public Object update(final Collection<? extends SportEventDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSportEventDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row keyed by the entity's id; a missing row is not an error.
  @Override
  public Object delete(final SportEventDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSportEventDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every listed entity's row in a single transaction; any failure rolls back all of them.
  @Override
  public Object delete(final Collection<? extends SportEventDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSportEventDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets only sport_event_progress for one id and leaves the other nineteen columns as stored. An
  // unknown id updates zero rows and still returns normally.
  @Override
  public Object updateProgress(final String id, final long progress, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared statement, which the finally below hands back on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        // Progress goes in slot 1 and the id in slot 2 to match the SQL order, the reverse of the
        // parameter order.
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        // A null id binds NULL, which matches no row, so no progress changes.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows changed. The count is dropped, so callers
          // cannot tell whether the id existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released only after the transaction ends, so it is free for the next
          // call whether the update succeeded or threw.
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the row for one id without loading the entity first; an absent id deletes nothing.
  @Override
  public Object deleteSportEventById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared delete statement, which is released in finally after the transaction
        // ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSportEventById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSportEventById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads one entity by id, or returns null when no row has that id.
  @Override
  public Object get(final String id, final Continuation<SportEventDownload> continuation) {
    final String _sql = "SELECT * FROM sport_events_downloads WHERE sport_event_id = ?";
    // Takes a pooled query with one argument slot. The id is bound now, at call time, and the
    // query is released in the callable's finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This is a read, so false means no transaction. The cancellation signal lets a cancelled
    // coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SportEventDownload>() {
      @Override
      public SportEventDownload call() throws Exception {
        // The query runs only when CoroutinesRoom executes the callable, not when get itself is
        // called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a column missing from the
          // result throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_duration");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_progress");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_favorite");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_index");
          final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
          final int _cursorIndexOfCategoryBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner");
          final int _cursorIndexOfCategoryIsGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "category_is_genre");
          final int _cursorIndexOfCategoryIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "category_enabled");
          final int _cursorIndexOfCategoryHasItems = CursorUtil.getColumnIndexOrThrow(_cursor, "category_has_items");
          final int _cursorIndexOfCategoryTrialAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_access_type");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final SportEventDownload _result;
          // Only the first row is read; if the query returns no row, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // NULL text columns become null strings.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // The date is read as a nullable long, so a NULL column reaches the converter as null.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp);
            // Duration and progress are read as primitives with no NULL check, matching the insert
            // side that always binds them.
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero stored value reads as true: 1 is true, 0 is false, and 2 would also read
            // true.
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final Category _tmpCategory;
            // A Category is built unless all nine category columns are NULL. A row written with no
            // category has nine NULLs and yields null here. A row with a category whose id, title,
            // images and trial type are null still has its index and flags set, so a Category with
            // those null fields is built.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryIndex) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfCategoryBannerUrl) && _cursor.isNull(_cursorIndexOfCategoryIsGenre) && _cursor.isNull(_cursorIndexOfCategoryIsEnabled) && _cursor.isNull(_cursorIndexOfCategoryHasItems) && _cursor.isNull(_cursorIndexOfCategoryTrialAccessType))) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpCategoryTitle;
              if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                _tmpCategoryTitle = null;
              } else {
                _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
              }
              // Index and the three flags are read without NULL checks because they are always
              // bound when a category is stored.
              final int _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
              final String _tmpCategoryImageUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
                _tmpCategoryImageUrl = null;
              } else {
                _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
              }
              final String _tmpCategoryBannerUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
                _tmpCategoryBannerUrl = null;
              } else {
                _tmpCategoryBannerUrl = _cursor.getString(_cursorIndexOfCategoryBannerUrl);
              }
              final int _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
              final boolean _tmpCategoryIsGenre = _tmp_2 != 0;
              final int _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
              final boolean _tmpCategoryIsEnabled = _tmp_3 != 0;
              final int _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
              final boolean _tmpCategoryHasItems = _tmp_4 != 0;
              // Trial access type keeps NULL as a null Integer, unlike the other category numbers.
              final Integer _tmpCategoryTrialAccessType;
              if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
                _tmpCategoryTrialAccessType = null;
              } else {
                _tmpCategoryTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
              }
              // Arguments follow the Category constructor order: id, title, index, image, banner,
              // genre, enabled, has-items and trial access type.
              _tmpCategory = new Category(_tmpCategoryId,_tmpCategoryTitle,_tmpCategoryIndex,_tmpCategoryImageUrl,_tmpCategoryBannerUrl,_tmpCategoryIsGenre,_tmpCategoryIsEnabled,_tmpCategoryHasItems,_tmpCategoryTrialAccessType);
            }  else  {
              _tmpCategory = null;
            }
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
            // Both sizes keep NULL as null Long values rather than a number.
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
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            // The converter turns the status string, possibly null, back into a
            // Downloadable.Status.
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_5);
            // The constructor takes only the seven event and category values. The five download
            // fields are applied through setters afterwards and are in place before the result is
            // returned.
            _result = new SportEventDownload(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
            _result.setDownloadId(_tmpDownloadId);
            _result.setPathToFile(_tmpPathToFile);
            _result.setByteSize(_tmpByteSize);
            _result.setTotalByteSize(_tmpTotalByteSize);
            _result.setStatus(_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including a throw
          // while mapping; each call to get acquires its own query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads every row into a new list on each call; an empty table yields an empty list, never null.
  @Override
  public Object getAll(final Continuation<List<SportEventDownload>> continuation) {
    final String _sql = "SELECT * FROM sport_events_downloads";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEventDownload>>() {
      @Override
      public List<SportEventDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_duration");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_progress");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_favorite");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_index");
          final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
          final int _cursorIndexOfCategoryBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner");
          final int _cursorIndexOfCategoryIsGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "category_is_genre");
          final int _cursorIndexOfCategoryIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "category_enabled");
          final int _cursorIndexOfCategoryHasItems = CursorUtil.getColumnIndexOrThrow(_cursor, "category_has_items");
          final int _cursorIndexOfCategoryTrialAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_access_type");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is presized to the cursor's row count, so adding every row never regrows it.
          final List<SportEventDownload> _result = new ArrayList<SportEventDownload>(_cursor.getCount());
          // Each row is mapped exactly as in get. There is no ORDER BY, so the list follows
          // SQLite's own row order.
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp);
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final Category _tmpCategory;
            // The same all-null test as in get decides between a Category and null.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryIndex) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfCategoryBannerUrl) && _cursor.isNull(_cursorIndexOfCategoryIsGenre) && _cursor.isNull(_cursorIndexOfCategoryIsEnabled) && _cursor.isNull(_cursorIndexOfCategoryHasItems) && _cursor.isNull(_cursorIndexOfCategoryTrialAccessType))) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpCategoryTitle;
              if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                _tmpCategoryTitle = null;
              } else {
                _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
              }
              final int _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
              final String _tmpCategoryImageUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
                _tmpCategoryImageUrl = null;
              } else {
                _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
              }
              final String _tmpCategoryBannerUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
                _tmpCategoryBannerUrl = null;
              } else {
                _tmpCategoryBannerUrl = _cursor.getString(_cursorIndexOfCategoryBannerUrl);
              }
              final int _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
              final boolean _tmpCategoryIsGenre = _tmp_2 != 0;
              final int _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
              final boolean _tmpCategoryIsEnabled = _tmp_3 != 0;
              final int _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
              final boolean _tmpCategoryHasItems = _tmp_4 != 0;
              final Integer _tmpCategoryTrialAccessType;
              if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
                _tmpCategoryTrialAccessType = null;
              } else {
                _tmpCategoryTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
              }
              _tmpCategory = new Category(_tmpCategoryId,_tmpCategoryTitle,_tmpCategoryIndex,_tmpCategoryImageUrl,_tmpCategoryBannerUrl,_tmpCategoryIsGenre,_tmpCategoryIsEnabled,_tmpCategoryHasItems,_tmpCategoryTrialAccessType);
            }  else  {
              _tmpCategory = null;
            }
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
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_5);
            // Each item is built the same way as in get, with the download fields set after
            // construction.
            final SportEventDownload _item = new SportEventDownload(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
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
          // Released here because getAll acquires a fresh query on every call.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow whose query runs when it is collected. It runs again each time Room invalidates
  // sport_events_downloads and emits the whole table every time.
  @Override
  public Flow<List<SportEventDownload>> getAllSportEventsFlow() {
    final String _sql = "SELECT * FROM sport_events_downloads";
    // One pooled query is acquired when the Flow is created and reused for every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to the named table rerun this query; writes to other tables do not. false means
    // a run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"sport_events_downloads"}, new Callable<List<SportEventDownload>>() {
      @Override
      public List<SportEventDownload> call() throws Exception {
        // Runs on every emission and maps rows exactly as getAll does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_duration");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_progress");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_event_favorite");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_index");
          final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
          final int _cursorIndexOfCategoryBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner");
          final int _cursorIndexOfCategoryIsGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "category_is_genre");
          final int _cursorIndexOfCategoryIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "category_enabled");
          final int _cursorIndexOfCategoryHasItems = CursorUtil.getColumnIndexOrThrow(_cursor, "category_has_items");
          final int _cursorIndexOfCategoryTrialAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_access_type");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<SportEventDownload> _result = new ArrayList<SportEventDownload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp);
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final Category _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryIndex) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfCategoryBannerUrl) && _cursor.isNull(_cursorIndexOfCategoryIsGenre) && _cursor.isNull(_cursorIndexOfCategoryIsEnabled) && _cursor.isNull(_cursorIndexOfCategoryHasItems) && _cursor.isNull(_cursorIndexOfCategoryTrialAccessType))) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpCategoryTitle;
              if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                _tmpCategoryTitle = null;
              } else {
                _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
              }
              final int _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
              final String _tmpCategoryImageUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
                _tmpCategoryImageUrl = null;
              } else {
                _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
              }
              final String _tmpCategoryBannerUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
                _tmpCategoryBannerUrl = null;
              } else {
                _tmpCategoryBannerUrl = _cursor.getString(_cursorIndexOfCategoryBannerUrl);
              }
              final int _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
              final boolean _tmpCategoryIsGenre = _tmp_2 != 0;
              final int _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
              final boolean _tmpCategoryIsEnabled = _tmp_3 != 0;
              final int _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
              final boolean _tmpCategoryHasItems = _tmp_4 != 0;
              final Integer _tmpCategoryTrialAccessType;
              if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
                _tmpCategoryTrialAccessType = null;
              } else {
                _tmpCategoryTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
              }
              _tmpCategory = new Category(_tmpCategoryId,_tmpCategoryTitle,_tmpCategoryIndex,_tmpCategoryImageUrl,_tmpCategoryBannerUrl,_tmpCategoryIsGenre,_tmpCategoryIsEnabled,_tmpCategoryHasItems,_tmpCategoryTrialAccessType);
            }  else  {
              _tmpCategory = null;
            }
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
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_5);
            final SportEventDownload _item = new SportEventDownload(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
            _item.setDownloadId(_tmpDownloadId);
            _item.setPathToFile(_tmpPathToFile);
            _item.setByteSize(_tmpByteSize);
            _item.setTotalByteSize(_tmpTotalByteSize);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission; the query is kept for the next rerun.
          _cursor.close();
        }
      }

      // The pooled query is released when this callable is garbage-collected, since no single
      // emission is known to be the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no converter classes, because Converters is created directly in this class instead of
  // being supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
