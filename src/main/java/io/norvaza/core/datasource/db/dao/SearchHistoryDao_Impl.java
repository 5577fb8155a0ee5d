/*
 * Persists search history rows and exposes them as a flow, newest search_date first. Writes go
 * through an insertion adapter that replaces a conflicting row, a deletion adapter matched on
 * keyword and type, and two shared DELETE statements that clear one type or the whole table. Each
 * suspend write runs its statement inside a database transaction through CoroutinesRoom.execute.
 * getAllFlow re-runs its SELECT whenever search_history changes. One Converters instance turns
 * SearchType and Date into the TEXT and INTEGER values that the adapters, the query and
 * clear(type) bind or read.
 */
package io.norvaza.core.datasource.db.dao;

import android.database.Cursor;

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
import io.norvaza.data.entity.SearchRequest;
import io.norvaza.data.enumes.SearchType;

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
 * Room implementation of SearchHistoryDao for the `search_history` table, keyed by keyword and
 * search type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  // Shared by both insert overloads; its REPLACE clause deletes any row that conflicts with the
  // table's key before writing the new one.
  private final EntityInsertionAdapter<SearchRequest> __insertionAdapterOfSearchRequest;

  // Shared by both delete overloads; it binds only keyword and type, so the stored date plays no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<SearchRequest> __deletionAdapterOfSearchRequest;

  // Holds the DELETE filtered by search_type used by clear(type); despite the _1 suffix it is the
  // parameterised one.
  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Created once per DAO and used by both adapters, getAllFlow and clear(type), so every path
  // converts SearchType and Date the same way.
  private final Converters __converters = new Converters();

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRequest = new EntityInsertionAdapter<SearchRequest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`search_keyword`,`search_type`,`search_date`) VALUES (?,?,?)";
      }

      // Binds positions 1 to 3 in the order of the column list in createQuery; changing one order
      // without the other writes values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRequest value) {
        if (value.getSearchKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchKeyword());
        }
        // A null from the converter binds SQL NULL instead of failing, and the date at position 3
        // follows the same rule.
        final String _tmp = __converters.fromSearchType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Long _tmp_1 = __converters.fromDate(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfSearchRequest = new EntityDeletionOrUpdateAdapter<SearchRequest>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `search_keyword` = ? AND `search_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRequest value) {
        if (value.getSearchKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchKeyword());
        }
        final String _tmp = __converters.fromSearchType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE search_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SearchRequest item, final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the block is a write that opens a transaction, and the
    // block itself begins and ends it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchRequest.insert(item);
          // Success is marked only after the insert, so an exception skips this line and
          // endTransaction in the finally block rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Collection<SearchRequest> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items share one transaction, so a failure on, for example, the third of five items
          // leaves none of the five written.
          __insertionAdapterOfSearchRequest.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final SearchRequest item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSearchRequest.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Collection<? extends SearchRequest> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSearchRequest.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<SearchRequest>> getAllFlow() {
    final String _sql = "SELECT * FROM search_history ORDER BY search_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches search_history and runs the callable again after each committed change to
    // that table, so every insert, delete or clear yields a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"search_history"}, new Callable<List<SearchRequest>>() {
      @Override
      public List<SearchRequest> call() throws Exception {
        // Each run opens its own cursor on the shared statement and closes it in the finally
        // block, even if mapping a row throws; an empty table gives an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "search_keyword");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
          final List<SearchRequest> _result = new ArrayList<SearchRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpSearchKeyword;
            if (_cursor.isNull(_cursorIndexOfSearchKeyword)) {
              _tmpSearchKeyword = null;
            } else {
              _tmpSearchKeyword = _cursor.getString(_cursorIndexOfSearchKeyword);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final SearchType _tmpType = __converters.toSearchType(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate = __converters.toDate(_tmp_1);
            final SearchRequest _item = new SearchRequest(_tmpSearchKeyword,_tmpType,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each run,
      // because the flow reuses it for every re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clear(final SearchType type, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts and released after endTransaction,
        // so a failed delete still hands it back for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear_1.acquire();
        int _argIndex = 1;
        final String _tmpType = __converters.fromSearchType(type);
        if (_tmpType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmpType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear_1.release(_stmt);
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

  // Returns an empty list, so no converter is supplied from outside; this class constructs its own
  // Converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
