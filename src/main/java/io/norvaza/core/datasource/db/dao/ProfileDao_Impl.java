/*
 * Implements ProfileDao on a RoomDatabase. Each write binds a Profile's fields by position into a
 * prepared statement and runs it inside an explicit transaction, through CoroutinesRoom.execute.
 * get and getAll run a SELECT and rebuild each Profile column by column. One Converters instance
 * is shared by every adapter and reader: it turns the profile type, the birth date and the
 * settings lists into strings or longs and back again. replaceAll hands the interface's own body
 * to withTransaction, so the clear and the insert it calls commit or roll back together.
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
import io.norvaza.data.entity.user.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ProfileDao for the `profiles` table. The settings are an embedded object:
 * a profile without settings stores NULL in all of its columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Database that runs every query. Each write opens and ends its transaction on this object.
  private final RoomDatabase __db;

  // Binds all 13 columns into an INSERT OR REPLACE, so on a uniqueness conflict the existing row
  // is replaced instead of the insert failing.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // Rewrites all 13 columns of the row whose id equals the 14th parameter. OR ABORT makes a
  // constraint violation throw, which leaves the surrounding transaction uncommitted.
  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  // Matches rows by id alone. No other field of the Profile passed in affects the delete.
  private final EntityDeletionOrUpdateAdapter<Profile> __deletionAdapterOfProfile;

  // Compiled once and reused. Each call must acquire it and then release it back when done.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoStartLiveTv;

  // Statement that empties the whole table, shared by clear and, through it, by replaceAll.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Created here and shared by all bind and read code below, so every stored form of type, date
  // and list goes through the same conversions.
  private final Converters __converters = new Converters();

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indices below: 1 id, 2 name, 3 avatarUrl, 4 type,
        // 5 date_of_birth, 6 auto_start_live_tv_id, and 7 to 13 for the settings fields.
        return "INSERT OR REPLACE INTO `profiles` (`id`,`name`,`avatarUrl`,`type`,`date_of_birth`,`auto_start_live_tv_id`,`defaultAudioLanguage`,`enabledAudioLanguages`,`sportEventCategories`,`liveTvCategories`,`vodCategories`,`isUseAudioFilter`,`isAutoStartLiveTv`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // The id is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable value is checked first, so a null becomes SQL NULL through bindNull rather
        // than going to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        // The converter decides the stored text for the type. A null result stores NULL.
        final String _tmp = __converters.fromProfileType(value.getProfileType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The date is stored as the Long that the converter returns. For example, a null birth
        // date gives a null Long and a NULL column.
        final Long _tmp_1 = __converters.fromDate(value.getDateOfBirth());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getAutoStartLiveTvId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAutoStartLiveTvId());
        }
        // The settings object is flattened into columns 7 to 13 of the same row rather than stored
        // in a table of its own.
        final Profile.ProfileSettings _tmpSettings = value.getSettings();
        if (_tmpSettings != null) {
          if (_tmpSettings.getDefaultAudioLanguage() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSettings.getDefaultAudioLanguage());
          }
          // Lists are stored as single strings produced by the converter. A null from the
          // converter leaves the column NULL.
          final String _tmp_2 = __converters.fromStringList(_tmpSettings.getEnabledAudioLanguages());
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_2);
          }
          final String _tmp_3 = __converters.fromIntList(_tmpSettings.getSportEventCategories());
          if (_tmp_3 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_3);
          }
          final String _tmp_4 = __converters.fromIntList(_tmpSettings.getLiveTvCategories());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          final String _tmp_5 = __converters.fromIntList(_tmpSettings.getVodCategories());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
          // Booleans are stored as integers: true becomes 1 and false becomes 0. With settings
          // present, columns 12 and 13 therefore never hold NULL.
          final int _tmp_6 = _tmpSettings.isUseAudioFilter() ? 1 : 0;
          stmt.bindLong(12, _tmp_6);
          final int _tmp_7 = _tmpSettings.isAutoStartLiveTv() ? 1 : 0;
          stmt.bindLong(13, _tmp_7);
        } else {
          // Because 12 and 13 are otherwise always 0 or 1, seven NULLs are the only pattern the
          // readers treat as "no settings".
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `profiles` SET `id` = ?,`name` = ?,`avatarUrl` = ?,`type` = ?,`date_of_birth` = ?,`auto_start_live_tv_id` = ?,`defaultAudioLanguage` = ?,`enabledAudioLanguages` = ?,`sportEventCategories` = ?,`liveTvCategories` = ?,`vodCategories` = ?,`isUseAudioFilter` = ?,`isAutoStartLiveTv` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Columns 1 to 13 are bound exactly as in the insert adapter. Only parameter 14 is added.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        final String _tmp = __converters.fromProfileType(value.getProfileType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final Long _tmp_1 = __converters.fromDate(value.getDateOfBirth());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getAutoStartLiveTvId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAutoStartLiveTvId());
        }
        final Profile.ProfileSettings _tmpSettings = value.getSettings();
        if (_tmpSettings != null) {
          if (_tmpSettings.getDefaultAudioLanguage() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSettings.getDefaultAudioLanguage());
          }
          final String _tmp_2 = __converters.fromStringList(_tmpSettings.getEnabledAudioLanguages());
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_2);
          }
          final String _tmp_3 = __converters.fromIntList(_tmpSettings.getSportEventCategories());
          if (_tmp_3 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_3);
          }
          final String _tmp_4 = __converters.fromIntList(_tmpSettings.getLiveTvCategories());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          final String _tmp_5 = __converters.fromIntList(_tmpSettings.getVodCategories());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
          final int _tmp_6 = _tmpSettings.isUseAudioFilter() ? 1 : 0;
          stmt.bindLong(12, _tmp_6);
          final int _tmp_7 = _tmpSettings.isAutoStartLiveTv() ? 1 : 0;
          stmt.bindLong(13, _tmp_7);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Parameter 14 is the WHERE id. It repeats parameter 1, so the id column is set to its own
        // value. A profile whose id has no row changes nothing and raises no error.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `profiles` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Only the id is bound. For example, deleting a Profile with id 7 removes the row with id
        // 7 whatever its other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAutoStartLiveTv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new liveTvId and parameter 2 is the profile id. updateAutoStartLiveTv
        // binds them in that order.
        final String _query = "UPDATE profiles SET auto_start_live_tv_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row goes.
        final String _query = "DELETE FROM profiles";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Profile item, final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable on its transaction path. The explicit begin,
    // setTransactionSuccessful and end pattern commits only if the insert returns; if it throws,
    // endTransaction runs without success marked and nothing is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Collection<Profile> items, final Continuation<? super Unit> continuation) {
    // The whole collection goes into one transaction, so if one row fails, none of the rows are
    // committed. An empty collection commits with no change.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Profile item, final Continuation<? super Unit> continuation) {
    // handle binds the profile and runs the UPDATE. A missing id simply affects zero rows.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProfile.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Collection<? extends Profile> items, final Continuation<? super Unit> continuation) {
    // Every profile is updated inside the same transaction, so the batch is all or nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProfile.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Profile item, final Continuation<? super Unit> continuation) {
    // Same transaction pattern as the inserts. Deleting an id that is not present leaves the table
    // unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProfile.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Collection<? extends Profile> items, final Continuation<? super Unit> continuation) {
    // All deletes share one transaction, so any failure leaves every row in place.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProfile.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final int id, final Continuation<Profile> continuation) {
    // The single placeholder is bound before the query runs. The statement is acquired here and
    // released in the finally below.
    final String _sql = "SELECT * FROM profiles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Passed to execute so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction, unlike the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order produced by SELECT * does not matter. A
          // missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfAutoStartLiveTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_start_live_tv_id");
          final int _cursorIndexOfSettingsDefaultAudioLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAudioLanguage");
          final int _cursorIndexOfSettingsEnabledAudioLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledAudioLanguages");
          final int _cursorIndexOfSettingsSportEventCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sportEventCategories");
          final int _cursorIndexOfSettingsLiveTvCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "liveTvCategories");
          final int _cursorIndexOfSettingsVodCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "vodCategories");
          final int _cursorIndexOfSettingsIsUseAudioFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseAudioFilter");
          final int _cursorIndexOfSettingsIsAutoStartLiveTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoStartLiveTv");
          final Profile _result;
          // Only the first row is read. An empty result gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProfileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProfileType);
            }
            // The stored text, or null, is turned back into the enum by the same converters that
            // wrote it.
            final Profile.ProfileType _tmpProfileType = __converters.toProfileType(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            // The stored Long is turned back into a Date by the converter, mirroring fromDate in
            // the binders.
            final Date _tmpDateOfBirth = __converters.toDate(_tmp_1);
            final String _tmpAutoStartLiveTvId;
            if (_cursor.isNull(_cursorIndexOfAutoStartLiveTvId)) {
              _tmpAutoStartLiveTvId = null;
            } else {
              _tmpAutoStartLiveTvId = _cursor.getString(_cursorIndexOfAutoStartLiveTvId);
            }
            final Profile.ProfileSettings _tmpSettings;
            // Settings are rebuilt when at least one of the seven columns is not NULL. For
            // example, settings written with every nullable field null still store 0 or 1 in the
            // two boolean columns, so they come back as a non-null object with null fields. Only
            // the all-NULL row written for a missing settings object comes back as null.
            if (!(_cursor.isNull(_cursorIndexOfSettingsDefaultAudioLanguage) && _cursor.isNull(_cursorIndexOfSettingsEnabledAudioLanguages) && _cursor.isNull(_cursorIndexOfSettingsSportEventCategories) && _cursor.isNull(_cursorIndexOfSettingsLiveTvCategories) && _cursor.isNull(_cursorIndexOfSettingsVodCategories) && _cursor.isNull(_cursorIndexOfSettingsIsUseAudioFilter) && _cursor.isNull(_cursorIndexOfSettingsIsAutoStartLiveTv))) {
              final String _tmpSettingsDefaultAudioLanguage;
              if (_cursor.isNull(_cursorIndexOfSettingsDefaultAudioLanguage)) {
                _tmpSettingsDefaultAudioLanguage = null;
              } else {
                _tmpSettingsDefaultAudioLanguage = _cursor.getString(_cursorIndexOfSettingsDefaultAudioLanguage);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSettingsEnabledAudioLanguages)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSettingsEnabledAudioLanguages);
              }
              final List<String> _tmpSettingsEnabledAudioLanguages = __converters.toStringList(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSettingsSportEventCategories)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSettingsSportEventCategories);
              }
              final List<Integer> _tmpSettingsSportEventCategories = __converters.toIntList(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSettingsLiveTvCategories)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSettingsLiveTvCategories);
              }
              final List<Integer> _tmpSettingsLiveTvCategories = __converters.toIntList(_tmp_4);
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSettingsVodCategories)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfSettingsVodCategories);
              }
              final List<Integer> _tmpSettingsVodCategories = __converters.toIntList(_tmp_5);
              // The integers are read back as booleans: any nonzero value counts as true, matching
              // the 1 and 0 that the binders write.
              final int _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsIsUseAudioFilter);
              final boolean _tmpSettingsIsUseAudioFilter = _tmp_6 != 0;
              final int _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsIsAutoStartLiveTv);
              final boolean _tmpSettingsIsAutoStartLiveTv = _tmp_7 != 0;
              _tmpSettings = new Profile.ProfileSettings(_tmpSettingsDefaultAudioLanguage,_tmpSettingsEnabledAudioLanguages,_tmpSettingsSportEventCategories,_tmpSettingsLiveTvCategories,_tmpSettingsVodCategories,_tmpSettingsIsUseAudioFilter,_tmpSettingsIsAutoStartLiveTv);
            }  else  {
              _tmpSettings = null;
            }
            _result = new Profile(_tmpId,_tmpName,_tmpAvatarUrl,_tmpProfileType,_tmpDateOfBirth,_tmpAutoStartLiveTvId,_tmpSettings);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws. The cursor is closed and the statement is returned for
          // reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<List<Profile>> continuation) {
    final String _sql = "SELECT * FROM profiles";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfAutoStartLiveTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_start_live_tv_id");
          final int _cursorIndexOfSettingsDefaultAudioLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAudioLanguage");
          final int _cursorIndexOfSettingsEnabledAudioLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledAudioLanguages");
          final int _cursorIndexOfSettingsSportEventCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sportEventCategories");
          final int _cursorIndexOfSettingsLiveTvCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "liveTvCategories");
          final int _cursorIndexOfSettingsVodCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "vodCategories");
          final int _cursorIndexOfSettingsIsUseAudioFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseAudioFilter");
          final int _cursorIndexOfSettingsIsAutoStartLiveTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoStartLiveTv");
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          // Each row is mapped with the same rules as get, including the all-NULL test for
          // settings.
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProfileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProfileType);
            }
            final Profile.ProfileType _tmpProfileType = __converters.toProfileType(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            final Date _tmpDateOfBirth = __converters.toDate(_tmp_1);
            final String _tmpAutoStartLiveTvId;
            if (_cursor.isNull(_cursorIndexOfAutoStartLiveTvId)) {
              _tmpAutoStartLiveTvId = null;
            } else {
              _tmpAutoStartLiveTvId = _cursor.getString(_cursorIndexOfAutoStartLiveTvId);
            }
            final Profile.ProfileSettings _tmpSettings;
            // Same test as in get: settings are null only when all seven columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfSettingsDefaultAudioLanguage) && _cursor.isNull(_cursorIndexOfSettingsEnabledAudioLanguages) && _cursor.isNull(_cursorIndexOfSettingsSportEventCategories) && _cursor.isNull(_cursorIndexOfSettingsLiveTvCategories) && _cursor.isNull(_cursorIndexOfSettingsVodCategories) && _cursor.isNull(_cursorIndexOfSettingsIsUseAudioFilter) && _cursor.isNull(_cursorIndexOfSettingsIsAutoStartLiveTv))) {
              final String _tmpSettingsDefaultAudioLanguage;
              if (_cursor.isNull(_cursorIndexOfSettingsDefaultAudioLanguage)) {
                _tmpSettingsDefaultAudioLanguage = null;
              } else {
                _tmpSettingsDefaultAudioLanguage = _cursor.getString(_cursorIndexOfSettingsDefaultAudioLanguage);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSettingsEnabledAudioLanguages)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSettingsEnabledAudioLanguages);
              }
              final List<String> _tmpSettingsEnabledAudioLanguages = __converters.toStringList(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSettingsSportEventCategories)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSettingsSportEventCategories);
              }
              final List<Integer> _tmpSettingsSportEventCategories = __converters.toIntList(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSettingsLiveTvCategories)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSettingsLiveTvCategories);
              }
              final List<Integer> _tmpSettingsLiveTvCategories = __converters.toIntList(_tmp_4);
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSettingsVodCategories)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfSettingsVodCategories);
              }
              final List<Integer> _tmpSettingsVodCategories = __converters.toIntList(_tmp_5);
              final int _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsIsUseAudioFilter);
              final boolean _tmpSettingsIsUseAudioFilter = _tmp_6 != 0;
              final int _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsIsAutoStartLiveTv);
              final boolean _tmpSettingsIsAutoStartLiveTv = _tmp_7 != 0;
              _tmpSettings = new Profile.ProfileSettings(_tmpSettingsDefaultAudioLanguage,_tmpSettingsEnabledAudioLanguages,_tmpSettingsSportEventCategories,_tmpSettingsLiveTvCategories,_tmpSettingsVodCategories,_tmpSettingsIsUseAudioFilter,_tmpSettingsIsAutoStartLiveTv);
            }  else  {
              _tmpSettings = null;
            }
            // Rows are added in cursor order. No sorting is applied.
            final Profile _item = new Profile(_tmpId,_tmpName,_tmpAvatarUrl,_tmpProfileType,_tmpDateOfBirth,_tmpAutoStartLiveTvId,_tmpSettings);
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

  @Override
  public Object updateAutoStartLiveTv(final int id, final String liveTvId, final Continuation<Unit> continuation) {
    // Both parameters are bound before the transaction opens. A null liveTvId stores NULL, which
    // clears the column for that profile.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoStartLiveTv.acquire();
        int _argIndex = 1;
        if (liveTvId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, liveTvId);
        }
        _argIndex = 2;
        // An id with no row updates nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, even on failure, so the next caller
          // can acquire it.
          __preparedStmtOfUpdateAutoStartLiveTv.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally, whatever the outcome.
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

  // Runs the interface's body (clear, then insert) in one transaction.
  @Override
  public Object replaceAll(final List<Profile> items, final Continuation<? super Unit> continuation) {
    // DefaultImpls.replaceAll runs the interface's default body, which calls clear and insert back
    // on this object. withTransaction makes their own transactions part of this outer one, so a
    // failing insert also rolls back the clear.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ProfileDao.DefaultImpls.replaceAll(ProfileDao_Impl.this, items, __cont), continuation);
  }

  // Reports an empty list of converters to be supplied from outside. The Converters instance used
  // here is created in the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
