/*
 * Carries out each ReminderDao call against a RoomDatabase. On the way in it binds Reminder fields
 * to SQL placeholders, and on the way out it rebuilds Reminder objects from cursor columns; both
 * Date fields pass through one shared Converters instance. Writes run through
 * CoroutinesRoom.execute inside an explicit begin, success and end sequence, so a throw before
 * setTransactionSuccessful rolls the change back. deleteById and clear reuse SharedSQLiteStatement
 * objects built once in the constructor, and each must be released after every use. Reads acquire
 * a RoomSQLiteQuery per call: getAllFlow keeps its query for repeated runs, while getAll and count
 * release it when done.
 */
package io.norvaza.core.datasource.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.Converters;
import io.norvaza.data.entity.Reminder;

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
 * Room implementation of ReminderDao for the `reminders` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Single Converters instance shared by the insert binder and both read methods to turn the two
  // Date fields into stored values and back.
  private final Converters __converters = new Converters();

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row breaks a uniqueness constraint, SQLite deletes the old
        // row and writes this one instead of failing. Placeholders 1 to 8 follow this column
        // order, and bind() relies on it.
        return "INSERT OR REPLACE INTO `reminders` (`id`,`epg_id`,`epg_title`,`epg_image_url`,`program_title`,`program_description`,`start_time`,`stop_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // Each nullable field binds SQL NULL instead of a string; position 1 is id, the first
        // column in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEpgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpgId());
        }
        if (value.getEpgTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpgTitle());
        }
        if (value.getEpgImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEpgImageUrl());
        }
        if (value.getProgramTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramTitle());
        }
        if (value.getProgramDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgramDescription());
        }
        // Whatever fromDate returns is stored as a long at position 7, or as NULL when it returns
        // null; stop_time follows the same path at position 8.
        final Long _tmp = __converters.fromDate(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __converters.fromDate(value.getStopTime());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    // Deletes match on id alone, so a Reminder passed to delete removes the stored row with the
    // same id even if its other fields differ.
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reminders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Compiled once and reused by deleteById: acquire() hands out the shared statement and
    // release() gives it back, so each use pairs them in a finally block.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminders WHERE id = ?";
        return _query;
      }
    };
    // Same reuse pattern for clear(); the statement has no placeholders, so nothing is bound
    // before running it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminders";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Reminder item, final Continuation<? super Unit> continuation) {
    // true marks the callable as writing work for Room. Commit is still decided inside: if insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReminder.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Collection<Reminder> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in under one transaction, so with three items where the third fails, none
          // of the three stays stored.
          __insertionAdapterOfReminder.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Reminder item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the item's id into the id-only DELETE and runs it; a Reminder with no
          // stored row changes nothing and raises no error.
          __deletionAdapterOfReminder.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Collection<? extends Reminder> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every item is deleted in the same transaction, so a failure partway leaves all rows in
          // place.
          __deletionAdapterOfReminder.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Reminder>> getAllFlow() {
    // With stored start_time values 200, NULL and 100, rows come back NULL, 100, 200, since SQLite
    // sorts NULL before any number in ascending order.
    final String _sql = "SELECT * FROM reminders ORDER BY start_time";
    // 0 is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the reminders table is reported changed and emits each
    // new list; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"reminders"}, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop; a missing
          // column throws rather than reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_title");
          final int _cursorIndexOfEpgImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_image_url");
          final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
          final int _cursorIndexOfProgramDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "program_description");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
          // Presizing to the row count avoids growth while copying; an empty table yields an empty
          // list, not null.
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgImageUrl;
            if (_cursor.isNull(_cursorIndexOfEpgImageUrl)) {
              _tmpEpgImageUrl = null;
            } else {
              _tmpEpgImageUrl = _cursor.getString(_cursorIndexOfEpgImageUrl);
            }
            final String _tmpProgramTitle;
            if (_cursor.isNull(_cursorIndexOfProgramTitle)) {
              _tmpProgramTitle = null;
            } else {
              _tmpProgramTitle = _cursor.getString(_cursorIndexOfProgramTitle);
            }
            final String _tmpProgramDescription;
            if (_cursor.isNull(_cursorIndexOfProgramDescription)) {
              _tmpProgramDescription = null;
            } else {
              _tmpProgramDescription = _cursor.getString(_cursorIndexOfProgramDescription);
            }
            // Timestamps are read as nullable Long first, so a NULL column reaches toDate as null
            // rather than as whatever getLong yields for NULL.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Date _tmpStartTime = __converters.toDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStopTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStopTime);
            }
            final Date _tmpStopTime = __converters.toDate(_tmp_1);
            // Arguments follow the column order id, epg_id, epg_title, epg_image_url,
            // program_title, program_description, start_time, stop_time; two swapped String
            // positions would still compile and mix fields.
            final Reminder _item = new Reminder(_tmpId,_tmpEpgId,_tmpEpgTitle,_tmpEpgImageUrl,_tmpProgramTitle,_tmpProgramDescription,_tmpStartTime,_tmpStopTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on every run, even after a throw; the statement stays acquired
          // because the Flow may run this callable again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is finalized, since until then the Flow
        // may re-run it any number of times.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<List<Reminder>> continuation) {
    final String _sql = "SELECT * FROM reminders ORDER BY start_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not started as a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_title");
          final int _cursorIndexOfEpgImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_image_url");
          final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
          final int _cursorIndexOfProgramDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "program_description");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgImageUrl;
            if (_cursor.isNull(_cursorIndexOfEpgImageUrl)) {
              _tmpEpgImageUrl = null;
            } else {
              _tmpEpgImageUrl = _cursor.getString(_cursorIndexOfEpgImageUrl);
            }
            final String _tmpProgramTitle;
            if (_cursor.isNull(_cursorIndexOfProgramTitle)) {
              _tmpProgramTitle = null;
            } else {
              _tmpProgramTitle = _cursor.getString(_cursorIndexOfProgramTitle);
            }
            final String _tmpProgramDescription;
            if (_cursor.isNull(_cursorIndexOfProgramDescription)) {
              _tmpProgramDescription = null;
            } else {
              _tmpProgramDescription = _cursor.getString(_cursorIndexOfProgramDescription);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Date _tmpStartTime = __converters.toDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStopTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStopTime);
            }
            final Date _tmpStopTime = __converters.toDate(_tmp_1);
            final Reminder _item = new Reminder(_tmpId,_tmpEpgId,_tmpEpgTitle,_tmpEpgImageUrl,_tmpProgramTitle,_tmpProgramDescription,_tmpStartTime,_tmpStopTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAllFlow, this query runs once, so its statement is released together with
          // the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object count(final Continuation<Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM reminders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row whose first column is the count, e.g. 3 for three stored
          // reminders; a cursor with no row gives 0.
          if (_cursor.moveToFirst()) {
            final int _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String id, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Placeholder positions start at 1; the query has a single one, for id.
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL is never true in SQL, so such a call deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The affected row count is dropped here, so deleting an id that is not stored is not an
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the shared statement even when the delete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Removes all rows in one statement; on an empty table it affects nothing and still
          // commits.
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

  // Runs the interface's body (clear, then insert) in one transaction.
  @Override
  public Object replaceAll(final List<Reminder> items, final Continuation<? super Unit> continuation) {
    // withTransaction opens one transaction and runs the interface body inside it. The begin and
    // end calls inside clear and insert join this outer one, so the delete and the inserts commit
    // or roll back together. Other connections never see the table empty between the two.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ReminderDao.DefaultImpls.replaceAll(ReminderDao_Impl.this, items, __cont), continuation);
  }

  // Reports no converter classes that must be supplied from outside; __converters is constructed
  // within this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
