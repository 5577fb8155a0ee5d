/*
 * Maps Movie objects to rows of the movies table and back for the contract declared in MovieDao.
 * The constructor prepares three entity adapters and three shared statements against one
 * RoomDatabase. Each suspend write hands a Callable to CoroutinesRoom, binds its values and runs
 * its statement between beginTransaction and endTransaction. Each of the four suspend reads
 * acquires a pooled RoomSQLiteQuery, binds its arguments, runs it through DBUtil and rebuilds
 * Movie objects column by column, applying the same Converters calls the writers used for audio
 * and age rating. The favorite query is wrapped in a LimitOffsetPagingSource that maps rows one
 * page at a time.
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
import io.norvaza.data.entity.Subtitles;
import io.norvaza.data.entity.SubtitlesIdentity;
import io.norvaza.data.entity.movie.Movie;
import io.norvaza.data.enumes.AgeRating;
import io.norvaza.data.enumes.MediaType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of MovieDao for the `movies` table. Every write runs in its own transaction;
 * reads map rows by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieDao_Impl implements MovieDao {
  // Database that every adapter, shared statement and query in this class is built against and run
  // through.
  private final RoomDatabase __db;

  // Writes full Movie rows for both insert overloads. Its INSERT OR REPLACE replaces a row that
  // conflicts on a unique key instead of failing the insert.
  private final EntityInsertionAdapter<Movie> __insertionAdapterOfMovie;

  // Rewrites every column of the row whose movie_id matches the Movie's id, and is used by both
  // update overloads.
  private final EntityDeletionOrUpdateAdapter<Movie> __updateAdapterOfMovie;

  // Removes rows by movie_id alone, so only the id of each Movie passed to delete matters.
  private final EntityDeletionOrUpdateAdapter<Movie> __deletionAdapterOfMovie;

  // Reusable statement for clear(); the method acquires it for the call and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable statement behind updateProgress(), rebound with a new progress and id on every call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Reusable statement behind updateDefaultSubtitles(). Its three parameters are index, name, then
  // id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDefaultSubtitles;

  // One converter instance shared by all bind and read code here for the audio list and the age
  // rating columns. Sharing it keeps the strings written and the strings parsed back in the same
  // format.
  private final Converters __converters = new Converters();

  // Only builds the adapters and shared statements around the given database; no SQL runs until a
  // DAO method is called.
  public MovieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovie = new EntityInsertionAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers used by bind below: column n is parameter n,
        // 22 in all. Adding a column means adding it here and in bind at the same position.
        return "INSERT OR REPLACE INTO `movies` (`movie_id`,`movie_title`,`movie_image`,`movie_banner`,`movie_duration`,`movie_description`,`movie_year`,`movie_rating`,`movie_votes`,`movie_creator`,`movie_writer`,`movie_cast`,`movie_audio`,`movie_director`,`movie_genres`,`movie_trailer`,`movie_progress`,`movie_user_rating`,`movie_favorite`,`movie_age_rating`,`subtitlesIndex`,`subtitlesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each property of the Movie to its 1-based position. A null nullable property gets
      // bindNull, so the column stores NULL rather than a default value.
      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        // The id is also the key the update and delete adapters match on; a null id is bound as
        // NULL here.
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
        // Duration and release year go in as integers. The read side returns them as Long and
        // Integer, keeping NULL distinct from 0.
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
        // The rating is stored through bindDouble and comes back through getFloat on read.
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
        // Creator, writer and cast are single strings stored exactly as given, with no conversion.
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
        // The audio list has no column type of its own, so Converters turns it into one string
        // first. If the converter returns null, the column gets NULL.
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
        // Genres are already a single string, so unlike audio they bypass the converter.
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
        // Progress is a primitive long, so it is bound without a null check and this adapter never
        // writes NULL for it.
        stmt.bindLong(17, value.getProgress());
        // User rating, unlike progress, is nullable and may be stored as NULL.
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        // Favorite is stored as 1 or 0. The favorite paging query selects movie_favorite = 1, so
        // only true values appear there.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // Age rating is stored as the string Converters produces, and is parsed back by the same
        // Converters on read.
        final String _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        // The default subtitles object is flattened into two columns, an index and a name. For
        // example, an identity with index 2 and name "English" writes 2 and 'English'.
        final SubtitlesIdentity _tmpDefaultSubtitles = value.getDefaultSubtitles();
        if (_tmpDefaultSubtitles != null) {
          // The index is a primitive int, so a present identity always stores a non-NULL index,
          // even when its name is null.
          stmt.bindLong(21, _tmpDefaultSubtitles.getSubtitlesIndex());
          if (_tmpDefaultSubtitles.getSubtitlesName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDefaultSubtitles.getSubtitlesName());
          }
        } else {
          // No identity means both columns are NULL. Readers rebuild null only when both columns
          // are NULL, so this comes back as null.
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // Uses the same field binding as the insertion adapter, plus one extra parameter for the WHERE
    // key.
    this.__updateAdapterOfMovie = new EntityDeletionOrUpdateAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        // There are 23 parameters: 22 new column values plus the id in WHERE. OR ABORT makes a
        // constraint violation abort this statement with an error. If no row has the id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `movies` SET `movie_id` = ?,`movie_title` = ?,`movie_image` = ?,`movie_banner` = ?,`movie_duration` = ?,`movie_description` = ?,`movie_year` = ?,`movie_rating` = ?,`movie_votes` = ?,`movie_creator` = ?,`movie_writer` = ?,`movie_cast` = ?,`movie_audio` = ?,`movie_director` = ?,`movie_genres` = ?,`movie_trailer` = ?,`movie_progress` = ?,`movie_user_rating` = ?,`movie_favorite` = ?,`movie_age_rating` = ?,`subtitlesIndex` = ?,`subtitlesName` = ? WHERE `movie_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        // Positions 1 to 22 must stay in the same order as the SET list in the query above.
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
        // The same converter call as in insert, so an updated row stores audio in the same string
        // format as an inserted one.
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
        // Progress is again bound unconditionally, so an update always overwrites the stored
        // progress with the Movie's current value.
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
        // Flattened exactly as on insert: present identity writes index and name, absent identity
        // writes two NULLs.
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
        // Parameter 23 is the same id as parameter 1. The row is found by its current id, and
        // movie_id is set to the value it already has.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    // Deletion needs only the key, so bind fills a single parameter.
    this.__deletionAdapterOfMovie = new EntityDeletionOrUpdateAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `movies` WHERE `movie_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        // With a null id the WHERE clause compares against NULL, which is never true, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Takes no parameters; every call removes all rows of the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM movies";
        return _query;
      }
    };
    // Parameters go progress first, then id, matching the placeholder order in the SQL rather than
    // the method's argument order.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE movies SET movie_progress = ? WHERE movie_id = ?";
        return _query;
      }
    };
    // Setting both index and name to NULL through this statement makes later reads return no
    // default subtitles.
    this.__preparedStmtOfUpdateDefaultSubtitles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE movies SET subtitlesIndex = ?, subtitlesName = ? WHERE movie_id = ?";
        return _query;
      }
    };
  }

  // Passes true as the transaction flag to CoroutinesRoom. The caller suspends until the callable
  // has finished on Room's transaction executor, and the method completes with Unit.
  @Override
  public Object insert(final Movie item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back before the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMovie.insert(item);
          // Only reached when the insert did not throw; it lets the endTransaction below commit
          // instead of rolling back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All items are inserted in one transaction, so a failure on any item rolls back every row from
  // this call. An empty collection commits an empty transaction.
  @Override
  public Object insert(final Collection<Movie> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Executes the insert statement once per item, each time rebinding it through bind.
          __insertionAdapterOfMovie.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the one row matched by the item's id; a Movie whose id is not in the table changes
  // nothing.
  @Override
  public Object update(final Movie item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows that handle returns is not passed on; the method completes
          // with Unit either way.
          __updateAdapterOfMovie.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Each item is updated by its own id inside one shared transaction. A failure on any item undoes
  // the updates already made for the others.
  @Override
  public Object update(final Collection<? extends Movie> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rebinds and runs the update statement for each item in turn.
          __updateAdapterOfMovie.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose movie_id equals the item's id; the item's other fields are not compared.
  @Override
  public Object delete(final Movie item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMovie.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All deletions commit together or not at all. Items whose id matches no row delete nothing.
  @Override
  public Object delete(final Collection<? extends Movie> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete once per item, binding only that item's id.
          __deletionAdapterOfMovie.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every movie row with one statement run inside a transaction.
  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is held for the whole call and given back in the finally block,
        // including when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Returns the number of deleted rows, which this method does not use.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement is returned only once the transaction
          // has committed or rolled back.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspends until the movie with this id has had its progress replaced. The Kotlin signature
  // takes id first, but the SQL binds progress first.
  @Override
  public Object updateProgress(final String id, final long progress, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        // Example: updateProgress("m1", 5400) binds 5400 at 1 and "m1" at 2, running UPDATE movies
        // SET movie_progress = 5400 WHERE movie_id = 'm1'. Zero matching rows is not an error.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        // A null id binds NULL, which matches no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Binding is finished before the transaction opens; only the execution sits between begin
        // and end.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Both steps sit in finally, so a failed update is still rolled back and its statement
          // still returned.
          __db.endTransaction();
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces both subtitle columns of one movie in a single statement; passing null for both
  // clears the default.
  @Override
  public Object updateDefaultSubtitles(final String id, final Integer subtitlesIndex, final String subtitlesName, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultSubtitles.acquire();
        int _argIndex = 1;
        // A null index is bound as NULL, whereas the adapters always write an index when an
        // identity is present. With index and name both null, the row reads back with no default
        // subtitles.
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
        // The id is the third parameter, matching the WHERE placeholder after the two SET values.
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // As in updateProgress, all three parameters are bound before the transaction begins.
        __db.beginTransaction();
        try {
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

  // Reads one movie by id, or null if there is none. The query object is acquired and bound on the
  // calling thread before the callable runs.
  @Override
  public Object get(final String id, final Continuation<Movie> continuation) {
    final String _sql = "SELECT * FROM movies WHERE movie_id = ?";
    // Takes a pooled query with room for one argument; it is released in the finally block once
    // the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Created per call and handed to CoroutinesRoom, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read, run without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Movie>() {
      @Override
      public Movie call() throws Exception {
        // Runs the bound query and yields a cursor positioned before the first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read. If the result
          // lacks one of these columns, getColumnIndexOrThrow throws instead of reading the wrong
          // column.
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
          final Movie _result;
          // Only the first row is used; an empty result gives null rather than an exception.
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
            // Boxed types keep SQL NULL apart from 0: a NULL duration reads back as null, not 0L.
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
            // Release year and vote count are read with getInt into Integer, matching the bindLong
            // used on write.
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            // Read with getFloat into a Float, so the value comes back in float precision.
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
            // The stored audio string, or null for a NULL column, goes through Converters to
            // rebuild the list that fromStringList wrote.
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
            // Progress is read straight into a long with no NULL check, mirroring the writers that
            // always store it.
            final long _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            // Any non-zero value reads as favorite: 1 gives true, 0 gives false.
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            final boolean _tmpIsFavorite = _tmp_1 != 0;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            // Converters maps the stored string, or null, back to an AgeRating.
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final SubtitlesIdentity _tmpDefaultSubtitles;
            // The identity is rebuilt unless both subtitle columns are NULL. For example, index 2
            // with name NULL gives an identity of (2, null), while NULL and NULL gives null.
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
            // The subtitles list, the argument after age rating and the media type are not among
            // the columns. Every movie read back therefore carries an empty Subtitles list, null
            // and MediaType.UNKNOWN in those places.
            _result = new Movie(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,Collections.<Subtitles>emptyList(),_tmpDefaultSubtitles,_tmpAgeRating,null,MediaType.UNKNOWN);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released in finally, so an exception while
          // mapping leaks neither.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads every movie whose id is in the collection. The SQL is built per call because the number
  // of placeholders depends on the collection size.
  @Override
  public Object get(final Collection<String> ids, final Continuation<List<Movie>> continuation) {
    // Example: ids "a", "b", "c" produce SELECT * FROM movies WHERE movie_id IN (?,?,?), with
    // three arguments bound in iteration order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM movies WHERE movie_id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id. An empty collection appends none, giving IN (), which
    // matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to exactly the number of ids, since there are no other arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from position 1 in the collection's iteration order. A duplicate id
    // takes its own placeholder, but its row can still match only once.
    for (String _item : ids) {
      // A null id binds NULL, which never matches through IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction, like get(id), and can be cancelled through the same kind of
    // signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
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
          // Rows arrive in SQLite's order, not the order of the ids, and ids with no row are
          // simply absent. The list is presized from the cursor's row count.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and stops the loop
          // after the last row.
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
            // Same audio conversion as in get(id), so a NULL column reaches the converter as null.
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
            // Non-zero means favorite, as in get(id).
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
            // Both subtitle columns NULL means no identity; otherwise one is built from the index
            // and the possibly null name.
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
            // Built with the same three fixed values as get(id): an empty Subtitles list, null and
            // MediaType.UNKNOWN.
            final Movie _item = new Movie(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,Collections.<Subtitles>emptyList(),_tmpDefaultSubtitles,_tmpAgeRating,null,MediaType.UNKNOWN);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed and released in finally, whether the loop finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the whole table into one list in memory; an empty table gives an empty list.
  @Override
  public Object getAll(final Continuation<List<Movie>> continuation) {
    final String _sql = "SELECT * FROM movies";
    // Takes zero arguments; the pooled holder only carries the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a cancellable read outside any transaction, the same way as the other suspend reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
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
          // Capacity is the cursor's row count, so the list does not grow while rows are added.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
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
            // A NULL progress column would still be read through getLong; the writers here never
            // store one.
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
            // Same rebuild rule for default subtitles: null only when both columns are NULL.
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
            // Each row becomes a new Movie, with the same fixed subtitles list, null and media
            // type as the other reads.
            final Movie _item = new Movie(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,Collections.<Subtitles>emptyList(),_tmpDefaultSubtitles,_tmpAgeRating,null,MediaType.UNKNOWN);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both resources are freed even if building a Movie throws partway through the table.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns movies whose title matches the LIKE pattern exactly as given; no wildcards are added
  // here.
  @Override
  public Object search(final String keyword, final Continuation<List<Movie>> continuation) {
    final String _sql = "SELECT * FROM movies WHERE movie_title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL. LIKE NULL is never true, so the result is empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // Executes once per call with the keyword already bound on the calling thread.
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
          // One Movie per matching row, in SQLite's order, since the query has no ORDER BY.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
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
            // Matches the writers: index and name NULL together mean the movie had no default
            // subtitles.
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
            // Search results are built the same way as the other reads, with no extra filtering
            // after SQL.
            final Movie _item = new Movie(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,Collections.<Subtitles>emptyList(),_tmpDefaultSubtitles,_tmpAgeRating,null,MediaType.UNKNOWN);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block releases the pooled query, so it can be reused by the next search.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Builds a paging source over favorite rows; it is not suspend because loading happens later,
  // one page at a time.
  @Override
  public PagingSource<Integer, Movie> getFavoritePagingSource() {
    final String _sql = "SELECT * FROM movies WHERE movie_favorite = 1";
    // Acquired once here and kept by the paging source, which runs it for each page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name "movies" tells the paging source which table to watch. A write to that table
    // invalidates the source, so a fresh one reloads the favorites.
    return new LimitOffsetPagingSource<Movie>(_statement, __db, "movies") {
      @Override
      protected List<Movie> convertRows(Cursor cursor) {
        // Column positions are resolved by name for every page, using the page's own cursor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "movie_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "movie_title");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "movie_image");
        final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "movie_banner");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "movie_duration");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "movie_description");
        final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(cursor, "movie_year");
        final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(cursor, "movie_rating");
        final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(cursor, "movie_votes");
        final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "movie_creator");
        final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(cursor, "movie_writer");
        final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(cursor, "movie_cast");
        final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(cursor, "movie_audio");
        final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(cursor, "movie_director");
        final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(cursor, "movie_genres");
        final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "movie_trailer");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "movie_progress");
        final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(cursor, "movie_user_rating");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "movie_favorite");
        final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(cursor, "movie_age_rating");
        final int _cursorIndexOfDefaultSubtitlesSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitlesIndex");
        final int _cursorIndexOfDefaultSubtitlesSubtitlesName = CursorUtil.getColumnIndexOrThrow(cursor, "subtitlesName");
        // Presized to this page's row count, not to the total number of favorites.
        final List<Movie> _result = new ArrayList<Movie>(cursor.getCount());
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
          final String _tmpBannerUrl;
          if (cursor.isNull(_cursorIndexOfBannerUrl)) {
            _tmpBannerUrl = null;
          } else {
            _tmpBannerUrl = cursor.getString(_cursorIndexOfBannerUrl);
          }
          final Long _tmpDuration;
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final Integer _tmpReleaseYear;
          if (cursor.isNull(_cursorIndexOfReleaseYear)) {
            _tmpReleaseYear = null;
          } else {
            _tmpReleaseYear = cursor.getInt(_cursorIndexOfReleaseYear);
          }
          final Float _tmpImdbRating;
          if (cursor.isNull(_cursorIndexOfImdbRating)) {
            _tmpImdbRating = null;
          } else {
            _tmpImdbRating = cursor.getFloat(_cursorIndexOfImdbRating);
          }
          final Integer _tmpImdbVotes;
          if (cursor.isNull(_cursorIndexOfImdbVotes)) {
            _tmpImdbVotes = null;
          } else {
            _tmpImdbVotes = cursor.getInt(_cursorIndexOfImdbVotes);
          }
          final String _tmpCreator;
          if (cursor.isNull(_cursorIndexOfCreator)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = cursor.getString(_cursorIndexOfCreator);
          }
          final String _tmpWriter;
          if (cursor.isNull(_cursorIndexOfWriter)) {
            _tmpWriter = null;
          } else {
            _tmpWriter = cursor.getString(_cursorIndexOfWriter);
          }
          final String _tmpCast;
          if (cursor.isNull(_cursorIndexOfCast)) {
            _tmpCast = null;
          } else {
            _tmpCast = cursor.getString(_cursorIndexOfCast);
          }
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfAudio)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfAudio);
          }
          // Audio goes through the same converter as the other reads, so pages and direct reads
          // yield equal lists.
          final List<String> _tmpAudio = __converters.toStringList(_tmp);
          final String _tmpDirector;
          if (cursor.isNull(_cursorIndexOfDirector)) {
            _tmpDirector = null;
          } else {
            _tmpDirector = cursor.getString(_cursorIndexOfDirector);
          }
          final String _tmpGenres;
          if (cursor.isNull(_cursorIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = cursor.getString(_cursorIndexOfGenres);
          }
          final String _tmpTrailerUrl;
          if (cursor.isNull(_cursorIndexOfTrailerUrl)) {
            _tmpTrailerUrl = null;
          } else {
            _tmpTrailerUrl = cursor.getString(_cursorIndexOfTrailerUrl);
          }
          final long _tmpProgress = cursor.getLong(_cursorIndexOfProgress);
          final Integer _tmpUserRating;
          if (cursor.isNull(_cursorIndexOfUserRating)) {
            _tmpUserRating = null;
          } else {
            _tmpUserRating = cursor.getInt(_cursorIndexOfUserRating);
          }
          // Every row here was selected with movie_favorite = 1, so this reads true for all of
          // them.
          final int _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
          final boolean _tmpIsFavorite = _tmp_1 != 0;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfAgeRating)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfAgeRating);
          }
          final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
          final SubtitlesIdentity _tmpDefaultSubtitles;
          // A favorite with both subtitle columns NULL is paged with no default subtitles.
          if (!(cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesIndex) && cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName))) {
            final int _tmpDefaultSubtitlesSubtitlesIndex = cursor.getInt(_cursorIndexOfDefaultSubtitlesSubtitlesIndex);
            final String _tmpDefaultSubtitlesSubtitlesName;
            if (cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName)) {
              _tmpDefaultSubtitlesSubtitlesName = null;
            } else {
              _tmpDefaultSubtitlesSubtitlesName = cursor.getString(_cursorIndexOfDefaultSubtitlesSubtitlesName);
            }
            _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpDefaultSubtitlesSubtitlesIndex,_tmpDefaultSubtitlesSubtitlesName);
          }  else  {
            _tmpDefaultSubtitles = null;
          }
          // Built with the same fixed subtitles list, null and MediaType.UNKNOWN as the suspend
          // reads.
          final Movie _item = new Movie(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,Collections.<Subtitles>emptyList(),_tmpDefaultSubtitles,_tmpAgeRating,null,MediaType.UNKNOWN);
          _result.add(_item);
        }
        // Returns only this page's movies; the paging source joins pages as they load.
        return _result;
      }
    };
  }

  // Reports that no converters need to be supplied from outside; Converters is created directly in
  // the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
