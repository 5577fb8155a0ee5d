/*
 * Turns rows of tv_show_categories into TvShowCategory objects, each wrapping a Category, and runs
 * the deletes on that table and on tv_show_cross_ref. Every method puts its work in a Callable
 * passed to CoroutinesRoom.execute, which suspends the caller until the work completes. Writes
 * pass true and so run in Room's transaction context, and the read passes false together with a
 * cancellation signal. The constructor builds all write statements once, and every call shares
 * them, acquiring and releasing as it goes. Each write runs between beginTransaction and
 * endTransaction, so a throw before setTransactionSuccessful rolls it back.
 */
package io.norvaza.core.datasource.db.dao.crossref.category;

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

import io.norvaza.data.entity.category.TvShowCategory;
import io.norvaza.data.entity.category.base.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of TvShowCategoryAndCrossRefDao over `tv_show_categories` and
 * `tv_show_cross_ref`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvShowCategoryAndCrossRefDao_Impl implements TvShowCategoryAndCrossRefDao {
  // The database that every statement compiles against and every transaction opens on.
  private final RoomDatabase __db;

  // Binds one TvShowCategory into the nine placeholders of the insert; shared by both insert
  // overloads.
  private final EntityInsertionAdapter<TvShowCategory> __insertionAdapterOfTvShowCategory;

  // Reusable delete of one category's links; its single placeholder is bound anew each call.
  private final SharedSQLiteStatement __preparedStmtOfClearCrossReferences;

  // Reusable delete of every row in tv_show_cross_ref; the suffix only distinguishes it from the
  // per-category statement of the same name.
  private final SharedSQLiteStatement __preparedStmtOfClearCrossReferences_1;

  // Reusable delete of every row in tv_show_categories.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Prepares all write statements at once; a SharedSQLiteStatement compiles its SQL on first
  // acquire and reuses it while no other call holds it.
  public TvShowCategoryAndCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the SQL from createQuery and calls bind for each entity it inserts.
    this.__insertionAdapterOfTvShowCategory = new EntityInsertionAdapter<TvShowCategory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE drops a row that clashes on a unique or primary key and writes the new
        // one, so reinserting a category updates it rather than failing. The column order fixes
        // indexes 1 to 9 in bind.
        return "INSERT OR REPLACE INTO `tv_show_categories` (`category_id`,`category_title`,`category_index`,`category_image`,`category_banner`,`category_is_genre`,`category_enabled`,`category_has_items`,`trial_access_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TvShowCategory value) {
        // Every value comes from the wrapped Category; TvShowCategory adds no column.
        final Category _tmpCategory = value.getCategory();
        // Nullable text binds SQL NULL explicitly instead of passing null to bindString.
        if (_tmpCategory.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpCategory.getId());
        }
        if (_tmpCategory.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpCategory.getTitle());
        }
        // The index is a primitive and has no null case; getAll sorts by this column.
        stmt.bindLong(3, _tmpCategory.getIndex());
        if (_tmpCategory.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpCategory.getImageUrl());
        }
        if (_tmpCategory.getBannerUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpCategory.getBannerUrl());
        }
        // Booleans are written as integers: getHasItems true stores 1 at index 8, false stores 0.
        final int _tmp = _tmpCategory.isGenre() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = _tmpCategory.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = _tmpCategory.getHasItems() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // trial_access_type is a nullable Integer: null binds SQL NULL, otherwise it is widened to
        // a long.
        if (_tmpCategory.getTrialAccessType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpCategory.getTrialAccessType());
        }
      }
    };
    // Its one placeholder takes the category id in clearCrossReferences(String).
    this.__preparedStmtOfClearCrossReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_show_cross_ref WHERE category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCrossReferences_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_show_cross_ref";
        return _query;
      }
    };
    // Has no placeholders, so each call executes it unchanged.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_show_categories";
        return _query;
      }
    };
  }

  // Inserts one category in its own transaction, running the adapter's statement once.
  @Override
  public Object insert(final TvShowCategory item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; an
        // insert that throws is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvShowCategory.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every item in a single transaction: all rows are written, or none if a bind or step
  // throws. An empty collection binds nothing and commits an empty transaction.
  @Override
  public Object insert(final Collection<TvShowCategory> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter rebinds its single compiled statement per item in iteration order, so when
          // two items share a key, the later row is kept.
          __insertionAdapterOfTvShowCategory.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns all categories sorted by category_index ascending; those with equal indexes come back
  // in no guaranteed order.
  @Override
  public Object getAll(final Continuation<List<TvShowCategory>> continuation) {
    final String _sql = "SELECT * FROM tv_show_categories ORDER BY category_index";
    // Takes a pooled query object with zero arguments; the finally block releases it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; the signal is passed to CoroutinesRoom.execute
    // with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TvShowCategory>>() {
      @Override
      public List<TvShowCategory> call() throws Exception {
        // false returns the cursor directly rather than first copying the result into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once ahead of the loop; a missing column throws here and
          // not mid-way through the rows.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_index");
          final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
          final int _cursorIndexOfCategoryBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner");
          final int _cursorIndexOfCategoryIsGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "category_is_genre");
          final int _cursorIndexOfCategoryIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "category_enabled");
          final int _cursorIndexOfCategoryHasItems = CursorUtil.getColumnIndexOrThrow(_cursor, "category_has_items");
          final int _cursorIndexOfCategoryTrialAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_access_type");
          // Presized to the row count; an empty table produces an empty list, never null.
          final List<TvShowCategory> _result = new ArrayList<TvShowCategory>(_cursor.getCount());
          // Each row yields a new Category inside a new TvShowCategory, appended in cursor order.
          while (_cursor.moveToNext()) {
            final Category _tmpCategory;
            final String _tmpCategoryId;
            // Text columns are checked with isNull first, so SQL NULL reads back as Java null.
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
            // category_index uses getInt without a null check, matching the primitive written by
            // insert.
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
            // Any nonzero stored value reads as true: 0 is false, and both 1 and 3 are true.
            final int _tmp = _cursor.getInt(_cursorIndexOfCategoryIsGenre);
            final boolean _tmpCategoryIsGenre = _tmp != 0;
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfCategoryIsEnabled);
            final boolean _tmpCategoryIsEnabled = _tmp_1 != 0;
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryHasItems);
            final boolean _tmpCategoryHasItems = _tmp_2 != 0;
            // Left nullable, so a null trial_access_type passes through insert and getAll
            // unchanged.
            final Integer _tmpCategoryTrialAccessType;
            if (_cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
              _tmpCategoryTrialAccessType = null;
            } else {
              _tmpCategoryTrialAccessType = _cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
            }
            // The nine values go to Category in the same order as the insert's columns.
            _tmpCategory = new Category(_tmpCategoryId,_tmpCategoryTitle,_tmpCategoryIndex,_tmpCategoryImageUrl,_tmpCategoryBannerUrl,_tmpCategoryIsGenre,_tmpCategoryIsEnabled,_tmpCategoryHasItems,_tmpCategoryTrialAccessType);
            final TvShowCategory _item = new TvShowCategory(_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen whether the loop completed or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes only one category's links, in a transaction; its row in tv_show_categories is kept.
  @Override
  public Object clearCrossReferences(final String categoryId, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire gives the shared compiled statement, or a new one if another call holds it;
        // release happens in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCrossReferences.acquire();
        int _argIndex = 1;
        // Only a Java caller can pass null: it binds SQL NULL, and because category_id = NULL is
        // never true, nothing is deleted.
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, categoryId);
        }
        // The id is bound before the transaction begins; only the delete is inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction returns the statement for reuse even if the delete
          // throws.
          __preparedStmtOfClearCrossReferences.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties tv_show_cross_ref for every category with a single statement in one transaction.
  @Override
  public Object clearCrossReferences(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCrossReferences_1.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCrossReferences_1.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties tv_show_categories; getAll then returns an empty list until new categories are
  // inserted.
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

  // Lists no type converters: every column binds and reads as a string, integer or boolean without
  // one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
