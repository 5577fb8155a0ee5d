/*
 * Stores movies in movies and their category links in movie_cross_ref, and pages a category's
 * movies back through a join ordered by link key. The constructor builds two movie insert adapters
 * that differ only in their conflict clause, plus a link adapter, an update adapter and one shared
 * DELETE, all reused across calls. Each suspend method runs its work in its own transaction via
 * CoroutinesRoom, while insertItemAndCrossReference wraps both inserts in one. Columns map to
 * Movie fields through one Converters instance, an embedded subtitles pair, and fixed values for
 * fields that have no column.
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
import io.norvaza.data.entity.Subtitles;
import io.norvaza.data.entity.SubtitlesIdentity;
import io.norvaza.data.entity.crossref.category.MovieAndMovieCategoryCrossReference;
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
 * Room implementation of MovieAndCrossRefDao: items in `movies` and their category links in
 * `movie_cross_ref`, paged in link order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieAndCrossRefDao_Impl implements MovieAndCrossRefDao {
  private final RoomDatabase __db;

  // Backs only the single-movie insert.
  private final EntityInsertionAdapter<Movie> __insertionAdapterOfMovie;

  // Backs only the collection insert, the one that insertItemAndCrossReference reaches.
  private final EntityInsertionAdapter<Movie> __insertionAdapterOfMovie_1;

  // Writes category links; its key column passes through nullif before storage.
  private final EntityInsertionAdapter<MovieAndMovieCategoryCrossReference> __insertionAdapterOfMovieAndMovieCategoryCrossReference;

  // Matches rows by movie_id and rewrites all 22 columns from the passed movie.
  private final EntityDeletionOrUpdateAdapter<Movie> __updateAdapterOfMovie;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // One instance serves every adapter and the paging source for the audio list and age rating
  // columns.
  private final Converters __converters = new Converters();

  // Every adapter and the DELETE are built once here and keep their SQL for reuse by later calls
  // on this DAO.
  public MovieAndCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The single insert replaces a stored item with the same id.
    this.__insertionAdapterOfMovie = new EntityInsertionAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        // Twenty-two columns, with the default subtitles spread over the last two; bind must fill
        // placeholders 1 to 22 in this order.
        return "INSERT OR REPLACE INTO `movies` (`movie_id`,`movie_title`,`movie_image`,`movie_banner`,`movie_duration`,`movie_description`,`movie_year`,`movie_rating`,`movie_votes`,`movie_creator`,`movie_writer`,`movie_cast`,`movie_audio`,`movie_director`,`movie_genres`,`movie_trailer`,`movie_progress`,`movie_user_rating`,`movie_favorite`,`movie_age_rating`,`subtitlesIndex`,`subtitlesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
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
        // Duration is nullable, so a missing value is stored as NULL rather than 0.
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
        // The year is widened to a long for binding and read back with getInt.
        if (value.getReleaseYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReleaseYear());
        }
        // A Float rating widens exactly to a double, and getFloat in convertRows narrows it back,
        // so 7.3f reads back as 7.3f.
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
        // The audio list becomes one string through the converter; a null result binds NULL.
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
        // Progress is a primitive, so it is always bound and this column is never NULL from this
        // adapter.
        stmt.bindLong(17, value.getProgress());
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        // Stored as 1 or 0, which convertRows turns back into the flag.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // The age rating is stored as the converter's string, or as NULL when that string is null.
        final String _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        // The subtitles pair is embedded. A pair with index 2 and a null name writes 2 and NULL
        // and reads back as index 2 with a null name. Null subtitles write NULL and NULL and read
        // back as null.
        final SubtitlesIdentity _tmpDefaultSubtitles = value.getDefaultSubtitles();
        if (_tmpDefaultSubtitles != null) {
          stmt.bindLong(21, _tmpDefaultSubtitles.getSubtitlesIndex());
          // A present pair may still lack a name; then only the name column binds NULL.
          if (_tmpDefaultSubtitles.getSubtitlesName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDefaultSubtitles.getSubtitlesName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // The batch insert keeps a stored item with the same id, with its favourite mark.
    this.__insertionAdapterOfMovie_1 = new EntityInsertionAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        // Same 22 columns and bindings as the REPLACE adapter, so any column change has to reach
        // all three bind methods in this class.
        return "INSERT OR IGNORE INTO `movies` (`movie_id`,`movie_title`,`movie_image`,`movie_banner`,`movie_duration`,`movie_description`,`movie_year`,`movie_rating`,`movie_votes`,`movie_creator`,`movie_writer`,`movie_cast`,`movie_audio`,`movie_director`,`movie_genres`,`movie_trailer`,`movie_progress`,`movie_user_rating`,`movie_favorite`,`movie_age_rating`,`subtitlesIndex`,`subtitlesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Because conflicts are ignored, a movie already stored keeps every stored column when a
      // batch is written again, including progress, user rating and favourite mark.
      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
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
      }
    };
    // A link whose key is 0 gets a new key, one above the last, which keeps the order in which
    // items were linked.
    this.__insertionAdapterOfMovieAndMovieCategoryCrossReference = new EntityInsertionAdapter<MovieAndMovieCategoryCrossReference>(__db) {
      @Override
      public String createQuery() {
        // Example: with the highest key at 12, two links bound with key 0 become rows 13 and 14,
        // so the first movie in the batch pages first.
        return "INSERT OR REPLACE INTO `movie_cross_ref` (`category_id`,`movie_id`,`cross_ref_pk`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieAndMovieCategoryCrossReference value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        // A nonzero key passes nullif unchanged, and REPLACE then overwrites the stored link with
        // that key.
        stmt.bindLong(3, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfMovie = new EntityDeletionOrUpdateAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        // movie_id is both set and matched, so an update never moves a row to another id; a movie
        // without a stored row matches nothing and is not inserted. OR ABORT turns a constraint
        // failure into an exception.
        return "UPDATE OR ABORT `movies` SET `movie_id` = ?,`movie_title` = ?,`movie_image` = ?,`movie_banner` = ?,`movie_duration` = ?,`movie_description` = ?,`movie_year` = ?,`movie_rating` = ?,`movie_votes` = ?,`movie_creator` = ?,`movie_writer` = ?,`movie_cast` = ?,`movie_audio` = ?,`movie_director` = ?,`movie_genres` = ?,`movie_trailer` = ?,`movie_progress` = ?,`movie_user_rating` = ?,`movie_favorite` = ?,`movie_age_rating` = ?,`subtitlesIndex` = ?,`subtitlesName` = ? WHERE `movie_id` = ?";
      }

      // Binds the same 22 values as the inserts, then the id once more for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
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
        // Every column is rewritten from the passed movie, so progress, user rating and favourite
        // mark come from it and not from the stored row.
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
        // Absent subtitles clear both columns, so an update with null subtitles removes the stored
        // pair rather than keeping it.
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
        // Placeholder 23 is the WHERE id, taken from the same getter as placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    // One compiled DELETE is shared across calls to clear; acquire lends it out and release
    // returns it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM movies";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Movie item, final Continuation<? super Unit> continuation) {
    // The caller suspends until the callable returns Unit or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMovie.insert(item);
          // Marked successful only after the insert returns; an exception skips this, and
          // endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Collection<Movie> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Movies are written one by one in collection order inside one transaction, so a throw
          // partway keeps none of them.
          __insertionAdapterOfMovie_1.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Movie item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the row with the same id; the count of changed rows is dropped, so an update
          // that matched nothing passes silently.
          __updateAdapterOfMovie.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Collection<? extends Movie> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per movie in one transaction; an abort on any of them undoes the
          // earlier ones too.
          __updateAdapterOfMovie.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCrossReference(final Collection<MovieAndMovieCategoryCrossReference> crossRef, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Collection order decides which key-0 link gets the lower key, and so which movie pages
          // first.
          __insertionAdapterOfMovieAndMovieCategoryCrossReference.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertItemAndCrossReference(final List<Movie> items, final String categoryId) {
    // The transaction begun here is still open while the nested inserts run. Movies and links
    // therefore commit together, or neither table keeps the batch if an exception escapes.
    __db.beginTransaction();
    try {
      // Delegates to the body declared in MovieAndCrossRefDao, which waits in runBlocking on this
      // thread for both inserts.
      MovieAndCrossRefDao.DefaultImpls.insertItemAndCrossReference(MovieAndCrossRefDao_Impl.this, items, categoryId);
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
        // Taken before the transaction and given back in finally after it ends, even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Removes every movie row; links are not named, and the paging join skips any link whose
          // movie is gone.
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
  public PagingSource<Integer, Movie> getPagingItemsByCategory(final String categoryId) {
    // The interface's query, with categoryId as its single placeholder.
    final String _sql = "SELECT movies.* FROM movie_cross_ref INNER JOIN movies ON movies.movie_id = movie_cross_ref.movie_id WHERE movie_cross_ref.category_id = ? ORDER BY movie_cross_ref.cross_ref_pk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL never equals anything in SQL, so a null categoryId pages an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Each load appends LIMIT and OFFSET with keys as row positions, so key 60 with a load size of
    // 30 reads rows 61 to 90. Writes to movie_cross_ref or movies invalidate the source.
    return new LimitOffsetPagingSource<Movie>(_statement, __db, "movie_cross_ref","movies") {
      @Override
      protected List<Movie> convertRows(Cursor cursor) {
        // All 22 positions are looked up once per page; a missing column throws before any row is
        // read.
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
        // Capacity equals the number of rows in this page.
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
          // Nullable numbers are read into boxed types, so a NULL column stays null instead of
          // becoming 0.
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
          // Read as Float to match the entity field, although the adapters bind it as a double.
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
          // The stored string, or null, is passed to the converter to rebuild the audio list.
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
          // Read without a null check, since every adapter here always writes this column.
          final long _tmpProgress = cursor.getLong(_cursorIndexOfProgress);
          final Integer _tmpUserRating;
          if (cursor.isNull(_cursorIndexOfUserRating)) {
            _tmpUserRating = null;
          } else {
            _tmpUserRating = cursor.getInt(_cursorIndexOfUserRating);
          }
          // Compared with 0, so a stored 1 gives true and 0 gives false.
          final int _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
          final boolean _tmpIsFavorite = _tmp_1 != 0;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfAgeRating)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfAgeRating);
          }
          // The converter rebuilds the age rating from its stored string, or from null.
          final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
          final SubtitlesIdentity _tmpDefaultSubtitles;
          // A SubtitlesIdentity is built unless both columns are NULL, which is the state the
          // adapters write for absent subtitles.
          if (!(cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesIndex) && cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName))) {
            // Entered when the index or the name is set; the index is read as a plain int.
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
          // No column holds the subtitles list or the media type. Every paged movie therefore
          // carries an empty subtitles list, null in the argument before the type, and
          // MediaType.UNKNOWN, whatever was inserted.
          final Movie _item = new Movie(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpProgress,_tmpUserRating,_tmpIsFavorite,Collections.<Subtitles>emptyList(),_tmpDefaultSubtitles,_tmpAgeRating,null,MediaType.UNKNOWN);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Names no converters to be supplied from outside; this class creates its own Converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
