/*
 * Maps `MovieDownload` objects to rows of `movies_downloads` and back, for Kotlin callers that use
 * suspend functions and Flows. The constructor builds one insert adapter, one update adapter and
 * one delete adapter, plus three single-purpose statements. Every method reuses these, and one
 * shared `Converters` instance handles the audio list, age rating and status fields in both
 * directions. Each write runs through `CoroutinesRoom.execute` inside an explicit transaction that
 * commits only if the statement returns normally. Reads look up each column by name and pass the
 * movie fields to the `MovieDownload` constructor, then apply the download fields through setters.
 * The two Flow queries run again whenever Room reports a change to `movies_downloads`.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.Converters;
import io.norvaza.data.entity.SubtitlesIdentity;
import io.norvaza.data.entity.download.movie.MovieDownload;
import io.norvaza.data.enumes.AgeRating;
import io.norvaza.data.interfaces.Downloadable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of MovieDownloadDao for the `movies_downloads` table: the movie columns and
 * the download state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieDownloadDao_Impl implements MovieDownloadDao {
  // Database that every adapter and statement is compiled against. The methods also use it
  // directly to begin and end transactions and to run queries, so all operations share its
  // connections and its table-invalidation tracking.
  private final RoomDatabase __db;

  // Compiled INSERT shared by both `insert` overloads. They differ only in whether one entity or a
  // collection is bound and executed.
  private final EntityInsertionAdapter<MovieDownload> __insertionAdapterOfMovieDownload;

  // Compiled UPDATE shared by both `update` overloads. Its statement takes all 27 column values
  // and then the key again for the WHERE clause, 28 parameters in all.
  private final EntityDeletionOrUpdateAdapter<MovieDownload> __updateAdapterOfMovieDownload;

  // Compiled DELETE shared by both `delete` overloads. It binds only the id, so every other field
  // of the entity passed in is ignored when deciding which row goes.
  private final EntityDeletionOrUpdateAdapter<MovieDownload> __deletionAdapterOfMovieDownload;

  // Statement behind `updateProgress`. It writes `movie_progress` alone, so metadata, subtitles
  // and download state keep their stored values, unlike a full `update`.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Statement behind `updateDefaultSubtitles`. It rewrites just the two columns that hold the
  // embedded default subtitles.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDefaultSubtitles;

  // Statement behind `deleteMovieById`. It deletes by a plain id string, so the caller does not
  // need a whole `MovieDownload` object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMovieById;

  // One converter instance serves every binder and every reader. A value written through a
  // `from...` method is read back through the matching `to...` method, so a change to either side
  // changes what is stored.
  private final Converters __converters = new Converters();

  // Only builds the adapter and statement objects. The database is not touched here, because Room
  // compiles each SQL string the first time its statement is acquired.
  public MovieDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovieDownload = new EntityInsertionAdapter<MovieDownload>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a uniqueness constraint is deleted and this one
        // inserted in its place. Re-inserting a known movie therefore overwrites every column,
        // including the download state. The 27 placeholders match, in order, the positions bound
        // below, so reordering this column list means renumbering every `bind` call.
        return "INSERT OR REPLACE INTO `movies_downloads` (`movie_id`,`movie_title`,`movie_image`,`movie_banner`,`movie_duration`,`movie_description`,`movie_year`,`movie_rating`,`movie_votes`,`movie_creator`,`movie_writer`,`movie_cast`,`movie_audio`,`movie_director`,`movie_genres`,`movie_trailer`,`movie_progress`,`movie_user_rating`,`movie_favorite`,`movie_age_rating`,`subtitlesIndex`,`subtitlesName`,`download_id`,`path`,`size`,`total_size`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieDownload value) {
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
        if (value.getBannerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBannerUrl());
        }
        // Duration is a nullable `Long` stored as an integer. Release year, votes and user rating
        // below follow the same null-or-`bindLong` pattern.
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getReleaseYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReleaseYear());
        }
        if (value.getImdbRating() == null) {
          stmt.bindNull(8);
        } else {
          // The rating is a nullable `Float` bound through `bindDouble`. Readers take it back with
          // `getFloat`. Widening a float to double is exact, so a stored 7.3f narrows back to the
          // same 7.3f.
          stmt.bindDouble(8, value.getImdbRating());
        }
        if (value.getImdbVotes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getImdbVotes());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreator());
        }
        if (value.getWriter() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWriter());
        }
        if (value.getCast() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCast());
        }
        // The audio list is stored as one string made by `Converters.fromStringList`. A null
        // result stores NULL, and every reader turns the column back into a list with
        // `toStringList`.
        final String _tmp = __converters.fromStringList(value.getAudio());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getDirector() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDirector());
        }
        if (value.getGenres() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGenres());
        }
        if (value.getTrailerUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrailerUrl());
        }
        // Progress is a primitive value with no null case, so column 17 always receives a number.
        stmt.bindLong(17, value.getProgress());
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        // Favorite is stored as 1 for true and 0 for false. Readers treat any non-zero value as
        // true.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // The age rating goes into column 20 as whatever string the converter produces. A null
        // result stores NULL.
        final String _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        // The embedded default subtitles occupy columns 21 and 22. A null object stores NULL in
        // both. A non-null object always stores its index and stores NULL for a missing name, so
        // `SubtitlesIdentity(2, null)` becomes 2 and NULL.
        final SubtitlesIdentity _tmpDefaultSubtitles = value.getDefaultSubtitles();
        if (_tmpDefaultSubtitles != null) {
          stmt.bindLong(21, _tmpDefaultSubtitles.getSubtitlesIndex());
          if (_tmpDefaultSubtitles.getSubtitlesName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDefaultSubtitles.getSubtitlesName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Columns 23 to 26 hold the download id, file path and the two byte sizes. Each one is
        // nullable and follows the same null-or-value pattern as the movie fields.
        if (value.getDownloadId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getDownloadId());
        }
        if (value.getPathToFile() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPathToFile());
        }
        if (value.getByteSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getByteSize());
        }
        if (value.getTotalByteSize() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTotalByteSize());
        }
        // Status is the last parameter, 27. Its text comes from `Converters.fromStatus`, and a
        // null result binds NULL.
        final String _tmp_3 = __converters.fromStatus(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfMovieDownload = new EntityDeletionOrUpdateAdapter<MovieDownload>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. Because the throw
        // skips `setTransactionSuccessful`, the surrounding transaction rolls back. The row is
        // found by `movie_id`, and the SET clause writes the same id back, so the key never
        // changes here. If no row matches, nothing changes and no error is raised.
        return "UPDATE OR ABORT `movies_downloads` SET `movie_id` = ?,`movie_title` = ?,`movie_image` = ?,`movie_banner` = ?,`movie_duration` = ?,`movie_description` = ?,`movie_year` = ?,`movie_rating` = ?,`movie_votes` = ?,`movie_creator` = ?,`movie_writer` = ?,`movie_cast` = ?,`movie_audio` = ?,`movie_director` = ?,`movie_genres` = ?,`movie_trailer` = ?,`movie_progress` = ?,`movie_user_rating` = ?,`movie_favorite` = ?,`movie_age_rating` = ?,`subtitlesIndex` = ?,`subtitlesName` = ?,`download_id` = ?,`path` = ?,`size` = ?,`total_size` = ?,`status` = ? WHERE `movie_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieDownload value) {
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
        if (value.getBannerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBannerUrl());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getReleaseYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReleaseYear());
        }
        if (value.getImdbRating() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getImdbRating());
        }
        if (value.getImdbVotes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getImdbVotes());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreator());
        }
        if (value.getWriter() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWriter());
        }
        if (value.getCast() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCast());
        }
        final String _tmp = __converters.fromStringList(value.getAudio());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getDirector() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDirector());
        }
        if (value.getGenres() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGenres());
        }
        if (value.getTrailerUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrailerUrl());
        }
        stmt.bindLong(17, value.getProgress());
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final String _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final SubtitlesIdentity _tmpDefaultSubtitles = value.getDefaultSubtitles();
        if (_tmpDefaultSubtitles != null) {
          stmt.bindLong(21, _tmpDefaultSubtitles.getSubtitlesIndex());
          if (_tmpDefaultSubtitles.getSubtitlesName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDefaultSubtitles.getSubtitlesName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getDownloadId());
        }
        if (value.getPathToFile() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPathToFile());
        }
        if (value.getByteSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getByteSize());
        }
        if (value.getTotalByteSize() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTotalByteSize());
        }
        final String _tmp_3 = __converters.fromStatus(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        // Parameter 28 feeds the WHERE clause. An entity with id "m7" binds "m7" at both 1 and 28.
        // A null id binds NULL here, and `movie_id = NULL` is never true in SQL, so no row is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
      }
    };
    this.__deletionAdapterOfMovieDownload = new EntityDeletionOrUpdateAdapter<MovieDownload>(__db) {
      @Override
      public String createQuery() {
        // Matches on `movie_id` only. As with the update, an entity whose id is null matches no
        // row and deletes nothing.
        return "DELETE FROM `movies_downloads` WHERE `movie_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieDownload value) {
        // Only the id is read from the entity. Stale or partial objects still delete the right row
        // as long as their id is correct.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new progress and parameter 2 is the id. `updateProgress` binds them
        // in that order.
        final String _query = "UPDATE movies_downloads SET movie_progress = ? WHERE movie_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDefaultSubtitles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three parameters are the index, the name, then the id. `updateDefaultSubtitles`
        // binds them in exactly this order.
        final String _query = "UPDATE movies_downloads SET subtitlesIndex = ?, subtitlesName = ? WHERE movie_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMovieById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the delete adapter, but the id comes from a bare string instead of an
        // entity.
        final String _query = "DELETE FROM movies_downloads WHERE movie_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MovieDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `setTransactionSuccessful` is reached only if the insert returns. If the insert throws,
        // `endTransaction` in the finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMovieDownload.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Collection<MovieDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMovieDownload.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // `handle` returns the number of rows changed, which is discarded here. The caller cannot tell
  // whether a row with that id existed.
  @Override
  public Object update(final MovieDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMovieDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Every entity is updated inside the same transaction. One constraint failure rolls back the
  // updates already applied to earlier items in the collection.
  @Override
  public Object update(final Collection<? extends MovieDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMovieDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose `movie_id` equals the entity's id. A missing row is not an error.
  @Override
  public Object delete(final MovieDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMovieDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All deletions share one transaction, so either every matching row goes or, if one delete
  // throws, none do.
  @Override
  public Object delete(final Collection<? extends MovieDownload> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMovieDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProgress(final String id, final long progress, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `acquire` hands out the shared compiled statement when it is free, or a fresh one when
        // another call holds it. The release in the finally block makes it free again. Without
        // that release, every later call would compile a new statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // `executeUpdateDelete` returns the count of rows changed, which is ignored. Progress
          // for an unknown id is silently dropped.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after `endTransaction` and inside the finally block, so the statement is
          // returned even when the update throws.
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDefaultSubtitles(final String id, final Integer subtitlesIndex, final String subtitlesName, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultSubtitles.acquire();
        int _argIndex = 1;
        if (subtitlesIndex == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, subtitlesIndex);
        }
        _argIndex = 2;
        if (subtitlesName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, subtitlesName);
        }
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // Only the two subtitle columns of the matching row change. The rest of the row keeps
          // its stored values.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDefaultSubtitles.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMovieById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMovieById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The write runs inside a transaction like every other write here. An exception skips
          // the commit and is rethrown to the suspended caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMovieById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final String id, final Continuation<MovieDownload> continuation) {
    final String _sql = "SELECT * FROM movies_downloads WHERE movie_id = ?";
    // Takes a pooled query object sized for one argument. The finally block below returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // A cancellation signal is created and handed to `CoroutinesRoom.execute` together with the
    // callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MovieDownload>() {
      @Override
      public MovieDownload call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per cursor, not per row.
          // `getColumnIndexOrThrow` throws if a column is absent, for example after a schema
          // rename.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_trailer");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_progress");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_user_rating");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_favorite");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_age_rating");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final MovieDownload _result;
          // Only the first row is mapped. When no row matches, `_result` stays null and the
          // suspended caller resumes with null.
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpBannerUrl;
            if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
              _tmpBannerUrl = null;
            } else {
              _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Float _tmpImdbRating;
            if (_cursor.isNull(_cursorIndexOfImdbRating)) {
              _tmpImdbRating = null;
            } else {
              _tmpImdbRating = _cursor.getFloat(_cursorIndexOfImdbRating);
            }
            final Integer _tmpImdbVotes;
            if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
              _tmpImdbVotes = null;
            } else {
              _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpWriter;
            if (_cursor.isNull(_cursorIndexOfWriter)) {
              _tmpWriter = null;
            } else {
              _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            // A NULL audio column hands null to `toStringList`. What the caller then sees depends
            // on that converter.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            final List<String> _tmpAudio = __converters.toStringList(_tmp);
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenres;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmpGenres = null;
            } else {
              _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
            }
            final String _tmpTrailerUrl;
            if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
              _tmpTrailerUrl = null;
            } else {
              _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
            }
            // Progress is read with `getLong` and no null check, mirroring the writer, which
            // always binds a number.
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            // Any non-zero integer becomes true, so a stored 1 or 2 both read as favorite.
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final SubtitlesIdentity _tmpDefaultSubtitles;
            // The embedded object is rebuilt unless both of its columns are NULL. Index 3 with a
            // NULL name gives `SubtitlesIdentity(3, null)`. NULL in both columns gives null.
            if (!(_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesIndex) && _cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName))) {
              // `getInt` is called on the index column even when only the name is non-null.
              final int _tmpDefaultSubtitlesSubtitlesIndex = _cursor.getInt(_cursorIndexOfDefaultSubtitlesSubtitlesIndex);
              final String _tmpDefaultSubtitlesSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName)) {
                _tmpDefaultSubtitlesSubtitlesName = null;
              } else {
                _tmpDefaultSubtitlesSubtitlesName = _cursor.getString(_cursorIndexOfDefaultSubtitlesSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpDefaultSubtitlesSubtitlesIndex,_tmpDefaultSubtitlesSubtitlesName);
            }  else  {
              _tmpDefaultSubtitles = null;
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
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_3);
            // The constructor takes the 21 movie fields, with the subtitles placed before the age
            // rating, which is the reverse of their column order. The five download fields are not
            // constructor parameters and are applied through setters afterwards.
            _result = new MovieDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,_tmpDefaultSubtitles,_tmpAgeRating);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<List<MovieDownload>> continuation) {
    final String _sql = "SELECT * FROM movies_downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MovieDownload>>() {
      @Override
      public List<MovieDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_trailer");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_progress");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_user_rating");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_favorite");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_age_rating");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list's capacity is preset to the cursor's row count, so adding rows never resizes
          // it.
          final List<MovieDownload> _result = new ArrayList<MovieDownload>(_cursor.getCount());
          // The cursor starts before the first row, so the first `moveToNext` lands on row one. An
          // empty cursor skips the loop entirely.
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpBannerUrl;
            if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
              _tmpBannerUrl = null;
            } else {
              _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Float _tmpImdbRating;
            if (_cursor.isNull(_cursorIndexOfImdbRating)) {
              _tmpImdbRating = null;
            } else {
              _tmpImdbRating = _cursor.getFloat(_cursorIndexOfImdbRating);
            }
            final Integer _tmpImdbVotes;
            if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
              _tmpImdbVotes = null;
            } else {
              _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpWriter;
            if (_cursor.isNull(_cursorIndexOfWriter)) {
              _tmpWriter = null;
            } else {
              _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            final List<String> _tmpAudio = __converters.toStringList(_tmp);
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenres;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmpGenres = null;
            } else {
              _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
            }
            final String _tmpTrailerUrl;
            if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
              _tmpTrailerUrl = null;
            } else {
              _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
            }
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (!(_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesIndex) && _cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName))) {
              final int _tmpDefaultSubtitlesSubtitlesIndex = _cursor.getInt(_cursorIndexOfDefaultSubtitlesSubtitlesIndex);
              final String _tmpDefaultSubtitlesSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName)) {
                _tmpDefaultSubtitlesSubtitlesName = null;
              } else {
                _tmpDefaultSubtitlesSubtitlesName = _cursor.getString(_cursorIndexOfDefaultSubtitlesSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpDefaultSubtitlesSubtitlesIndex,_tmpDefaultSubtitlesSubtitlesName);
            }  else  {
              _tmpDefaultSubtitles = null;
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
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_3);
            // Same constructor-then-setters assembly as `get`, applied to each row in turn.
            final MovieDownload _item = new MovieDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,_tmpDefaultSubtitles,_tmpAgeRating);
            _item.setDownloadId(_tmpDownloadId);
            _item.setPathToFile(_tmpPathToFile);
            _item.setByteSize(_tmpByteSize);
            _item.setTotalByteSize(_tmpTotalByteSize);
            _item.setStatus(_tmpStatus);
            // Rows are added in cursor order. The query has no ORDER BY, so that order is whatever
            // SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The pooled query is released here because `getAll` runs it exactly once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<MovieDownload>> getAllMoviesFlow() {
    final String _sql = "SELECT * FROM movies_downloads";
    // Acquired once, when the Flow is built, and reused by every re-run of the query. For that
    // reason it cannot be released in the per-run finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This table list tells Room which invalidations should trigger a re-query. A change only to
    // another table does not re-run this one.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"movies_downloads"}, new Callable<List<MovieDownload>>() {
      @Override
      public List<MovieDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_trailer");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_progress");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_user_rating");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_favorite");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_age_rating");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Each run builds a new list, so an emitted list is never mutated by a later run.
          final List<MovieDownload> _result = new ArrayList<MovieDownload>(_cursor.getCount());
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpBannerUrl;
            if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
              _tmpBannerUrl = null;
            } else {
              _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Float _tmpImdbRating;
            if (_cursor.isNull(_cursorIndexOfImdbRating)) {
              _tmpImdbRating = null;
            } else {
              _tmpImdbRating = _cursor.getFloat(_cursorIndexOfImdbRating);
            }
            final Integer _tmpImdbVotes;
            if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
              _tmpImdbVotes = null;
            } else {
              _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpWriter;
            if (_cursor.isNull(_cursorIndexOfWriter)) {
              _tmpWriter = null;
            } else {
              _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            final List<String> _tmpAudio = __converters.toStringList(_tmp);
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenres;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmpGenres = null;
            } else {
              _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
            }
            final String _tmpTrailerUrl;
            if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
              _tmpTrailerUrl = null;
            } else {
              _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
            }
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (!(_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesIndex) && _cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName))) {
              final int _tmpDefaultSubtitlesSubtitlesIndex = _cursor.getInt(_cursorIndexOfDefaultSubtitlesSubtitlesIndex);
              final String _tmpDefaultSubtitlesSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName)) {
                _tmpDefaultSubtitlesSubtitlesName = null;
              } else {
                _tmpDefaultSubtitlesSubtitlesName = _cursor.getString(_cursorIndexOfDefaultSubtitlesSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpDefaultSubtitlesSubtitlesIndex,_tmpDefaultSubtitlesSubtitlesName);
            }  else  {
              _tmpDefaultSubtitles = null;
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
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_3);
            // Assembly matches `get` and `getAll`: the movie fields go through the constructor and
            // the download fields through setters.
            final MovieDownload _item = new MovieDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,_tmpDefaultSubtitles,_tmpAgeRating);
            _item.setDownloadId(_tmpDownloadId);
            _item.setPathToFile(_tmpPathToFile);
            _item.setByteSize(_tmpByteSize);
            _item.setTotalByteSize(_tmpTotalByteSize);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The shared query object must survive for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MovieDownload>> getMoviesByIdsFlow(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM movies_downloads WHERE movie_id IN (");
    // The size is read immediately, so a null list throws before any query or Flow exists.
    final int _inputSize = ids.size();
    // Appends one placeholder per id. Three ids give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, because the rest of the SQL has no parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound once, here. Changing the list after this call does not change what later runs
    // look up. A null entry binds NULL, which matches no row under SQL IN rules. A repeated id
    // still returns its row only once.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Like `getAllMoviesFlow`, the query re-runs on any change to `movies_downloads`, even one
    // that touches rows outside the requested ids.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"movies_downloads"}, new Callable<List<MovieDownload>>() {
      @Override
      public List<MovieDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_trailer");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_progress");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_user_rating");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_favorite");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_age_rating");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfDefaultSubtitlesSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfPathToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalByteSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<MovieDownload> _result = new ArrayList<MovieDownload>(_cursor.getCount());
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpBannerUrl;
            if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
              _tmpBannerUrl = null;
            } else {
              _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Float _tmpImdbRating;
            if (_cursor.isNull(_cursorIndexOfImdbRating)) {
              _tmpImdbRating = null;
            } else {
              _tmpImdbRating = _cursor.getFloat(_cursorIndexOfImdbRating);
            }
            final Integer _tmpImdbVotes;
            if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
              _tmpImdbVotes = null;
            } else {
              _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpWriter;
            if (_cursor.isNull(_cursorIndexOfWriter)) {
              _tmpWriter = null;
            } else {
              _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            final List<String> _tmpAudio = __converters.toStringList(_tmp);
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenres;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmpGenres = null;
            } else {
              _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
            }
            final String _tmpTrailerUrl;
            if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
              _tmpTrailerUrl = null;
            } else {
              _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
            }
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (!(_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesIndex) && _cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName))) {
              final int _tmpDefaultSubtitlesSubtitlesIndex = _cursor.getInt(_cursorIndexOfDefaultSubtitlesSubtitlesIndex);
              final String _tmpDefaultSubtitlesSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName)) {
                _tmpDefaultSubtitlesSubtitlesName = null;
              } else {
                _tmpDefaultSubtitlesSubtitlesName = _cursor.getString(_cursorIndexOfDefaultSubtitlesSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpDefaultSubtitlesSubtitlesIndex,_tmpDefaultSubtitlesSubtitlesName);
            }  else  {
              _tmpDefaultSubtitles = null;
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
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Downloadable.Status _tmpStatus = __converters.toStatus(_tmp_3);
            final MovieDownload _item = new MovieDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,_tmpDefaultSubtitles,_tmpAgeRating);
            _item.setDownloadId(_tmpDownloadId);
            _item.setPathToFile(_tmpPathToFile);
            _item.setByteSize(_tmpByteSize);
            _item.setTotalByteSize(_tmpTotalByteSize);
            _item.setStatus(_tmpStatus);
            // Rows arrive in SQLite's order, not in the order of the `ids` list, since the query
            // has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here keeps the bound query object available to every emission for as long as
        // this callable is reachable.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter instances are supplied to this DAO from outside. The
  // `__converters` field creates its own instance instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
