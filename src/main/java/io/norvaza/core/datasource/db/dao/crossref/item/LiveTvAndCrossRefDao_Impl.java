/*
 * Stores live TV items in live_tvs and their category links in live_tv_cross_ref, and pages a
 * category's items back through a join. Four statement adapters and one shared DELETE are built
 * once in the constructor and reused by every call. Each suspend method runs its work in its own
 * transaction through CoroutinesRoom, while insertItemAndCrossReference opens one transaction
 * around both inserts. All adapters and the paging source share one Converters instance for the
 * program list.
 */
package io.norvaza.core.datasource.db.dao.crossref.item;

import android.database.Cursor;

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
import io.norvaza.data.entity.crossref.category.LiveTvAndLiveTvCategoryCrossReference;
import io.norvaza.data.entity.livetv.LiveTv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of LiveTvAndCrossRefDao: items in `live_tvs` and their category links in
 * `live_tv_cross_ref`, paged in link order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveTvAndCrossRefDao_Impl implements LiveTvAndCrossRefDao {
  private final RoomDatabase __db;

  // Used only by the single-item insert.
  private final EntityInsertionAdapter<LiveTv> __insertionAdapterOfLiveTv;

  // Used only by the collection insert, which insertItemAndCrossReference also reaches.
  private final EntityInsertionAdapter<LiveTv> __insertionAdapterOfLiveTv_1;

  private final EntityInsertionAdapter<LiveTvAndLiveTvCategoryCrossReference> __insertionAdapterOfLiveTvAndLiveTvCategoryCrossReference;

  private final EntityDeletionOrUpdateAdapter<LiveTv> __updateAdapterOfLiveTv;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by all adapters and the paging source to turn the program list into one text column and
  // back.
  private final Converters __converters = new Converters();

  public LiveTvAndCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The single insert replaces a stored item with the same id.
    this.__insertionAdapterOfLiveTv = new EntityInsertionAdapter<LiveTv>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers that bind fills, 1 to 6.
        return "INSERT OR REPLACE INTO `live_tvs` (`live_tv_id`,`live_tv_title`,`live_tv_image`,`live_tv_favorite`,`live_tv_programs`,`live_tv_now_program`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveTv value) {
        // Null fields bind SQL NULL, which convertRows reads back as null rather than as an empty
        // string.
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
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // Stored as 1 or 0; convertRows reads any nonzero value as true, so 1 round-trips to true.
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The converter flattens the program list to one string; a null result is stored as NULL.
        final String _tmp_1 = __converters.fromProgramsList(value.getPrograms());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getNowProgramTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNowProgramTitle());
        }
      }
    };
    // The batch insert keeps a stored item with the same id, with its favourite mark.
    this.__insertionAdapterOfLiveTv_1 = new EntityInsertionAdapter<LiveTv>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the single-insert adapter; only the conflict clause
        // differs, so a column change must be made in every bind method here.
        return "INSERT OR IGNORE INTO `live_tvs` (`live_tv_id`,`live_tv_title`,`live_tv_image`,`live_tv_favorite`,`live_tv_programs`,`live_tv_now_program`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveTv value) {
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
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1 = __converters.fromProgramsList(value.getPrograms());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getNowProgramTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNowProgramTitle());
        }
      }
    };
    // A link whose key is 0 gets a new key, one above the last, which keeps the order in which
    // items were linked.
    this.__insertionAdapterOfLiveTvAndLiveTvCategoryCrossReference = new EntityInsertionAdapter<LiveTvAndLiveTvCategoryCrossReference>(__db) {
      @Override
      public String createQuery() {
        // Example: if the highest stored key is 7, links for items A, B and C bound with key 0
        // become rows 8, 9 and 10, and the paging query returns A, B, C.
        return "INSERT OR REPLACE INTO `live_tv_cross_ref` (`category_id`,`live_tv_id`,`cross_ref_pk`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveTvAndLiveTvCategoryCrossReference value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getLiveTvId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLiveTvId());
        }
        // A nonzero key is kept as given, and REPLACE then overwrites any stored link with that
        // key.
        stmt.bindLong(3, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfLiveTv = new EntityDeletionOrUpdateAdapter<LiveTv>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so a row keeps its id; an item with no stored row
        // changes nothing and is not inserted. OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `live_tvs` SET `live_tv_id` = ?,`live_tv_title` = ?,`live_tv_image` = ?,`live_tv_favorite` = ?,`live_tv_programs` = ?,`live_tv_now_program` = ? WHERE `live_tv_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveTv value) {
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
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1 = __converters.fromProgramsList(value.getPrograms());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getNowProgramTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNowProgramTitle());
        }
        // Placeholder 7 feeds the WHERE clause from the same id as placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    // One compiled DELETE is shared by all calls to clear; acquire hands it out and release
    // returns it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_tvs";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LiveTv item, final Continuation<? super Unit> continuation) {
    // The caller suspends until the callable returns Unit or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveTv.insert(item);
          // Reached only if insert returns; if it throws, endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Collection<LiveTv> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Items are written in collection order in one transaction, so an exception partway
          // keeps none of them.
          __insertionAdapterOfLiveTv_1.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final LiveTv item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the row matching the item's id; the count of changed rows is dropped, so a
          // missing row goes unreported.
          __updateAdapterOfLiveTv.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Collection<? extends LiveTv> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per item; one abort undoes every earlier update in the batch.
          __updateAdapterOfLiveTv.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCrossReference(final Collection<LiveTvAndLiveTvCategoryCrossReference> crossRef, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Links are written in collection order; for links with key 0, that order decides their
          // keys and so the paging order.
          __insertionAdapterOfLiveTvAndLiveTvCategoryCrossReference.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertItemAndCrossReference(final List<LiveTv> items, final String categoryId) {
    // This transaction is still open while the interface body runs both nested inserts. Both
    // tables therefore commit together, or neither keeps the batch if an exception escapes.
    __db.beginTransaction();
    try {
      // Runs the body declared in LiveTvAndCrossRefDao, which blocks in runBlocking on this thread
      // until both inserts end.
      LiveTvAndCrossRefDao.DefaultImpls.insertItemAndCrossReference(LiveTvAndCrossRefDao_Impl.this, items, categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row of live_tvs; a link whose item is gone no longer shows in the paging
          // query, whose join needs both rows.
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

  @Override
  public PagingSource<Integer, LiveTv> getPagingItemsByCategory(final String categoryId) {
    final String _sql = "SELECT live_tvs.* FROM live_tv_cross_ref INNER JOIN live_tvs ON live_tvs.live_tv_id = live_tv_cross_ref.live_tv_id WHERE live_tv_cross_ref.category_id = ? ORDER BY live_tv_cross_ref.cross_ref_pk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL; in SQL category_id = NULL is never true, so the source yields
    // no rows.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The source appends LIMIT and OFFSET for each load, with keys as row positions: a load of 20
    // at key 40 reads rows 41 to 60 of the ordered join. A change to either named table
    // invalidates it.
    return new LimitOffsetPagingSource<LiveTv>(_statement, __db, "live_tv_cross_ref","live_tvs") {
      @Override
      protected List<LiveTv> convertRows(Cursor cursor) {
        // Column positions are looked up once per page; a column missing from the result throws
        // before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "live_tv_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "live_tv_title");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "live_tv_image");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "live_tv_favorite");
        final int _cursorIndexOfPrograms = CursorUtil.getColumnIndexOrThrow(cursor, "live_tv_programs");
        final int _cursorIndexOfNowProgramTitle = CursorUtil.getColumnIndexOrThrow(cursor, "live_tv_now_program");
        // Sized to the rows in this page's cursor.
        final List<LiveTv> _result = new ArrayList<LiveTv>(cursor.getCount());
        while (cursor.moveToNext()) {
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
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          // No null check: every adapter here writes this column as 1 or 0.
          final int _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
          final boolean _tmpIsFavorite = _tmp != 0;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfPrograms)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfPrograms);
          }
          // The stored text, or null, goes to the converter, whose result becomes the item's
          // program list.
          final List<LiveTv.Program> _tmpPrograms = __converters.toProgramsList(_tmp_1);
          final String _tmpNowProgramTitle;
          if (cursor.isNull(_cursorIndexOfNowProgramTitle)) {
            _tmpNowProgramTitle = null;
          } else {
            _tmpNowProgramTitle = cursor.getString(_cursorIndexOfNowProgramTitle);
          }
          // Arguments follow the LiveTv constructor order, one for each column read above.
          final LiveTv _item = new LiveTv(_tmpId,_tmpTitle,_tmpImageUrl,_tmpIsFavorite,_tmpPrograms,_tmpNowProgramTitle);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Lists no converters to be supplied from outside; this class builds its own Converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
