/*
 * Stores and loads `User` rows in the SQLite table `user` through Room, mapping each nested
 * `User.Display` and `User.Geo` onto eight prefixed columns apiece. The constructor builds one
 * insertion adapter that holds the INSERT OR REPLACE statement and the property-to-column binding,
 * and both `insert` overloads reuse it inside an explicit transaction. `get` runs `SELECT * FROM
 * user` as a cancellable read and rebuilds a single `User` from the first row, or returns null
 * when the table is empty. All three operations are Kotlin suspend functions seen from Java, each
 * handing its work to `CoroutinesRoom.execute` together with the caller's continuation.
 */
package io.norvaza.core.datasource.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.entity.user.User;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the `UserDao` contract; every method goes through the one `RoomDatabase` passed to
 * the constructor, so inserts and reads share its connection pool and transaction state.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Shared by the insertion adapter, the insert transactions and the query; it must be the same
   * database the `user` table belongs to.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by both insert overloads, so the INSERT text and
   * the binding order are defined in exactly one place.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The 30 column names and the 30 placeholders must stay in the same order as the 1-based
        // indexes used in `bind`; adding a column to `User` means changing the list, the
        // placeholder count and the indexes together. OR REPLACE means a row whose `id` (or any
        // other unique key) already exists is deleted and replaced, not rejected, so inserting the
        // same user twice leaves a single row with the latest values.
        return "INSERT OR REPLACE INTO `user` (`id`,`free_access`,`username`,`active`,`owner`,`account_type`,`account_name`,`ip`,`registered_date`,`expiration_date`,`registered_timestamp`,`expiration_timestamp`,`allow_download`,`on_vip_servers`,`display_username`,`display_registered_date`,`display_expiration_date`,`display_reseller`,`display_reseller_website`,`display_account_type`,`display_ip`,`display_country`,`geo_ip`,`geo_as_value`,`geo_country`,`geo_country_name`,`geo_city_name`,`geo_timezone`,`geo_latitude`,`geo_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        // `freeAccess` is a nullable Boolean kept as a three-state integer: null becomes NULL,
        // true becomes 1 and false becomes 0, and `get` reverses this so NULL still comes back as
        // null.
        if (value.getFreeAccess() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFreeAccess() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        final Integer _tmp_1;
        // Same three-state encoding as `freeAccess`, for `active` at index 4.
        if (value.getActive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getActive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getOwner() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwner());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAccountType());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountName());
        }
        if (value.getIp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIp());
        }
        if (value.getRegisteredDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegisteredDate());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExpirationDate());
        }
        if (value.getRegisteredTimestamp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRegisteredTimestamp());
        }
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getExpirationTimestamp());
        }
        // `allowDownload` and `onVipServers` are primitive booleans with no null case, so they are
        // always stored as 1 or 0.
        final int _tmp_2;
        _tmp_2 = value.getAllowDownload() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getOnVipServers() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // The embedded `Display` has no table of its own; its eight fields go into the `display_*`
        // columns at indexes 15 through 22.
        final User.Display _tmp_4 = value.getDisplay();
        if (_tmp_4 != null) {
          if (_tmp_4.getUsername() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_4.getUsername());
          }
          if (_tmp_4.getRegisteredDate() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_4.getRegisteredDate());
          }
          if (_tmp_4.getExpirationDate() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_4.getExpirationDate());
          }
          if (_tmp_4.getReseller() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_4.getReseller());
          }
          if (_tmp_4.getResellerWebsite() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_4.getResellerWebsite());
          }
          if (_tmp_4.getAccountType() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_4.getAccountType());
          }
          if (_tmp_4.getIp() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_4.getIp());
          }
          if (_tmp_4.getCountry() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_4.getCountry());
          }
        } else {
          // A missing `Display` writes NULL into all eight of its columns. On reading, `get` sees
          // all eight NULL and returns a null `Display`, so the null round-trips.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The embedded `Geo` fills the `geo_*` columns at indexes 23 through 30; every field,
        // latitude and longitude included, is bound as text.
        final User.Geo _tmp_5 = value.getGeo();
        if (_tmp_5 != null) {
          if (_tmp_5.getIp() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_5.getIp());
          }
          if (_tmp_5.getAsValue() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_5.getAsValue());
          }
          if (_tmp_5.getCountry() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmp_5.getCountry());
          }
          if (_tmp_5.getCountryName() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_5.getCountryName());
          }
          if (_tmp_5.getCityName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_5.getCityName());
          }
          if (_tmp_5.getTimezone() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_5.getTimezone());
          }
          if (_tmp_5.getLatitude() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_5.getLatitude());
          }
          if (_tmp_5.getLongitude() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_5.getLongitude());
          }
        } else {
          // A missing `Geo` is stored as eight NULLs, which `get` reads back as a null `Geo`.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
  }

  /**
   * Suspends until the row is written. The `true` flag asks Room to run the callable as a write
   * transaction off the caller's thread, and the returned `Object` is either `Unit` or Kotlin's
   * suspension marker, as with any suspend function called from Java.
   */
  @Override
  public Object insert(final User item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `setTransactionSuccessful` has to run before `endTransaction` for the insert to be
        // committed. If `insert` throws, that call is skipped and the `finally` block ends the
        // transaction without marking it successful, so nothing is written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole collection in one transaction, so a failure on any item rolls back every item
   * in the batch; an empty collection commits a transaction that changes nothing. Duplicates by
   * key inside the collection collapse to the last one because of OR REPLACE.
   */
  @Override
  public Object insert(final Collection<User> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reads at most one user. With no ORDER BY or LIMIT, when the table holds several rows the one
   * returned is whichever SQLite yields first, so callers should expect the table to hold a single
   * current user.
   */
  @Override
  public Object get(final Continuation<? super User> continuation) {
    final String _sql = "SELECT * FROM user";
    // Acquired from Room's statement pool with zero bind arguments, since the SQL has no
    // placeholders; it is released in the `finally` block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to `CoroutinesRoom.execute` so that cancelling the calling coroutine can cancel the
    // running query; `false` marks the work as a read without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the row is read;
          // `getColumnIndexOrThrow` fails fast if the table lacks a column the mapping relies on.
          // The `_1` and `_2` suffixes separate the plain, `display_` and `geo_` columns that
          // share a property name, such as `ip`, `display_ip` and `geo_ip`.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFreeAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "free_access");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfRegisteredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registered_date");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfRegisteredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "registered_timestamp");
          final int _cursorIndexOfExpirationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_timestamp");
          final int _cursorIndexOfAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_download");
          final int _cursorIndexOfOnVipServers = CursorUtil.getColumnIndexOrThrow(_cursor, "on_vip_servers");
          final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "display_username");
          final int _cursorIndexOfRegisteredDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "display_registered_date");
          final int _cursorIndexOfExpirationDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "display_expiration_date");
          final int _cursorIndexOfReseller = CursorUtil.getColumnIndexOrThrow(_cursor, "display_reseller");
          final int _cursorIndexOfResellerWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "display_reseller_website");
          final int _cursorIndexOfAccountType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "display_account_type");
          final int _cursorIndexOfIp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "display_ip");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "display_country");
          final int _cursorIndexOfIp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_ip");
          final int _cursorIndexOfAsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_as_value");
          final int _cursorIndexOfCountry_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_country");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_country_name");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_city_name");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_timezone");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
          final User _result;
          // `moveToFirst` returns false on an empty result, which sends the method to the null
          // branch instead of reading a row that does not exist.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Boolean _tmpFreeAccess;
            final Integer _tmp;
            // Reverses the three-state encoding from `bind`: NULL gives null, 0 gives false and
            // any other integer gives true, so a stored 2 also reads as true.
            if (_cursor.isNull(_cursorIndexOfFreeAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFreeAccess);
            }
            if (_tmp == null) {
              _tmpFreeAccess = null;
            } else {
              _tmpFreeAccess = _tmp != 0;
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final Boolean _tmpActive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp_1 == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp_1 != 0;
            }
            final Integer _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getInt(_cursorIndexOfOwner);
            }
            final Integer _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
            }
            final String _tmpAccountName;
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpRegisteredDate;
            if (_cursor.isNull(_cursorIndexOfRegisteredDate)) {
              _tmpRegisteredDate = null;
            } else {
              _tmpRegisteredDate = _cursor.getString(_cursorIndexOfRegisteredDate);
            }
            final String _tmpExpirationDate;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            }
            final Long _tmpRegisteredTimestamp;
            if (_cursor.isNull(_cursorIndexOfRegisteredTimestamp)) {
              _tmpRegisteredTimestamp = null;
            } else {
              _tmpRegisteredTimestamp = _cursor.getLong(_cursorIndexOfRegisteredTimestamp);
            }
            final Long _tmpExpirationTimestamp;
            if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
              _tmpExpirationTimestamp = null;
            } else {
              _tmpExpirationTimestamp = _cursor.getLong(_cursorIndexOfExpirationTimestamp);
            }
            final boolean _tmpAllowDownload;
            final int _tmp_2;
            // No null check here, matching the primitive `boolean` property. Any nonzero value
            // reads as true, the same rule as `free_access`.
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowDownload);
            _tmpAllowDownload = _tmp_2 != 0;
            final boolean _tmpOnVipServers;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOnVipServers);
            _tmpOnVipServers = _tmp_3 != 0;
            final User.Display _tmpDisplay;
            // A `Display` is rebuilt only when at least one of its eight columns is non-NULL. A
            // `Display` saved with all eight fields null therefore comes back as a null `Display`,
            // not an empty object. A row with only `display_country` set yields a `Display` whose
            // other seven fields are null.
            if (_cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfRegisteredDate_1) && _cursor.isNull(_cursorIndexOfExpirationDate_1) && _cursor.isNull(_cursorIndexOfReseller) && _cursor.isNull(_cursorIndexOfResellerWebsite) && _cursor.isNull(_cursorIndexOfAccountType_1) && _cursor.isNull(_cursorIndexOfIp_1) && _cursor.isNull(_cursorIndexOfCountry)) {
              _tmpDisplay = null;
            } else {
              final String _tmpUsername_1;
              if (_cursor.isNull(_cursorIndexOfUsername_1)) {
                _tmpUsername_1 = null;
              } else {
                _tmpUsername_1 = _cursor.getString(_cursorIndexOfUsername_1);
              }
              final String _tmpRegisteredDate_1;
              if (_cursor.isNull(_cursorIndexOfRegisteredDate_1)) {
                _tmpRegisteredDate_1 = null;
              } else {
                _tmpRegisteredDate_1 = _cursor.getString(_cursorIndexOfRegisteredDate_1);
              }
              final String _tmpExpirationDate_1;
              if (_cursor.isNull(_cursorIndexOfExpirationDate_1)) {
                _tmpExpirationDate_1 = null;
              } else {
                _tmpExpirationDate_1 = _cursor.getString(_cursorIndexOfExpirationDate_1);
              }
              final String _tmpReseller;
              if (_cursor.isNull(_cursorIndexOfReseller)) {
                _tmpReseller = null;
              } else {
                _tmpReseller = _cursor.getString(_cursorIndexOfReseller);
              }
              final String _tmpResellerWebsite;
              if (_cursor.isNull(_cursorIndexOfResellerWebsite)) {
                _tmpResellerWebsite = null;
              } else {
                _tmpResellerWebsite = _cursor.getString(_cursorIndexOfResellerWebsite);
              }
              final String _tmpAccountType_1;
              if (_cursor.isNull(_cursorIndexOfAccountType_1)) {
                _tmpAccountType_1 = null;
              } else {
                _tmpAccountType_1 = _cursor.getString(_cursorIndexOfAccountType_1);
              }
              final String _tmpIp_1;
              if (_cursor.isNull(_cursorIndexOfIp_1)) {
                _tmpIp_1 = null;
              } else {
                _tmpIp_1 = _cursor.getString(_cursorIndexOfIp_1);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              // Arguments follow the `Display` constructor's parameter order; a change to that
              // order must be mirrored here and in `bind`.
              _tmpDisplay = new User.Display(_tmpUsername_1,_tmpRegisteredDate_1,_tmpExpirationDate_1,_tmpReseller,_tmpResellerWebsite,_tmpAccountType_1,_tmpIp_1,_tmpCountry);
            }
            final User.Geo _tmpGeo;
            // The same all-NULL rule as `Display`, applied to the eight `geo_*` columns. Latitude
            // and longitude are read back as the strings they were stored as.
            if (_cursor.isNull(_cursorIndexOfIp_2) && _cursor.isNull(_cursorIndexOfAsValue) && _cursor.isNull(_cursorIndexOfCountry_1) && _cursor.isNull(_cursorIndexOfCountryName) && _cursor.isNull(_cursorIndexOfCityName) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpGeo = null;
            } else {
              final String _tmpIp_2;
              if (_cursor.isNull(_cursorIndexOfIp_2)) {
                _tmpIp_2 = null;
              } else {
                _tmpIp_2 = _cursor.getString(_cursorIndexOfIp_2);
              }
              final String _tmpAsValue;
              if (_cursor.isNull(_cursorIndexOfAsValue)) {
                _tmpAsValue = null;
              } else {
                _tmpAsValue = _cursor.getString(_cursorIndexOfAsValue);
              }
              final String _tmpCountry_1;
              if (_cursor.isNull(_cursorIndexOfCountry_1)) {
                _tmpCountry_1 = null;
              } else {
                _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
              }
              final String _tmpCountryName;
              if (_cursor.isNull(_cursorIndexOfCountryName)) {
                _tmpCountryName = null;
              } else {
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
              }
              final String _tmpCityName;
              if (_cursor.isNull(_cursorIndexOfCityName)) {
                _tmpCityName = null;
              } else {
                _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
              }
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              }
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              _tmpGeo = new User.Geo(_tmpIp_2,_tmpAsValue,_tmpCountry_1,_tmpCountryName,_tmpCityName,_tmpTimezone,_tmpLatitude,_tmpLongitude);
            }
            // The positional arguments must match the `User` constructor. `_tmpDisplay` and
            // `_tmpGeo` may be null under the all-NULL rule above, while `_tmpAllowDownload` and
            // `_tmpOnVipServers` never are.
            _result = new User(_tmpId,_tmpFreeAccess,_tmpUsername,_tmpActive,_tmpOwner,_tmpAccountType,_tmpAccountName,_tmpIp,_tmpRegisteredDate,_tmpExpirationDate,_tmpRegisteredTimestamp,_tmpExpirationTimestamp,_tmpAllowDownload,_tmpOnVipServers,_tmpDisplay,_tmpGeo);
          } else {
            // An empty table yields null, which reaches the caller as the suspend function's
            // result.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on every path, including when a
          // column lookup throws. Each call to `get` acquires a fresh statement, so releasing this
          // one does not affect later calls.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column maps to a plain integer or text type, so this DAO
   * needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
