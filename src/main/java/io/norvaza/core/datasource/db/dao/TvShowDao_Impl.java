/*
 * Maps TvShow objects to and from rows of the tv_shows table and exposes them as suspending calls,
 * a Flow and a PagingSource. Writes go through adapters and shared statements built once in the
 * constructor, and each write runs inside its own transaction on Room's coroutine executor. Reads
 * bind their arguments, run a SELECT and turn each row into a TvShow by hand, rebuilding four
 * nested value objects from groups of flattened columns. One Converters instance turns the audio
 * list, enums and dates to and from stored values. getWithEpisodes reads a show and, in the same
 * transaction, loads its episodes through a private helper that queries the episodes table in
 * batches of keys.
 */
package io.norvaza.core.datasource.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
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
import io.norvaza.data.entity.SubtitlesIdentity;
import io.norvaza.data.entity.tvshow.Coordinates;
import io.norvaza.data.entity.tvshow.Episode;
import io.norvaza.data.entity.tvshow.LastWatchedEpisode;
import io.norvaza.data.entity.tvshow.LooksWatchedEpisodes;
import io.norvaza.data.entity.tvshow.TvShow;
import io.norvaza.data.entity.tvshow.WatchedStatus;
import io.norvaza.data.enumes.AgeRating;
import io.norvaza.data.relation.tvshow.TvShowAndEpisodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every TvShowDao operation is implemented directly against the RoomDatabase passed to the
 * constructor. The only state is the final adapters, shared statements and converter created once
 * per instance, so calls share no mutable data beyond what Room's pooled statements handle
 * themselves. Unchecked-cast warnings are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class TvShowDao_Impl implements TvShowDao {
  /**
   * Database that every query, statement and transaction below runs against; the adapters and
   * shared statements are bound to this same instance in the constructor, so they must not be used
   * with another database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full TvShow row with INSERT OR REPLACE, binding all 35 columns from the object's
   * getters and from its flattened nested objects; used by both insert methods.
   */
  private final EntityInsertionAdapter<TvShow> __insertionAdapterOfTvShow;

  /**
   * Deletes by tv_show_id alone; every other field of the passed TvShow is ignored when matching,
   * so a stale copy of a show still deletes the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<TvShow> __deletionAdapterOfTvShow;

  /**
   * Rewrites all 35 columns of the row whose tv_show_id equals the object's id, so fields left
   * null on the object become NULL in the table rather than keeping their stored values.
   */
  private final EntityDeletionOrUpdateAdapter<TvShow> __updateAdapterOfTvShow;

  /**
   * Single Converters instance shared by every write and read here: it turns the audio list, the
   * age rating and the watched status into stored strings and back, and turns the stored episode
   * date number into a Date.
   */
  private final Converters __converters = new Converters();

  /**
   * Reusable compiled DELETE with no WHERE clause; it is acquired and released around each clear
   * call rather than prepared anew.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Reusable UPDATE that sets only the two default-subtitle columns, leaving the rest of the row
   * as it was, unlike the full-row update adapter.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDefaultSubtitles;

  /**
   * Reusable UPDATE that sets only season_coordinate and episode_coordinate, the pair that the
   * reads turn back into the recent-episode Coordinates.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTvShowRecentEpisode;

  /**
   * Reusable UPDATE of the three last_episode columns, the same columns the insert adapter fills
   * from LastWatchedEpisode and the reads rebuild it from.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastWatchedEpisode;

  /**
   * Builds every adapter and shared statement against the given database up front. Each one only
   * supplies SQL text through createQuery and, for adapters, binding code; the Room base class
   * prepares the statement when it is acquired, so constructing this object does not touch the
   * database.
   */
  public TvShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter: createQuery gives the SQL once and bind fills its placeholders
    // from one TvShow each time insert is called, including once per element for the collection
    // overload.
    this.__insertionAdapterOfTvShow = new EntityInsertionAdapter<TvShow>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder numbers used in bind: 1 to 21 are the show's own
        // fields, 22 to 24 the last-watched episode, 25 and 26 the recent-episode coordinates, 27
        // and 28 the default subtitles, 29 to 35 the looks-watched fields. A row that clashes with
        // an existing primary or unique key is deleted and replaced, so inserting a show again
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `tv_shows` (`tv_show_id`,`tv_show_title`,`tv_show_image`,`tv_show_banner`,`tv_show_duration`,`tv_show_description`,`tv_show_year`,`tv_show_rating`,`tv_show_votes`,`tv_show_creator`,`tv_show_writer`,`tv_show_cast`,`tv_show_audio`,`tv_show_director`,`tv_show_genres`,`tv_show_trailer`,`tv_show_favorite`,`tv_show_user_rating`,`tv_show_age_rating`,`seasons_count`,`watched_status`,`last_episode_season`,`last_episode_episodes`,`last_episode`,`season_coordinate`,`episode_coordinate`,`subtitlesIndex`,`subtitlesName`,`episodes`,`fullWatchedEpisodes`,`season`,`episode`,`seconds`,`watched`,`looksWatched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // bindString and bindLong are only given non-null values; a null getter result is bound with
      // bindNull instead, which stores SQL NULL. Adding a field means adding its column and
      // placeholder to createQuery at the same position as its bind call here and in the update
      // adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvShow value) {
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
        // Duration is a boxed number on the object, so a missing duration is stored as NULL; the
        // read paths load this column with getLong into a primitive long.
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
        // The rating is bound with bindDouble; the read paths load it back with getFloat into a
        // Float, so its value round-trips at float precision.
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
        // The audio list is flattened to one string by the converter before binding; if the
        // converter returns null the column is NULL, and the reads turn the stored string back
        // into a list with toStringList.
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
        // Favorite is a primitive boolean stored as 1 or 0 and is not NULL on this path;
        // getFavoritePagingSource filters with tv_show_favorite = 1, which matches exactly the
        // rows written here with true.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        // Age rating goes through the converter into a string so the enum is stored by its text
        // form; toAgeRating reverses it on read, so a change to the converter's mapping changes
        // how existing rows are read back.
        final String _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        // Seasons count is a primitive int and is bound without a null check.
        stmt.bindLong(20, value.getSeasonsCount());
        // Watched status, like age rating, is stored in the converter's string form, and as NULL
        // if the converter gives null for the value.
        final String _tmp_3 = __converters.fromWatchedStatus(value.getWatchedStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        // LastWatchedEpisode has no column of its own: its three numbers are spread over
        // placeholders 22 to 24. A null object writes NULL into all three, which is the exact
        // state the reads test for when they rebuild it as null.
        final LastWatchedEpisode _tmpLastWatchedEpisode = value.getLastWatchedEpisode();
        if (_tmpLastWatchedEpisode != null) {
          stmt.bindLong(22, _tmpLastWatchedEpisode.getSeason());
          stmt.bindLong(23, _tmpLastWatchedEpisode.getEpisodes());
          stmt.bindLong(24, _tmpLastWatchedEpisode.getLastEpisode());
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Recent-episode coordinates fill 25 and 26 the same way; for example Coordinates with
        // season 2 and episode 5 stores 2 and 5, and a null object stores two NULLs.
        // updateTvShowRecentEpisode later writes these same two columns on their own.
        final Coordinates _tmpRecentEpisodeCoordinates = value.getRecentEpisodeCoordinates();
        if (_tmpRecentEpisodeCoordinates != null) {
          stmt.bindLong(25, _tmpRecentEpisodeCoordinates.getSeason());
          stmt.bindLong(26, _tmpRecentEpisodeCoordinates.getEpisode());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // Default subtitles fill 27 and 28. The index is written whenever the object exists, while
        // the name may still be NULL; on read, an object comes back whenever either column is
        // non-null, so index 0 with no name rebuilds SubtitlesIdentity(0, null) rather than null.
        final SubtitlesIdentity _tmpDefaultSubtitles = value.getDefaultSubtitles();
        if (_tmpDefaultSubtitles != null) {
          stmt.bindLong(27, _tmpDefaultSubtitles.getSubtitlesIndex());
          if (_tmpDefaultSubtitles.getSubtitlesName() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDefaultSubtitles.getSubtitlesName());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The seven looks-watched fields fill 29 to 35. Episode and full-watched counts are
        // primitives, while season, episode, seconds and the two flags are boxed and can each be
        // NULL on their own even when the object exists.
        final LooksWatchedEpisodes _tmpLooksWatchedEpisodes = value.getLooksWatchedEpisodes();
        if (_tmpLooksWatchedEpisodes != null) {
          stmt.bindLong(29, _tmpLooksWatchedEpisodes.getEpisodes());
          stmt.bindLong(30, _tmpLooksWatchedEpisodes.getFullWatchedEpisodes());
          if (_tmpLooksWatchedEpisodes.getSeason() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpLooksWatchedEpisodes.getSeason());
          }
          if (_tmpLooksWatchedEpisodes.getEpisode() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpLooksWatchedEpisodes.getEpisode());
          }
          if (_tmpLooksWatchedEpisodes.getSeconds() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmpLooksWatchedEpisodes.getSeconds());
          }
          // A Boolean has three states here: null is stored as NULL, true as 1 and false as 0, so
          // a missing watched flag stays distinguishable from false after a round trip through the
          // table.
          final Integer _tmp_4;
          if (_tmpLooksWatchedEpisodes.getWatched() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpLooksWatchedEpisodes.getWatched() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpLooksWatchedEpisodes.getLooksWatched() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpLooksWatchedEpisodes.getLooksWatched() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_5);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Deletion needs only the key, so bind fills the single placeholder with the id; a null id
    // binds NULL, which matches no row because NULL is never equal to anything in an SQL
    // comparison.
    this.__deletionAdapterOfTvShow = new EntityDeletionOrUpdateAdapter<TvShow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tv_shows` WHERE `tv_show_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TvShow value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter used by both update methods; its bind writes the same 35 values as the insert
    // adapter and then the id once more for the WHERE clause.
    this.__updateAdapterOfTvShow = new EntityDeletionOrUpdateAdapter<TvShow>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its own change if a constraint is
        // violated, raising an exception to the caller. tv_show_id appears in the SET list as well
        // as the WHERE, so the statement has 36 placeholders and the last one is the match key.
        return "UPDATE OR ABORT `tv_shows` SET `tv_show_id` = ?,`tv_show_title` = ?,`tv_show_image` = ?,`tv_show_banner` = ?,`tv_show_duration` = ?,`tv_show_description` = ?,`tv_show_year` = ?,`tv_show_rating` = ?,`tv_show_votes` = ?,`tv_show_creator` = ?,`tv_show_writer` = ?,`tv_show_cast` = ?,`tv_show_audio` = ?,`tv_show_director` = ?,`tv_show_genres` = ?,`tv_show_trailer` = ?,`tv_show_favorite` = ?,`tv_show_user_rating` = ?,`tv_show_age_rating` = ?,`seasons_count` = ?,`watched_status` = ?,`last_episode_season` = ?,`last_episode_episodes` = ?,`last_episode` = ?,`season_coordinate` = ?,`episode_coordinate` = ?,`subtitlesIndex` = ?,`subtitlesName` = ?,`episodes` = ?,`fullWatchedEpisodes` = ?,`season` = ?,`episode` = ?,`seconds` = ?,`watched` = ?,`looksWatched` = ? WHERE `tv_show_id` = ?";
      }

      // Placeholders 1 to 35 are bound exactly as in the insert adapter; any change to one bind
      // method has to be mirrored in the other, or insert and update will store different shapes
      // for the same TvShow.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvShow value) {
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
        // Audio is converted with the same fromStringList call as on insert, so an updated row
        // reads back exactly like an inserted one.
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
        // Favorite again goes in as 1 or 0, which keeps updated favorites visible to the favorite
        // paging query.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        final String _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        stmt.bindLong(20, value.getSeasonsCount());
        final String _tmp_3 = __converters.fromWatchedStatus(value.getWatchedStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        // Passing a TvShow whose last-watched episode is null clears all three last_episode
        // columns, including values written earlier by updateLastWatchedEpisode.
        final LastWatchedEpisode _tmpLastWatchedEpisode = value.getLastWatchedEpisode();
        if (_tmpLastWatchedEpisode != null) {
          stmt.bindLong(22, _tmpLastWatchedEpisode.getSeason());
          stmt.bindLong(23, _tmpLastWatchedEpisode.getEpisodes());
          stmt.bindLong(24, _tmpLastWatchedEpisode.getLastEpisode());
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final Coordinates _tmpRecentEpisodeCoordinates = value.getRecentEpisodeCoordinates();
        if (_tmpRecentEpisodeCoordinates != null) {
          stmt.bindLong(25, _tmpRecentEpisodeCoordinates.getSeason());
          stmt.bindLong(26, _tmpRecentEpisodeCoordinates.getEpisode());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        final SubtitlesIdentity _tmpDefaultSubtitles = value.getDefaultSubtitles();
        if (_tmpDefaultSubtitles != null) {
          stmt.bindLong(27, _tmpDefaultSubtitles.getSubtitlesIndex());
          if (_tmpDefaultSubtitles.getSubtitlesName() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDefaultSubtitles.getSubtitlesName());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // A null looks-watched object NULLs all seven of its columns, so the reads then rebuild it
        // as null.
        final LooksWatchedEpisodes _tmpLooksWatchedEpisodes = value.getLooksWatchedEpisodes();
        if (_tmpLooksWatchedEpisodes != null) {
          stmt.bindLong(29, _tmpLooksWatchedEpisodes.getEpisodes());
          stmt.bindLong(30, _tmpLooksWatchedEpisodes.getFullWatchedEpisodes());
          if (_tmpLooksWatchedEpisodes.getSeason() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpLooksWatchedEpisodes.getSeason());
          }
          if (_tmpLooksWatchedEpisodes.getEpisode() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpLooksWatchedEpisodes.getEpisode());
          }
          if (_tmpLooksWatchedEpisodes.getSeconds() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmpLooksWatchedEpisodes.getSeconds());
          }
          final Integer _tmp_4;
          if (_tmpLooksWatchedEpisodes.getWatched() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpLooksWatchedEpisodes.getWatched() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpLooksWatchedEpisodes.getLooksWatched() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpLooksWatchedEpisodes.getLooksWatched() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_5);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Placeholder 36 is the WHERE key; it reuses getId, so the row is matched by the same id
        // it is set to, and an object whose id is not stored changes no row.
        if (value.getId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getId());
        }
      }
    };
    // Removes every row of tv_shows; there is no WHERE clause, so no argument is bound before
    // execution.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_shows";
        return _query;
      }
    };
    // The WHERE placeholder is third, after the two SET values, which is why
    // updateDefaultSubtitles binds the id at index 3.
    this.__preparedStmtOfUpdateDefaultSubtitles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tv_shows \n"
                + "            SET subtitlesIndex = ?, subtitlesName = ?\n"
                + "            WHERE tv_show_id = ?\n"
                + "            ";
        return _query;
      }
    };
    // Season and episode fill placeholders 1 and 2 and the show id fills 3, matching the bind
    // order in updateTvShowRecentEpisode.
    this.__preparedStmtOfUpdateTvShowRecentEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tv_shows\n"
                + "            SET season_coordinate = ?, episode_coordinate = ?\n"
                + "            WHERE tv_show_id = ?\n"
                + "            ";
        return _query;
      }
    };
    // Four placeholders in order: season, episodes, last episode, then the id in the WHERE clause;
    // updateLastWatchedEpisode binds them in that order.
    this.__preparedStmtOfUpdateLastWatchedEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE tv_shows\n"
                + "        SET last_episode_season = ?, \n"
                + "            last_episode_episodes = ?, \n"
                + "            last_episode = ?\n"
                + "        WHERE tv_show_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one show. CoroutinesRoom.execute with true runs the callable on the
   * database's transaction executor and resumes the continuation with its result, so the caller
   * suspends instead of blocking its thread.
   */
  @Override
  public Object insert(final TvShow item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opening a transaction around the insert makes it commit as one unit with the success
        // flag set below.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvShow.insert(item);
          // Marking success before returning is what makes endTransaction commit; if insert
          // throws, this line is skipped and the write is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both the success path
          // and the exception path.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All items are written inside one transaction, so a failure on any row rolls back the rows
   * already inserted from the same collection; an empty collection commits with no change.
   */
  @Override
  public Object insert(final Collection<TvShow> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvShow.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose id equals the item's id; if no row matches, nothing changes and no error
   * is raised.
   */
  @Override
  public Object delete(final TvShow item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is discarded here, so the method
          // completes the same way whether a row was removed or not.
          __deletionAdapterOfTvShow.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each item's row by id within one transaction; a duplicate in the collection runs the
   * same DELETE again and removes nothing further.
   */
  @Override
  public Object delete(final Collection<? extends TvShow> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTvShow.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites the stored row for the item's id with every field of the item.
   */
  @Override
  public Object update(final TvShow item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has the id, the UPDATE changes nothing and returns normally; it does not
          // insert a new row, unlike the OR REPLACE insert.
          __updateAdapterOfTvShow.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates many rows in one transaction; if one UPDATE aborts on a constraint, the exception
   * skips setTransactionSuccessful and all earlier updates in the batch are rolled back.
   */
  @Override
  public Object update(final Collection<? extends TvShow> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTvShow.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties tv_shows with the shared DELETE statement; the episodes table is not touched by this
   * statement.
   */
  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and handed back only
        // after it ends, so it stays held by this call for the whole execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction in the same finally, so the statement is returned for
          // reuse even when the delete throws.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets or clears a show's default subtitles without rewriting the rest of its row; the show is
   * picked by the WHERE clause on its id.
   */
  @Override
  public Object updateDefaultSubtitles(final String id, final Integer subtitlesIndex,
      final String subtitlesName, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultSubtitles.acquire();
        int _argIndex = 1;
        // A null index is stored as NULL. Passing null for both index and name leaves both columns
        // NULL, which the reads turn back into a null default-subtitles object.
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
        // A null id binds NULL, and WHERE tv_show_id = NULL matches no row, so such a call updates
        // nothing and still completes normally.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Arguments are bound before the transaction starts; only the execute step runs inside it.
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

  /**
   * Stores the season and episode pair that the reads return as the show's recent-episode
   * Coordinates; other columns keep their values.
   */
  @Override
  public Object updateTvShowRecentEpisode(final String tvShowId, final int seasonNumber,
      final int episodeNumber, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTvShowRecentEpisode.acquire();
        int _argIndex = 1;
        // Season and episode are primitive ints, so they are bound without null checks; only the
        // id can be null.
        _stmt.bindLong(_argIndex, seasonNumber);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, episodeNumber);
        _argIndex = 3;
        if (tvShowId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tvShowId);
        }
        __db.beginTransaction();
        try {
          // The affected row count is dropped; the method completes with Unit whether or not a row
          // matched the id.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTvShowRecentEpisode.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes the three last-watched columns for one show and resumes with the number of rows
   * changed, which lets a caller tell an unknown id apart.
   */
  @Override
  public Object updateLastWatchedEpisode(final String tvShowId, final int season,
      final int episodes, final int lastEpisode, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastWatchedEpisode.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, season);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, episodes);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, lastEpisode);
        _argIndex = 4;
        if (tvShowId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tvShowId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, for example 1 when one row has
          // this id and 0 when none does; the value is boxed and becomes the suspend result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastWatchedEpisode.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Loads one show by id, or null when no row has that id. The query object is taken from Room's
   * pool and bound on the caller's thread; the callable that reads it runs later on Room's
   * executor.
   */
  @Override
  public Object get(final String id, final Continuation<TvShow> continuation) {
    final String _sql = "SELECT * FROM tv_shows WHERE tv_show_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, since this is a single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TvShow>() {
      @Override
      public TvShow call() throws Exception {
        // maybeCopy is false here, so the cursor from the query is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the read does not depend on
          // the column order of SELECT *; a missing column throws at once rather than filling the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_trailer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_status");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfEpisodes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
          final int _cursorIndexOfFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "fullWatchedEpisodes");
          final int _cursorIndexOfSeason_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looksWatched");
          final TvShow _result;
          // Only the first row is read; with no matching row the method returns null rather than
          // throwing.
          if(_cursor.moveToFirst()) {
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
            // Duration is read into a primitive long with getLong, without the null check used for
            // the string columns.
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
            // The rating, bound as a double on write, is read here through getFloat into a Float.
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
            // The audio column is read first as a raw string, NULL kept as null, and then the
            // converter rebuilds the list from it.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAudio);
            }
            final List<String> _tmpAudio;
            _tmpAudio = __converters.toStringList(_tmp);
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
            // The stored favorite integer becomes true for any non-zero value, so 1 gives true and
            // 0 gives false.
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            // Age rating and watched status come back through the same converter that wrote them,
            // so the stored text must match what that converter produces.
            final AgeRating _tmpAgeRating;
            _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWatchedStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWatchedStatus);
            }
            final WatchedStatus _tmpWatchedStatus;
            _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_3);
            // LastWatchedEpisode is rebuilt as null only when all three of its columns are NULL;
            // if any one has a value, the object is built and each of its fields is read with
            // getInt.
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            if (((_cursor.isNull(_cursorIndexOfSeason)) && (_cursor.isNull(_cursorIndexOfEpisodes)) && (_cursor.isNull(_cursorIndexOfLastEpisode)))) {
              _tmpLastWatchedEpisode = null;
            } else {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            }
            // Recent-episode Coordinates follow the same rule with two columns: both NULL gives
            // null, otherwise a Coordinates is built, so season_coordinate 3 with
            // episode_coordinate 7 gives Coordinates(3, 7).
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (((_cursor.isNull(_cursorIndexOfSeason_1)) && (_cursor.isNull(_cursorIndexOfEpisode)))) {
              _tmpRecentEpisodeCoordinates = null;
            } else {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            }
            // Default subtitles become null only when index and name are both NULL; the name stays
            // nullable inside the rebuilt object.
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (((_cursor.isNull(_cursorIndexOfSubtitlesIndex)) && (_cursor.isNull(_cursorIndexOfSubtitlesName)))) {
              _tmpDefaultSubtitles = null;
            } else {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            }
            // LooksWatchedEpisodes is null only if all seven of its columns are NULL; the two
            // counts are read as ints, while season, episode, seconds and both flags keep their
            // own nulls.
            final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
            if (((_cursor.isNull(_cursorIndexOfEpisodes_1)) && (_cursor.isNull(_cursorIndexOfFullWatchedEpisodes)) && (_cursor.isNull(_cursorIndexOfSeason_2)) && (_cursor.isNull(_cursorIndexOfEpisode_1)) && (_cursor.isNull(_cursorIndexOfSeconds)) && (_cursor.isNull(_cursorIndexOfWatched)) && (_cursor.isNull(_cursorIndexOfLooksWatched)))) {
              _tmpLooksWatchedEpisodes = null;
            } else {
              final int _tmpEpisodes_1;
              _tmpEpisodes_1 = _cursor.getInt(_cursorIndexOfEpisodes_1);
              final int _tmpFullWatchedEpisodes;
              _tmpFullWatchedEpisodes = _cursor.getInt(_cursorIndexOfFullWatchedEpisodes);
              final Integer _tmpSeason_2;
              if (_cursor.isNull(_cursorIndexOfSeason_2)) {
                _tmpSeason_2 = null;
              } else {
                _tmpSeason_2 = _cursor.getInt(_cursorIndexOfSeason_2);
              }
              final Integer _tmpEpisode_1;
              if (_cursor.isNull(_cursorIndexOfEpisode_1)) {
                _tmpEpisode_1 = null;
              } else {
                _tmpEpisode_1 = _cursor.getInt(_cursorIndexOfEpisode_1);
              }
              final Integer _tmpSeconds;
              if (_cursor.isNull(_cursorIndexOfSeconds)) {
                _tmpSeconds = null;
              } else {
                _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
              }
              // Flags are read through an Integer first so that NULL stays null; otherwise
              // non-zero maps to true, so a stored 0 gives false and 1 gives true.
              final Boolean _tmpWatched;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWatched)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfWatched);
              }
              if (_tmp_4 == null) {
                _tmpWatched = null;
              } else {
                _tmpWatched = _tmp_4 != 0;
              }
              final Boolean _tmpLooksWatched;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLooksWatched);
              }
              if (_tmp_5 == null) {
                _tmpLooksWatched = null;
              } else {
                _tmpLooksWatched = _tmp_5 != 0;
              }
              _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
            }
            // The constructor takes recent-episode coordinates before the last-watched episode and
            // looks-watched ahead of watched status, an order that differs from the columns;
            // arguments have to be matched by name, not by column position.
            _result = new TvShow(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpIsFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
            // Default subtitles are not a constructor argument, so they are set on the new object
            // afterwards.
            _result.setDefaultSubtitles(_tmpDefaultSubtitles);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and returning the query object to the pool happen in finally, so
          // both are freed even if building the TvShow throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Loads every show whose id is in the collection, in whatever order the database returns them;
   * ids with no stored row simply yield no element.
   */
  @Override
  public Object get(final Collection<String> ids, final Continuation<List<TvShow>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tv_shows WHERE tv_show_id IN (");
    // The IN list gets one placeholder per id, so three ids build IN(?,?,?) and need three bound
    // arguments; an empty collection appends no placeholders at all.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bound-argument count equals the number of ids, matching the placeholders just appended;
    // there are no other arguments, hence the leading zero.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the collection's iteration order starting at index 1; a null id binds NULL
    // and matches no row. A duplicate id is bound twice but its row still appears once, since IN
    // only tests membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TvShow>>() {
      @Override
      public List<TvShow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_trailer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_status");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfEpisodes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
          final int _cursorIndexOfFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "fullWatchedEpisodes");
          final int _cursorIndexOfSeason_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looksWatched");
          // The list is sized from the cursor's row count up front, so adding rows does not regrow
          // it.
          final List<TvShow> _result = new ArrayList<TvShow>(_cursor.getCount());
          // Each pass of the loop turns the current row into one TvShow using the column positions
          // found above.
          while(_cursor.moveToNext()) {
            final TvShow _item_1;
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
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
            final List<String> _tmpAudio;
            _tmpAudio = __converters.toStringList(_tmp);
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
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating;
            _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWatchedStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWatchedStatus);
            }
            final WatchedStatus _tmpWatchedStatus;
            _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_3);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            // Worked case: last_episode_season 2, last_episode_episodes 10 and last_episode NULL
            // still builds a LastWatchedEpisode, since not all three are NULL, and the NULL column
            // goes through getInt like the others.
            if (((_cursor.isNull(_cursorIndexOfSeason)) && (_cursor.isNull(_cursorIndexOfEpisodes)) && (_cursor.isNull(_cursorIndexOfLastEpisode)))) {
              _tmpLastWatchedEpisode = null;
            } else {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (((_cursor.isNull(_cursorIndexOfSeason_1)) && (_cursor.isNull(_cursorIndexOfEpisode)))) {
              _tmpRecentEpisodeCoordinates = null;
            } else {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (((_cursor.isNull(_cursorIndexOfSubtitlesIndex)) && (_cursor.isNull(_cursorIndexOfSubtitlesName)))) {
              _tmpDefaultSubtitles = null;
            } else {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            }
            final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
            // The seven-column test runs per row, so within one result list some shows can carry a
            // LooksWatchedEpisodes and others null.
            if (((_cursor.isNull(_cursorIndexOfEpisodes_1)) && (_cursor.isNull(_cursorIndexOfFullWatchedEpisodes)) && (_cursor.isNull(_cursorIndexOfSeason_2)) && (_cursor.isNull(_cursorIndexOfEpisode_1)) && (_cursor.isNull(_cursorIndexOfSeconds)) && (_cursor.isNull(_cursorIndexOfWatched)) && (_cursor.isNull(_cursorIndexOfLooksWatched)))) {
              _tmpLooksWatchedEpisodes = null;
            } else {
              final int _tmpEpisodes_1;
              _tmpEpisodes_1 = _cursor.getInt(_cursorIndexOfEpisodes_1);
              final int _tmpFullWatchedEpisodes;
              _tmpFullWatchedEpisodes = _cursor.getInt(_cursorIndexOfFullWatchedEpisodes);
              final Integer _tmpSeason_2;
              if (_cursor.isNull(_cursorIndexOfSeason_2)) {
                _tmpSeason_2 = null;
              } else {
                _tmpSeason_2 = _cursor.getInt(_cursorIndexOfSeason_2);
              }
              final Integer _tmpEpisode_1;
              if (_cursor.isNull(_cursorIndexOfEpisode_1)) {
                _tmpEpisode_1 = null;
              } else {
                _tmpEpisode_1 = _cursor.getInt(_cursorIndexOfEpisode_1);
              }
              final Integer _tmpSeconds;
              if (_cursor.isNull(_cursorIndexOfSeconds)) {
                _tmpSeconds = null;
              } else {
                _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
              }
              final Boolean _tmpWatched;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWatched)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfWatched);
              }
              if (_tmp_4 == null) {
                _tmpWatched = null;
              } else {
                _tmpWatched = _tmp_4 != 0;
              }
              final Boolean _tmpLooksWatched;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLooksWatched);
              }
              if (_tmp_5 == null) {
                _tmpLooksWatched = null;
              } else {
                _tmpLooksWatched = _tmp_5 != 0;
              }
              _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
            }
            // Same constructor call as the single-row read, with default subtitles applied on the
            // next line before the show is added.
            _item_1 = new TvShow(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpIsFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
            _item_1.setDefaultSubtitles(_tmpDefaultSubtitles);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Freed in finally on every path, including when conversion throws partway through the
          // list and the partial list is discarded.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored show as a list, empty when the table has no rows.
   */
  @Override
  public Object getAll(final Continuation<List<TvShow>> continuation) {
    final String _sql = "SELECT * FROM tv_shows";
    // No placeholders, so the pooled query is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TvShow>>() {
      @Override
      public List<TvShow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_trailer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_status");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfEpisodes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
          final int _cursorIndexOfFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "fullWatchedEpisodes");
          final int _cursorIndexOfSeason_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looksWatched");
          // With an empty table the loop body never runs and the empty list is returned.
          final List<TvShow> _result = new ArrayList<TvShow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TvShow _item;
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
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
            final List<String> _tmpAudio;
            _tmpAudio = __converters.toStringList(_tmp);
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
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating;
            _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWatchedStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWatchedStatus);
            }
            final WatchedStatus _tmpWatchedStatus;
            _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_3);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            // Same all-NULL rule as the single-row read: only three NULL last_episode columns give
            // a null LastWatchedEpisode.
            if (((_cursor.isNull(_cursorIndexOfSeason)) && (_cursor.isNull(_cursorIndexOfEpisodes)) && (_cursor.isNull(_cursorIndexOfLastEpisode)))) {
              _tmpLastWatchedEpisode = null;
            } else {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (((_cursor.isNull(_cursorIndexOfSeason_1)) && (_cursor.isNull(_cursorIndexOfEpisode)))) {
              _tmpRecentEpisodeCoordinates = null;
            } else {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            // Index NULL with a name present still builds a SubtitlesIdentity, reading the index
            // through getInt.
            if (((_cursor.isNull(_cursorIndexOfSubtitlesIndex)) && (_cursor.isNull(_cursorIndexOfSubtitlesName)))) {
              _tmpDefaultSubtitles = null;
            } else {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            }
            final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
            if (((_cursor.isNull(_cursorIndexOfEpisodes_1)) && (_cursor.isNull(_cursorIndexOfFullWatchedEpisodes)) && (_cursor.isNull(_cursorIndexOfSeason_2)) && (_cursor.isNull(_cursorIndexOfEpisode_1)) && (_cursor.isNull(_cursorIndexOfSeconds)) && (_cursor.isNull(_cursorIndexOfWatched)) && (_cursor.isNull(_cursorIndexOfLooksWatched)))) {
              _tmpLooksWatchedEpisodes = null;
            } else {
              final int _tmpEpisodes_1;
              _tmpEpisodes_1 = _cursor.getInt(_cursorIndexOfEpisodes_1);
              final int _tmpFullWatchedEpisodes;
              _tmpFullWatchedEpisodes = _cursor.getInt(_cursorIndexOfFullWatchedEpisodes);
              final Integer _tmpSeason_2;
              if (_cursor.isNull(_cursorIndexOfSeason_2)) {
                _tmpSeason_2 = null;
              } else {
                _tmpSeason_2 = _cursor.getInt(_cursorIndexOfSeason_2);
              }
              final Integer _tmpEpisode_1;
              if (_cursor.isNull(_cursorIndexOfEpisode_1)) {
                _tmpEpisode_1 = null;
              } else {
                _tmpEpisode_1 = _cursor.getInt(_cursorIndexOfEpisode_1);
              }
              final Integer _tmpSeconds;
              if (_cursor.isNull(_cursorIndexOfSeconds)) {
                _tmpSeconds = null;
              } else {
                _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
              }
              final Boolean _tmpWatched;
              final Integer _tmp_4;
              // The watched flag stays null when its column is NULL even though the surrounding
              // LooksWatchedEpisodes object is built.
              if (_cursor.isNull(_cursorIndexOfWatched)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfWatched);
              }
              if (_tmp_4 == null) {
                _tmpWatched = null;
              } else {
                _tmpWatched = _tmp_4 != 0;
              }
              final Boolean _tmpLooksWatched;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLooksWatched);
              }
              if (_tmp_5 == null) {
                _tmpLooksWatched = null;
              } else {
                _tmpLooksWatched = _tmp_5 != 0;
              }
              _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
            }
            // Each show is built exactly as in the other reads so every read method returns the
            // same shape for the same row.
            _item = new TvShow(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpIsFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
            _item.setDefaultSubtitles(_tmpDefaultSubtitles);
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

  /**
   * Finds shows whose title matches the keyword as a LIKE pattern, returning an empty list when
   * none match.
   */
  @Override
  public Object search(final String keyword, final Continuation<List<TvShow>> continuation) {
    // The keyword is bound as the whole LIKE pattern with no wildcards added, so a plain keyword
    // matches only titles equal to it, ignoring ASCII case in SQLite; a substring search needs the
    // % signs in the keyword itself, as in %lost%.
    final String _sql = "SELECT * FROM tv_shows WHERE tv_show_title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, and LIKE against NULL is never true, so the result is an empty
    // list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TvShow>>() {
      @Override
      public List<TvShow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_trailer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_status");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfEpisodes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
          final int _cursorIndexOfFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "fullWatchedEpisodes");
          final int _cursorIndexOfSeason_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looksWatched");
          // Sized to the number of matching rows before conversion starts.
          final List<TvShow> _result = new ArrayList<TvShow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TvShow _item;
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
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
            final List<String> _tmpAudio;
            _tmpAudio = __converters.toStringList(_tmp);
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
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating;
            _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWatchedStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWatchedStatus);
            }
            final WatchedStatus _tmpWatchedStatus;
            _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_3);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            // The grouped-column rule again: any non-NULL value among the three last_episode
            // columns yields a LastWatchedEpisode.
            if (((_cursor.isNull(_cursorIndexOfSeason)) && (_cursor.isNull(_cursorIndexOfEpisodes)) && (_cursor.isNull(_cursorIndexOfLastEpisode)))) {
              _tmpLastWatchedEpisode = null;
            } else {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (((_cursor.isNull(_cursorIndexOfSeason_1)) && (_cursor.isNull(_cursorIndexOfEpisode)))) {
              _tmpRecentEpisodeCoordinates = null;
            } else {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (((_cursor.isNull(_cursorIndexOfSubtitlesIndex)) && (_cursor.isNull(_cursorIndexOfSubtitlesName)))) {
              _tmpDefaultSubtitles = null;
            } else {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            }
            final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
            // Only when all seven looks-watched columns are NULL does the matched show carry a
            // null LooksWatchedEpisodes.
            if (((_cursor.isNull(_cursorIndexOfEpisodes_1)) && (_cursor.isNull(_cursorIndexOfFullWatchedEpisodes)) && (_cursor.isNull(_cursorIndexOfSeason_2)) && (_cursor.isNull(_cursorIndexOfEpisode_1)) && (_cursor.isNull(_cursorIndexOfSeconds)) && (_cursor.isNull(_cursorIndexOfWatched)) && (_cursor.isNull(_cursorIndexOfLooksWatched)))) {
              _tmpLooksWatchedEpisodes = null;
            } else {
              final int _tmpEpisodes_1;
              _tmpEpisodes_1 = _cursor.getInt(_cursorIndexOfEpisodes_1);
              final int _tmpFullWatchedEpisodes;
              _tmpFullWatchedEpisodes = _cursor.getInt(_cursorIndexOfFullWatchedEpisodes);
              final Integer _tmpSeason_2;
              if (_cursor.isNull(_cursorIndexOfSeason_2)) {
                _tmpSeason_2 = null;
              } else {
                _tmpSeason_2 = _cursor.getInt(_cursorIndexOfSeason_2);
              }
              final Integer _tmpEpisode_1;
              if (_cursor.isNull(_cursorIndexOfEpisode_1)) {
                _tmpEpisode_1 = null;
              } else {
                _tmpEpisode_1 = _cursor.getInt(_cursorIndexOfEpisode_1);
              }
              final Integer _tmpSeconds;
              if (_cursor.isNull(_cursorIndexOfSeconds)) {
                _tmpSeconds = null;
              } else {
                _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
              }
              final Boolean _tmpWatched;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWatched)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfWatched);
              }
              if (_tmp_4 == null) {
                _tmpWatched = null;
              } else {
                _tmpWatched = _tmp_4 != 0;
              }
              final Boolean _tmpLooksWatched;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLooksWatched);
              }
              if (_tmp_5 == null) {
                _tmpLooksWatched = null;
              } else {
                _tmpLooksWatched = _tmp_5 != 0;
              }
              _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
            }
            // Matched rows become TvShow objects in the same way as getAll, with default subtitles
            // set afterwards.
            _item = new TvShow(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpIsFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
            _item.setDefaultSubtitles(_tmpDefaultSubtitles);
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

  /**
   * Pages over favorite shows. The query is acquired once here and handed to the paging source,
   * which runs it with its own limit and offset for each page it loads.
   */
  @Override
  public PagingSource<Integer, TvShow> getFavoritePagingSource() {
    // Filters on the stored value 1, which is what the write adapters bind for a true favorite
    // flag.
    final String _sql = "SELECT * FROM tv_shows WHERE tv_show_favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetPagingSource is given the table name so it can invalidate itself when tv_shows
    // changes.
    return new LimitOffsetPagingSource<TvShow>(_statement, __db, "tv_shows") {

        // Called with a cursor over one page of rows; column lookups and row conversion match the
        // other reads, but the cursor belongs to the paging source, so it is not closed here.
        @Override
        protected List<TvShow> convertRows(final Cursor cursor) {
          // Positions are looked up on the page cursor each time a page is converted, since the
          // cursor differs per page.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_trailer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "seasons_count");
          final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(cursor, "watched_status");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(cursor, "subtitlesName");
          final int _cursorIndexOfEpisodes_1 = CursorUtil.getColumnIndexOrThrow(cursor, "episodes");
          final int _cursorIndexOfFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(cursor, "fullWatchedEpisodes");
          final int _cursorIndexOfSeason_2 = CursorUtil.getColumnIndexOrThrow(cursor, "season");
          final int _cursorIndexOfEpisode_1 = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(cursor, "watched");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(cursor, "looksWatched");
          // Sized to the page's row count, not to the whole table.
          final List<TvShow> _result = new ArrayList<TvShow>(cursor.getCount());
          while (cursor.moveToNext()) {
            final TvShow _item;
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
            final long _tmpDuration;
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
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
            final List<String> _tmpAudio;
            _tmpAudio = __converters.toStringList(_tmp);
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
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            // The favorite value is read back like everywhere else, so every row on these pages
            // comes back with isFavorite true.
            _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpUserRating;
            if (cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = cursor.getInt(_cursorIndexOfUserRating);
            }
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating;
            _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = cursor.getInt(_cursorIndexOfSeasonsCount);
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfWatchedStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfWatchedStatus);
            }
            final WatchedStatus _tmpWatchedStatus;
            _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_3);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            if (((cursor.isNull(_cursorIndexOfSeason)) && (cursor.isNull(_cursorIndexOfEpisodes)) && (cursor.isNull(_cursorIndexOfLastEpisode)))) {
              _tmpLastWatchedEpisode = null;
            } else {
              final int _tmpSeason;
              _tmpSeason = cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (((cursor.isNull(_cursorIndexOfSeason_1)) && (cursor.isNull(_cursorIndexOfEpisode)))) {
              _tmpRecentEpisodeCoordinates = null;
            } else {
              final int _tmpSeason_1;
              _tmpSeason_1 = cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (((cursor.isNull(_cursorIndexOfSubtitlesIndex)) && (cursor.isNull(_cursorIndexOfSubtitlesName)))) {
              _tmpDefaultSubtitles = null;
            } else {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            }
            final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
            // The looks-watched fields are rebuilt per row within the page with the same
            // seven-column NULL test.
            if (((cursor.isNull(_cursorIndexOfEpisodes_1)) && (cursor.isNull(_cursorIndexOfFullWatchedEpisodes)) && (cursor.isNull(_cursorIndexOfSeason_2)) && (cursor.isNull(_cursorIndexOfEpisode_1)) && (cursor.isNull(_cursorIndexOfSeconds)) && (cursor.isNull(_cursorIndexOfWatched)) && (cursor.isNull(_cursorIndexOfLooksWatched)))) {
              _tmpLooksWatchedEpisodes = null;
            } else {
              final int _tmpEpisodes_1;
              _tmpEpisodes_1 = cursor.getInt(_cursorIndexOfEpisodes_1);
              final int _tmpFullWatchedEpisodes;
              _tmpFullWatchedEpisodes = cursor.getInt(_cursorIndexOfFullWatchedEpisodes);
              final Integer _tmpSeason_2;
              if (cursor.isNull(_cursorIndexOfSeason_2)) {
                _tmpSeason_2 = null;
              } else {
                _tmpSeason_2 = cursor.getInt(_cursorIndexOfSeason_2);
              }
              final Integer _tmpEpisode_1;
              if (cursor.isNull(_cursorIndexOfEpisode_1)) {
                _tmpEpisode_1 = null;
              } else {
                _tmpEpisode_1 = cursor.getInt(_cursorIndexOfEpisode_1);
              }
              final Integer _tmpSeconds;
              if (cursor.isNull(_cursorIndexOfSeconds)) {
                _tmpSeconds = null;
              } else {
                _tmpSeconds = cursor.getInt(_cursorIndexOfSeconds);
              }
              final Boolean _tmpWatched;
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfWatched)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfWatched);
              }
              if (_tmp_4 == null) {
                _tmpWatched = null;
              } else {
                _tmpWatched = _tmp_4 != 0;
              }
              final Boolean _tmpLooksWatched;
              final Integer _tmp_5;
              if (cursor.isNull(_cursorIndexOfLooksWatched)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfLooksWatched);
              }
              if (_tmp_5 == null) {
                _tmpLooksWatched = null;
              } else {
                _tmpLooksWatched = _tmp_5 != 0;
              }
              _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
            }
            // Rows keep the order of the page query; no sorting is applied here.
            _item = new TvShow(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpIsFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
            _item.setDefaultSubtitles(_tmpDefaultSubtitles);
            _result.add(_item);
          }
          return _result;
        }
      };
  }

  /**
   * Emits the show with this id and emits again after changes to tv_shows, or emits null while no
   * such row exists.
   */
  @Override
  public Flow<TvShow> getTvShowFlow(final String tvShowId) {
    final String _sql = "SELECT * FROM tv_shows WHERE tv_show_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tvShowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tvShowId);
    }
    // createFlow re-runs the callable whenever Room reports tv_shows as changed, including changes
    // to other rows, so collectors may receive the same show again; false means each run is
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tv_shows"}, new Callable<TvShow>() {
      @Override
      public TvShow call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved again on every emission because each emission opens a
          // fresh cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_image");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_description");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_year");
          final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_rating");
          final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_votes");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_creator");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_writer");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_cast");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_audio");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_director");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_genres");
          final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_trailer");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_status");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          final int _cursorIndexOfEpisodes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
          final int _cursorIndexOfFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "fullWatchedEpisodes");
          final int _cursorIndexOfSeason_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfEpisode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looksWatched");
          final TvShow _result;
          // Each emission reads only the first row; when the show is deleted the flow emits null
          // instead of completing.
          if(_cursor.moveToFirst()) {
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
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
            final List<String> _tmpAudio;
            _tmpAudio = __converters.toStringList(_tmp);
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
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
            }
            final AgeRating _tmpAgeRating;
            _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWatchedStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWatchedStatus);
            }
            final WatchedStatus _tmpWatchedStatus;
            _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_3);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            // The rule for rebuilding LastWatchedEpisode is the same here, so an emission after
            // updateLastWatchedEpisode carries its three written values.
            if (((_cursor.isNull(_cursorIndexOfSeason)) && (_cursor.isNull(_cursorIndexOfEpisodes)) && (_cursor.isNull(_cursorIndexOfLastEpisode)))) {
              _tmpLastWatchedEpisode = null;
            } else {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (((_cursor.isNull(_cursorIndexOfSeason_1)) && (_cursor.isNull(_cursorIndexOfEpisode)))) {
              _tmpRecentEpisodeCoordinates = null;
            } else {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (((_cursor.isNull(_cursorIndexOfSubtitlesIndex)) && (_cursor.isNull(_cursorIndexOfSubtitlesName)))) {
              _tmpDefaultSubtitles = null;
            } else {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            }
            final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
            if (((_cursor.isNull(_cursorIndexOfEpisodes_1)) && (_cursor.isNull(_cursorIndexOfFullWatchedEpisodes)) && (_cursor.isNull(_cursorIndexOfSeason_2)) && (_cursor.isNull(_cursorIndexOfEpisode_1)) && (_cursor.isNull(_cursorIndexOfSeconds)) && (_cursor.isNull(_cursorIndexOfWatched)) && (_cursor.isNull(_cursorIndexOfLooksWatched)))) {
              _tmpLooksWatchedEpisodes = null;
            } else {
              final int _tmpEpisodes_1;
              _tmpEpisodes_1 = _cursor.getInt(_cursorIndexOfEpisodes_1);
              final int _tmpFullWatchedEpisodes;
              _tmpFullWatchedEpisodes = _cursor.getInt(_cursorIndexOfFullWatchedEpisodes);
              final Integer _tmpSeason_2;
              if (_cursor.isNull(_cursorIndexOfSeason_2)) {
                _tmpSeason_2 = null;
              } else {
                _tmpSeason_2 = _cursor.getInt(_cursorIndexOfSeason_2);
              }
              final Integer _tmpEpisode_1;
              if (_cursor.isNull(_cursorIndexOfEpisode_1)) {
                _tmpEpisode_1 = null;
              } else {
                _tmpEpisode_1 = _cursor.getInt(_cursorIndexOfEpisode_1);
              }
              final Integer _tmpSeconds;
              if (_cursor.isNull(_cursorIndexOfSeconds)) {
                _tmpSeconds = null;
              } else {
                _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
              }
              final Boolean _tmpWatched;
              final Integer _tmp_4;
              // Nullable flags survive each emission unchanged: NULL stays null, 0 becomes false
              // and non-zero becomes true.
              if (_cursor.isNull(_cursorIndexOfWatched)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfWatched);
              }
              if (_tmp_4 == null) {
                _tmpWatched = null;
              } else {
                _tmpWatched = _tmp_4 != 0;
              }
              final Boolean _tmpLooksWatched;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLooksWatched);
              }
              if (_tmp_5 == null) {
                _tmpLooksWatched = null;
              } else {
                _tmpLooksWatched = _tmp_5 != 0;
              }
              _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
            }
            _result = new TvShow(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpIsFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
            _result.setDefaultSubtitles(_tmpDefaultSubtitles);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays bound because each later
          // change re-runs the same query.
          _cursor.close();
        }
      }

      // The pooled query is returned when this callable object is finalized, rather than after
      // each run, because every re-run of the flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one show together with all its episodes, or null when the id has no row; both tables are
   * read inside one transaction so the episode list matches the show row read with it.
   */
  @Override
  public Object getWithEpisodes(final String id,
      final Continuation<? super TvShowAndEpisodes> continuation) {
    final String _sql = "SELECT * FROM tv_shows WHERE tv_show_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the callable on the transaction executor, which suits it because it opens a
    // transaction around its two queries.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TvShowAndEpisodes>() {
      @Override
      public TvShowAndEpisodes call() throws Exception {
        // The transaction spans the show query and the episode query in the helper below, so a
        // concurrent write cannot land between them.
        __db.beginTransaction();
        try {
          // The show query runs with maybeCopy set to true, and its cursor is walked twice below:
          // once to gather keys and once to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Positions are found once and shared by the key pass and the build pass over the same
            // cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_title");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_image");
            final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_banner");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_duration");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_description");
            final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_year");
            final int _cursorIndexOfImdbRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_rating");
            final int _cursorIndexOfImdbVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_votes");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_creator");
            final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_writer");
            final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_cast");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_audio");
            final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_director");
            final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_genres");
            final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_trailer");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
            final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
            final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
            final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_status");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
            final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
            final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
            final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
            final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
            final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
            final int _cursorIndexOfEpisodes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
            final int _cursorIndexOfFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "fullWatchedEpisodes");
            final int _cursorIndexOfSeason_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfEpisode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
            final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
            final int _cursorIndexOfLooksWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "looksWatched");
            // Maps each show id found to an empty list that the episode helper fills in place; the
            // map is the only link between the two queries.
            final ArrayMap<String, ArrayList<Episode>> _collectionepisodes = new ArrayMap<String, ArrayList<Episode>>();
            while (_cursor.moveToNext()) {
              // The key comes straight from the id column of the current row.
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A key seen twice keeps its first list, so rows sharing an id share one episode
              // list.
              if (_collectionepisodes.get(_tmpKey) == null) {
                _collectionepisodes.put(_tmpKey, new ArrayList<Episode>());
              }
            }
            // Resets the cursor after the key pass; the build step below then moves to the first
            // row again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place: episodes for each collected id are appended to the
            // matching list in the map.
            __fetchRelationshipepisodesAsioNorvazaDataEntityTvshowEpisode(_collectionepisodes);
            final TvShowAndEpisodes _result;
            // Only the first show row becomes the result; with no row the method returns null and
            // the episode lists are left unused.
            if (_cursor.moveToFirst()) {
              final TvShow _tmpTvShow;
              // The TvShow itself is left null only if every one of its 35 columns is NULL; any
              // value in any column builds the object.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfBannerUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReleaseYear) && _cursor.isNull(_cursorIndexOfImdbRating) && _cursor.isNull(_cursorIndexOfImdbVotes) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfWriter) && _cursor.isNull(_cursorIndexOfCast) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfDirector) && _cursor.isNull(_cursorIndexOfGenres) && _cursor.isNull(_cursorIndexOfTrailerUrl) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfAgeRating) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfWatchedStatus) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode) && _cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode) && _cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName) && _cursor.isNull(_cursorIndexOfEpisodes_1) && _cursor.isNull(_cursorIndexOfFullWatchedEpisodes) && _cursor.isNull(_cursorIndexOfSeason_2) && _cursor.isNull(_cursorIndexOfEpisode_1) && _cursor.isNull(_cursorIndexOfSeconds) && _cursor.isNull(_cursorIndexOfWatched) && _cursor.isNull(_cursorIndexOfLooksWatched))) {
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
                final long _tmpDuration;
                // Inside the relation read, fields are converted exactly as in the single-table
                // reads.
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
                final List<String> _tmpAudio;
                _tmpAudio = __converters.toStringList(_tmp);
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
                final boolean _tmpIsFavorite;
                final int _tmp_1;
                // Favorite is read as int and mapped to boolean here too.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_1 != 0;
                final Integer _tmpUserRating;
                if (_cursor.isNull(_cursorIndexOfUserRating)) {
                  _tmpUserRating = null;
                } else {
                  _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAgeRating)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAgeRating);
                }
                final AgeRating _tmpAgeRating;
                _tmpAgeRating = __converters.toAgeRating(_tmp_2);
                final int _tmpSeasonsCount;
                _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfWatchedStatus)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfWatchedStatus);
                }
                final WatchedStatus _tmpWatchedStatus;
                _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_3);
                final LastWatchedEpisode _tmpLastWatchedEpisode;
                // The nested objects follow the same all-NULL rules as elsewhere, so a show
                // fetched with episodes matches get for the same id.
                if (((_cursor.isNull(_cursorIndexOfSeason)) && (_cursor.isNull(_cursorIndexOfEpisodes)) && (_cursor.isNull(_cursorIndexOfLastEpisode)))) {
                  _tmpLastWatchedEpisode = null;
                } else {
                  final int _tmpSeason;
                  _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                  final int _tmpEpisodes;
                  _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
                  final int _tmpLastEpisode;
                  _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
                  _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
                }
                final Coordinates _tmpRecentEpisodeCoordinates;
                if (((_cursor.isNull(_cursorIndexOfSeason_1)) && (_cursor.isNull(_cursorIndexOfEpisode)))) {
                  _tmpRecentEpisodeCoordinates = null;
                } else {
                  final int _tmpSeason_1;
                  _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
                  final int _tmpEpisode;
                  _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                  _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
                }
                final SubtitlesIdentity _tmpDefaultSubtitles;
                if (((_cursor.isNull(_cursorIndexOfSubtitlesIndex)) && (_cursor.isNull(_cursorIndexOfSubtitlesName)))) {
                  _tmpDefaultSubtitles = null;
                } else {
                  final int _tmpSubtitlesIndex;
                  _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
                  final String _tmpSubtitlesName;
                  if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                    _tmpSubtitlesName = null;
                  } else {
                    _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
                  }
                  _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
                }
                final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
                // Seven NULL columns again give a null LooksWatchedEpisodes on the related show.
                if (((_cursor.isNull(_cursorIndexOfEpisodes_1)) && (_cursor.isNull(_cursorIndexOfFullWatchedEpisodes)) && (_cursor.isNull(_cursorIndexOfSeason_2)) && (_cursor.isNull(_cursorIndexOfEpisode_1)) && (_cursor.isNull(_cursorIndexOfSeconds)) && (_cursor.isNull(_cursorIndexOfWatched)) && (_cursor.isNull(_cursorIndexOfLooksWatched)))) {
                  _tmpLooksWatchedEpisodes = null;
                } else {
                  final int _tmpEpisodes_1;
                  _tmpEpisodes_1 = _cursor.getInt(_cursorIndexOfEpisodes_1);
                  final int _tmpFullWatchedEpisodes;
                  _tmpFullWatchedEpisodes = _cursor.getInt(_cursorIndexOfFullWatchedEpisodes);
                  final Integer _tmpSeason_2;
                  if (_cursor.isNull(_cursorIndexOfSeason_2)) {
                    _tmpSeason_2 = null;
                  } else {
                    _tmpSeason_2 = _cursor.getInt(_cursorIndexOfSeason_2);
                  }
                  final Integer _tmpEpisode_1;
                  if (_cursor.isNull(_cursorIndexOfEpisode_1)) {
                    _tmpEpisode_1 = null;
                  } else {
                    _tmpEpisode_1 = _cursor.getInt(_cursorIndexOfEpisode_1);
                  }
                  final Integer _tmpSeconds;
                  if (_cursor.isNull(_cursorIndexOfSeconds)) {
                    _tmpSeconds = null;
                  } else {
                    _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
                  }
                  final Boolean _tmpWatched;
                  final Integer _tmp_4;
                  if (_cursor.isNull(_cursorIndexOfWatched)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfWatched);
                  }
                  if (_tmp_4 == null) {
                    _tmpWatched = null;
                  } else {
                    _tmpWatched = _tmp_4 != 0;
                  }
                  final Boolean _tmpLooksWatched;
                  final Integer _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfLooksWatched);
                  }
                  if (_tmp_5 == null) {
                    _tmpLooksWatched = null;
                  } else {
                    _tmpLooksWatched = _tmp_5 != 0;
                  }
                  _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
                }
                // The show is built with the same constructor order as the other reads and then
                // given its default subtitles.
                _tmpTvShow = new TvShow(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpIsFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
                _tmpTvShow.setDefaultSubtitles(_tmpDefaultSubtitles);
              } else {
                _tmpTvShow = null;
              }
              // The id column is read again to pick this show's list; if the map has no entry an
              // empty list is used, so the result's episode list is not null.
              final ArrayList<Episode> _tmpEpisodesCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final ArrayList<Episode> _tmp_6 = _collectionepisodes.get(_tmpKey_1);
              if (_tmp_6 != null) {
                _tmpEpisodesCollection = _tmp_6;
              } else {
                _tmpEpisodesCollection = new ArrayList<Episode>();
              }
              // Pairs the show, possibly null, with its episode list, possibly empty, in the order
              // the helper appended them.
              _result = new TvShowAndEpisodes(_tmpTvShow,_tmpEpisodesCollection);
            } else {
              _result = null;
            }
            // Success is set only after the result is built, so an exception during conversion
            // ends the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The outer finally ends the transaction after the inner finally has closed the cursor
          // and released the query.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No extra type converters need to be supplied for this DAO from outside, so an empty list is
   * returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads episodes for the ids in the map's keys and appends each one to its show's list; the map
   * is changed in place and nothing is returned, and rows whose show id is not a key are skipped.
   */
  private void __fetchRelationshipepisodesAsioNorvazaDataEntityTvshowEpisode(
      final ArrayMap<String, ArrayList<Episode>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No ids means no query at all, leaving every list unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 to stay within the bind parameter limit.
    if (_map.size() > 999) {
      // Each batch is a new map holding the same list objects as the original, so episodes added
      // while handling a batch land in the caller's map too; for example 2500 keys run as batches
      // of 999, 999 and 502.
      ArrayMap<String, ArrayList<Episode>> _tmpInnerMap = new ArrayMap<String, ArrayList<Episode>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipepisodesAsioNorvazaDataEntityTvshowEpisode(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Episode>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the count is an exact multiple of 999 nothing is left
      // and this is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipepisodesAsioNorvazaDataEntityTvshowEpisode(_tmpInnerMap);
      }
      // After batching, the method returns without also running the query below on the full map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list is written out instead of using *, so the column positions read below are
    // fixed: 0 title, 1 show id, 2 season, 3 number, 4 id, 5 description, 6 duration, 7 date, 8
    // image, 9 show title, 10 show image, 11 banner, 12 progress, 13 looks watched.
    _stringBuilder.append("SELECT `episode_title`,`episode_tv_show_id`,`episode_season`,`episode_number`,`id`,`episode_description`,`episode_duration`,`episode_date`,`episode_image`,`episode_tv_show_title`,`episode_tv_show_image`,`tv_show_banner_url`,`episode_progress`,`looks_watched` FROM `episodes` WHERE `episode_tv_show_id` IN (");
    // At most 999 keys reach this point because larger maps were split above, so the placeholder
    // count stays within that bound.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order from index 1; a null key binds NULL and can match no
    // episode.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the caller's transaction when called from getWithEpisodes; maybeCopy is false
    // and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _cursorIndexOfEpisodeTvShowId points to the parent key of the child table.
      final int _cursorIndexOfEpisodeTvShowId = CursorUtil.getColumnIndex(_cursor, "episode_tv_show_id");
      // Without that column there is no way to attach rows to shows, so the lists are left as they
      // were.
      if (_cursorIndexOfEpisodeTvShowId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfEpisodeTvShowId);
        // Looks up the list for this row's show id; rows for ids not in the map are skipped.
        final ArrayList<Episode> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Episode _item_1;
          final String _tmpTitle;
          // From here on columns are read by their position in the SELECT list rather than by
          // name, so the select list and these indices must change together.
          if (_cursor.isNull(0)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(0);
          }
          final String _tmpTvShowId;
          if (_cursor.isNull(1)) {
            _tmpTvShowId = null;
          } else {
            _tmpTvShowId = _cursor.getString(1);
          }
          final int _tmpSeason;
          // Season and episode number are primitives read with getInt, without a null check.
          _tmpSeason = _cursor.getInt(2);
          final int _tmpEpisode;
          _tmpEpisode = _cursor.getInt(3);
          final String _tmpId;
          if (_cursor.isNull(4)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(4);
          }
          final String _tmpDescription;
          if (_cursor.isNull(5)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(5);
          }
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(6);
          // The date is read as a nullable Long and turned into a Date by the converter, which
          // receives null when the column is NULL.
          final Long _tmp;
          if (_cursor.isNull(7)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(7);
          }
          final Date _tmpDate;
          _tmpDate = __converters.toDate(_tmp);
          final String _tmpImageUrl;
          if (_cursor.isNull(8)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(8);
          }
          final String _tmpTvShowTitle;
          if (_cursor.isNull(9)) {
            _tmpTvShowTitle = null;
          } else {
            _tmpTvShowTitle = _cursor.getString(9);
          }
          final String _tmpTvShowImageUrl;
          if (_cursor.isNull(10)) {
            _tmpTvShowImageUrl = null;
          } else {
            _tmpTvShowImageUrl = _cursor.getString(10);
          }
          // Progress is read from position 12; position 11, the banner, is read separately below
          // because Episode takes it through a setter.
          final long _tmpProgress;
          _tmpProgress = _cursor.getLong(12);
          final Boolean _tmpLooksWatched;
          final Integer _tmp_1;
          if (_cursor.isNull(13)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(13);
          }
          if (_tmp_1 == null) {
            _tmpLooksWatched = null;
          } else {
            _tmpLooksWatched = _tmp_1 != 0;
          }
          // Constructor argument order differs from column order: the show id and episode id come
          // after progress, and looks-watched comes last.
          _item_1 = new Episode(_tmpTitle,_tmpSeason,_tmpEpisode,_tmpDescription,_tmpDuration,_tmpDate,_tmpImageUrl,_tmpTvShowTitle,_tmpTvShowImageUrl,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched);
          // The banner url is set after construction, with NULL becoming null.
          _item_1.setTvShowBannerUrl(_cursor.isNull(11) ? null : _cursor.getString(11));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor whether or not reading the rows throws.
      _cursor.close();
    }
  }
}
