/*
 * Stores and reads SportEvent rows in the sport_events table of a Room database, flattening each
 * event's optional Category into nine category columns on write and rebuilding it from them on
 * read. Write methods run an entity adapter or a shared prepared statement inside a database
 * transaction through CoroutinesRoom.execute, so the caller suspends until the work finishes. Read
 * methods bind their arguments first, then run a Callable that walks a cursor and maps each row
 * back to a SportEvent. One Converters instance, owned by this class, turns Date values to and
 * from Long for the binders and the row readers. The favorites query returns a
 * LimitOffsetPagingSource that maps each page with the same row logic.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.Converters;
import io.norvaza.data.entity.SportEvent;
import io.norvaza.data.entity.category.base.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SportEventDao over a single RoomDatabase. Each method that takes a Continuation
 * returns Object because it follows the Kotlin suspend convention: the result, or Unit for writes,
 * reaches the caller through that continuation when CoroutinesRoom.execute completes.
 */
@SuppressWarnings("unchecked")
public final class SportEventDao_Impl implements SportEventDao {
  /**
   * Database that every statement, transaction and cursor in this class goes through. The adapters
   * and shared statements built in the constructor are tied to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole events with INSERT OR REPLACE, so an insert that hits a unique constraint, such
   * as an existing sport_event_id, replaces the conflicting row instead of failing.
   */
  private final EntityInsertionAdapter<SportEvent> __insertionAdapterOfSportEvent;

  /**
   * Deletes by sport_event_id alone; every other field of the passed event is ignored when
   * matching.
   */
  private final EntityDeletionOrUpdateAdapter<SportEvent> __deletionAdapterOfSportEvent;

  /**
   * Rewrites all fifteen columns of the row whose sport_event_id equals the event's id, using OR
   * ABORT so a constraint violation aborts the statement and surfaces as an exception.
   */
  private final EntityDeletionOrUpdateAdapter<SportEvent> __updateAdapterOfSportEvent;

  /**
   * Reusable statement that deletes every row of sport_events; callers acquire it and must release
   * it once done so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Reusable statement that changes only the progress column of one event, leaving every other
   * column untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Shared by all binders and row readers: fromDate produces the Long bound into column 3, and
   * toDate turns the stored Long, or null, back into a Date.
   */
  private final Converters converters = new Converters();

  /**
   * Builds every adapter and shared statement once against the given database; the methods below
   * only reuse them, so none of the SQL is recompiled per instance call.
   */
  public SportEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEvent = new EntityInsertionAdapter<SportEvent>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indices used by bind below: index 1 is the id,
        // 3 the date, 7 to 15 the category fields. Adding or reordering a column means changing
        // both this list and every bindX index.
        return "INSERT OR REPLACE INTO `sport_events` (`sport_event_id`,`sport_event_title`,`sport_event_date`,`sport_event_duration`,`sport_event_progress`,`sport_event_favorite`,`category_id`,`category_title`,`category_index`,`category_image`,`category_banner`,`category_is_genre`,`category_enabled`,`category_has_items`,`trial_access_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEvent value) {
        // Nullable object fields bind SQL NULL when absent and their value otherwise; binding a
        // Java null with bindString directly is not an option the statement supports, hence the
        // explicit branch.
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
        final Long _tmp;
        // The date goes through the shared converter first; a null result binds NULL in column 3,
        // otherwise the Long value is bound.
        _tmp = converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Duration and progress are primitive longs, so they are bound directly and can't be NULL
        // from this path.
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getProgress());
        final int _tmp_1;
        // Booleans are stored as integers, 1 for true and 0 for false; the readers map any nonzero
        // value back to true.
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final Category _tmpCategory = value.getCategory();
        // A present category fills columns 7 to 15 from its fields; an absent one takes the else
        // branch and binds NULL to all nine. Because index, isGenre, isEnabled and hasItems are
        // primitives, a present category writes non-null values to columns 9, 12, 13 and 14, which
        // the readers rely on to tell it apart from an absent one.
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
          // The int index is widened to long for binding; for example 7 binds as 7L.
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
          final int _tmp_2;
          _tmp_2 = _tmpCategory.isGenre() ? 1 : 0;
          stmt.bindLong(12, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpCategory.isEnabled() ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpCategory.getHasItems() ? 1 : 0;
          stmt.bindLong(14, _tmp_4);
          // Trial access type is a nullable Integer: null binds NULL, any other value is unboxed
          // and widened to long, so 2 binds as 2L.
          if (_tmpCategory.getTrialAccessType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpCategory.getTrialAccessType());
          }
        } else {
          // All nine category columns are nulled together; this all-NULL pattern is exactly what
          // the readers test for to return a null category.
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
      }
    };
    // Adapter used by both delete methods; each call binds only the id into the single WHERE
    // parameter.
    this.__deletionAdapterOfSportEvent = new EntityDeletionOrUpdateAdapter<SportEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sport_events` WHERE `sport_event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEvent value) {
        // A null id binds NULL, and in SQL the comparison sport_event_id = NULL is never true, so
        // such a delete removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Adapter used by both update methods; the update only touches an existing row and never
    // inserts one when the id is missing.
    this.__updateAdapterOfSportEvent = new EntityDeletionOrUpdateAdapter<SportEvent>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 15 set the columns in the same order as the insert, and parameter 16
        // selects the row; the id is written back into itself, so the key stays unchanged.
        return "UPDATE OR ABORT `sport_events` SET `sport_event_id` = ?,`sport_event_title` = ?,`sport_event_date` = ?,`sport_event_duration` = ?,`sport_event_progress` = ?,`sport_event_favorite` = ?,`category_id` = ?,`category_title` = ?,`category_index` = ?,`category_image` = ?,`category_banner` = ?,`category_is_genre` = ?,`category_enabled` = ?,`category_has_items` = ?,`trial_access_type` = ? WHERE `sport_event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEvent value) {
        // Parameters 1 to 15 are bound exactly as in the insertion adapter, so any change to one
        // binder has to be mirrored in the other.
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
        final Long _tmp;
        _tmp = converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getProgress());
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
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
          final int _tmp_2;
          _tmp_2 = _tmpCategory.isGenre() ? 1 : 0;
          stmt.bindLong(12, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpCategory.isEnabled() ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpCategory.getHasItems() ? 1 : 0;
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
        // The same id is bound again as the 16th parameter for the WHERE clause; a null id here
        // matches no row and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    // No WHERE clause, so executing this removes every event at once.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_events";
        return _query;
      }
    };
    // Parameter 1 is the new progress and parameter 2 the event id; the line breaks and trailing
    // spaces in the query text are whitespace that SQLite ignores.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sport_events\n            SET sport_event_progress = ?\n            WHERE sport_event_id = ?\n             ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one event. The Callable begins a transaction, inserts, marks it successful
   * and ends it in finally; if the insert throws, the success mark is skipped and endTransaction
   * rolls the change back before the exception reaches the caller.
   */
  @Override
  public Object insert(final SportEvent item, final Continuation<? super Unit> continuation) {
    // The true argument tells Room this block runs as a transaction, and the continuation receives
    // Unit once the transaction ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSportEvent.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All items are written inside one transaction, so if any insert throws, none of the items from
   * this call are kept.
   */
  @Override
  public Object insert(final Collection<SportEvent> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSportEvent.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row with the event's id; the number of deleted rows is not returned, so deleting
   * an event that isn't stored completes normally.
   */
  @Override
  public Object delete(final SportEvent item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSportEvent.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each item by id inside one transaction; a failure on any item rolls back the deletions
   * of the whole collection.
   */
  @Override
  public Object delete(final Collection<? extends SportEvent> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSportEvent.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites the stored row that has this event's id with all of its current fields; with no
   * matching row nothing is written and no error is raised.
   */
  @Override
  public Object update(final SportEvent item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSportEvent.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates every item in one transaction, each by its own id; items without a stored row are
   * skipped silently, and a constraint failure aborts and rolls back the whole batch.
   */
  @Override
  public Object update(final Collection<? extends SportEvent> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSportEvent.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes all events. The shared statement is acquired before the transaction opens and released
   * in finally only after endTransaction, so it returns to reuse even when the delete throws.
   */
  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets the progress of the event with the given id without reading or rewriting its other
   * columns; an id with no row leaves the table unchanged.
   */
  @Override
  public Object updateProgress(final String id, final long progress,
      final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        // Progress is bound first because it is the first placeholder in the query; swapping the
        // two binds would compare the id column against the progress value.
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        // A null id binds NULL, which the equality in the WHERE clause never matches, so nothing
        // is updated.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Both arguments are bound before the transaction starts, and the statement is released in
        // finally after the transaction ends, whatever the outcome.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Looks up one event by id and yields it, or null when no row matches. The query is acquired and
   * bound on the calling side, then run inside the Callable, whose finally closes the cursor and
   * releases the query.
   */
  @Override
  public Object get(final String id, final Continuation<SportEvent> continuation) {
    final String _sql = "SELECT * FROM sport_events WHERE sport_event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks this as a read that does not need its own transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SportEvent>() {
      @Override
      public SportEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before reading any row;
          // getColumnIndexOrThrow throws if a column is missing from the result, for example after
          // a schema change that renames it.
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
          final SportEvent _result;
          // Only the first row is used: moveToFirst returning false means no match and the result
          // is null; any further rows are ignored.
          if (_cursor.moveToFirst()) {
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
            // A NULL date column passes null to the converter, so the resulting Date depends on
            // how toDate treats null.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = converters.toDate(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero integer reads as true, so 1 gives true and 0 gives false, matching how
            // the binders store the flag.
            _tmpIsFavorite = _tmp_1 != 0;
            final Category _tmpCategory;
            // The category is null only when all nine category columns are NULL, the pattern the
            // binders write for a missing category. If even one column holds a value, a Category
            // is built from all nine, with nullable fields kept null.
            if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryIndex) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfCategoryBannerUrl) && _cursor.isNull(_cursorIndexOfCategoryIsGenre) && _cursor.isNull(_cursorIndexOfCategoryIsEnabled) && _cursor.isNull(_cursorIndexOfCategoryHasItems) && _cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
              _tmpCategory = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfCategoryTitle);
              }
              final int _tmpIndex;
              // Index is read without a null check, unlike the string fields, because Category
              // takes it as a primitive int.
              _tmpIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
              }
              final String _tmpBannerUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
                _tmpBannerUrl = null;
              } else {
                _tmpBannerUrl = _cursor.getString(_cursorIndexOfCategoryBannerUrl);
              }
              final boolean _tmpIsGenre;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
              _tmpIsGenre = _tmp_2 != 0;
              final boolean _tmpIsEnabled;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
              _tmpIsEnabled = _tmp_3 != 0;
              final boolean _tmpHasItems;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
              _tmpHasItems = _tmp_4 != 0;
              final Integer _tmpTrialAccessType;
              // Trial access type keeps its null, so a stored NULL comes back as a null Integer
              // rather than 0.
              if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
                _tmpTrialAccessType = null;
              } else {
                _tmpTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
              }
              // Arguments follow the Category constructor's order; a new category column needs a
              // new cursor index, a new read here and a new binder line in both adapters.
              _tmpCategory = new Category(_tmpId_1,_tmpTitle_1,_tmpIndex,_tmpImageUrl,_tmpBannerUrl,_tmpIsGenre,_tmpIsEnabled,_tmpHasItems,_tmpTrialAccessType);
            }
            // The event is assembled from the values read above in constructor order: id, title,
            // date, duration, progress, favorite flag, category.
            _result = new SportEvent(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in finally, so they run on success,
          // on a mapping exception and on cancellation alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fetches the events whose ids are in the given collection, as a list that may be shorter than
   * the input. Ids without a stored row are simply absent, a duplicate id yields its row only
   * once, and rows come back in the order the query returns them, not in the order of ids.
   */
  @Override
  public Object get(final Collection<String> ids,
      final Continuation<List<SportEvent>> continuation) {
    // The SQL text is built per call because the number of placeholders depends on the size of the
    // collection.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sport_events WHERE sport_event_id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id: with 3 ids the query ends in IN (?,?,?) and the statement is
    // acquired for 3 arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters precede the list, so the argument count equals the collection size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the collection's iteration order to indices 1, 2, 3 and so on; a null
    // element binds NULL, which matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same read path as the single lookup: a non-transactional Callable with a cancellation
    // signal, returning a list instead of one object.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEvent>>() {
      @Override
      public List<SportEvent> call() throws Exception {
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
          // The list is sized from the cursor's row count, and every row is mapped, so an empty
          // result gives an empty list, not null.
          final List<SportEvent> _result = new ArrayList<SportEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEvent _item_1;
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
            final Date _tmpDate = converters.toDate(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Category _tmpCategory;
            // Same all-nine-NULL test as the single lookup decides between a null category and a
            // built one.
            if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryIndex) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfCategoryBannerUrl) && _cursor.isNull(_cursorIndexOfCategoryIsGenre) && _cursor.isNull(_cursorIndexOfCategoryIsEnabled) && _cursor.isNull(_cursorIndexOfCategoryHasItems) && _cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
              _tmpCategory = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfCategoryTitle);
              }
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
              }
              final String _tmpBannerUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
                _tmpBannerUrl = null;
              } else {
                _tmpBannerUrl = _cursor.getString(_cursorIndexOfCategoryBannerUrl);
              }
              final boolean _tmpIsGenre;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
              _tmpIsGenre = _tmp_2 != 0;
              final boolean _tmpIsEnabled;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
              _tmpIsEnabled = _tmp_3 != 0;
              final boolean _tmpHasItems;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
              _tmpHasItems = _tmp_4 != 0;
              final Integer _tmpTrialAccessType;
              if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
                _tmpTrialAccessType = null;
              } else {
                _tmpTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
              }
              _tmpCategory = new Category(_tmpId_1,_tmpTitle_1,_tmpIndex,_tmpImageUrl,_tmpBannerUrl,_tmpIsGenre,_tmpIsEnabled,_tmpHasItems,_tmpTrialAccessType);
            }
            // Each row becomes a new SportEvent appended in cursor order.
            _item_1 = new SportEvent(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Cursor and query are released in finally here too, so a mapping failure in the middle
          // of the loop doesn't leak them.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored event in whatever order the query yields, since the query has no ORDER
   * BY; an empty table gives an empty list.
   */
  @Override
  public Object getAll(final Continuation<List<SportEvent>> continuation) {
    final String _sql = "SELECT * FROM sport_events";
    // No arguments are bound, so the query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEvent>>() {
      @Override
      public List<SportEvent> call() throws Exception {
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
          final List<SportEvent> _result = new ArrayList<SportEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEvent _item;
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
            final Date _tmpDate = converters.toDate(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Category _tmpCategory;
            // Rows written with a null category come back with a null category through this check,
            // as in the other readers.
            if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryIndex) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfCategoryBannerUrl) && _cursor.isNull(_cursorIndexOfCategoryIsGenre) && _cursor.isNull(_cursorIndexOfCategoryIsEnabled) && _cursor.isNull(_cursorIndexOfCategoryHasItems) && _cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
              _tmpCategory = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfCategoryTitle);
              }
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
              }
              final String _tmpBannerUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
                _tmpBannerUrl = null;
              } else {
                _tmpBannerUrl = _cursor.getString(_cursorIndexOfCategoryBannerUrl);
              }
              final boolean _tmpIsGenre;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
              _tmpIsGenre = _tmp_2 != 0;
              final boolean _tmpIsEnabled;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
              _tmpIsEnabled = _tmp_3 != 0;
              final boolean _tmpHasItems;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
              _tmpHasItems = _tmp_4 != 0;
              final Integer _tmpTrialAccessType;
              if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
                _tmpTrialAccessType = null;
              } else {
                _tmpTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
              }
              _tmpCategory = new Category(_tmpId_1,_tmpTitle_1,_tmpIndex,_tmpImageUrl,_tmpBannerUrl,_tmpIsGenre,_tmpIsEnabled,_tmpHasItems,_tmpTrialAccessType);
            }
            _item = new SportEvent(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
            _result.add(_item);
          }
          // The list holds one SportEvent per row of the table at the time of the query.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns events whose title matches a LIKE pattern. The keyword is bound unchanged, with no
   * wildcards added, so the caller supplies them: "%cup%" matches any title containing cup, while
   * "cup" matches only a title equal to it, ignoring ASCII case under SQLite's default LIKE.
   */
  @Override
  public Object search(final String keyword, final Continuation<List<SportEvent>> continuation) {
    final String _sql = "SELECT * FROM sport_events WHERE sport_event_title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL; title LIKE NULL is never true, so the result is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEvent>>() {
      @Override
      public List<SportEvent> call() throws Exception {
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
          // A keyword that matches nothing gives an empty list rather than null.
          final List<SportEvent> _result = new ArrayList<SportEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEvent _item;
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
            final Date _tmpDate = converters.toDate(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Category _tmpCategory;
            // Category reconstruction follows the same rule as the other readers: null only when
            // all nine category columns are NULL.
            if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryIndex) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfCategoryBannerUrl) && _cursor.isNull(_cursorIndexOfCategoryIsGenre) && _cursor.isNull(_cursorIndexOfCategoryIsEnabled) && _cursor.isNull(_cursorIndexOfCategoryHasItems) && _cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
              _tmpCategory = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfCategoryTitle);
              }
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
              }
              final String _tmpBannerUrl;
              if (_cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
                _tmpBannerUrl = null;
              } else {
                _tmpBannerUrl = _cursor.getString(_cursorIndexOfCategoryBannerUrl);
              }
              final boolean _tmpIsGenre;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
              _tmpIsGenre = _tmp_2 != 0;
              final boolean _tmpIsEnabled;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
              _tmpIsEnabled = _tmp_3 != 0;
              final boolean _tmpHasItems;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
              _tmpHasItems = _tmp_4 != 0;
              final Integer _tmpTrialAccessType;
              if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
                _tmpTrialAccessType = null;
              } else {
                _tmpTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
              }
              _tmpCategory = new Category(_tmpId_1,_tmpTitle_1,_tmpIndex,_tmpImageUrl,_tmpBannerUrl,_tmpIsGenre,_tmpIsEnabled,_tmpHasItems,_tmpTrialAccessType);
            }
            _item = new SportEvent(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
            _result.add(_item);
          }
          // Titles that are NULL never match LIKE, so events without a title are left out of every
          // search result.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Unlike the other reads, this returns immediately without suspending: the
   * LimitOffsetPagingSource runs the query page by page later, adding LIMIT and OFFSET, and is
   * tied to the sport_events table name so changes to that table can invalidate it.
   */
  @Override
  public PagingSource<Integer, SportEvent> getFavoritePagingSource() {
    // Favorites are the rows whose flag column equals 1, the value the binders write for true; a
    // row holding any other nonzero value would read as favorite but not be selected here.
    final String _sql = "SELECT * FROM sport_events WHERE sport_event_favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<SportEvent>(_statement, __db, "sport_events") {
      @Override
      protected List<SportEvent> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "sport_event_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "sport_event_title");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "sport_event_date");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "sport_event_duration");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "sport_event_progress");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "sport_event_favorite");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
        final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "category_title");
        final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_index");
        final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "category_image");
        final int _cursorIndexOfCategoryBannerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "category_banner");
        final int _cursorIndexOfCategoryIsGenre = CursorUtil.getColumnIndexOrThrow(cursor, "category_is_genre");
        final int _cursorIndexOfCategoryIsEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "category_enabled");
        final int _cursorIndexOfCategoryHasItems = CursorUtil.getColumnIndexOrThrow(cursor, "category_has_items");
        final int _cursorIndexOfCategoryTrialAccessType = CursorUtil.getColumnIndexOrThrow(cursor, "trial_access_type");
        // Each page gets its own list sized from that page's cursor, so the list size is at most
        // the page's row count.
        final List<SportEvent> _result = new ArrayList<SportEvent>(cursor.getCount());
        while(cursor.moveToNext()) {
          final SportEvent _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          final Date _tmpDate = converters.toDate(_tmp);
          final long _tmpDuration;
          _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
          final long _tmpProgress;
          _tmpProgress = cursor.getLong(_cursorIndexOfProgress);
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          final Category _tmpCategory;
          // Same all-NULL test as the other readers decides whether the category is rebuilt.
          if (cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCategoryTitle) && cursor.isNull(_cursorIndexOfCategoryIndex) && cursor.isNull(_cursorIndexOfCategoryImageUrl) && cursor.isNull(_cursorIndexOfCategoryBannerUrl) && cursor.isNull(_cursorIndexOfCategoryIsGenre) && cursor.isNull(_cursorIndexOfCategoryIsEnabled) && cursor.isNull(_cursorIndexOfCategoryHasItems) && cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
            _tmpCategory = null;
          } else {
            final String _tmpId_1;
            if (cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpTitle_1;
            if (cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final int _tmpIndex;
            _tmpIndex = cursor.getInt(_cursorIndexOfCategoryIndex);
            final String _tmpImageUrl;
            if (cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = cursor.getString(_cursorIndexOfCategoryImageUrl);
            }
            final String _tmpBannerUrl;
            if (cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
              _tmpBannerUrl = null;
            } else {
              _tmpBannerUrl = cursor.getString(_cursorIndexOfCategoryBannerUrl);
            }
            final boolean _tmpIsGenre;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfCategoryIsGenre);
            _tmpIsGenre = _tmp_2 != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfCategoryIsEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            final boolean _tmpHasItems;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfCategoryHasItems);
            _tmpHasItems = _tmp_4 != 0;
            final Integer _tmpTrialAccessType;
            if (cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
              _tmpTrialAccessType = null;
            } else {
              _tmpTrialAccessType = cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
            }
            _tmpCategory = new Category(_tmpId_1,_tmpTitle_1,_tmpIndex,_tmpImageUrl,_tmpBannerUrl,_tmpIsGenre,_tmpIsEnabled,_tmpHasItems,_tmpTrialAccessType);
          }
          _item = new SportEvent(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
          _result.add(_item);
        }
        // The returned list becomes the data for this page.
        return _result;
      }
    };
  }

  /**
   * Returns an empty list, so no type converter instances have to be supplied from outside; date
   * conversion uses the Converters object this class creates for itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
