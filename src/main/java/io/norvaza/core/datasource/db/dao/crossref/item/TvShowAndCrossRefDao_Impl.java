/*
 * Stores and pages TV shows in a Room database, and links each show to categories through the
 * separate tv_show_cross_ref table. Writes go through prepared adapters that turn a TvShow into 35
 * bound columns, flattening its four nested objects into their own column groups. Every suspend
 * write runs its adapter inside a transaction through CoroutinesRoom. The paging query goes the
 * other way: it joins the cross-reference table to tv_shows for one category and rebuilds each
 * TvShow from the cursor, turning an all-NULL column group back into a null nested object. All
 * members share one RoomDatabase and one Converters instance, and in each adapter the bind
 * positions must follow the column order of its SQL string.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.norvaza.data.Converters;
import io.norvaza.data.entity.SubtitlesIdentity;
import io.norvaza.data.entity.crossref.category.TvShowAndTvShowCategoryCrossReference;
import io.norvaza.data.entity.tvshow.Coordinates;
import io.norvaza.data.entity.tvshow.LastWatchedEpisode;
import io.norvaza.data.entity.tvshow.LooksWatchedEpisodes;
import io.norvaza.data.entity.tvshow.TvShow;
import io.norvaza.data.entity.tvshow.WatchedStatus;
import io.norvaza.data.enumes.AgeRating;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so new code added here gets
 * no such warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvShowAndCrossRefDao_Impl implements TvShowAndCrossRefDao {
  // Database every adapter, shared statement and transaction in this class runs against; the
  // adapters are bound to it in the constructor and cannot be moved to another database later.
  private final RoomDatabase __db;

  // Single-item insert path: rows whose key or unique columns clash with an existing row replace
  // it.
  private final EntityInsertionAdapter<TvShow> __insertionAdapterOfTvShow;

  // Collection insert path: same column mapping as the REPLACE adapter, but clashing rows are
  // skipped, so shows already stored keep their current values, including watch progress.
  private final EntityInsertionAdapter<TvShow> __insertionAdapterOfTvShowIgnore;

  // Writes rows that link a category id to a show id; used by insertCrossReference.
  private final EntityInsertionAdapter<TvShowAndTvShowCategoryCrossReference> __insertionAdapterOfTvShowAndTvShowCategoryCrossReference;

  // Rewrites all 35 columns of an existing tv_shows row, matched by tv_show_id.
  private final EntityDeletionOrUpdateAdapter<TvShow> __updateAdapterOfTvShow;

  // Reusable compiled DELETE; acquire and release calls must be paired, or the cached statement is
  // not handed back for the next clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Single converter instance used for the audio list, age rating and watched status, both when
  // binding and when reading rows; getRequiredConverters returns an empty list because it is built
  // here and not passed in.
  private final Converters __converters = new Converters();

  // Builds the three TvShow adapters, the cross-reference adapter and the shared DELETE. All of
  // them hold the same __db, so a transaction begun on it covers any of their statements.
  public TvShowAndCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills parameters 1 to 35 in exactly the order of the column list in
    // createQuery; moving a column in one without the other writes values into the wrong columns
    // without any error.
    this.__insertionAdapterOfTvShow = new EntityInsertionAdapter<TvShow>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a clash on a key or unique column deletes the old row and inserts this
        // one, so columns the caller left null overwrite stored values.
        return "INSERT OR REPLACE INTO `tv_shows` (`tv_show_id`,`tv_show_title`,`tv_show_image`,`tv_show_banner`,`tv_show_duration`,`tv_show_description`,`tv_show_year`,`tv_show_rating`,`tv_show_votes`,`tv_show_creator`,`tv_show_writer`,`tv_show_cast`,`tv_show_audio`,`tv_show_director`,`tv_show_genres`,`tv_show_trailer`,`tv_show_favorite`,`tv_show_user_rating`,`tv_show_age_rating`,`seasons_count`,`watched_status`,`last_episode_season`,`last_episode_episodes`,`last_episode`,`season_coordinate`,`episode_coordinate`,`subtitlesIndex`,`subtitlesName`,`episodes`,`fullWatchedEpisodes`,`season`,`episode`,`seconds`,`watched`,`looksWatched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field is bound as SQL NULL when absent, because bindString and bindLong take
      // no null; primitive fields (favorite, seasonsCount) are bound directly.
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
        // Duration is bound as a long when present; the reading side reads it with getLong and no
        // null check, so a stored NULL is not kept as null when read back.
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
        // The rating is bound as a double; on read it comes back through getFloat, so a stored 7.9
        // is returned as the float nearest 7.9, not the original double.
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
        // The audio list is stored as one text column; Converters decides the text form, and a
        // null result from it becomes SQL NULL.
        final String _tmp;
        _tmp = __converters.fromStringList(value.getAudio());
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
        // Booleans are stored as integers: true writes 1 and false writes 0. The paging reader
        // turns any non-zero value back into true.
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        // The age rating enum is stored as the string Converters returns; toAgeRating must map
        // that string back for the round trip to hold.
        final String _tmp_2;
        _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        // seasonsCount is a primitive int, so it is written even when zero and never as NULL.
        stmt.bindLong(20, value.getSeasonsCount());
        // The watched status also goes through Converters; a null from fromWatchedStatus is stored
        // as NULL.
        final String _tmp_3;
        _tmp_3 = __converters.fromWatchedStatus(value.getWatchedStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        // The LastWatchedEpisode object fills columns 22 to 24. When it is null all three become
        // NULL, which is the exact state the reader treats as no last episode.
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
        // Recent-episode coordinates take columns 25 and 26; a null object leaves both NULL so the
        // reader returns null coordinates.
        final Coordinates _tmpRecentEpisodeCoordinates = value.getRecentEpisodeCoordinates();
        if (_tmpRecentEpisodeCoordinates != null) {
          stmt.bindLong(25, _tmpRecentEpisodeCoordinates.getSeason());
          stmt.bindLong(26, _tmpRecentEpisodeCoordinates.getEpisode());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // Default subtitles fill columns 27 and 28. The index is a primitive and is always written
        // when the object exists, so even index 0 with a null name reads back as a
        // SubtitlesIdentity and not null.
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
        // LooksWatchedEpisodes spreads over columns 29 to 35. Its two primitive counts are written
        // whenever the object exists, so an object with zero counts and every optional field null
        // still round-trips as an object, because 0 is not NULL.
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
          // A nullable Boolean needs three states: null stays NULL, true becomes 1, false becomes
          // 0. For example watched=false writes 0, which reads back as false and not null.
          final Integer _tmp_4;
          final Boolean _tmpWatched = _tmpLooksWatchedEpisodes.getWatched();
          if (_tmpWatched == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpWatched ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_4);
          }
          final Integer _tmp_5;
          final Boolean _tmpLooksWatched = _tmpLooksWatchedEpisodes.getLooksWatched();
          if (_tmpLooksWatched == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpLooksWatched ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_5);
          }
        } else {
          // A null LooksWatchedEpisodes clears all seven columns, including the counts, so the
          // reader sees the group as absent.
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
    // Same 35-column mapping as the REPLACE adapter above; only the conflict clause differs, and
    // both bind bodies must change together when TvShow gains or loses a column.
    this.__insertionAdapterOfTvShowIgnore = new EntityInsertionAdapter<TvShow>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE silently drops a row whose key or unique columns clash with a stored row, and
        // the statement still succeeds.
        return "INSERT OR IGNORE INTO `tv_shows` (`tv_show_id`,`tv_show_title`,`tv_show_image`,`tv_show_banner`,`tv_show_duration`,`tv_show_description`,`tv_show_year`,`tv_show_rating`,`tv_show_votes`,`tv_show_creator`,`tv_show_writer`,`tv_show_cast`,`tv_show_audio`,`tv_show_director`,`tv_show_genres`,`tv_show_trailer`,`tv_show_favorite`,`tv_show_user_rating`,`tv_show_age_rating`,`seasons_count`,`watched_status`,`last_episode_season`,`last_episode_episodes`,`last_episode`,`season_coordinate`,`episode_coordinate`,`subtitlesIndex`,`subtitlesName`,`episodes`,`fullWatchedEpisodes`,`season`,`episode`,`seconds`,`watched`,`looksWatched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bindings repeat the REPLACE adapter position for position; see the notes there for null
      // and boolean handling.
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
        final String _tmp;
        _tmp = __converters.fromStringList(value.getAudio());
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
        // Same 1/0 encoding of favorite as the REPLACE adapter.
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        stmt.bindLong(20, value.getSeasonsCount());
        final String _tmp_3;
        _tmp_3 = __converters.fromWatchedStatus(value.getWatchedStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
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
          final Boolean _tmpWatched = _tmpLooksWatchedEpisodes.getWatched();
          if (_tmpWatched == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpWatched ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_4);
          }
          final Integer _tmp_5;
          final Boolean _tmpLooksWatched = _tmpLooksWatchedEpisodes.getLooksWatched();
          if (_tmpLooksWatched == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpLooksWatched ? 1 : 0;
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
    // Adapter for category-to-show links; rows are ordered later by cross_ref_pk, so the key
    // chosen here sets the display order in the paging query.
    this.__insertionAdapterOfTvShowAndTvShowCategoryCrossReference = new EntityInsertionAdapter<TvShowAndTvShowCategoryCrossReference>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a bound 0 for cross_ref_pk: a reference whose key is
        // still 0 passes NULL, while a key of 7 is written as 7. OR REPLACE means a clash
        // overwrites the existing link row.
        return "INSERT OR REPLACE INTO `tv_show_cross_ref` (`category_id`,`tv_show_id`,`cross_ref_pk`) VALUES (?,?,nullif(?, 0))";
      }

      // Null category or show ids are bound as SQL NULL; the primary key is a primitive and is
      // bound as is, and the SQL turns 0 into NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvShowAndTvShowCategoryCrossReference value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getTvShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTvShowId());
        }
        // Bound through nullif in the query, so a zero here does not reach the table as 0.
        stmt.bindLong(3, value.getPrimaryKey());
      }
    };
    // Update adapter matched on the entity key; a TvShow whose id matches no row updates nothing
    // and raises no error.
    this.__updateAdapterOfTvShow = new EntityDeletionOrUpdateAdapter<TvShow>(__db) {
      @Override
      public String createQuery() {
        // SET includes tv_show_id itself, bound to the same value as the WHERE clause, so the key
        // never changes through this statement. OR ABORT stops only this statement on a constraint
        // clash, and the exception then rolls back the surrounding transaction.
        return "UPDATE OR ABORT `tv_shows` SET `tv_show_id` = ?,`tv_show_title` = ?,`tv_show_image` = ?,`tv_show_banner` = ?,`tv_show_duration` = ?,`tv_show_description` = ?,`tv_show_year` = ?,`tv_show_rating` = ?,`tv_show_votes` = ?,`tv_show_creator` = ?,`tv_show_writer` = ?,`tv_show_cast` = ?,`tv_show_audio` = ?,`tv_show_director` = ?,`tv_show_genres` = ?,`tv_show_trailer` = ?,`tv_show_favorite` = ?,`tv_show_user_rating` = ?,`tv_show_age_rating` = ?,`seasons_count` = ?,`watched_status` = ?,`last_episode_season` = ?,`last_episode_episodes` = ?,`last_episode` = ?,`season_coordinate` = ?,`episode_coordinate` = ?,`subtitlesIndex` = ?,`subtitlesName` = ?,`episodes` = ?,`fullWatchedEpisodes` = ?,`season` = ?,`episode` = ?,`seconds` = ?,`watched` = ?,`looksWatched` = ? WHERE `tv_show_id` = ?";
      }

      // Positions 1 to 35 mirror the insert adapters; position 36 is the WHERE parameter and must
      // stay last.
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
        final String _tmp;
        _tmp = __converters.fromStringList(value.getAudio());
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
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        stmt.bindLong(20, value.getSeasonsCount());
        final String _tmp_3;
        _tmp_3 = __converters.fromWatchedStatus(value.getWatchedStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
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
          final Boolean _tmpWatched = _tmpLooksWatchedEpisodes.getWatched();
          if (_tmpWatched == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpWatched ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_4);
          }
          final Integer _tmp_5;
          final Boolean _tmpLooksWatched = _tmpLooksWatchedEpisodes.getLooksWatched();
          if (_tmpLooksWatched == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpLooksWatched ? 1 : 0;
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
        // The id is bound a second time for the WHERE clause. A null id binds NULL, and tv_show_id
        // = NULL matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getId());
        }
      }
    };
    // One compiled statement that clear reuses between calls instead of preparing it again.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of tv_shows is removed; this statement does not touch
        // tv_show_cross_ref.
        final String _query = "DELETE FROM tv_shows";
        return _query;
      }
    };
  }

  // Suspend insert of one show. CoroutinesRoom.execute runs the callable with the transaction flag
  // set and resumes the continuation with Unit when it returns.
  @Override
  public Object insert(final TvShow item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the write commit or roll back as one unit even though it
        // is a single statement.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvShow.insert(item);
          // Marks success only after the insert returns; if insert throws, this is skipped and
          // endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, committing only when setTransactionSuccessful ran.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Batch insert that uses the IGNORE adapter, unlike the single-item insert: shows that clash
  // with stored ones are kept as stored, not replaced.
  @Override
  public Object insert(final Collection<TvShow> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs the statement once per item inside the one transaction, so
          // an exception on any item rolls back the items already written. An empty collection
          // commits with no rows changed.
          __insertionAdapterOfTvShowIgnore.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend batch insert of category links, all in one transaction; a failure on any reference
  // rolls back the whole batch.
  @Override
  public Object insertCrossReference(final Collection<? extends TvShowAndTvShowCategoryCrossReference> crossRef,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each reference goes through the nullif key handling and OR REPLACE conflict rule of
          // the adapter.
          __insertionAdapterOfTvShowAndTvShowCategoryCrossReference.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend update of one show by id, run in a transaction; the count of changed rows from handle
  // is discarded, so callers cannot tell whether the row existed.
  @Override
  public Object update(final TvShow item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once, binding all 36 parameters from item.
          __updateAdapterOfTvShow.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each show in the collection inside one transaction; if any UPDATE aborts, none of the
  // updates remain.
  @Override
  public Object update(final Collection<? extends TvShow> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same UPDATE once per item; its total changed-row count is
          // discarded as well.
          __updateAdapterOfTvShow.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default implementation inside one transaction on the calling thread. This
  // method is not suspend, so it blocks its caller until the transaction ends.
  @Override
  public void insertItemAndCrossReference(final List<TvShow> items, final String categoryId) {
    __db.beginTransaction();
    try {
      // Passes this DAO into the default implementation, so any DAO methods it calls reach the
      // same __db and join this transaction rather than opening a separate commit.
      TvShowAndCrossRefDao.DefaultImpls.insertItemAndCrossReference(TvShowAndCrossRefDao_Impl.this, items, categoryId);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case; if the default implementation threw,
      // setTransactionSuccessful was skipped and all its writes roll back.
      __db.endTransaction();
    }
  }

  // Suspend delete of every stored show, run in a transaction through the shared statement.
  @Override
  public Object clear(final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement before the transaction; the finally block below must
        // release it, so the early acquire still always pairs with a release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Runs the DELETE; the number of rows removed is returned by the call but ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally, so the shared statement goes back
          // for reuse even when the delete fails.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a paging source of shows linked to one category. Pages are read with LIMIT/OFFSET over
  // this query, and the source is tied to both joined tables.
  @Override
  public PagingSource<Integer, TvShow> getPagingItemsByCategory(final String categoryId) {
    // Inner join, so a link whose tv_show_id has no row in tv_shows is left out and a show with no
    // link to this category never appears. Ordering by cross_ref_pk fixes page order: links with
    // keys 5, 2 and 9 yield their shows in the order 2, 5, 9.
    final String _sql = "\n"
            + "        SELECT * FROM tv_show_cross_ref\n"
            + "        INNER JOIN tv_shows ON tv_shows.tv_show_id = tv_show_cross_ref.tv_show_id\n"
            + "        WHERE tv_show_cross_ref.category_id = ?\n"
            + "        ORDER BY tv_show_cross_ref.cross_ref_pk\n"
            + "        ";
    // Acquires a query holder with one argument slot for the category id; the paging source takes
    // it over with the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and category_id = NULL is never true in SQL, so such a source
    // loads no items.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Passing both table names makes the source watch tv_show_cross_ref and tv_shows; a write to
    // either invalidates it so the pager reloads with fresh data.
    return new LimitOffsetPagingSource<TvShow>(_statement, __db, "tv_show_cross_ref","tv_shows") {
      // Converts one page of joined rows into TvShow objects. Column indexes are looked up once
      // per page by name, and getColumnIndexOrThrow throws if a named column is absent from the
      // result.
      @Override
      protected List<TvShow> convertRows(Cursor cursor) {
        // Both this index and the next are looked up by the same column name, so they hold the
        // same cursor position.
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_id");
        final int _cursorIndexOfTvShowId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_id");
        final int _cursorIndexOfTvShowTitle = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_title");
        final int _cursorIndexOfTvShowImage = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_image");
        final int _cursorIndexOfTvShowBanner = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_banner");
        final int _cursorIndexOfTvShowDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_duration");
        final int _cursorIndexOfTvShowDescription = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_description");
        final int _cursorIndexOfTvShowYear = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_year");
        final int _cursorIndexOfTvShowRating = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_rating");
        final int _cursorIndexOfTvShowVotes = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_votes");
        final int _cursorIndexOfTvShowCreator = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_creator");
        final int _cursorIndexOfTvShowWriter = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_writer");
        final int _cursorIndexOfTvShowCast = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_cast");
        final int _cursorIndexOfTvShowAudio = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_audio");
        final int _cursorIndexOfTvShowDirector = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_director");
        final int _cursorIndexOfTvShowGenres = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_genres");
        final int _cursorIndexOfTvShowTrailer = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_trailer");
        final int _cursorIndexOfTvShowFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_favorite");
        final int _cursorIndexOfTvShowUserRating = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_user_rating");
        final int _cursorIndexOfTvShowAgeRating = CursorUtil.getColumnIndexOrThrow(cursor, "tv_show_age_rating");
        final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "seasons_count");
        final int _cursorIndexOfWatchedStatus = CursorUtil.getColumnIndexOrThrow(cursor, "watched_status");
        final int _cursorIndexOfLastWatchedEpisodeSeason = CursorUtil.getColumnIndexOrThrow(cursor, "last_episode_season");
        final int _cursorIndexOfLastWatchedEpisodeEpisodes = CursorUtil.getColumnIndexOrThrow(cursor, "last_episode_episodes");
        final int _cursorIndexOfLastWatchedEpisodeLastEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "last_episode");
        final int _cursorIndexOfRecentEpisodeCoordinatesSeason = CursorUtil.getColumnIndexOrThrow(cursor, "season_coordinate");
        final int _cursorIndexOfRecentEpisodeCoordinatesEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "episode_coordinate");
        final int _cursorIndexOfDefaultSubtitlesSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitlesIndex");
        final int _cursorIndexOfDefaultSubtitlesSubtitlesName = CursorUtil.getColumnIndexOrThrow(cursor, "subtitlesName");
        final int _cursorIndexOfLooksWatchedEpisodesEpisodes = CursorUtil.getColumnIndexOrThrow(cursor, "episodes");
        final int _cursorIndexOfLooksWatchedEpisodesFullWatchedEpisodes = CursorUtil.getColumnIndexOrThrow(cursor, "fullWatchedEpisodes");
        final int _cursorIndexOfLooksWatchedEpisodesSeason = CursorUtil.getColumnIndexOrThrow(cursor, "season");
        final int _cursorIndexOfLooksWatchedEpisodesEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
        final int _cursorIndexOfLooksWatchedEpisodesSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
        final int _cursorIndexOfLooksWatchedEpisodesWatched = CursorUtil.getColumnIndexOrThrow(cursor, "watched");
        final int _cursorIndexOfLooksWatchedEpisodesLooksWatched = CursorUtil.getColumnIndexOrThrow(cursor, "looksWatched");
        // The list is sized to the row count of the page, so it does not grow while rows are
        // added.
        final List<TvShow> _result = new ArrayList<TvShow>(cursor.getCount());
        // Walks rows in query order, so the list keeps the cross_ref_pk ordering of the SQL.
        while(cursor.moveToNext()) {
          final TvShow _item;
          final String _tmpTvShowId;
          // Each nullable column is checked with isNull first, so SQL NULL becomes Java null
          // rather than a default value.
          if (cursor.isNull(_cursorIndexOfTvShowId)) {
            _tmpTvShowId = null;
          } else {
            _tmpTvShowId = cursor.getString(_cursorIndexOfTvShowId);
          }
          // the joined tv_show_id column is read but its value is not used
          if (!cursor.isNull(_cursorIndexOfCategoryId)) {
            cursor.getString(_cursorIndexOfCategoryId);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTvShowTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTvShowTitle);
          }
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfTvShowImage)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfTvShowImage);
          }
          final String _tmpBannerUrl;
          if (cursor.isNull(_cursorIndexOfTvShowBanner)) {
            _tmpBannerUrl = null;
          } else {
            _tmpBannerUrl = cursor.getString(_cursorIndexOfTvShowBanner);
          }
          final long _tmpDuration;
          // Duration is read with getLong and no NULL check, unlike the nullable columns around
          // it, so the result for a NULL cell depends on what the cursor returns for getLong.
          _tmpDuration = cursor.getLong(_cursorIndexOfTvShowDuration);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfTvShowDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfTvShowDescription);
          }
          final Integer _tmpReleaseYear;
          if (cursor.isNull(_cursorIndexOfTvShowYear)) {
            _tmpReleaseYear = null;
          } else {
            _tmpReleaseYear = cursor.getInt(_cursorIndexOfTvShowYear);
          }
          // Read as a Float although it is written with bindDouble, so precision beyond float
          // range is lost on the way back.
          final Float _tmpImdbRating;
          if (cursor.isNull(_cursorIndexOfTvShowRating)) {
            _tmpImdbRating = null;
          } else {
            _tmpImdbRating = cursor.getFloat(_cursorIndexOfTvShowRating);
          }
          final Integer _tmpImdbVotes;
          if (cursor.isNull(_cursorIndexOfTvShowVotes)) {
            _tmpImdbVotes = null;
          } else {
            _tmpImdbVotes = cursor.getInt(_cursorIndexOfTvShowVotes);
          }
          final String _tmpCreator;
          if (cursor.isNull(_cursorIndexOfTvShowCreator)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = cursor.getString(_cursorIndexOfTvShowCreator);
          }
          final String _tmpWriter;
          if (cursor.isNull(_cursorIndexOfTvShowWriter)) {
            _tmpWriter = null;
          } else {
            _tmpWriter = cursor.getString(_cursorIndexOfTvShowWriter);
          }
          final String _tmpCast;
          if (cursor.isNull(_cursorIndexOfTvShowCast)) {
            _tmpCast = null;
          } else {
            _tmpCast = cursor.getString(_cursorIndexOfTvShowCast);
          }
          // The audio text, or null, is passed to Converters.toStringList, which decides what a
          // null or empty column becomes in the list.
          final List<String> _tmpAudio;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfTvShowAudio)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfTvShowAudio);
          }
          _tmpAudio = __converters.toStringList(_tmp_1);
          final String _tmpDirector;
          if (cursor.isNull(_cursorIndexOfTvShowDirector)) {
            _tmpDirector = null;
          } else {
            _tmpDirector = cursor.getString(_cursorIndexOfTvShowDirector);
          }
          final String _tmpGenres;
          if (cursor.isNull(_cursorIndexOfTvShowGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = cursor.getString(_cursorIndexOfTvShowGenres);
          }
          final String _tmpTrailerUrl;
          if (cursor.isNull(_cursorIndexOfTvShowTrailer)) {
            _tmpTrailerUrl = null;
          } else {
            _tmpTrailerUrl = cursor.getString(_cursorIndexOfTvShowTrailer);
          }
          // Any non-zero integer counts as favorite, so a stored 2 reads back as true.
          final boolean _tmpFavorite;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfTvShowFavorite);
          _tmpFavorite = _tmp_2 != 0;
          final Integer _tmpUserRating;
          if (cursor.isNull(_cursorIndexOfTvShowUserRating)) {
            _tmpUserRating = null;
          } else {
            _tmpUserRating = cursor.getInt(_cursorIndexOfTvShowUserRating);
          }
          final AgeRating _tmpAgeRating;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfTvShowAgeRating)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfTvShowAgeRating);
          }
          // The stored age rating string is turned back into the enum by Converters; a NULL column
          // passes null to it.
          _tmpAgeRating = __converters.toAgeRating(_tmp_3);
          final int _tmpSeasonsCount;
          // seasonsCount is a primitive and is read without a NULL check.
          _tmpSeasonsCount = cursor.getInt(_cursorIndexOfSeasonsCount);
          final WatchedStatus _tmpWatchedStatus;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfWatchedStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfWatchedStatus);
          }
          // The watched status string is mapped back to its enum; like the age rating, NULL
          // reaches the converter as null.
          _tmpWatchedStatus = __converters.toWatchedStatus(_tmp_4);
          final LastWatchedEpisode _tmpLastWatchedEpisode;
          // The last watched episode is rebuilt unless all three of its columns are NULL. For
          // example season 3 with the other two NULL still builds an object, and the NULL parts
          // come from getInt.
          if (!(cursor.isNull(_cursorIndexOfLastWatchedEpisodeSeason) && cursor.isNull(_cursorIndexOfLastWatchedEpisodeEpisodes) && cursor.isNull(_cursorIndexOfLastWatchedEpisodeLastEpisode))) {
            final int _tmpSeason;
            _tmpSeason = cursor.getInt(_cursorIndexOfLastWatchedEpisodeSeason);
            final int _tmpEpisodes;
            _tmpEpisodes = cursor.getInt(_cursorIndexOfLastWatchedEpisodeEpisodes);
            final int _tmpLastEpisode;
            _tmpLastEpisode = cursor.getInt(_cursorIndexOfLastWatchedEpisodeLastEpisode);
            _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
          }  else  {
            _tmpLastWatchedEpisode = null;
          }
          final Coordinates _tmpRecentEpisodeCoordinates;
          // Coordinates are null only when both columns are NULL; either one present builds the
          // object.
          if (!(cursor.isNull(_cursorIndexOfRecentEpisodeCoordinatesSeason) && cursor.isNull(_cursorIndexOfRecentEpisodeCoordinatesEpisode))) {
            final int _tmpSeason_1;
            _tmpSeason_1 = cursor.getInt(_cursorIndexOfRecentEpisodeCoordinatesSeason);
            final int _tmpEpisode;
            _tmpEpisode = cursor.getInt(_cursorIndexOfRecentEpisodeCoordinatesEpisode);
            _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
          }  else  {
            _tmpRecentEpisodeCoordinates = null;
          }
          final SubtitlesIdentity _tmpDefaultSubtitles;
          // Subtitles are rebuilt when either column is non-NULL. A NULL name alone still gives an
          // object with a null name, matching how the writer stores a SubtitlesIdentity without a
          // name.
          if (!(cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesIndex) && cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName))) {
            final int _tmpSubtitlesIndex;
            _tmpSubtitlesIndex = cursor.getInt(_cursorIndexOfDefaultSubtitlesSubtitlesIndex);
            final String _tmpSubtitlesName;
            if (cursor.isNull(_cursorIndexOfDefaultSubtitlesSubtitlesName)) {
              _tmpSubtitlesName = null;
            } else {
              _tmpSubtitlesName = cursor.getString(_cursorIndexOfDefaultSubtitlesSubtitlesName);
            }
            _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
          }  else  {
            _tmpDefaultSubtitles = null;
          }
          final LooksWatchedEpisodes _tmpLooksWatchedEpisodes;
          // Rebuilt unless all seven columns are NULL; because the writer stores the two counts as
          // integers whenever the object exists, any stored LooksWatchedEpisodes comes back as an
          // object.
          if (!(cursor.isNull(_cursorIndexOfLooksWatchedEpisodesEpisodes) && cursor.isNull(_cursorIndexOfLooksWatchedEpisodesFullWatchedEpisodes) && cursor.isNull(_cursorIndexOfLooksWatchedEpisodesSeason) && cursor.isNull(_cursorIndexOfLooksWatchedEpisodesEpisode) && cursor.isNull(_cursorIndexOfLooksWatchedEpisodesSeconds) && cursor.isNull(_cursorIndexOfLooksWatchedEpisodesWatched) && cursor.isNull(_cursorIndexOfLooksWatchedEpisodesLooksWatched))) {
            final int _tmpEpisodes_1;
            // The two counts are primitives and read with getInt; the following five fields keep
            // null when their column is NULL.
            _tmpEpisodes_1 = cursor.getInt(_cursorIndexOfLooksWatchedEpisodesEpisodes);
            final int _tmpFullWatchedEpisodes;
            _tmpFullWatchedEpisodes = cursor.getInt(_cursorIndexOfLooksWatchedEpisodesFullWatchedEpisodes);
            final Integer _tmpSeason_2;
            if (cursor.isNull(_cursorIndexOfLooksWatchedEpisodesSeason)) {
              _tmpSeason_2 = null;
            } else {
              _tmpSeason_2 = cursor.getInt(_cursorIndexOfLooksWatchedEpisodesSeason);
            }
            final Integer _tmpEpisode_1;
            if (cursor.isNull(_cursorIndexOfLooksWatchedEpisodesEpisode)) {
              _tmpEpisode_1 = null;
            } else {
              _tmpEpisode_1 = cursor.getInt(_cursorIndexOfLooksWatchedEpisodesEpisode);
            }
            final Integer _tmpSeconds;
            if (cursor.isNull(_cursorIndexOfLooksWatchedEpisodesSeconds)) {
              _tmpSeconds = null;
            } else {
              _tmpSeconds = cursor.getInt(_cursorIndexOfLooksWatchedEpisodesSeconds);
            }
            // Nullable flags go through Integer to Boolean: NULL stays null, 0 becomes false, and
            // any other value becomes true.
            final Boolean _tmpWatched;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfLooksWatchedEpisodesWatched)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getInt(_cursorIndexOfLooksWatchedEpisodesWatched);
            }
            final Boolean _tmp_6;
            if (_tmp_5 == null) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _tmp_5 != 0;
            }
            _tmpWatched = _tmp_6;
            final Boolean _tmpLooksWatched;
            final Integer _tmp_7;
            if (cursor.isNull(_cursorIndexOfLooksWatchedEpisodesLooksWatched)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = cursor.getInt(_cursorIndexOfLooksWatchedEpisodesLooksWatched);
            }
            final Boolean _tmp_8;
            if (_tmp_7 == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmp_7 != 0;
            }
            _tmpLooksWatched = _tmp_8;
            // Constructor arguments must follow LooksWatchedEpisodes' parameter order: episodes,
            // full-watched count, season, episode, seconds, watched, looks-watched.
            _tmpLooksWatchedEpisodes = new LooksWatchedEpisodes(_tmpEpisodes_1,_tmpFullWatchedEpisodes,_tmpSeason_2,_tmpEpisode_1,_tmpSeconds,_tmpWatched,_tmpLooksWatched);
          }  else  {
            _tmpLooksWatchedEpisodes = null;
          }
          // Argument order follows TvShow's constructor, not the column order; for example recent
          // coordinates come before the last watched episode here, while the table stores them the
          // other way round. Default subtitles are not a constructor parameter.
          _item = new TvShow(_tmpTvShowId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpUserRating,_tmpRecentEpisodeCoordinates,_tmpLastWatchedEpisode,_tmpAgeRating,_tmpSeasonsCount,_tmpLooksWatchedEpisodes,_tmpWatchedStatus);
          // Default subtitles are applied through the setter after construction, because the
          // constructor call above does not take them.
          _item.setDefaultSubtitles(_tmpDefaultSubtitles);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Reports no converter classes that must be supplied from outside, since __converters is built
  // directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
