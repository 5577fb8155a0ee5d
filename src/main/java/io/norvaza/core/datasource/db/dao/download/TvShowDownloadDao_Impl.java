/*
 * Stores and reads TV-show download rows in the tv_shows_downloads table through Room, and joins
 * each show to its rows in episodes_downloads. The constructor builds four entity adapters (two
 * inserts with different conflict rules, a delete and a full-row update) and four shared
 * single-purpose UPDATE/DELETE statements. The suspend methods run these inside a database
 * transaction through CoroutinesRoom.execute. Every reader maps the 27 table columns back into
 * TvShowDownload, folding column groups into LastWatchedEpisode, Coordinates and
 * SubtitlesIdentity. The relation readers first collect show ids, then call the private chunked
 * episode fetch to fill one list per show before building results, and two readers return Flows
 * that re-query when their watched tables change.
 */
package io.norvaza.core.datasource.db.dao.download;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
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
import io.norvaza.data.entity.download.tvshow.EpisodeDownload;
import io.norvaza.data.entity.download.tvshow.TvShowDownload;
import io.norvaza.data.entity.tvshow.Coordinates;
import io.norvaza.data.entity.tvshow.LastWatchedEpisode;
import io.norvaza.data.enumes.AgeRating;
import io.norvaza.data.relation.download.TvShowDownloadAndEpisodeDownloads;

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
 * Implements TvShowDownloadDao over a single RoomDatabase. Every field is final and is set either
 * in its initializer or in the constructor, so the adapters and shared statements exist before any
 * DAO method runs. Each public method wraps its database work in a Callable and hands it to
 * CoroutinesRoom, which decides the thread it runs on and resumes the caller's continuation with
 * the result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvShowDownloadDao_Impl implements TvShowDownloadDao {
  // The one database handle that every adapter, shared statement and query runs against. It also
  // supplies beginTransaction, setTransactionSuccessful and endTransaction for each write, so all
  // writes from this DAO commit or roll back through this object.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE. Only insert(Collection) uses it, so a batch
  // insert overwrites any existing row that has the same key instead of failing.
  private final EntityInsertionAdapter<TvShowDownload> __insertionAdapterOfTvShowDownload;

  // One Converters instance shared by all three binding adapters, every row reader and the episode
  // relation fetch. It turns the audio list, the age rating, the episode date and the download
  // status to and from column values, so any change to its encodings affects both writing and
  // reading.
  private final Converters __converters = new Converters();

  // Second insert adapter, identical in binding but using INSERT OR IGNORE. Only
  // insert(TvShowDownload) uses it, so a single insert leaves an already stored row untouched.
  private final EntityInsertionAdapter<TvShowDownload> __insertionAdapterOfTvShowDownload_1;

  // Delete adapter that matches rows on tv_show_id alone; the other field values of the passed
  // object play no part in the match.
  private final EntityDeletionOrUpdateAdapter<TvShowDownload> __deletionAdapterOfTvShowDownload;

  // Update adapter that rewrites all 27 columns of the row whose tv_show_id equals the object's
  // id.
  private final EntityDeletionOrUpdateAdapter<TvShowDownload> __updateAdapterOfTvShowDownload;

  // Shared statement that sets only the two subtitle columns of one show; its parameters are
  // index, name, then id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDefaultSubtitles;

  // Shared statement that sets only season_coordinate and episode_coordinate for one show; its
  // parameters are season, episode, then id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTvShowRecentEpisode;

  // Shared statement that deletes one show row by id, used when the caller has the id but no
  // entity object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTvShowById;

  // Shared statement that sets the three last-watched columns for one show; its parameters are
  // season, episodes, last episode, then id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastWatchedEpisode;

  // Builds every adapter and shared statement against the given database. Each supplies its SQL
  // through createQuery and nothing is run here, so constructing the DAO does not touch the table.
  public TvShowDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binding below fills placeholders 1 to 27 in exactly the column order of the INSERT text,
    // so a column added, removed or moved must change the SQL string and every bind index after it
    // together.
    this.__insertionAdapterOfTvShowDownload = new EntityInsertionAdapter<TvShowDownload>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets SQLite remove a conflicting existing row and insert the new one,
        // so every column takes the new object's value, including NULL where the new object has
        // null. A stored last-watched episode is therefore lost if the new object carries none.
        return "INSERT OR REPLACE INTO `tv_shows_downloads` (`tv_show_id`,`tv_show_title`,`tv_show_image`,`tv_show_banner`,`tv_show_duration`,`tv_show_description`,`tv_show_year`,`tv_show_rating`,`tv_show_votes`,`tv_show_creator`,`tv_show_writer`,`tv_show_cast`,`tv_show_audio`,`tv_show_director`,`tv_show_genres`,`tv_show_trailer`,`tv_show_favorite`,`tv_show_user_rating`,`tv_show_age_rating`,`seasons_count`,`last_episode_season`,`last_episode_episodes`,`last_episode`,`season_coordinate`,`episode_coordinate`,`subtitlesIndex`,`subtitlesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per entity before each execution; each nullable field is bound
      // as NULL when null, because binding a null string or boxed number directly would fail.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvShowDownload value) {
        // The id goes to placeholder 1, the tv_show_id column, which is also the key that the
        // delete and update adapters match on.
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
        // Duration, release year, votes and user rating are boxed numbers here, so each gets a
        // null check before bindLong unboxes it.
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
        // The rating is read back with getFloat, so a value stored through bindDouble returns as
        // the nearest float.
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
        // The audio list is stored as one text column through the shared converter; if the
        // converter returns null the column is bound as NULL.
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
        // The boolean favorite flag is stored as 1 for true and 0 for false; readers treat any
        // non-zero value as true.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getUserRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserRating());
        }
        // The age rating enum becomes text through the shared converter, and a null result becomes
        // NULL.
        final String _tmp_2 = __converters.fromAgeRating(value.getAgeRating());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        // seasonsCount is a primitive int, so it is always bound with no null branch.
        stmt.bindLong(20, value.getSeasonsCount());
        // The LastWatchedEpisode object is flattened into three columns. Example: season 2,
        // episodes 10, last episode 7 bind 2, 10 and 7 to placeholders 21, 22 and 23, and a null
        // object binds NULL to all three. Readers use that all-NULL state to mean the object was
        // absent.
        final LastWatchedEpisode _tmp_3 = value.getLastWatchedEpisode();
        if (_tmp_3 != null) {
          stmt.bindLong(21, _tmp_3.getSeason());
          stmt.bindLong(22, _tmp_3.getEpisodes());
          stmt.bindLong(23, _tmp_3.getLastEpisode());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Recent-episode Coordinates fill placeholders 24 and 25 with season and episode, or NULL
        // in both when absent.
        final Coordinates _tmp_4 = value.getRecentEpisodeCoordinates();
        if (_tmp_4 != null) {
          stmt.bindLong(24, _tmp_4.getSeason());
          stmt.bindLong(25, _tmp_4.getEpisode());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Default subtitles fill placeholders 26 and 27. When the object is present, the index is
        // always bound as a number while the name may still be NULL on its own, which the readers
        // keep distinct from an absent object.
        final SubtitlesIdentity _tmp_5 = value.getDefaultSubtitles();
        if (_tmp_5 != null) {
          stmt.bindLong(26, _tmp_5.getSubtitlesIndex());
          if (_tmp_5.getSubtitlesName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_5.getSubtitlesName());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // Same column list and binding as the REPLACE adapter, but with INSERT OR IGNORE. Example: if
    // a row with id "a" and title "X" exists, inserting an object with id "a" and title "Y"
    // through this adapter raises no error and leaves "X" stored.
    this.__insertionAdapterOfTvShowDownload_1 = new EntityInsertionAdapter<TvShowDownload>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tv_shows_downloads` (`tv_show_id`,`tv_show_title`,`tv_show_image`,`tv_show_banner`,`tv_show_duration`,`tv_show_description`,`tv_show_year`,`tv_show_rating`,`tv_show_votes`,`tv_show_creator`,`tv_show_writer`,`tv_show_cast`,`tv_show_audio`,`tv_show_director`,`tv_show_genres`,`tv_show_trailer`,`tv_show_favorite`,`tv_show_user_rating`,`tv_show_age_rating`,`seasons_count`,`last_episode_season`,`last_episode_episodes`,`last_episode`,`season_coordinate`,`episode_coordinate`,`subtitlesIndex`,`subtitlesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes mirror the REPLACE adapter position by position, so any column change must
      // also be made here, in the update adapter and in every row reader.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvShowDownload value) {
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
        final LastWatchedEpisode _tmp_3 = value.getLastWatchedEpisode();
        if (_tmp_3 != null) {
          stmt.bindLong(21, _tmp_3.getSeason());
          stmt.bindLong(22, _tmp_3.getEpisodes());
          stmt.bindLong(23, _tmp_3.getLastEpisode());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final Coordinates _tmp_4 = value.getRecentEpisodeCoordinates();
        if (_tmp_4 != null) {
          stmt.bindLong(24, _tmp_4.getSeason());
          stmt.bindLong(25, _tmp_4.getEpisode());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        final SubtitlesIdentity _tmp_5 = value.getDefaultSubtitles();
        if (_tmp_5 != null) {
          stmt.bindLong(26, _tmp_5.getSubtitlesIndex());
          if (_tmp_5.getSubtitlesName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_5.getSubtitlesName());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // Delete adapter; its single placeholder is the entity's id.
    this.__deletionAdapterOfTvShowDownload = new EntityDeletionOrUpdateAdapter<TvShowDownload>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tv_shows_downloads` WHERE `tv_show_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TvShowDownload value) {
        // A null id binds NULL, and in SQL the test tv_show_id = NULL is never true, so such a
        // delete removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter; it binds the same 27 values as the inserts and adds the id again as the
    // WHERE key.
    this.__updateAdapterOfTvShowDownload = new EntityDeletionOrUpdateAdapter<TvShowDownload>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement with an exception. The
        // calling transaction then ends without being marked successful, so the whole update call
        // rolls back.
        return "UPDATE OR ABORT `tv_shows_downloads` SET `tv_show_id` = ?,`tv_show_title` = ?,`tv_show_image` = ?,`tv_show_banner` = ?,`tv_show_duration` = ?,`tv_show_description` = ?,`tv_show_year` = ?,`tv_show_rating` = ?,`tv_show_votes` = ?,`tv_show_creator` = ?,`tv_show_writer` = ?,`tv_show_cast` = ?,`tv_show_audio` = ?,`tv_show_director` = ?,`tv_show_genres` = ?,`tv_show_trailer` = ?,`tv_show_favorite` = ?,`tv_show_user_rating` = ?,`tv_show_age_rating` = ?,`seasons_count` = ?,`last_episode_season` = ?,`last_episode_episodes` = ?,`last_episode` = ?,`season_coordinate` = ?,`episode_coordinate` = ?,`subtitlesIndex` = ?,`subtitlesName` = ? WHERE `tv_show_id` = ?";
      }

      // Placeholders 1 to 27 follow the SET clause in the same order as the insert columns, and
      // placeholder 28 is the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvShowDownload value) {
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
        final LastWatchedEpisode _tmp_3 = value.getLastWatchedEpisode();
        if (_tmp_3 != null) {
          stmt.bindLong(21, _tmp_3.getSeason());
          stmt.bindLong(22, _tmp_3.getEpisodes());
          stmt.bindLong(23, _tmp_3.getLastEpisode());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final Coordinates _tmp_4 = value.getRecentEpisodeCoordinates();
        if (_tmp_4 != null) {
          stmt.bindLong(24, _tmp_4.getSeason());
          stmt.bindLong(25, _tmp_4.getEpisode());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        final SubtitlesIdentity _tmp_5 = value.getDefaultSubtitles();
        if (_tmp_5 != null) {
          stmt.bindLong(26, _tmp_5.getSubtitlesIndex());
          if (_tmp_5.getSubtitlesName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_5.getSubtitlesName());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The id is bound a second time at 28 for the WHERE clause. Because placeholder 1 also
        // receives the same id, the key column is written back with its own value and only the
        // other columns actually change.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
      }
    };
    // Text of the subtitle update; the newlines and spaces inside the string are whitespace to
    // SQLite and do not affect the statement.
    this.__preparedStmtOfUpdateDefaultSubtitles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tv_shows_downloads\n"
                + "            SET subtitlesIndex = ?, subtitlesName = ?\n"
                + "            WHERE tv_show_id = ?\n"
                + "            ";
        return _query;
      }
    };
    // Text of the recent-episode update; it writes only the two coordinate columns, so it leaves
    // the last-watched and subtitle columns as they are.
    this.__preparedStmtOfUpdateTvShowRecentEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tv_shows_downloads\n"
                + "            SET season_coordinate = ?, episode_coordinate = ?\n"
                + "            WHERE tv_show_id = ?\n"
                + "            ";
        return _query;
      }
    };
    // Single-parameter delete used by deleteTvShowById.
    this.__preparedStmtOfDeleteTvShowById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tv_shows_downloads WHERE tv_show_id = ?";
        return _query;
      }
    };
    // Text of the last-watched update; it writes the same three columns that a LastWatchedEpisode
    // object occupies when bound by the adapters.
    this.__preparedStmtOfUpdateLastWatchedEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE tv_shows_downloads\n"
                + "        SET last_episode_season = ?, \n"
                + "            last_episode_episodes = ?, \n"
                + "            last_episode = ?\n"
                + "        WHERE tv_show_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Inserts a batch through the REPLACE adapter inside one transaction. If any row fails,
  // endTransaction runs without the success flag and the rows already written in this call roll
  // back. An empty collection commits a transaction that writes nothing.
  @Override
  public Object insert(final Collection<TvShowDownload> items,
      final Continuation<? super Unit> continuation) {
    // The true argument tells CoroutinesRoom this work runs in a transaction, so Room runs the
    // callable on its transaction dispatcher rather than the query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvShowDownload.insert(items);
          // The success flag must be set before endTransaction; an exception thrown by the insert
          // skips this line and the finally block then rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts one show through the IGNORE adapter, so an existing row with the same key is kept and
  // the call completes normally; callers wanting an overwrite must use update or the collection
  // insert.
  @Override
  public Object insert(final TvShowDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTvShowDownload_1.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose tv_show_id matches the item; the count of removed rows that handle
  // returns is discarded, so a missing row is not reported.
  @Override
  public Object delete(final TvShowDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTvShowDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each item's row by id inside one transaction, so either all matching rows go or none
  // do if a statement fails.
  @Override
  public Object delete(final Collection<? extends TvShowDownload> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTvShowDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the whole row that matches the item's id; if no row matches, nothing changes and no
  // error is raised.
  @Override
  public Object update(final TvShowDownload item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTvShowDownload.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the full-row update to each item in one transaction; items with no stored row are
  // skipped silently, as in the single update.
  @Override
  public Object update(final Collection<? extends TvShowDownload> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTvShowDownload.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets or clears the default subtitles of one show. A null index or name is stored as NULL, and
  // when both are NULL the readers later return no SubtitlesIdentity at all.
  @Override
  public Object updateDefaultSubtitles(final String id, final Integer subtitlesIndex,
      final String subtitlesName, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out Room's single cached compiled statement when it is free and compiles a
        // new one when it is in use, so the values must be bound fresh on every call.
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
        // Parameters are bound before the transaction starts; only executeUpdateDelete runs inside
        // it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared slot in the finally block after endTransaction,
          // so a failed update still returns it for the next caller.
          __preparedStmtOfUpdateDefaultSubtitles.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores the show's recent-episode coordinates. Season and episode are primitive ints, so this
  // method can never clear them to NULL; only the entity adapters can.
  @Override
  public Object updateTvShowRecentEpisode(final String tvShowId, final int seasonNumber,
      final int episodeNumber, final Continuation<Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTvShowRecentEpisode.acquire();
        int _argIndex = 1;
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

  // Deletes the show row by id alone. The episode rows in episodes_downloads are not touched by
  // this statement.
  @Override
  public Object deleteTvShowById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTvShowById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTvShowById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes the three last-watched values for one show and returns the number of rows changed, so a
  // caller can detect 0 when no row has that id.
  @Override
  public Object updateLastWatchedEpisode(final String tvShowId, final int season, final int episodes,
      final int lastEpisode, final Continuation<? super Integer> continuation) {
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
          // executeUpdateDelete reports the rows the UPDATE changed; this count is the value
          // returned through the continuation after commit.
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

  // Loads every show row once, with no ordering, as plain TvShowDownload objects; episode rows are
  // not read.
  @Override
  public Object getAll(final Continuation<List<TvShowDownload>> continuation) {
    final String _sql = "SELECT * FROM tv_shows_downloads";
    // RoomSQLiteQuery.acquire takes a query object from Room's shared pool; it must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this read as non-transactional, so Room runs it on its query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TvShowDownload>>() {
      @Override
      public List<TvShowDownload> call() throws Exception {
        // The cursor is walked once, so no copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow fails at
          // once if the table lacks one of the expected columns.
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
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          // The list is sized to the row count up front, so the loop's adds never need to grow it.
          final List<TvShowDownload> _result = new ArrayList<TvShowDownload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TvShowDownload _item;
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
            // Duration is read without a null check; Android's SQLite cursor returns 0 for a NULL
            // value, so a stored NULL duration reads back as 0.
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
            // The rating column is read as a float and boxed, keeping NULL as null.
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
            // The raw audio text is handed to the converter, which receives null when the column
            // is NULL.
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
            // Any non-zero stored value becomes true, so a row holding 2 reads as a favorite just
            // like one holding 1.
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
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
            // The age rating text is turned back into the enum by the shared converter.
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            // A LastWatchedEpisode is built when at least one of its three columns is non-NULL.
            // Example: season 3 with the other two NULL gives LastWatchedEpisode(3, 0, 0), since
            // the NULL columns read as 0; only all three NULL yields null.
            if (!(_cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode))) {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            } else {
              _tmpLastWatchedEpisode = null;
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            // Coordinates follow the same rule: both columns NULL means no coordinates, and one
            // NULL column reads as 0.
            if (!(_cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode))) {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            } else {
              _tmpRecentEpisodeCoordinates = null;
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            // SubtitlesIdentity is built when either column is non-NULL; the name stays null when
            // its own column is NULL, while a NULL index reads as 0.
            if (!(_cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            } else {
              _tmpDefaultSubtitles = null;
            }
            // The constructor's argument order differs from the table's column order: recent
            // coordinates come after the favorite flag, and age rating precedes user rating, so
            // edits must match arguments by name rather than by position.
            _item = new TvShowDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpRecentEpisodeCoordinates,_tmpAgeRating,_tmpUserRating,_tmpSeasonsCount,_tmpLastWatchedEpisode);
            // Default subtitles are not a constructor argument, so they are set after
            // construction, and a null value clears them.
            _item.setDefaultSubtitles(_tmpDefaultSubtitles);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the shows whose ids are in the collection. The SQL is built on the calling thread with
  // one placeholder per id; for example three ids give "IN (?,?,?)". All ids go into this single
  // statement, with no chunking.
  @Override
  public Object get(final Collection<String> ids,
      final Continuation<List<TvShowDownload>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tv_shows_downloads WHERE tv_show_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the collection's iteration order, one per placeholder; a null id binds
    // NULL, which matches no row in an IN list.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A plain read like getAll, with the same pooled-query release in the finally block.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TvShowDownload>>() {
      @Override
      public List<TvShowDownload> call() throws Exception {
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
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          // Rows come back in the order SQLite returns them, not in the order of the requested
          // ids; duplicate ids in the input do not produce duplicate rows.
          final List<TvShowDownload> _result = new ArrayList<TvShowDownload>(_cursor.getCount());
          // Each row is mapped exactly as in getAll, including the NULL-to-0 reads and the rules
          // for building the three grouped objects.
          while(_cursor.moveToNext()) {
            final TvShowDownload _item_1;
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
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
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
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            if (!(_cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode))) {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            } else {
              _tmpLastWatchedEpisode = null;
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (!(_cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode))) {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            } else {
              _tmpRecentEpisodeCoordinates = null;
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (!(_cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            } else {
              _tmpDefaultSubtitles = null;
            }
            // Arguments follow the same constructor order noted in getAll.
            _item_1 = new TvShowDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpRecentEpisodeCoordinates,_tmpAgeRating,_tmpUserRating,_tmpSeasonsCount,_tmpLastWatchedEpisode);
            _item_1.setDefaultSubtitles(_tmpDefaultSubtitles);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing the cursor here frees the rows of one pass; the pooled query is not released
          // here, which lets the callable run again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow that runs the full-table read on collection and again whenever Room reports a
  // change to tv_shows_downloads.
  @Override
  public Flow<List<TvShowDownload>> getAllTvShowsFlow() {
    final String _sql = "SELECT * FROM tv_shows_downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only tv_shows_downloads is watched; changes to episode rows do not re-emit, which matches
    // this reader never touching episode data.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tv_shows_downloads"}, new Callable<List<TvShowDownload>>() {
      @Override
      public List<TvShowDownload> call() throws Exception {
        // Each emission opens a new cursor from the same bound query.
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
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
          final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
          final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
          final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
          final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
          final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
          final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
          // Each run builds a new list, so an emitted list is not changed by later emissions.
          final List<TvShowDownload> _result = new ArrayList<TvShowDownload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TvShowDownload _item;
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
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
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
            final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
            final int _tmpSeasonsCount;
            _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
            final LastWatchedEpisode _tmpLastWatchedEpisode;
            if (!(_cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode))) {
              final int _tmpSeason;
              _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
              final int _tmpEpisodes;
              _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
              final int _tmpLastEpisode;
              _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
              _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
            } else {
              _tmpLastWatchedEpisode = null;
            }
            final Coordinates _tmpRecentEpisodeCoordinates;
            if (!(_cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode))) {
              final int _tmpSeason_1;
              _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
              final int _tmpEpisode;
              _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
              _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
            } else {
              _tmpRecentEpisodeCoordinates = null;
            }
            final SubtitlesIdentity _tmpDefaultSubtitles;
            if (!(_cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
              final int _tmpSubtitlesIndex;
              _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
              final String _tmpSubtitlesName;
              if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                _tmpSubtitlesName = null;
              } else {
                _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
              }
              _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
            } else {
              _tmpDefaultSubtitles = null;
            }
            _item = new TvShowDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpRecentEpisodeCoordinates,_tmpAgeRating,_tmpUserRating,_tmpSeasonsCount,_tmpLastWatchedEpisode);
            _item.setDefaultSubtitles(_tmpDefaultSubtitles);
            _result.add(_item);
          }
          // The returned list becomes the Flow's next emitted value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the query is reused across every re-run, it is returned to the pool only when the
      // callable object is finalized after the Flow is no longer used.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Despite the name, this suspends once and returns a list rather than a Flow. It loads the shows
  // with the given ids and attaches each show's episode downloads. The show query and the episode
  // lookup run inside one transaction, so both read the same state of the database.
  @Override
  public Object getTvShowsByIdsFlow(final List<String> ids,
      final Continuation<? super List<TvShowDownloadAndEpisodeDownloads>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tv_shows_downloads WHERE tv_show_id IN (");
    // One placeholder per id, built on the calling thread exactly as in get(Collection).
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true makes Room run the callable on its transaction dispatcher, which fits the explicit
    // transaction opened inside.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TvShowDownloadAndEpisodeDownloads>>() {
      @Override
      public List<TvShowDownloadAndEpisodeDownloads> call() throws Exception {
        // The transaction is opened only to keep the two reads consistent; nothing is written, and
        // setTransactionSuccessful near the end just lets endTransaction finish normally.
        __db.beginTransaction();
        try {
          // true asks DBUtil for a cursor that can be walked twice, because the rows are read once
          // to collect keys and again to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
            final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
            final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
            final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
            final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
            final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
            final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
            final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
            // Maps each show id to the list that will receive its episodes; filling the map before
            // mapping rows lets one batched query serve all shows.
            final ArrayMap<String, ArrayList<EpisodeDownload>> _collectionEpisodes = new ArrayMap<String, ArrayList<EpisodeDownload>>();
            // First pass: reads only the id of each row and creates an empty list per distinct id,
            // so two rows sharing an id would share one list.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<EpisodeDownload> _tmpRelation = _collectionEpisodes.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<EpisodeDownload>();
                _collectionEpisodes.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinding to before the first row lets the second pass start with moveToNext.
            _cursor.moveToPosition(-1);
            // The episode fetch fills the lists held in the map in place; afterwards each id maps
            // to its episodes, or to an empty list if it has none.
            __fetchRelationshipepisodesDownloadsAsioNorvazaDataEntityDownloadEpisodeDownload(_collectionEpisodes);
            final List<TvShowDownloadAndEpisodeDownloads> _result = new ArrayList<TvShowDownloadAndEpisodeDownloads>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TvShowDownloadAndEpisodeDownloads _item_1;
              final TvShowDownload _tmpTvShowDownload;
              // The TvShowDownload is left null only when all 27 columns of the row are NULL; any
              // single non-NULL column causes a full object to be built.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfBannerUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReleaseYear) && _cursor.isNull(_cursorIndexOfImdbRating) && _cursor.isNull(_cursorIndexOfImdbVotes) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfWriter) && _cursor.isNull(_cursorIndexOfCast) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfDirector) && _cursor.isNull(_cursorIndexOfGenres) && _cursor.isNull(_cursorIndexOfTrailerUrl) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfAgeRating) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode) && _cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode) && _cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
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
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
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
                final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
                final int _tmpSeasonsCount;
                _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
                final LastWatchedEpisode _tmpLastWatchedEpisode;
                if (!(_cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode))) {
                  final int _tmpSeason;
                  _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                  final int _tmpEpisodes;
                  _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
                  final int _tmpLastEpisode;
                  _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
                  _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
                } else {
                  _tmpLastWatchedEpisode = null;
                }
                final Coordinates _tmpRecentEpisodeCoordinates;
                if (!(_cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode))) {
                  final int _tmpSeason_1;
                  _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
                  final int _tmpEpisode;
                  _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                  _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
                } else {
                  _tmpRecentEpisodeCoordinates = null;
                }
                final SubtitlesIdentity _tmpDefaultSubtitles;
                if (!(_cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
                  final int _tmpSubtitlesIndex;
                  _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
                  final String _tmpSubtitlesName;
                  if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                    _tmpSubtitlesName = null;
                  } else {
                    _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
                  }
                  _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
                } else {
                  _tmpDefaultSubtitles = null;
                }
                _tmpTvShowDownload = new TvShowDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpRecentEpisodeCoordinates,_tmpAgeRating,_tmpUserRating,_tmpSeasonsCount,_tmpLastWatchedEpisode);
                _tmpTvShowDownload.setDefaultSubtitles(_tmpDefaultSubtitles);
              } else {
                _tmpTvShowDownload = null;
              }
              final ArrayList<EpisodeDownload> _tmpEpisodesCollection;
              // The id is read again as the key to fetch this row's episode list from the map
              // filled before the second pass.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpEpisodesCollection = _collectionEpisodes.get(_tmpKey_1);
              // A missing list is replaced by a new empty one, so the episode list handed to each
              // result is never null.
              _item_1 = new TvShowDownloadAndEpisodeDownloads(_tmpTvShowDownload,_tmpEpisodesCollection != null ? _tmpEpisodesCollection : new ArrayList<EpisodeDownload>());
              _result.add(_item_1);
            }
            // Marks the read-only transaction successful so endTransaction commits rather than
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Loads every show with its episode downloads through the same two-pass, one-transaction scheme
  // as getTvShowsByIdsFlow, but without an id filter.
  @Override
  public Object getAllWithEpisodes(
      final Continuation<? super List<TvShowDownloadAndEpisodeDownloads>> continuation) {
    final String _sql = "SELECT * FROM tv_shows_downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TvShowDownloadAndEpisodeDownloads>>() {
      @Override
      public List<TvShowDownloadAndEpisodeDownloads> call() throws Exception {
        __db.beginTransaction();
        try {
          // A cursor that can be walked twice is requested, since it is read once for keys and
          // once for results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
            final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
            final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
            final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
            final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
            final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
            final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
            final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
            // With no filter, the map gets one key per distinct id in the whole table, and the
            // episode fetch splits it into groups when it exceeds its limit.
            final ArrayMap<String, ArrayList<EpisodeDownload>> _collectionEpisodes = new ArrayMap<String, ArrayList<EpisodeDownload>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<EpisodeDownload> _tmpRelation = _collectionEpisodes.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<EpisodeDownload>();
                _collectionEpisodes.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewind before the second pass; the episode lists are filled in the next step.
            _cursor.moveToPosition(-1);
            __fetchRelationshipepisodesDownloadsAsioNorvazaDataEntityDownloadEpisodeDownload(_collectionEpisodes);
            final List<TvShowDownloadAndEpisodeDownloads> _result = new ArrayList<TvShowDownloadAndEpisodeDownloads>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TvShowDownloadAndEpisodeDownloads _item;
              final TvShowDownload _tmpTvShowDownload;
              // Same all-columns-NULL test as the id-filtered version; only a fully NULL row gives
              // a null show.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfBannerUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReleaseYear) && _cursor.isNull(_cursorIndexOfImdbRating) && _cursor.isNull(_cursorIndexOfImdbVotes) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfWriter) && _cursor.isNull(_cursorIndexOfCast) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfDirector) && _cursor.isNull(_cursorIndexOfGenres) && _cursor.isNull(_cursorIndexOfTrailerUrl) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfAgeRating) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode) && _cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode) && _cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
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
                // Audio text is decoded by the shared converter just as in every other reader.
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
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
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
                final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
                final int _tmpSeasonsCount;
                _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
                final LastWatchedEpisode _tmpLastWatchedEpisode;
                if (!(_cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode))) {
                  final int _tmpSeason;
                  _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                  final int _tmpEpisodes;
                  _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
                  final int _tmpLastEpisode;
                  _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
                  _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
                } else {
                  _tmpLastWatchedEpisode = null;
                }
                final Coordinates _tmpRecentEpisodeCoordinates;
                if (!(_cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode))) {
                  final int _tmpSeason_1;
                  _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
                  final int _tmpEpisode;
                  _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                  _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
                } else {
                  _tmpRecentEpisodeCoordinates = null;
                }
                final SubtitlesIdentity _tmpDefaultSubtitles;
                if (!(_cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
                  final int _tmpSubtitlesIndex;
                  _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
                  final String _tmpSubtitlesName;
                  if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                    _tmpSubtitlesName = null;
                  } else {
                    _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
                  }
                  _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
                } else {
                  _tmpDefaultSubtitles = null;
                }
                _tmpTvShowDownload = new TvShowDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpRecentEpisodeCoordinates,_tmpAgeRating,_tmpUserRating,_tmpSeasonsCount,_tmpLastWatchedEpisode);
                _tmpTvShowDownload.setDefaultSubtitles(_tmpDefaultSubtitles);
              } else {
                _tmpTvShowDownload = null;
              }
              final ArrayList<EpisodeDownload> _tmpEpisodesCollection;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpEpisodesCollection = _collectionEpisodes.get(_tmpKey_1);
              // Results pair each show with its list, in cursor order; the empty-list fallback
              // keeps the episodes argument non-null.
              _item = new TvShowDownloadAndEpisodeDownloads(_tmpTvShowDownload,_tmpEpisodesCollection != null ? _tmpEpisodesCollection : new ArrayList<EpisodeDownload>());
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Both cursor and pooled query are released here because this callable runs only once.
            _statement.release();
          }
        } finally {
          // endTransaction runs last, after the cursor is closed, and commits the read-only
          // transaction marked successful above.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a Flow of every show with its episodes, rebuilt on each change to either watched
  // table.
  @Override
  public Flow<List<TvShowDownloadAndEpisodeDownloads>> getAllWithEpisodesFlow() {
    final String _sql = "SELECT * FROM tv_shows_downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both episodes_downloads and tv_shows_downloads are watched, so adding, removing or updating
    // an episode download also triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"episodes_downloads","tv_shows_downloads"}, new Callable<List<TvShowDownloadAndEpisodeDownloads>>() {
      @Override
      public List<TvShowDownloadAndEpisodeDownloads> call() throws Exception {
        // Each re-run opens its own transaction, so the show rows and episode rows of one emission
        // come from one consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
            final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
            final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
            final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
            final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
            final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
            final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
            final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
            // The map is rebuilt on every run, so an emission never carries episode lists from an
            // earlier one.
            final ArrayMap<String, ArrayList<EpisodeDownload>> _collectionEpisodes = new ArrayMap<String, ArrayList<EpisodeDownload>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<EpisodeDownload> _tmpRelation = _collectionEpisodes.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<EpisodeDownload>();
                _collectionEpisodes.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            // Fills the episode lists for this run before results are built.
            __fetchRelationshipepisodesDownloadsAsioNorvazaDataEntityDownloadEpisodeDownload(_collectionEpisodes);
            final List<TvShowDownloadAndEpisodeDownloads> _result = new ArrayList<TvShowDownloadAndEpisodeDownloads>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TvShowDownloadAndEpisodeDownloads _item;
              final TvShowDownload _tmpTvShowDownload;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfBannerUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReleaseYear) && _cursor.isNull(_cursorIndexOfImdbRating) && _cursor.isNull(_cursorIndexOfImdbVotes) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfWriter) && _cursor.isNull(_cursorIndexOfCast) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfDirector) && _cursor.isNull(_cursorIndexOfGenres) && _cursor.isNull(_cursorIndexOfTrailerUrl) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfAgeRating) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode) && _cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode) && _cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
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
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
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
                final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
                final int _tmpSeasonsCount;
                _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
                final LastWatchedEpisode _tmpLastWatchedEpisode;
                if (!(_cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode))) {
                  final int _tmpSeason;
                  _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                  final int _tmpEpisodes;
                  _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
                  final int _tmpLastEpisode;
                  _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
                  _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
                } else {
                  _tmpLastWatchedEpisode = null;
                }
                final Coordinates _tmpRecentEpisodeCoordinates;
                if (!(_cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode))) {
                  final int _tmpSeason_1;
                  _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
                  final int _tmpEpisode;
                  _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                  _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
                } else {
                  _tmpRecentEpisodeCoordinates = null;
                }
                final SubtitlesIdentity _tmpDefaultSubtitles;
                if (!(_cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
                  final int _tmpSubtitlesIndex;
                  _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
                  final String _tmpSubtitlesName;
                  if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                    _tmpSubtitlesName = null;
                  } else {
                    _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
                  }
                  _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
                } else {
                  _tmpDefaultSubtitles = null;
                }
                _tmpTvShowDownload = new TvShowDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpRecentEpisodeCoordinates,_tmpAgeRating,_tmpUserRating,_tmpSeasonsCount,_tmpLastWatchedEpisode);
                _tmpTvShowDownload.setDefaultSubtitles(_tmpDefaultSubtitles);
              } else {
                _tmpTvShowDownload = null;
              }
              final ArrayList<EpisodeDownload> _tmpEpisodesCollection;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpEpisodesCollection = _collectionEpisodes.get(_tmpKey_1);
              // Each result pairs the show, or null for an all-NULL row, with its episode list or
              // an empty one.
              _item = new TvShowDownloadAndEpisodeDownloads(_tmpTvShowDownload,_tmpEpisodesCollection != null ? _tmpEpisodesCollection : new ArrayList<EpisodeDownload>());
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the pooled query stays bound for the next re-run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the reusable query to Room's pool once this callable is finalized, as in
      // getAllTvShowsFlow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one show and its episode downloads, returning null when no row has the id; a null id
  // binds NULL and so always yields null.
  @Override
  public Object getWithEpisodes(final String id,
      final Continuation<? super TvShowDownloadAndEpisodeDownloads> continuation) {
    final String _sql = "SELECT * FROM tv_shows_downloads WHERE tv_show_id = ?";
    // One argument, bound on the calling thread before the callable is scheduled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TvShowDownloadAndEpisodeDownloads>() {
      @Override
      public TvShowDownloadAndEpisodeDownloads call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_favorite");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_user_rating");
            final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_show_age_rating");
            final int _cursorIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_season");
            final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode_episodes");
            final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
            final int _cursorIndexOfSeason_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "season_coordinate");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_coordinate");
            final int _cursorIndexOfSubtitlesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesIndex");
            final int _cursorIndexOfSubtitlesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesName");
            // The map normally holds at most one key, but the first pass still collects keys from
            // every row so the episode fetch works as in the list readers.
            final ArrayMap<String, ArrayList<EpisodeDownload>> _collectionEpisodes = new ArrayMap<String, ArrayList<EpisodeDownload>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<EpisodeDownload> _tmpRelation = _collectionEpisodes.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<EpisodeDownload>();
                _collectionEpisodes.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            // The single key's episodes are loaded before the first row is read.
            __fetchRelationshipepisodesDownloadsAsioNorvazaDataEntityDownloadEpisodeDownload(_collectionEpisodes);
            final TvShowDownloadAndEpisodeDownloads _result;
            // Only the first row is used; if the query returned more, the rest would be ignored,
            // and no row at all gives a null result.
            if(_cursor.moveToFirst()) {
              final TvShowDownload _tmpTvShowDownload;
              // Same all-NULL rule as the list readers, so a matching row normally yields a full
              // TvShowDownload.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfBannerUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReleaseYear) && _cursor.isNull(_cursorIndexOfImdbRating) && _cursor.isNull(_cursorIndexOfImdbVotes) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfWriter) && _cursor.isNull(_cursorIndexOfCast) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfDirector) && _cursor.isNull(_cursorIndexOfGenres) && _cursor.isNull(_cursorIndexOfTrailerUrl) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfAgeRating) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode) && _cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode) && _cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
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
                // Audio is decoded through the shared converter just as in the list readers.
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
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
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
                final AgeRating _tmpAgeRating = __converters.toAgeRating(_tmp_2);
                final int _tmpSeasonsCount;
                _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
                final LastWatchedEpisode _tmpLastWatchedEpisode;
                if (!(_cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisodes) && _cursor.isNull(_cursorIndexOfLastEpisode))) {
                  final int _tmpSeason;
                  _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                  final int _tmpEpisodes;
                  _tmpEpisodes = _cursor.getInt(_cursorIndexOfEpisodes);
                  final int _tmpLastEpisode;
                  _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
                  _tmpLastWatchedEpisode = new LastWatchedEpisode(_tmpSeason,_tmpEpisodes,_tmpLastEpisode);
                } else {
                  _tmpLastWatchedEpisode = null;
                }
                final Coordinates _tmpRecentEpisodeCoordinates;
                if (!(_cursor.isNull(_cursorIndexOfSeason_1) && _cursor.isNull(_cursorIndexOfEpisode))) {
                  final int _tmpSeason_1;
                  _tmpSeason_1 = _cursor.getInt(_cursorIndexOfSeason_1);
                  final int _tmpEpisode;
                  _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                  _tmpRecentEpisodeCoordinates = new Coordinates(_tmpSeason_1,_tmpEpisode);
                } else {
                  _tmpRecentEpisodeCoordinates = null;
                }
                final SubtitlesIdentity _tmpDefaultSubtitles;
                if (!(_cursor.isNull(_cursorIndexOfSubtitlesIndex) && _cursor.isNull(_cursorIndexOfSubtitlesName))) {
                  final int _tmpSubtitlesIndex;
                  _tmpSubtitlesIndex = _cursor.getInt(_cursorIndexOfSubtitlesIndex);
                  final String _tmpSubtitlesName;
                  if (_cursor.isNull(_cursorIndexOfSubtitlesName)) {
                    _tmpSubtitlesName = null;
                  } else {
                    _tmpSubtitlesName = _cursor.getString(_cursorIndexOfSubtitlesName);
                  }
                  _tmpDefaultSubtitles = new SubtitlesIdentity(_tmpSubtitlesIndex,_tmpSubtitlesName);
                } else {
                  _tmpDefaultSubtitles = null;
                }
                _tmpTvShowDownload = new TvShowDownload(_tmpId,_tmpTitle,_tmpImageUrl,_tmpBannerUrl,_tmpDuration,_tmpDescription,_tmpReleaseYear,_tmpImdbRating,_tmpImdbVotes,_tmpCreator,_tmpWriter,_tmpCast,_tmpAudio,_tmpDirector,_tmpGenres,_tmpTrailerUrl,_tmpFavorite,_tmpRecentEpisodeCoordinates,_tmpAgeRating,_tmpUserRating,_tmpSeasonsCount,_tmpLastWatchedEpisode);
                _tmpTvShowDownload.setDefaultSubtitles(_tmpDefaultSubtitles);
              } else {
                _tmpTvShowDownload = null;
              }
              final ArrayList<EpisodeDownload> _tmpEpisodesCollection;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final ArrayList<EpisodeDownload> _tmpEpisodesCollection_1 = _collectionEpisodes.get(_tmpKey_1);
              // A show with no episode rows gets a new empty list rather than null.
              _tmpEpisodesCollection = _tmpEpisodesCollection_1 != null ? _tmpEpisodesCollection_1 : new ArrayList<EpisodeDownload>();
              _result = new TvShowDownloadAndEpisodeDownloads(_tmpTvShowDownload,_tmpEpisodesCollection);
            } else {
              // Reached only when the cursor has no rows.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every show row whose id is in the list, within one transaction. The episode rows are
  // not touched. An empty list produces "IN ()", which SQLite treats as an empty set, so nothing
  // is deleted.
  @Override
  public Object deleteTvShowsByIds(final List<String> ids,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built inside the callable because the placeholder count depends on the list
        // size; for example two ids give "IN (?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM tv_shows_downloads WHERE tv_show_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on each call, since its text varies with the number of ids
        // and cannot use a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in list order; a null entry binds NULL and matches no row.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reports that no converter instances need to be supplied from outside; the Converters this
  // class uses is created by the class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the per-show lists in the given map with rows from episodes_downloads whose
  // episode_tv_show_id is one of the map's keys. The three relation readers call it between their
  // two cursor passes, inside their transaction. It returns nothing and works only by appending to
  // the lists already stored in the map.
  private void __fetchRelationshipepisodesDownloadsAsioNorvazaDataEntityDownloadEpisodeDownload(
      final ArrayMap<String, ArrayList<EpisodeDownload>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no shows were read, so no query is run and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in chunks of 999 keys to stay within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      // Example: 2500 keys are split into groups of 999, 999 and 502, each handled by a recursive
      // call that then takes the single-query path below.
      ArrayMap<String, ArrayList<EpisodeDownload>> _tmpInnerMap = new ArrayMap<String, ArrayList<EpisodeDownload>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the caller's map, so episodes appended
        // during a chunked call land in the caller's lists without any copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipepisodesDownloadsAsioNorvazaDataEntityDownloadEpisodeDownload(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<EpisodeDownload>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial group; without this step the last keys (502 in the example
      // above) would get no episodes.
      if (_tmpIndex > 0) {
        __fetchRelationshipepisodesDownloadsAsioNorvazaDataEntityDownloadEpisodeDownload(_tmpInnerMap);
      }
      // Returns here because all keys were handled by the chunked calls, so the single-query path
      // must not run again.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly so their positions are fixed; the hard-coded indexes below
    // depend on this exact order.
    _stringBuilder.append("SELECT `episode_title`,`episode_tv_show_id`,`episode_season`,`episode_number`,`episode_id`,`episode_description`,`episode_duration`,`episode_date`,`episode_image`,`episode_tv_show_title`,`episode_tv_show_image`,`tv_show_banner_url`,`episode_progress`,`looks_watched`,`download_id`,`path`,`size`,`total_size`,`status` FROM `episodes_downloads` WHERE `episode_tv_show_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key; the chunking above keeps this count at or below 999.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; a null key binds NULL, which matches nothing, so a show
    // with a NULL id gets no episodes.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The episode cursor is walked once, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent, the method returns without filling any list; callers then
      // fall back to empty lists.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "episode_tv_show_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes 0 to 18 match the SELECT column order above, so reordering that column list means
      // renumbering all of these.
      final int _cursorIndexOfTitle = 0;
      final int _cursorIndexOfTvShowId = 1;
      final int _cursorIndexOfSeason = 2;
      final int _cursorIndexOfEpisode = 3;
      final int _cursorIndexOfId = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfDuration = 6;
      final int _cursorIndexOfDate = 7;
      final int _cursorIndexOfImage = 8;
      final int _cursorIndexOfTvShowTitle = 9;
      final int _cursorIndexOfTvShowImage = 10;
      final int _cursorIndexOfTvShowBannerUrl = 11;
      final int _cursorIndexOfProgress = 12;
      final int _cursorIndexOfLooksWatched = 13;
      final int _cursorIndexOfDownloadId = 14;
      final int _cursorIndexOfPathToFile = 15;
      final int _cursorIndexOfByteSize = 16;
      final int _cursorIndexOfTotalByteSize = 17;
      final int _cursorIndexOfStatus = 18;
      // Episode rows arrive in whatever order SQLite returns them, and each is appended to its
      // show's list in that order.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose show id is not a key of this map are skipped; that can only happen with a
        // case or type mismatch, since the query filters on the keys.
        final ArrayList<EpisodeDownload> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTvShowId;
          if (_cursor.isNull(_cursorIndexOfTvShowId)) {
            _tmpTvShowId = null;
          } else {
            _tmpTvShowId = _cursor.getString(_cursorIndexOfTvShowId);
          }
          final int _tmpSeason;
          // Season and episode number are primitive ints, so NULL values read as 0.
          _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
          final int _tmpEpisode;
          _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final long _tmpDuration;
          // Duration and progress are primitive longs and also read NULL as 0.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          // The stored number, or null, is turned into a Date by the shared converter.
          final Date _tmpDate = __converters.toDate(_tmp);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final String _tmpTvShowTitle;
          if (_cursor.isNull(_cursorIndexOfTvShowTitle)) {
            _tmpTvShowTitle = null;
          } else {
            _tmpTvShowTitle = _cursor.getString(_cursorIndexOfTvShowTitle);
          }
          final String _tmpTvShowImage;
          if (_cursor.isNull(_cursorIndexOfTvShowImage)) {
            _tmpTvShowImage = null;
          } else {
            _tmpTvShowImage = _cursor.getString(_cursorIndexOfTvShowImage);
          }
          final long _tmpProgress;
          _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
          final Integer _tmpLooksWatched;
          if (_cursor.isNull(_cursorIndexOfLooksWatched)) {
            _tmpLooksWatched = null;
          } else {
            _tmpLooksWatched = _cursor.getInt(_cursorIndexOfLooksWatched);
          }
          final Boolean _tmpLooksWatched_1;
          // looks_watched keeps three states: NULL stays null, 0 becomes false, and any other
          // value becomes true.
          _tmpLooksWatched_1 = _tmpLooksWatched == null ? null : _tmpLooksWatched != 0;
          // The constructor takes thirteen fields in its own order, with the show id and episode
          // id near the end; the banner, download and file fields are set afterwards through
          // setters.
          final EpisodeDownload _item_1 = new EpisodeDownload(_tmpTitle,_tmpSeason,_tmpEpisode,_tmpDescription,_tmpDuration,_tmpDate,_tmpImage,_tmpTvShowTitle,_tmpTvShowImage,_tmpProgress,_tmpTvShowId,_tmpId,_tmpLooksWatched_1);
          final String _tmpTvShowBannerUrl;
          if (_cursor.isNull(_cursorIndexOfTvShowBannerUrl)) {
            _tmpTvShowBannerUrl = null;
          } else {
            _tmpTvShowBannerUrl = _cursor.getString(_cursorIndexOfTvShowBannerUrl);
          }
          // The banner URL, download id, file path, both sizes and status are set after
          // construction, each keeping null when its column is NULL.
          _item_1.setTvShowBannerUrl(_tmpTvShowBannerUrl);
          final Long _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
          }
          _item_1.setDownloadId(_tmpDownloadId);
          final String _tmpPathToFile;
          if (_cursor.isNull(_cursorIndexOfPathToFile)) {
            _tmpPathToFile = null;
          } else {
            _tmpPathToFile = _cursor.getString(_cursorIndexOfPathToFile);
          }
          _item_1.setPathToFile(_tmpPathToFile);
          final Long _tmpByteSize;
          if (_cursor.isNull(_cursorIndexOfByteSize)) {
            _tmpByteSize = null;
          } else {
            _tmpByteSize = _cursor.getLong(_cursorIndexOfByteSize);
          }
          // Byte size and total byte size stay boxed, so an unknown size is null rather than 0.
          _item_1.setByteSize(_tmpByteSize);
          final Long _tmpTotalByteSize;
          if (_cursor.isNull(_cursorIndexOfTotalByteSize)) {
            _tmpTotalByteSize = null;
          } else {
            _tmpTotalByteSize = _cursor.getLong(_cursorIndexOfTotalByteSize);
          }
          _item_1.setTotalByteSize(_tmpTotalByteSize);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
          }
          // The status text goes through the shared converter before being set on the episode.
          _item_1.setStatus(__converters.toStatus(_tmp_1));
          // Appending to the shared list makes the episode visible to the caller's map, and
          // through it to the result built for that show.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether or not mapping throws, so a failure in one chunk does not
      // leave it open.
      _cursor.close();
    }
  }
}
