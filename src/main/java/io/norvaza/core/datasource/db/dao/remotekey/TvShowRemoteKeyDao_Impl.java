/*
 * Keeps the paging keys of `tv_show_remote_keys`, one row of (id, next_key) per list. Writes go
 * through one insertion adapter built in the constructor, and deletes go through one shared DELETE
 * statement. Reads acquire a pooled query for each call. Each method runs on Room's coroutine
 * executor through CoroutinesRoom.execute, and the three writing methods run inside a transaction
 * that commits only after the statement has succeeded.
 */
package io.norvaza.core.datasource.db.dao.remotekey;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.entity.remotekey.TvShowRemoteKey;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of TvShowRemoteKeyDao for the `tv_show_remote_keys` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvShowRemoteKeyDao_Impl implements TvShowRemoteKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TvShowRemoteKey> __insertionAdapterOfTvShowRemoteKey;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TvShowRemoteKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTvShowRemoteKey = new EntityInsertionAdapter<TvShowRemoteKey>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means storing a key whose unique or primary key is already present overwrites
        // the old row, so repeated saves for the same list keep one row.
        return "INSERT OR REPLACE INTO `tv_show_remote_keys` (`id`,`next_key`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TvShowRemoteKey value) {
        // Binding starts at index 1 and follows the column order of the insert query; null fields
        // are bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(2);
        } else {
          // The next key goes in as a long and comes back through getInt in get, so only int-range
          // values survive a round trip unchanged.
          stmt.bindLong(2, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_show_remote_keys";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TvShowRemoteKey item, final Continuation<? super Unit> continuation) {
    // Passing true makes Room wrap the callable as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvShowRemoteKey.insert(item);
          // Marking success here is what makes endTransaction commit; an exception from insert
          // skips it and the write is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Collection<TvShowRemoteKey> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole collection: either every item is stored or, on an
          // exception, none is; an empty collection writes nothing.
          __insertionAdapterOfTvShowRemoteKey.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final String id, final Continuation<TvShowRemoteKey> continuation) {
    final String _sql = "SELECT * FROM tv_show_remote_keys WHERE id = ?";
    // The pooled query is sized for one bound argument and is handed back by release in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TvShowRemoteKey>() {
      @Override
      public TvShowRemoteKey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "next_key");
          final TvShowRemoteKey _result;
          // Only the first matching row becomes the result; when no row has this id the method
          // returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              // A non-null next_key column is read as an int and boxed into the Integer field.
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            _result = new TvShowRemoteKey(_tmpId,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if a column lookup throws, so the
          // pool entry is always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared holder before the transaction and given back
        // after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row of the table; running it on an empty table is harmless.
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

  public static List<Class<?>> getRequiredConverters() {
    // No columns need type converters, so the list is empty.
    return Collections.emptyList();
  }
}
