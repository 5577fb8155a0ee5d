/*
 * Binds SportEvent fields to SQLite statements and reads them back from cursors, behind the
 * methods the DAO declares. The constructor builds one adapter per write statement and a shared
 * DELETE statement. The suspend write methods each run one adapter or that statement inside a
 * transaction through CoroutinesRoom. insertItemAndCrossReference instead holds a transaction on
 * the calling thread while the interface's own body runs the batch insert and then the link
 * insert. getPagingItemsByCategory is the only read. Its paging source turns each row back into a
 * SportEvent with an optional Category, mirroring the write bindings position by position.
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
import io.norvaza.data.entity.SportEvent;
import io.norvaza.data.entity.category.base.Category;
import io.norvaza.data.entity.crossref.category.SportEventAndSportEventCategoryCrossReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of SportEventAndCrossRefDao: items in `sport_events` and their category
 * links in `sport_event_cross_ref`, paged in link order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportEventAndCrossRefDao_Impl implements SportEventAndCrossRefDao {
  // Every adapter, statement and transaction here is tied to this database, and each method begins
  // and ends its transaction on it.
  private final RoomDatabase __db;

  // Used only by the single-item insert.
  private final EntityInsertionAdapter<SportEvent> __insertionAdapterOfSportEvent;

  // Used only by the batch insert, including the call that insertItemAndCrossReference reaches
  // through the interface body.
  private final EntityInsertionAdapter<SportEvent> __insertionAdapterOfSportEvent_1;

  // Used only by insertCrossReference.
  private final EntityInsertionAdapter<SportEventAndSportEventCategoryCrossReference> __insertionAdapterOfSportEventAndSportEventCategoryCrossReference;

  // Used by both update methods, which match rows by item id.
  private final EntityDeletionOrUpdateAdapter<SportEvent> __updateAdapterOfSportEvent;

  // clear acquires this statement and releases it on each call, so the compiled DELETE is shared
  // between calls.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Turns a Date into a Long for binding and a Long back into a Date for reading. Both directions
  // must agree for a date to survive a round trip.
  private final Converters __converters = new Converters();

  // Builds every adapter and the shared statement once. The methods below reuse them against __db.
  public SportEventAndCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The single insert replaces a stored item with the same id.
    this.__insertionAdapterOfSportEvent = new EntityInsertionAdapter<SportEvent>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions: 1 to 6 are the item's own fields and 7 to 15
        // the embedded category. bind must fill them in exactly this order.
        return "INSERT OR REPLACE INTO `sport_events` (`sport_event_id`,`sport_event_title`,`sport_event_date`,`sport_event_duration`,`sport_event_progress`,`sport_event_favorite`,`category_id`,`category_title`,`category_index`,`category_image`,`category_banner`,`category_is_genre`,`category_enabled`,`category_has_items`,`trial_access_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEvent value) {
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
        // The date passes through the converter first, and a null Long from it is bound as NULL.
        final Long _tmp = __converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Duration and progress are primitives, so they are bound directly and are never NULL.
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getProgress());
        // Favourite is stored as 1 or 0; the reader treats any non-zero value as true.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The category is flattened into columns 7 to 15 of the same row rather than kept in a
        // separate table.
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
          // The index is a primitive int, so a present category always binds a number here, even
          // 0.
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
          // The trial access type is a nullable Integer, so it is the one category number that may
          // be stored as NULL.
          if (_tmpCategory.getTrialAccessType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpCategory.getTrialAccessType());
          }
        } else {
          // With no category, all nine columns become NULL. The reader rebuilds a null category
          // only from that all-NULL shape. A present category can never produce it, because genre,
          // enabled and has-items always bind 0 or 1.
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
    // The batch insert keeps a stored item with the same id, with its favourite mark.
    this.__insertionAdapterOfSportEvent_1 = new EntityInsertionAdapter<SportEvent>(__db) {
      @Override
      public String createQuery() {
        // These bindings are the same as the single-insert adapter's. A column change has to be
        // made in all three SportEvent adapters and in the reader in getPagingItemsByCategory.
        return "INSERT OR IGNORE INTO `sport_events` (`sport_event_id`,`sport_event_title`,`sport_event_date`,`sport_event_duration`,`sport_event_progress`,`sport_event_favorite`,`category_id`,`category_title`,`category_index`,`category_image`,`category_banner`,`category_is_genre`,`category_enabled`,`category_has_items`,`trial_access_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEvent value) {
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
      }
    };
    // A link whose key is 0 gets a new key, one above the last, which keeps the order in which
    // items were linked.
    this.__insertionAdapterOfSportEventAndSportEventCategoryCrossReference = new EntityInsertionAdapter<SportEventAndSportEventCategoryCrossReference>(__db) {
      @Override
      public String createQuery() {
        // Example: a link bound with key 12 is stored with 12 as given. Under REPLACE, a new link
        // that breaks any uniqueness rule of the table first deletes the row it conflicts with.
        return "INSERT OR REPLACE INTO `sport_event_cross_ref` (`category_id`,`sport_event_id`,`cross_ref_pk`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEventAndSportEventCategoryCrossReference value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getSportEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSportEventId());
        }
        stmt.bindLong(3, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfSportEvent = new EntityDeletionOrUpdateAdapter<SportEvent>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, the id included, on the row whose id equals the item's id. Position 1
        // and position 16 receive the same id, so the row's id stays as it was. OR ABORT makes a
        // constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `sport_events` SET `sport_event_id` = ?,`sport_event_title` = ?,`sport_event_date` = ?,`sport_event_duration` = ?,`sport_event_progress` = ?,`sport_event_favorite` = ?,`category_id` = ?,`category_title` = ?,`category_index` = ?,`category_image` = ?,`category_banner` = ?,`category_is_genre` = ?,`category_enabled` = ?,`category_has_items` = ?,`trial_access_type` = ? WHERE `sport_event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEvent value) {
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
        // Position 16 feeds the WHERE clause. An item whose id has no row updates nothing and
        // raises no error.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_events";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SportEvent item, final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute with true suspends the caller until the callable has run in Room's
    // transaction context. setTransactionSuccessful is reached only if the insert returns, so a
    // thrown error makes endTransaction roll back.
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

  @Override
  public Object insert(final Collection<SportEvent> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in under one transaction. If the fifth of ten inserts throws, the four
          // before it are rolled back as well; ids skipped by IGNORE are not errors.
          __insertionAdapterOfSportEvent_1.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SportEvent item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE for this one item; an id with no stored row changes nothing.
          __updateAdapterOfSportEvent.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Collection<? extends SportEvent> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is updated in turn under one transaction, so an abort on any of them undoes
          // the updates made before it.
          __updateAdapterOfSportEvent.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCrossReference(final Collection<SportEventAndSportEventCategoryCrossReference> crossRef, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Links are written as given, and their keys decide where the items sort in
          // getPagingItemsByCategory.
          __insertionAdapterOfSportEventAndSportEventCategoryCrossReference.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertItemAndCrossReference(final List<SportEvent> items, final String categoryId) {
    // Unlike the suspend methods, this opens the transaction on the calling thread and blocks it.
    // The item insert and link insert both run inside it, so a failure in either leaves neither
    // committed.
    __db.beginTransaction();
    try {
      // DefaultImpls holds the Kotlin interface's own body of this method. Passing this instance
      // makes that body's insert and insertCrossReference calls land on the methods of this class.
      SportEventAndCrossRefDao.DefaultImpls.insertItemAndCrossReference(SportEventAndCrossRefDao_Impl.this, items, categoryId);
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
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Links in sport_event_cross_ref that point at removed items remain, and the inner join
          // in getPagingItemsByCategory leaves those links out.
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
  public PagingSource<Integer, SportEvent> getPagingItemsByCategory(final String categoryId) {
    // Joins links to items for one category and sorts by link key, so each LIMIT and OFFSET page
    // cuts the same ordered list.
    final String _sql = "SELECT sport_events.* FROM sport_event_cross_ref INNER JOIN sport_events ON sport_events.sport_event_id = sport_event_cross_ref.sport_event_id WHERE sport_event_cross_ref.category_id = ? ORDER BY sport_event_cross_ref.cross_ref_pk";
    // There is one argument slot, filled with the category id. A null id binds NULL, and since =
    // never matches NULL in SQL, the source then yields no rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Both joined tables are named, so a write to either one invalidates this source and paging
    // reloads. Each page adds LIMIT and OFFSET to the query above.
    return new LimitOffsetPagingSource<SportEvent>(_statement, __db, "sport_event_cross_ref","sport_events") {
      @Override
      protected List<SportEvent> convertRows(Cursor cursor) {
        // Column indices are looked up by name once per page; a missing column throws rather than
        // reading the wrong field.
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
        // Sized to the page's row count so the list needs no growth while it fills.
        final List<SportEvent> _result = new ArrayList<SportEvent>(cursor.getCount());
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
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          // The converter rebuilds the Date, and a NULL column reaches it as a null Long.
          final Date _tmpDate = __converters.toDate(_tmp);
          final long _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
          final long _tmpProgress = cursor.getLong(_cursorIndexOfProgress);
          final int _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
          // Any non-zero value reads as true, matching the 1 or 0 written by the adapters.
          final boolean _tmpIsFavorite = _tmp_1 != 0;
          final Category _tmpCategory;
          // The category is null only when all nine of its columns are NULL, the shape the
          // adapters write for a null category. A single non-null column, such as is-genre 0, is
          // enough to build a Category.
          if (!(cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCategoryTitle) && cursor.isNull(_cursorIndexOfCategoryIndex) && cursor.isNull(_cursorIndexOfCategoryImageUrl) && cursor.isNull(_cursorIndexOfCategoryBannerUrl) && cursor.isNull(_cursorIndexOfCategoryIsGenre) && cursor.isNull(_cursorIndexOfCategoryIsEnabled) && cursor.isNull(_cursorIndexOfCategoryHasItems) && cursor.isNull(_cursorIndexOfCategoryTrialAccessType))) {
            final String _tmpCategoryId;
            if (cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryTitle;
            if (cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpCategoryTitle = null;
            } else {
              _tmpCategoryTitle = cursor.getString(_cursorIndexOfCategoryTitle);
            }
            // Read as a primitive int, matching the primitive bound at position 9.
            final int _tmpCategoryIndex = cursor.getInt(_cursorIndexOfCategoryIndex);
            final String _tmpCategoryImageUrl;
            if (cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
              _tmpCategoryImageUrl = null;
            } else {
              _tmpCategoryImageUrl = cursor.getString(_cursorIndexOfCategoryImageUrl);
            }
            final String _tmpCategoryBannerUrl;
            if (cursor.isNull(_cursorIndexOfCategoryBannerUrl)) {
              _tmpCategoryBannerUrl = null;
            } else {
              _tmpCategoryBannerUrl = cursor.getString(_cursorIndexOfCategoryBannerUrl);
            }
            final int _tmp_2 = cursor.getInt(_cursorIndexOfCategoryIsGenre);
            final boolean _tmpCategoryIsGenre = _tmp_2 != 0;
            final int _tmp_3 = cursor.getInt(_cursorIndexOfCategoryIsEnabled);
            final boolean _tmpCategoryIsEnabled = _tmp_3 != 0;
            final int _tmp_4 = cursor.getInt(_cursorIndexOfCategoryHasItems);
            final boolean _tmpCategoryHasItems = _tmp_4 != 0;
            final Integer _tmpCategoryTrialAccessType;
            if (cursor.isNull(_cursorIndexOfCategoryTrialAccessType)) {
              _tmpCategoryTrialAccessType = null;
            } else {
              _tmpCategoryTrialAccessType = cursor.getInt(_cursorIndexOfCategoryTrialAccessType);
            }
            // Argument order must match Category's constructor. The trial access type is passed as
            // an Integer that may be null.
            _tmpCategory = new Category(_tmpCategoryId,_tmpCategoryTitle,_tmpCategoryIndex,_tmpCategoryImageUrl,_tmpCategoryBannerUrl,_tmpCategoryIsGenre,_tmpCategoryIsEnabled,_tmpCategoryHasItems,_tmpCategoryTrialAccessType);
          }  else  {
            _tmpCategory = null;
          }
          // Each row becomes one SportEvent in cursor order, so the page keeps the link-key order
          // of the query.
          final SportEvent _item = new SportEvent(_tmpId,_tmpTitle,_tmpDate,_tmpDuration,_tmpProgress,_tmpIsFavorite,_tmpCategory);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Reports no converter classes; this class builds its own Converters instance in the field
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
