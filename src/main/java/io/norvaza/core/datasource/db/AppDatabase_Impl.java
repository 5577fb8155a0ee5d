/*
 * Implements AppDatabase on Room: the SQLite open helper with its create, drop, open and
 * schema-check steps, the invalidation tracker, table clearing and the DAO accessors.
 * createOpenHelper wraps a RoomOpenHelper.Delegate. On a new file it creates the 26 app tables
 * plus room_master_table; after creating tables or migrating, it compares every table with the
 * expected layout. The invalidation tracker watches the same 26 tables, so observed queries rerun
 * after writes. Each DAO is built from this database on first request and cached in a volatile
 * field for every later call.
 */
package io.norvaza.core.datasource.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.norvaza.core.datasource.db.dao.EpisodeDao;
import io.norvaza.core.datasource.db.dao.EpisodeDao_Impl;
import io.norvaza.core.datasource.db.dao.LiveTvDao;
import io.norvaza.core.datasource.db.dao.LiveTvDao_Impl;
import io.norvaza.core.datasource.db.dao.MovieDao;
import io.norvaza.core.datasource.db.dao.MovieDao_Impl;
import io.norvaza.core.datasource.db.dao.ProfileDao;
import io.norvaza.core.datasource.db.dao.ProfileDao_Impl;
import io.norvaza.core.datasource.db.dao.ReminderDao;
import io.norvaza.core.datasource.db.dao.ReminderDao_Impl;
import io.norvaza.core.datasource.db.dao.SearchHistoryDao;
import io.norvaza.core.datasource.db.dao.SearchHistoryDao_Impl;
import io.norvaza.core.datasource.db.dao.SportEventDao;
import io.norvaza.core.datasource.db.dao.SportEventDao_Impl;
import io.norvaza.core.datasource.db.dao.TvShowDao;
import io.norvaza.core.datasource.db.dao.TvShowDao_Impl;
import io.norvaza.core.datasource.db.dao.UserDao;
import io.norvaza.core.datasource.db.dao.UserDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.item.LiveTvAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.LiveTvAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.item.MovieAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.MovieAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.item.SportEventAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.SportEventAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.crossref.item.TvShowAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.TvShowAndCrossRefDao_Impl;
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao;
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao_Impl;
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao;
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao_Impl;
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao;
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao_Impl;
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao;
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao_Impl;
import io.norvaza.core.datasource.db.dao.remotekey.EpisodeRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.EpisodeRemoteKeyDao_Impl;
import io.norvaza.core.datasource.db.dao.remotekey.LiveTvRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.LiveTvRemoteKeyDao_Impl;
import io.norvaza.core.datasource.db.dao.remotekey.MovieRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.MovieRemoteKeyDao_Impl;
import io.norvaza.core.datasource.db.dao.remotekey.SportEventRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.SportEventRemoteKeyDao_Impl;
import io.norvaza.core.datasource.db.dao.remotekey.TvShowRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.TvShowRemoteKeyDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: the schema of every table, the invalidation tracker over
 * them and one lazily made instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until movieDao is first called. volatile lets the unlocked read in the accessor see the
  // instance another thread assigned inside the synchronized block, fully constructed. Every DAO
  // field below follows the same rule with its own accessor.
  private volatile MovieDao _movieDao;

  private volatile TvShowDao _tvShowDao;

  private volatile EpisodeDao _episodeDao;

  private volatile SportEventDao _sportEventDao;

  private volatile LiveTvDao _liveTvDao;

  private volatile UserDao _userDao;

  private volatile ProfileDao _profileDao;

  private volatile ReminderDao _reminderDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  // Named after the accessor movieCategoryDao rather than after its type. The four category fields
  // hold the CategoryAndCrossRef DAOs.
  private volatile MovieCategoryAndCrossRefDao _movieCategoryDao;

  private volatile TvShowCategoryAndCrossRefDao _tvShowCategoryDao;

  private volatile SportEventCategoryAndCrossRefDao _sportEventCategoryDao;

  private volatile LiveTvCategoryAndCrossRefDao _liveTvCategoryDao;

  // DAOs from the crossref.item package. Their types are distinct from the category DAOs above,
  // and each is cached separately.
  private volatile MovieAndCrossRefDao _movieAndCrossRefDao;

  private volatile TvShowAndCrossRefDao _tvShowAndCrossRefDao;

  private volatile SportEventAndCrossRefDao _sportEventAndCrossRefDao;

  private volatile LiveTvAndCrossRefDao _liveTvAndCrossRefDao;

  // There are four download DAOs, matching the four *_downloads tables; no download table exists
  // for live TV.
  private volatile MovieDownloadDao _movieDownloadDao;

  private volatile TvShowDownloadDao _tvShowDownloadDao;

  private volatile EpisodeDownloadDao _episodeDownloadDao;

  private volatile SportEventDownloadDao _sportEventDownloadDao;

  // There are five remote-key DAOs, the same count as the *_remote_keys tables.
  private volatile MovieRemoteKeyDao _movieRemoteKeyDao;

  private volatile TvShowRemoteKeyDao _tvShowRemoteKeyDao;

  private volatile EpisodeRemoteKeyDao _episodeRemoteKeyDao;

  private volatile SportEventRemoteKeyDao _sportEventRemoteKeyDao;

  private volatile LiveTvRemoteKeyDao _liveTvRemoteKeyDao;

  // Room calls this while the database object is being set up, passing in the builder's
  // configuration. The helper returned here opens the file only on first access. At that point the
  // callback decides, from the version stored in the file, whether to create tables, migrate or
  // check identity.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version and matches AppDatabase.VERSION. A file with no tables gets
    // createAllTables, and a file stored under another version needs a migration from Room's
    // configuration before it opens. The two strings after the delegate are the identity hash and
    // the legacy hash that Room accepts; both equal the value createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only for a file without a stored version, or after dropAllTables during a destructive
      // migration. IF NOT EXISTS keeps tables that are already present from raising an error. Such
      // tables keep their old layout and must still pass onValidateSchema.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Has 35 columns and is keyed by tv_show_id. Every column after watched_status is
        // nullable, so a show can be stored with no viewing state. tv_show_duration,
        // tv_show_favorite, seasons_count, tv_show_audio, tv_show_age_rating and watched_status
        // must always be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tv_shows` (`tv_show_id` TEXT NOT NULL, `tv_show_title` TEXT NOT NULL, `tv_show_image` TEXT, `tv_show_banner` TEXT, `tv_show_duration` INTEGER NOT NULL, `tv_show_description` TEXT, `tv_show_year` INTEGER, `tv_show_rating` REAL, `tv_show_votes` INTEGER, `tv_show_creator` TEXT, `tv_show_writer` TEXT, `tv_show_cast` TEXT, `tv_show_audio` TEXT NOT NULL, `tv_show_director` TEXT, `tv_show_genres` TEXT, `tv_show_trailer` TEXT, `tv_show_favorite` INTEGER NOT NULL, `tv_show_user_rating` INTEGER, `tv_show_age_rating` TEXT NOT NULL, `seasons_count` INTEGER NOT NULL, `watched_status` TEXT NOT NULL, `last_episode_season` INTEGER, `last_episode_episodes` INTEGER, `last_episode` INTEGER, `season_coordinate` INTEGER, `episode_coordinate` INTEGER, `subtitlesIndex` INTEGER, `subtitlesName` TEXT, `episodes` INTEGER, `fullWatchedEpisodes` INTEGER, `season` INTEGER, `episode` INTEGER, `seconds` INTEGER, `watched` INTEGER, `looksWatched` INTEGER, PRIMARY KEY(`tv_show_id`))");
        // Links a category to a show by their ids. The key is a surrogate AUTOINCREMENT number and
        // the pair has no unique constraint, so inserting the same category and show twice stores
        // two rows. With AUTOINCREMENT, numbers are not reused after deletes; SQLite keeps the
        // highest number used in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tv_show_cross_ref` (`category_id` TEXT NOT NULL, `tv_show_id` TEXT NOT NULL, `cross_ref_pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by a column named id, not episode_id as in episodes_downloads. episode_tv_show_id
        // ties an episode to a show only by value. There is no foreign key, so deleting a show
        // leaves its episodes in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`episode_title` TEXT NOT NULL, `episode_tv_show_id` TEXT NOT NULL, `episode_season` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `id` TEXT NOT NULL, `episode_description` TEXT, `episode_duration` INTEGER NOT NULL, `episode_date` INTEGER, `episode_image` TEXT, `episode_tv_show_title` TEXT NOT NULL, `episode_tv_show_image` TEXT, `tv_show_banner_url` TEXT, `episode_progress` INTEGER NOT NULL, `looks_watched` INTEGER, PRIMARY KEY(`id`))");
        // The key id is a nullable INTEGER. As the single INTEGER primary key it aliases the
        // rowid, so inserting null assigns the next free rowid, e.g. 1 in an empty table. Only
        // allow_download and on_vip_servers are NOT NULL. Dates appear both as TEXT and as INTEGER
        // timestamps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER, `free_access` INTEGER, `username` TEXT, `active` INTEGER, `owner` INTEGER, `account_type` INTEGER, `account_name` TEXT, `ip` TEXT, `registered_date` TEXT, `expiration_date` TEXT, `registered_timestamp` INTEGER, `expiration_timestamp` INTEGER, `allow_download` INTEGER NOT NULL, `on_vip_servers` INTEGER NOT NULL, `display_username` TEXT, `display_registered_date` TEXT, `display_expiration_date` TEXT, `display_reseller` TEXT, `display_reseller_website` TEXT, `display_account_type` TEXT, `display_ip` TEXT, `display_country` TEXT, `geo_ip` TEXT, `geo_as_value` TEXT, `geo_country` TEXT, `geo_country_name` TEXT, `geo_city_name` TEXT, `geo_timezone` TEXT, `geo_latitude` TEXT, `geo_longitude` TEXT, PRIMARY KEY(`id`))");
        // The category columns sit in the event row itself and all of them are nullable, so an
        // event may have no category. In sport_event_categories the same columns are NOT NULL,
        // apart from image, banner and trial_access_type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport_events` (`sport_event_id` TEXT NOT NULL, `sport_event_title` TEXT NOT NULL, `sport_event_date` INTEGER, `sport_event_duration` INTEGER NOT NULL, `sport_event_progress` INTEGER NOT NULL, `sport_event_favorite` INTEGER NOT NULL, `category_id` TEXT, `category_title` TEXT, `category_index` INTEGER, `category_image` TEXT, `category_banner` TEXT, `category_is_genre` INTEGER, `category_enabled` INTEGER, `category_has_items` INTEGER, `trial_access_type` INTEGER, PRIMARY KEY(`sport_event_id`))");
        // Has the tv_shows layout minus watched_status and the seven columns after subtitlesName,
        // 27 columns in all, keyed by the same tv_show_id. Being a separate table, it lets a show
        // sit in both tables; removing the show from one leaves its row in the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tv_shows_downloads` (`tv_show_id` TEXT NOT NULL, `tv_show_title` TEXT NOT NULL, `tv_show_image` TEXT, `tv_show_banner` TEXT, `tv_show_duration` INTEGER NOT NULL, `tv_show_description` TEXT, `tv_show_year` INTEGER, `tv_show_rating` REAL, `tv_show_votes` INTEGER, `tv_show_creator` TEXT, `tv_show_writer` TEXT, `tv_show_cast` TEXT, `tv_show_audio` TEXT NOT NULL, `tv_show_director` TEXT, `tv_show_genres` TEXT, `tv_show_trailer` TEXT, `tv_show_favorite` INTEGER NOT NULL, `tv_show_user_rating` INTEGER, `tv_show_age_rating` TEXT NOT NULL, `seasons_count` INTEGER NOT NULL, `last_episode_season` INTEGER, `last_episode_episodes` INTEGER, `last_episode` INTEGER, `season_coordinate` INTEGER, `episode_coordinate` INTEGER, `subtitlesIndex` INTEGER, `subtitlesName` TEXT, PRIMARY KEY(`tv_show_id`))");
        // Has the 14 episode columns, with the key renamed to episode_id, plus five download
        // columns. download_id, path, size and total_size may be null, but status may not. That
        // makes 19 columns, the count the check in onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `episodes_downloads` (`episode_title` TEXT NOT NULL, `episode_tv_show_id` TEXT NOT NULL, `episode_season` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `episode_id` TEXT NOT NULL, `episode_description` TEXT, `episode_duration` INTEGER NOT NULL, `episode_date` INTEGER, `episode_image` TEXT, `episode_tv_show_title` TEXT NOT NULL, `episode_tv_show_image` TEXT, `tv_show_banner_url` TEXT, `episode_progress` INTEGER NOT NULL, `looks_watched` INTEGER, `download_id` INTEGER, `path` TEXT, `size` INTEGER, `total_size` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`episode_id`))");
        // Has 22 columns and is keyed by movie_id. movie_progress and movie_favorite are NOT NULL
        // integers, so every stored movie carries both values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`movie_id` TEXT NOT NULL, `movie_title` TEXT NOT NULL, `movie_image` TEXT, `movie_banner` TEXT, `movie_duration` INTEGER NOT NULL, `movie_description` TEXT, `movie_year` INTEGER, `movie_rating` REAL, `movie_votes` INTEGER, `movie_creator` TEXT, `movie_writer` TEXT, `movie_cast` TEXT, `movie_audio` TEXT NOT NULL, `movie_director` TEXT, `movie_genres` TEXT, `movie_trailer` TEXT, `movie_progress` INTEGER NOT NULL, `movie_user_rating` INTEGER, `movie_favorite` INTEGER NOT NULL, `movie_age_rating` TEXT NOT NULL, `subtitlesIndex` INTEGER, `subtitlesName` TEXT, PRIMARY KEY(`movie_id`))");
        // Same three-column shape as tv_show_cross_ref, with movie_id in place of tv_show_id.
        // Inserting the same pair twice also stores two rows here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movie_cross_ref` (`category_id` TEXT NOT NULL, `movie_id` TEXT NOT NULL, `cross_ref_pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Sport-event version of the cross-reference tables. Events also keep one category copied
        // into the sport_events row itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport_event_cross_ref` (`category_id` TEXT NOT NULL, `sport_event_id` TEXT NOT NULL, `cross_ref_pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Has six columns and is keyed by live_tv_id. live_tv_programs and live_tv_now_program are
        // TEXT NOT NULL. Whatever object such a field holds is stored as a string through the
        // converters on AppDatabase, and a null cannot be stored in them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_tvs` (`live_tv_id` TEXT NOT NULL, `live_tv_title` TEXT NOT NULL, `live_tv_image` TEXT, `live_tv_favorite` INTEGER NOT NULL, `live_tv_programs` TEXT NOT NULL, `live_tv_now_program` TEXT NOT NULL, PRIMARY KEY(`live_tv_id`))");
        // Live TV cross-reference, the same three columns with live_tv_id. Like the others, it has
        // no index on either id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_tv_cross_ref` (`category_id` TEXT NOT NULL, `live_tv_id` TEXT NOT NULL, `cross_ref_pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Has nine columns and is keyed by category_id. category_title, category_index,
        // category_is_genre, category_enabled and category_has_items must be present. Image,
        // banner and trial_access_type may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movie_categories` (`category_id` TEXT NOT NULL, `category_title` TEXT NOT NULL, `category_index` INTEGER NOT NULL, `category_image` TEXT, `category_banner` TEXT, `category_is_genre` INTEGER NOT NULL, `category_enabled` INTEGER NOT NULL, `category_has_items` INTEGER NOT NULL, `trial_access_type` INTEGER, PRIMARY KEY(`category_id`))");
        // Same nine-column layout as movie_categories, as are the sport-event and live TV category
        // tables below. A category id is unique only within its own table, so the same id can
        // appear in several category tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tv_show_categories` (`category_id` TEXT NOT NULL, `category_title` TEXT NOT NULL, `category_index` INTEGER NOT NULL, `category_image` TEXT, `category_banner` TEXT, `category_is_genre` INTEGER NOT NULL, `category_enabled` INTEGER NOT NULL, `category_has_items` INTEGER NOT NULL, `trial_access_type` INTEGER, PRIMARY KEY(`category_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport_event_categories` (`category_id` TEXT NOT NULL, `category_title` TEXT NOT NULL, `category_index` INTEGER NOT NULL, `category_image` TEXT, `category_banner` TEXT, `category_is_genre` INTEGER NOT NULL, `category_enabled` INTEGER NOT NULL, `category_has_items` INTEGER NOT NULL, `trial_access_type` INTEGER, PRIMARY KEY(`category_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_tv_categories` (`category_id` TEXT NOT NULL, `category_title` TEXT NOT NULL, `category_index` INTEGER NOT NULL, `category_image` TEXT, `category_banner` TEXT, `category_is_genre` INTEGER NOT NULL, `category_enabled` INTEGER NOT NULL, `category_has_items` INTEGER NOT NULL, `trial_access_type` INTEGER, PRIMARY KEY(`category_id`))");
        // Has the 22 movie columns plus the five download columns, 27 in all, keyed by movie_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movies_downloads` (`movie_id` TEXT NOT NULL, `movie_title` TEXT NOT NULL, `movie_image` TEXT, `movie_banner` TEXT, `movie_duration` INTEGER NOT NULL, `movie_description` TEXT, `movie_year` INTEGER, `movie_rating` REAL, `movie_votes` INTEGER, `movie_creator` TEXT, `movie_writer` TEXT, `movie_cast` TEXT, `movie_audio` TEXT NOT NULL, `movie_director` TEXT, `movie_genres` TEXT, `movie_trailer` TEXT, `movie_progress` INTEGER NOT NULL, `movie_user_rating` INTEGER, `movie_favorite` INTEGER NOT NULL, `movie_age_rating` TEXT NOT NULL, `subtitlesIndex` INTEGER, `subtitlesName` TEXT, `download_id` INTEGER, `path` TEXT, `size` INTEGER, `total_size` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`movie_id`))");
        // Has the 15 sport_events columns plus the five download columns, 20 in all. The copied
        // category columns stay nullable here as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport_events_downloads` (`sport_event_id` TEXT NOT NULL, `sport_event_title` TEXT NOT NULL, `sport_event_date` INTEGER, `sport_event_duration` INTEGER NOT NULL, `sport_event_progress` INTEGER NOT NULL, `sport_event_favorite` INTEGER NOT NULL, `category_id` TEXT, `category_title` TEXT, `category_index` INTEGER, `category_image` TEXT, `category_banner` TEXT, `category_is_genre` INTEGER, `category_enabled` INTEGER, `category_has_items` INTEGER, `trial_access_type` INTEGER, `download_id` INTEGER, `path` TEXT, `size` INTEGER, `total_size` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`sport_event_id`))");
        // Has 13 columns and is keyed by an INTEGER id declared NOT NULL. name, avatarUrl and type
        // are required. The category and language columns are plain TEXT, so their values pass
        // through the converters. Column names mix snake_case and camelCase, and the schema check
        // compares them exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `date_of_birth` INTEGER, `auto_start_live_tv_id` TEXT, `defaultAudioLanguage` TEXT, `enabledAudioLanguages` TEXT, `sportEventCategories` TEXT, `liveTvCategories` TEXT, `vodCategories` TEXT, `isUseAudioFilter` INTEGER, `isAutoStartLiveTv` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id that is separate from epg_id, so several reminders can point at the
        // same epg_id. start_time and stop_time are nullable INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `epg_id` TEXT NOT NULL, `epg_title` TEXT NOT NULL, `epg_image_url` TEXT, `program_title` TEXT, `program_description` TEXT, `start_time` INTEGER, `stop_time` INTEGER, PRIMARY KEY(`id`))");
        // The key is the pair of keyword and type. The same keyword searched under two types gives
        // two rows, while repeating a pair collides with the existing row, and the DAO's conflict
        // strategy decides the outcome. search_date is always set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`search_keyword` TEXT NOT NULL, `search_type` TEXT NOT NULL, `search_date` INTEGER NOT NULL, PRIMARY KEY(`search_keyword`, `search_type`))");
        // The remote-key tables share one shape: a TEXT id key and a nullable next_key, so a row
        // can exist with no next key stored. The five tables differ only in name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movie_remote_keys` (`id` TEXT NOT NULL, `next_key` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tv_show_remote_keys` (`id` TEXT NOT NULL, `next_key` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `episode_remote_keys` (`id` TEXT NOT NULL, `next_key` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport_event_remote_keys` (`id` TEXT NOT NULL, `next_key` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_tv_remote_keys` (`id` TEXT NOT NULL, `next_key` INTEGER, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table, created together with the app tables in the same step.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id combined with INSERT OR REPLACE keeps a single row in this table. Every
        // time an existing file opens, Room compares the stored string with the hashes given to
        // RoomOpenHelper. If they differ while the version number is the same, Room refuses to
        // open the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa4437dfbf08178c39f8e1ad3a95e914')");
      }

      // Called when Room falls back to a destructive migration: every table of this schema is
      // dropped, and createAllTables then builds them again, empty. Downloads, profiles, reminders
      // and search history are lost together with the cached catalogue, because they all share
      // this file.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tv_shows`");
        db.execSQL("DROP TABLE IF EXISTS `tv_show_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `episodes`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `sport_events`");
        db.execSQL("DROP TABLE IF EXISTS `tv_shows_downloads`");
        db.execSQL("DROP TABLE IF EXISTS `episodes_downloads`");
        db.execSQL("DROP TABLE IF EXISTS `movies`");
        db.execSQL("DROP TABLE IF EXISTS `movie_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `sport_event_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `live_tvs`");
        db.execSQL("DROP TABLE IF EXISTS `live_tv_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `movie_categories`");
        db.execSQL("DROP TABLE IF EXISTS `tv_show_categories`");
        db.execSQL("DROP TABLE IF EXISTS `sport_event_categories`");
        db.execSQL("DROP TABLE IF EXISTS `live_tv_categories`");
        db.execSQL("DROP TABLE IF EXISTS `movies_downloads`");
        db.execSQL("DROP TABLE IF EXISTS `sport_events_downloads`");
        db.execSQL("DROP TABLE IF EXISTS `profiles`");
        db.execSQL("DROP TABLE IF EXISTS `reminders`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.execSQL("DROP TABLE IF EXISTS `movie_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `tv_show_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `episode_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `sport_event_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `live_tv_remote_keys`");
        // Callbacks hear of the destructive migration after the drop and before the tables are
        // created again. mCallbacks is read into a local once and checked for null, since a
        // builder may register none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after a new file's tables are created and its identity is stored. It lets
      // callbacks registered on the builder seed data. Opening an existing file never reaches it.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set first, then the invalidation tracker is set up on this connection. The
      // builder's onOpen callbacks run last, and this happens on every open.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migrations run, Room drops its FTS content sync triggers. None of these 26 tables
      // is an FTS table, so with this schema Room has none of its own FTS triggers to drop.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, because this schema has no FTS triggers to
      // recreate.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Room calls this after creating tables and after migrations. Each table's expected layout
      // is built here and compared with what the file holds. The first mismatch is returned, and
      // Room raises it as an error naming the entity class and printing both layouts, so tables
      // after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The Column arguments are the name, the declared type, the NOT NULL flag, the position in
        // the primary key (0 for none, 1 for the first key column) and the default value. Here
        // only tv_show_id has position 1. The map's capacity of 35 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsTvShows = new HashMap<String, TableInfo.Column>(35);
        _columnsTvShows.put("tv_show_id", new TableInfo.Column("tv_show_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_title", new TableInfo.Column("tv_show_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_image", new TableInfo.Column("tv_show_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_banner", new TableInfo.Column("tv_show_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_duration", new TableInfo.Column("tv_show_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_description", new TableInfo.Column("tv_show_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_year", new TableInfo.Column("tv_show_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_rating", new TableInfo.Column("tv_show_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_votes", new TableInfo.Column("tv_show_votes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_creator", new TableInfo.Column("tv_show_creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_writer", new TableInfo.Column("tv_show_writer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_cast", new TableInfo.Column("tv_show_cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_audio", new TableInfo.Column("tv_show_audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_director", new TableInfo.Column("tv_show_director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_genres", new TableInfo.Column("tv_show_genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_trailer", new TableInfo.Column("tv_show_trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_favorite", new TableInfo.Column("tv_show_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_user_rating", new TableInfo.Column("tv_show_user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("tv_show_age_rating", new TableInfo.Column("tv_show_age_rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("seasons_count", new TableInfo.Column("seasons_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // watched_status is the only NOT NULL column of tv_shows that tv_shows_downloads does not
        // have.
        _columnsTvShows.put("watched_status", new TableInfo.Column("watched_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("last_episode_season", new TableInfo.Column("last_episode_season", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("last_episode_episodes", new TableInfo.Column("last_episode_episodes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("last_episode", new TableInfo.Column("last_episode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("season_coordinate", new TableInfo.Column("season_coordinate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("episode_coordinate", new TableInfo.Column("episode_coordinate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("subtitlesIndex", new TableInfo.Column("subtitlesIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("subtitlesName", new TableInfo.Column("subtitlesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("episodes", new TableInfo.Column("episodes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("fullWatchedEpisodes", new TableInfo.Column("fullWatchedEpisodes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("seconds", new TableInfo.Column("seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("watched", new TableInfo.Column("watched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShows.put("looksWatched", new TableInfo.Column("looksWatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. If tv_shows in the file carries either, it
        // counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvShows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvShows = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvShows = new TableInfo("tv_shows", _columnsTvShows, _foreignKeysTvShows, _indicesTvShows);
        // Reads the real columns, foreign keys and indices of tv_shows from the file. A missing
        // table comes back with no columns and fails the comparison.
        final TableInfo _existingTvShows = TableInfo.read(db, "tv_shows");
        if (!_infoTvShows.equals(_existingTvShows)) {
          // The message gives the table name, the entity class and both layouts, so a failing open
          // shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "tv_shows(io.norvaza.data.entity.tvshow.TvShow).\n"
                  + " Expected:\n" + _infoTvShows + "\n"
                  + " Found:\n" + _existingTvShows);
        }
        // Three columns, with the key only on cross_ref_pk. AUTOINCREMENT is not part of what the
        // check compares, so only the type, the NOT NULL flag and key position 1 must match.
        final HashMap<String, TableInfo.Column> _columnsTvShowCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsTvShowCrossRef.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCrossRef.put("tv_show_id", new TableInfo.Column("tv_show_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCrossRef.put("cross_ref_pk", new TableInfo.Column("cross_ref_pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvShowCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvShowCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvShowCrossRef = new TableInfo("tv_show_cross_ref", _columnsTvShowCrossRef, _foreignKeysTvShowCrossRef, _indicesTvShowCrossRef);
        final TableInfo _existingTvShowCrossRef = TableInfo.read(db, "tv_show_cross_ref");
        if (!_infoTvShowCrossRef.equals(_existingTvShowCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_show_cross_ref(io.norvaza.data.entity.crossref.category.TvShowAndTvShowCategoryCrossReference).\n"
                  + " Expected:\n" + _infoTvShowCrossRef + "\n"
                  + " Found:\n" + _existingTvShowCrossRef);
        }
        // Fourteen columns. The key check looks for id at position 1, so renaming it to
        // episode_id, as episodes_downloads has it, would fail here.
        final HashMap<String, TableInfo.Column> _columnsEpisodes = new HashMap<String, TableInfo.Column>(14);
        _columnsEpisodes.put("episode_title", new TableInfo.Column("episode_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_tv_show_id", new TableInfo.Column("episode_tv_show_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_season", new TableInfo.Column("episode_season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_number", new TableInfo.Column("episode_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_description", new TableInfo.Column("episode_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_duration", new TableInfo.Column("episode_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_date", new TableInfo.Column("episode_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_image", new TableInfo.Column("episode_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_tv_show_title", new TableInfo.Column("episode_tv_show_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_tv_show_image", new TableInfo.Column("episode_tv_show_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("tv_show_banner_url", new TableInfo.Column("tv_show_banner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episode_progress", new TableInfo.Column("episode_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("looks_watched", new TableInfo.Column("looks_watched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodes = new TableInfo("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
        final TableInfo _existingEpisodes = TableInfo.read(db, "episodes");
        if (!_infoEpisodes.equals(_existingEpisodes)) {
          return new RoomOpenHelper.ValidationResult(false, "episodes(io.norvaza.data.entity.tvshow.Episode).\n"
                  + " Expected:\n" + _infoEpisodes + "\n"
                  + " Found:\n" + _existingEpisodes);
        }
        // Expects id with NOT NULL false and key position 1. It also expects exactly
        // allow_download and on_vip_servers to be NOT NULL among the 30 columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(30);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("free_access", new TableInfo.Column("free_access", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("owner", new TableInfo.Column("owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("account_type", new TableInfo.Column("account_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("registered_date", new TableInfo.Column("registered_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("registered_timestamp", new TableInfo.Column("registered_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("expiration_timestamp", new TableInfo.Column("expiration_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("allow_download", new TableInfo.Column("allow_download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("on_vip_servers", new TableInfo.Column("on_vip_servers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_username", new TableInfo.Column("display_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_registered_date", new TableInfo.Column("display_registered_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_expiration_date", new TableInfo.Column("display_expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_reseller", new TableInfo.Column("display_reseller", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_reseller_website", new TableInfo.Column("display_reseller_website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_account_type", new TableInfo.Column("display_account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_ip", new TableInfo.Column("display_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_country", new TableInfo.Column("display_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_ip", new TableInfo.Column("geo_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_as_value", new TableInfo.Column("geo_as_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_country", new TableInfo.Column("geo_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_country_name", new TableInfo.Column("geo_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_city_name", new TableInfo.Column("geo_city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_timezone", new TableInfo.Column("geo_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_latitude", new TableInfo.Column("geo_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("geo_longitude", new TableInfo.Column("geo_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(io.norvaza.data.entity.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Fifteen columns. The copied category columns are expected to be nullable here, although
        // most of them are NOT NULL in sport_event_categories.
        final HashMap<String, TableInfo.Column> _columnsSportEvents = new HashMap<String, TableInfo.Column>(15);
        _columnsSportEvents.put("sport_event_id", new TableInfo.Column("sport_event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("sport_event_title", new TableInfo.Column("sport_event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("sport_event_date", new TableInfo.Column("sport_event_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("sport_event_duration", new TableInfo.Column("sport_event_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("sport_event_progress", new TableInfo.Column("sport_event_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("sport_event_favorite", new TableInfo.Column("sport_event_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_index", new TableInfo.Column("category_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_banner", new TableInfo.Column("category_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_is_genre", new TableInfo.Column("category_is_genre", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_enabled", new TableInfo.Column("category_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("category_has_items", new TableInfo.Column("category_has_items", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEvents.put("trial_access_type", new TableInfo.Column("trial_access_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEvents = new TableInfo("sport_events", _columnsSportEvents, _foreignKeysSportEvents, _indicesSportEvents);
        final TableInfo _existingSportEvents = TableInfo.read(db, "sport_events");
        if (!_infoSportEvents.equals(_existingSportEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_events(io.norvaza.data.entity.SportEvent).\n"
                  + " Expected:\n" + _infoSportEvents + "\n"
                  + " Found:\n" + _existingSportEvents);
        }
        // Expects 27 columns with tv_show_id at key position 1. watched_status and the
        // viewing-state columns must not exist here, since an extra column also counts as a
        // mismatch.
        final HashMap<String, TableInfo.Column> _columnsTvShowsDownloads = new HashMap<String, TableInfo.Column>(27);
        _columnsTvShowsDownloads.put("tv_show_id", new TableInfo.Column("tv_show_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_title", new TableInfo.Column("tv_show_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_image", new TableInfo.Column("tv_show_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_banner", new TableInfo.Column("tv_show_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_duration", new TableInfo.Column("tv_show_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_description", new TableInfo.Column("tv_show_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_year", new TableInfo.Column("tv_show_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_rating", new TableInfo.Column("tv_show_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_votes", new TableInfo.Column("tv_show_votes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_creator", new TableInfo.Column("tv_show_creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_writer", new TableInfo.Column("tv_show_writer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_cast", new TableInfo.Column("tv_show_cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_audio", new TableInfo.Column("tv_show_audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_director", new TableInfo.Column("tv_show_director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_genres", new TableInfo.Column("tv_show_genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_trailer", new TableInfo.Column("tv_show_trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_favorite", new TableInfo.Column("tv_show_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_user_rating", new TableInfo.Column("tv_show_user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("tv_show_age_rating", new TableInfo.Column("tv_show_age_rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("seasons_count", new TableInfo.Column("seasons_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("last_episode_season", new TableInfo.Column("last_episode_season", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("last_episode_episodes", new TableInfo.Column("last_episode_episodes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("last_episode", new TableInfo.Column("last_episode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("season_coordinate", new TableInfo.Column("season_coordinate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("episode_coordinate", new TableInfo.Column("episode_coordinate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("subtitlesIndex", new TableInfo.Column("subtitlesIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowsDownloads.put("subtitlesName", new TableInfo.Column("subtitlesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvShowsDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvShowsDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvShowsDownloads = new TableInfo("tv_shows_downloads", _columnsTvShowsDownloads, _foreignKeysTvShowsDownloads, _indicesTvShowsDownloads);
        final TableInfo _existingTvShowsDownloads = TableInfo.read(db, "tv_shows_downloads");
        if (!_infoTvShowsDownloads.equals(_existingTvShowsDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_shows_downloads(io.norvaza.data.entity.download.tvshow.TvShowDownload).\n"
                  + " Expected:\n" + _infoTvShowsDownloads + "\n"
                  + " Found:\n" + _existingTvShowsDownloads);
        }
        // Expects 19 columns. episode_id holds key position 1, and status is the only NOT NULL
        // download column.
        final HashMap<String, TableInfo.Column> _columnsEpisodesDownloads = new HashMap<String, TableInfo.Column>(19);
        _columnsEpisodesDownloads.put("episode_title", new TableInfo.Column("episode_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_tv_show_id", new TableInfo.Column("episode_tv_show_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_season", new TableInfo.Column("episode_season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_number", new TableInfo.Column("episode_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_id", new TableInfo.Column("episode_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_description", new TableInfo.Column("episode_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_duration", new TableInfo.Column("episode_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_date", new TableInfo.Column("episode_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_image", new TableInfo.Column("episode_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_tv_show_title", new TableInfo.Column("episode_tv_show_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_tv_show_image", new TableInfo.Column("episode_tv_show_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("tv_show_banner_url", new TableInfo.Column("tv_show_banner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("episode_progress", new TableInfo.Column("episode_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("looks_watched", new TableInfo.Column("looks_watched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("download_id", new TableInfo.Column("download_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("total_size", new TableInfo.Column("total_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodesDownloads.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodesDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisodesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodesDownloads = new TableInfo("episodes_downloads", _columnsEpisodesDownloads, _foreignKeysEpisodesDownloads, _indicesEpisodesDownloads);
        final TableInfo _existingEpisodesDownloads = TableInfo.read(db, "episodes_downloads");
        if (!_infoEpisodesDownloads.equals(_existingEpisodesDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "episodes_downloads(io.norvaza.data.entity.download.tvshow.EpisodeDownload).\n"
                  + " Expected:\n" + _infoEpisodesDownloads + "\n"
                  + " Found:\n" + _existingEpisodesDownloads);
        }
        // Expects 22 columns keyed by movie_id. The NOT NULL set is movie_id, movie_title,
        // movie_duration, movie_audio, movie_progress, movie_favorite and movie_age_rating.
        final HashMap<String, TableInfo.Column> _columnsMovies = new HashMap<String, TableInfo.Column>(22);
        _columnsMovies.put("movie_id", new TableInfo.Column("movie_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_title", new TableInfo.Column("movie_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_image", new TableInfo.Column("movie_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_banner", new TableInfo.Column("movie_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_duration", new TableInfo.Column("movie_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_description", new TableInfo.Column("movie_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_year", new TableInfo.Column("movie_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_rating", new TableInfo.Column("movie_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_votes", new TableInfo.Column("movie_votes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_creator", new TableInfo.Column("movie_creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_writer", new TableInfo.Column("movie_writer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_cast", new TableInfo.Column("movie_cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_audio", new TableInfo.Column("movie_audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_director", new TableInfo.Column("movie_director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_genres", new TableInfo.Column("movie_genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_trailer", new TableInfo.Column("movie_trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_progress", new TableInfo.Column("movie_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_user_rating", new TableInfo.Column("movie_user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_favorite", new TableInfo.Column("movie_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("movie_age_rating", new TableInfo.Column("movie_age_rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("subtitlesIndex", new TableInfo.Column("subtitlesIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovies.put("subtitlesName", new TableInfo.Column("subtitlesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final TableInfo _existingMovies = TableInfo.read(db, "movies");
        if (!_infoMovies.equals(_existingMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "movies(io.norvaza.data.entity.movie.Movie).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        // Movie cross-reference: three columns, the key only on cross_ref_pk, and no index on
        // movie_id or category_id.
        final HashMap<String, TableInfo.Column> _columnsMovieCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsMovieCrossRef.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCrossRef.put("movie_id", new TableInfo.Column("movie_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCrossRef.put("cross_ref_pk", new TableInfo.Column("cross_ref_pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieCrossRef = new TableInfo("movie_cross_ref", _columnsMovieCrossRef, _foreignKeysMovieCrossRef, _indicesMovieCrossRef);
        final TableInfo _existingMovieCrossRef = TableInfo.read(db, "movie_cross_ref");
        if (!_infoMovieCrossRef.equals(_existingMovieCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "movie_cross_ref(io.norvaza.data.entity.crossref.category.MovieAndMovieCategoryCrossReference).\n"
                  + " Expected:\n" + _infoMovieCrossRef + "\n"
                  + " Found:\n" + _existingMovieCrossRef);
        }
        // Same check for sport events, with sport_event_id as the second TEXT column.
        final HashMap<String, TableInfo.Column> _columnsSportEventCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsSportEventCrossRef.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCrossRef.put("sport_event_id", new TableInfo.Column("sport_event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCrossRef.put("cross_ref_pk", new TableInfo.Column("cross_ref_pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEventCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEventCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEventCrossRef = new TableInfo("sport_event_cross_ref", _columnsSportEventCrossRef, _foreignKeysSportEventCrossRef, _indicesSportEventCrossRef);
        final TableInfo _existingSportEventCrossRef = TableInfo.read(db, "sport_event_cross_ref");
        if (!_infoSportEventCrossRef.equals(_existingSportEventCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_event_cross_ref(io.norvaza.data.entity.crossref.category.SportEventAndSportEventCategoryCrossReference).\n"
                  + " Expected:\n" + _infoSportEventCrossRef + "\n"
                  + " Found:\n" + _existingSportEventCrossRef);
        }
        // Six columns. All of them except live_tv_image are NOT NULL, including both program
        // columns.
        final HashMap<String, TableInfo.Column> _columnsLiveTvs = new HashMap<String, TableInfo.Column>(6);
        _columnsLiveTvs.put("live_tv_id", new TableInfo.Column("live_tv_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvs.put("live_tv_title", new TableInfo.Column("live_tv_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvs.put("live_tv_image", new TableInfo.Column("live_tv_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvs.put("live_tv_favorite", new TableInfo.Column("live_tv_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvs.put("live_tv_programs", new TableInfo.Column("live_tv_programs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvs.put("live_tv_now_program", new TableInfo.Column("live_tv_now_program", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTvs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTvs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTvs = new TableInfo("live_tvs", _columnsLiveTvs, _foreignKeysLiveTvs, _indicesLiveTvs);
        final TableInfo _existingLiveTvs = TableInfo.read(db, "live_tvs");
        if (!_infoLiveTvs.equals(_existingLiveTvs)) {
          return new RoomOpenHelper.ValidationResult(false, "live_tvs(io.norvaza.data.entity.livetv.LiveTv).\n"
                  + " Expected:\n" + _infoLiveTvs + "\n"
                  + " Found:\n" + _existingLiveTvs);
        }
        // Live TV cross-reference, checked the same way as the other three.
        final HashMap<String, TableInfo.Column> _columnsLiveTvCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsLiveTvCrossRef.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCrossRef.put("live_tv_id", new TableInfo.Column("live_tv_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCrossRef.put("cross_ref_pk", new TableInfo.Column("cross_ref_pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTvCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTvCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTvCrossRef = new TableInfo("live_tv_cross_ref", _columnsLiveTvCrossRef, _foreignKeysLiveTvCrossRef, _indicesLiveTvCrossRef);
        final TableInfo _existingLiveTvCrossRef = TableInfo.read(db, "live_tv_cross_ref");
        if (!_infoLiveTvCrossRef.equals(_existingLiveTvCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "live_tv_cross_ref(io.norvaza.data.entity.crossref.category.LiveTvAndLiveTvCategoryCrossReference).\n"
                  + " Expected:\n" + _infoLiveTvCrossRef + "\n"
                  + " Found:\n" + _existingLiveTvCrossRef);
        }
        // Nine columns keyed by category_id. Six of them must be NOT NULL: id, title, index,
        // is_genre, enabled and has_items.
        final HashMap<String, TableInfo.Column> _columnsMovieCategories = new HashMap<String, TableInfo.Column>(9);
        _columnsMovieCategories.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("category_title", new TableInfo.Column("category_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("category_index", new TableInfo.Column("category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("category_banner", new TableInfo.Column("category_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("category_is_genre", new TableInfo.Column("category_is_genre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("category_enabled", new TableInfo.Column("category_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("category_has_items", new TableInfo.Column("category_has_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieCategories.put("trial_access_type", new TableInfo.Column("trial_access_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieCategories = new TableInfo("movie_categories", _columnsMovieCategories, _foreignKeysMovieCategories, _indicesMovieCategories);
        final TableInfo _existingMovieCategories = TableInfo.read(db, "movie_categories");
        if (!_infoMovieCategories.equals(_existingMovieCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "movie_categories(io.norvaza.data.entity.category.MovieCategory).\n"
                  + " Expected:\n" + _infoMovieCategories + "\n"
                  + " Found:\n" + _existingMovieCategories);
        }
        // Expects the same layout as movie_categories under the name tv_show_categories.
        final HashMap<String, TableInfo.Column> _columnsTvShowCategories = new HashMap<String, TableInfo.Column>(9);
        _columnsTvShowCategories.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("category_title", new TableInfo.Column("category_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("category_index", new TableInfo.Column("category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("category_banner", new TableInfo.Column("category_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("category_is_genre", new TableInfo.Column("category_is_genre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("category_enabled", new TableInfo.Column("category_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("category_has_items", new TableInfo.Column("category_has_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowCategories.put("trial_access_type", new TableInfo.Column("trial_access_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvShowCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvShowCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvShowCategories = new TableInfo("tv_show_categories", _columnsTvShowCategories, _foreignKeysTvShowCategories, _indicesTvShowCategories);
        final TableInfo _existingTvShowCategories = TableInfo.read(db, "tv_show_categories");
        if (!_infoTvShowCategories.equals(_existingTvShowCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_show_categories(io.norvaza.data.entity.category.TvShowCategory).\n"
                  + " Expected:\n" + _infoTvShowCategories + "\n"
                  + " Found:\n" + _existingTvShowCategories);
        }
        // Same category layout again. Here the columns are NOT NULL, unlike their copies inside
        // sport_events.
        final HashMap<String, TableInfo.Column> _columnsSportEventCategories = new HashMap<String, TableInfo.Column>(9);
        _columnsSportEventCategories.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("category_title", new TableInfo.Column("category_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("category_index", new TableInfo.Column("category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("category_banner", new TableInfo.Column("category_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("category_is_genre", new TableInfo.Column("category_is_genre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("category_enabled", new TableInfo.Column("category_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("category_has_items", new TableInfo.Column("category_has_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventCategories.put("trial_access_type", new TableInfo.Column("trial_access_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEventCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEventCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEventCategories = new TableInfo("sport_event_categories", _columnsSportEventCategories, _foreignKeysSportEventCategories, _indicesSportEventCategories);
        final TableInfo _existingSportEventCategories = TableInfo.read(db, "sport_event_categories");
        if (!_infoSportEventCategories.equals(_existingSportEventCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_event_categories(io.norvaza.data.entity.category.SportEventCategory).\n"
                  + " Expected:\n" + _infoSportEventCategories + "\n"
                  + " Found:\n" + _existingSportEventCategories);
        }
        // Last of the four category tables, with the same nine columns.
        final HashMap<String, TableInfo.Column> _columnsLiveTvCategories = new HashMap<String, TableInfo.Column>(9);
        _columnsLiveTvCategories.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("category_title", new TableInfo.Column("category_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("category_index", new TableInfo.Column("category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("category_banner", new TableInfo.Column("category_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("category_is_genre", new TableInfo.Column("category_is_genre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("category_enabled", new TableInfo.Column("category_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("category_has_items", new TableInfo.Column("category_has_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvCategories.put("trial_access_type", new TableInfo.Column("trial_access_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTvCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTvCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTvCategories = new TableInfo("live_tv_categories", _columnsLiveTvCategories, _foreignKeysLiveTvCategories, _indicesLiveTvCategories);
        final TableInfo _existingLiveTvCategories = TableInfo.read(db, "live_tv_categories");
        if (!_infoLiveTvCategories.equals(_existingLiveTvCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "live_tv_categories(io.norvaza.data.entity.category.LiveTvCategory).\n"
                  + " Expected:\n" + _infoLiveTvCategories + "\n"
                  + " Found:\n" + _existingLiveTvCategories);
        }
        // Expects 27 columns: the movie layout plus download_id, path, size, total_size and
        // status.
        final HashMap<String, TableInfo.Column> _columnsMoviesDownloads = new HashMap<String, TableInfo.Column>(27);
        _columnsMoviesDownloads.put("movie_id", new TableInfo.Column("movie_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_title", new TableInfo.Column("movie_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_image", new TableInfo.Column("movie_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_banner", new TableInfo.Column("movie_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_duration", new TableInfo.Column("movie_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_description", new TableInfo.Column("movie_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_year", new TableInfo.Column("movie_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_rating", new TableInfo.Column("movie_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_votes", new TableInfo.Column("movie_votes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_creator", new TableInfo.Column("movie_creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_writer", new TableInfo.Column("movie_writer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_cast", new TableInfo.Column("movie_cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_audio", new TableInfo.Column("movie_audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_director", new TableInfo.Column("movie_director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_genres", new TableInfo.Column("movie_genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_trailer", new TableInfo.Column("movie_trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_progress", new TableInfo.Column("movie_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_user_rating", new TableInfo.Column("movie_user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_favorite", new TableInfo.Column("movie_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("movie_age_rating", new TableInfo.Column("movie_age_rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("subtitlesIndex", new TableInfo.Column("subtitlesIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("subtitlesName", new TableInfo.Column("subtitlesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("download_id", new TableInfo.Column("download_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("total_size", new TableInfo.Column("total_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviesDownloads.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviesDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoviesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoviesDownloads = new TableInfo("movies_downloads", _columnsMoviesDownloads, _foreignKeysMoviesDownloads, _indicesMoviesDownloads);
        final TableInfo _existingMoviesDownloads = TableInfo.read(db, "movies_downloads");
        if (!_infoMoviesDownloads.equals(_existingMoviesDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "movies_downloads(io.norvaza.data.entity.download.movie.MovieDownload).\n"
                  + " Expected:\n" + _infoMoviesDownloads + "\n"
                  + " Found:\n" + _existingMoviesDownloads);
        }
        // Expects 20 columns: the sport_events layout plus the five download columns.
        final HashMap<String, TableInfo.Column> _columnsSportEventsDownloads = new HashMap<String, TableInfo.Column>(20);
        _columnsSportEventsDownloads.put("sport_event_id", new TableInfo.Column("sport_event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("sport_event_title", new TableInfo.Column("sport_event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("sport_event_date", new TableInfo.Column("sport_event_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("sport_event_duration", new TableInfo.Column("sport_event_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("sport_event_progress", new TableInfo.Column("sport_event_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("sport_event_favorite", new TableInfo.Column("sport_event_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_index", new TableInfo.Column("category_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_banner", new TableInfo.Column("category_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_is_genre", new TableInfo.Column("category_is_genre", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_enabled", new TableInfo.Column("category_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("category_has_items", new TableInfo.Column("category_has_items", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("trial_access_type", new TableInfo.Column("trial_access_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("download_id", new TableInfo.Column("download_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("total_size", new TableInfo.Column("total_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventsDownloads.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEventsDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEventsDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEventsDownloads = new TableInfo("sport_events_downloads", _columnsSportEventsDownloads, _foreignKeysSportEventsDownloads, _indicesSportEventsDownloads);
        final TableInfo _existingSportEventsDownloads = TableInfo.read(db, "sport_events_downloads");
        if (!_infoSportEventsDownloads.equals(_existingSportEventsDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_events_downloads(io.norvaza.data.entity.download.sport.SportEventDownload).\n"
                  + " Expected:\n" + _infoSportEventsDownloads + "\n"
                  + " Found:\n" + _existingSportEventsDownloads);
        }
        // Expects 13 columns. id is NOT NULL at key position 1, and name, avatarUrl and type are
        // NOT NULL too.
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(13);
        _columnsProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("date_of_birth", new TableInfo.Column("date_of_birth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("auto_start_live_tv_id", new TableInfo.Column("auto_start_live_tv_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("defaultAudioLanguage", new TableInfo.Column("defaultAudioLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("enabledAudioLanguages", new TableInfo.Column("enabledAudioLanguages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("sportEventCategories", new TableInfo.Column("sportEventCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("liveTvCategories", new TableInfo.Column("liveTvCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("vodCategories", new TableInfo.Column("vodCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isUseAudioFilter", new TableInfo.Column("isUseAudioFilter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isAutoStartLiveTv", new TableInfo.Column("isAutoStartLiveTv", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(db, "profiles");
        if (!_infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(io.norvaza.data.entity.user.Profile).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        // Expects eight columns. id, epg_id and epg_title are required.
        final HashMap<String, TableInfo.Column> _columnsReminders = new HashMap<String, TableInfo.Column>(8);
        _columnsReminders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("epg_id", new TableInfo.Column("epg_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("epg_title", new TableInfo.Column("epg_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("epg_image_url", new TableInfo.Column("epg_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("program_description", new TableInfo.Column("program_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("start_time", new TableInfo.Column("start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("stop_time", new TableInfo.Column("stop_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminders = new TableInfo("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
        final TableInfo _existingReminders = TableInfo.read(db, "reminders");
        if (!_infoReminders.equals(_existingReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "reminders(io.norvaza.data.entity.Reminder).\n"
                  + " Expected:\n" + _infoReminders + "\n"
                  + " Found:\n" + _existingReminders);
        }
        // The key positions are 1 for search_keyword and 2 for search_type, the order of PRIMARY
        // KEY in the table. A file keyed as (search_type, search_keyword) would fail this check.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("search_keyword", new TableInfo.Column("search_keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("search_type", new TableInfo.Column("search_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("search_date", new TableInfo.Column("search_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(io.norvaza.data.entity.SearchRequest).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Expects two columns, id at key position 1 and next_key nullable. The four remote-key
        // checks after this one repeat the same layout under their own table names.
        final HashMap<String, TableInfo.Column> _columnsMovieRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsMovieRemoteKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieRemoteKeys.put("next_key", new TableInfo.Column("next_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieRemoteKeys = new TableInfo("movie_remote_keys", _columnsMovieRemoteKeys, _foreignKeysMovieRemoteKeys, _indicesMovieRemoteKeys);
        final TableInfo _existingMovieRemoteKeys = TableInfo.read(db, "movie_remote_keys");
        if (!_infoMovieRemoteKeys.equals(_existingMovieRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "movie_remote_keys(io.norvaza.data.entity.remotekey.MovieRemoteKey).\n"
                  + " Expected:\n" + _infoMovieRemoteKeys + "\n"
                  + " Found:\n" + _existingMovieRemoteKeys);
        }
        // The layout for TV show remote keys, checked again under its own name.
        final HashMap<String, TableInfo.Column> _columnsTvShowRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsTvShowRemoteKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvShowRemoteKeys.put("next_key", new TableInfo.Column("next_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvShowRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvShowRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvShowRemoteKeys = new TableInfo("tv_show_remote_keys", _columnsTvShowRemoteKeys, _foreignKeysTvShowRemoteKeys, _indicesTvShowRemoteKeys);
        final TableInfo _existingTvShowRemoteKeys = TableInfo.read(db, "tv_show_remote_keys");
        if (!_infoTvShowRemoteKeys.equals(_existingTvShowRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_show_remote_keys(io.norvaza.data.entity.remotekey.TvShowRemoteKey).\n"
                  + " Expected:\n" + _infoTvShowRemoteKeys + "\n"
                  + " Found:\n" + _existingTvShowRemoteKeys);
        }
        // The layout for episode remote keys.
        final HashMap<String, TableInfo.Column> _columnsEpisodeRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsEpisodeRemoteKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeRemoteKeys.put("next_key", new TableInfo.Column("next_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisodeRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodeRemoteKeys = new TableInfo("episode_remote_keys", _columnsEpisodeRemoteKeys, _foreignKeysEpisodeRemoteKeys, _indicesEpisodeRemoteKeys);
        final TableInfo _existingEpisodeRemoteKeys = TableInfo.read(db, "episode_remote_keys");
        if (!_infoEpisodeRemoteKeys.equals(_existingEpisodeRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "episode_remote_keys(io.norvaza.data.entity.remotekey.EpisodeRemoteKey).\n"
                  + " Expected:\n" + _infoEpisodeRemoteKeys + "\n"
                  + " Found:\n" + _existingEpisodeRemoteKeys);
        }
        // The layout for sport event remote keys.
        final HashMap<String, TableInfo.Column> _columnsSportEventRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsSportEventRemoteKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEventRemoteKeys.put("next_key", new TableInfo.Column("next_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEventRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEventRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEventRemoteKeys = new TableInfo("sport_event_remote_keys", _columnsSportEventRemoteKeys, _foreignKeysSportEventRemoteKeys, _indicesSportEventRemoteKeys);
        final TableInfo _existingSportEventRemoteKeys = TableInfo.read(db, "sport_event_remote_keys");
        if (!_infoSportEventRemoteKeys.equals(_existingSportEventRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_event_remote_keys(io.norvaza.data.entity.remotekey.SportEventRemoteKey).\n"
                  + " Expected:\n" + _infoSportEventRemoteKeys + "\n"
                  + " Found:\n" + _existingSportEventRemoteKeys);
        }
        // The layout for live TV remote keys, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsLiveTvRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveTvRemoteKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveTvRemoteKeys.put("next_key", new TableInfo.Column("next_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTvRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTvRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTvRemoteKeys = new TableInfo("live_tv_remote_keys", _columnsLiveTvRemoteKeys, _foreignKeysLiveTvRemoteKeys, _indicesLiveTvRemoteKeys);
        final TableInfo _existingLiveTvRemoteKeys = TableInfo.read(db, "live_tv_remote_keys");
        if (!_infoLiveTvRemoteKeys.equals(_existingLiveTvRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "live_tv_remote_keys(io.norvaza.data.entity.remotekey.LiveTvRemoteKey).\n"
                  + " Expected:\n" + _infoLiveTvRemoteKeys + "\n"
                  + " Found:\n" + _existingLiveTvRemoteKeys);
        }
        // Reached only when all 26 tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa4437dfbf08178c39f8e1ad3a95e914", "fa4437dfbf08178c39f8e1ad3a95e914");
    // The helper takes the file name from the builder's configuration, where a null name gives an
    // in-memory database, together with the callback built above. The factory in the configuration
    // decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker is given all 26 table names. Queries observed through Room rerun when a write
  // touches any table they read. The two empty maps mean the schema has no FTS shadow tables and
  // no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tv_shows","tv_show_cross_ref","episodes","user","sport_events","tv_shows_downloads","episodes_downloads","movies","movie_cross_ref","sport_event_cross_ref","live_tvs","live_tv_cross_ref","movie_categories","tv_show_categories","sport_event_categories","live_tv_categories","movies_downloads","sport_events_downloads","profiles","reminders","search_history","movie_remote_keys","tv_show_remote_keys","episode_remote_keys","sport_event_remote_keys","live_tv_remote_keys");
  }

  // Deletes every row of the 26 tables but keeps the tables, room_master_table and
  // sqlite_sequence. cross_ref_pk numbering therefore continues above the old highest value, e.g.
  // 101 after rows up to 100 were cleared.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction, so a failure in any of them rolls them all back.
      // With no foreign keys, the order of the deletes does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tv_shows`");
      _db.execSQL("DELETE FROM `tv_show_cross_ref`");
      _db.execSQL("DELETE FROM `episodes`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `sport_events`");
      _db.execSQL("DELETE FROM `tv_shows_downloads`");
      _db.execSQL("DELETE FROM `episodes_downloads`");
      _db.execSQL("DELETE FROM `movies`");
      _db.execSQL("DELETE FROM `movie_cross_ref`");
      _db.execSQL("DELETE FROM `sport_event_cross_ref`");
      _db.execSQL("DELETE FROM `live_tvs`");
      _db.execSQL("DELETE FROM `live_tv_cross_ref`");
      _db.execSQL("DELETE FROM `movie_categories`");
      _db.execSQL("DELETE FROM `tv_show_categories`");
      _db.execSQL("DELETE FROM `sport_event_categories`");
      _db.execSQL("DELETE FROM `live_tv_categories`");
      _db.execSQL("DELETE FROM `movies_downloads`");
      _db.execSQL("DELETE FROM `sport_events_downloads`");
      _db.execSQL("DELETE FROM `profiles`");
      _db.execSQL("DELETE FROM `reminders`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `movie_remote_keys`");
      _db.execSQL("DELETE FROM `tv_show_remote_keys`");
      _db.execSQL("DELETE FROM `episode_remote_keys`");
      _db.execSQL("DELETE FROM `sport_event_remote_keys`");
      _db.execSQL("DELETE FROM `live_tv_remote_keys`");
      // Success is marked only after the last delete. endTransaction in finally then commits, or
      // rolls back if an exception skipped this line.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the deletes failed. A FULL checkpoint writes the write-ahead log back into
      // the main file so that VACUUM can shrink it. The cursor is closed at once, because only the
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the connection is still
      // inside an outer transaction opened by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room uses this
  // map to check that every converter marked as provided was passed to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MovieDao.class, MovieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvShowDao.class, TvShowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeDao.class, EpisodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportEventDao.class, SportEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveTvDao.class, LiveTvDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieCategoryAndCrossRefDao.class, MovieCategoryAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvShowCategoryAndCrossRefDao.class, TvShowCategoryAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportEventCategoryAndCrossRefDao.class, SportEventCategoryAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveTvCategoryAndCrossRefDao.class, LiveTvCategoryAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieAndCrossRefDao.class, MovieAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvShowAndCrossRefDao.class, TvShowAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportEventAndCrossRefDao.class, SportEventAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveTvAndCrossRefDao.class, LiveTvAndCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieDownloadDao.class, MovieDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvShowDownloadDao.class, TvShowDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeDownloadDao.class, EpisodeDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportEventDownloadDao.class, SportEventDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieRemoteKeyDao.class, MovieRemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvShowRemoteKeyDao.class, TvShowRemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeRemoteKeyDao.class, EpisodeRemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportEventRemoteKeyDao.class, SportEventRemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveTvRemoteKeyDao.class, LiveTvRemoteKeyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist, so no spec instances have to be supplied on the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations either. Moving an existing file beyond version 1 depends on migrations
  // or a destructive fallback set on the builder.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO quickly. The first
  // callers take the database's own lock, and the second null check keeps a thread that was
  // waiting from building a second instance. The volatile field then publishes the result, and
  // every accessor below works the same way on its own field.
  @Override
  public MovieDao movieDao() {
    if (_movieDao != null) {
      return _movieDao;
    } else {
      // All 26 accessors lock on this same database object, so first calls to different DAOs wait
      // on one another, but only until each DAO exists.
      synchronized(this) {
        if(_movieDao == null) {
          _movieDao = new MovieDao_Impl(this);
        }
        return _movieDao;
      }
    }
  }

  @Override
  public TvShowDao tvShowDao() {
    if (_tvShowDao != null) {
      return _tvShowDao;
    } else {
      synchronized(this) {
        if(_tvShowDao == null) {
          _tvShowDao = new TvShowDao_Impl(this);
        }
        return _tvShowDao;
      }
    }
  }

  @Override
  public EpisodeDao episodeDao() {
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          _episodeDao = new EpisodeDao_Impl(this);
        }
        return _episodeDao;
      }
    }
  }

  @Override
  public SportEventDao sportEventDao() {
    if (_sportEventDao != null) {
      return _sportEventDao;
    } else {
      synchronized(this) {
        if(_sportEventDao == null) {
          _sportEventDao = new SportEventDao_Impl(this);
        }
        return _sportEventDao;
      }
    }
  }

  @Override
  public LiveTvDao liveTvDao() {
    if (_liveTvDao != null) {
      return _liveTvDao;
    } else {
      synchronized(this) {
        if(_liveTvDao == null) {
          _liveTvDao = new LiveTvDao_Impl(this);
        }
        return _liveTvDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Returns MovieCategoryAndCrossRefDao under the shorter name movieCategoryDao that AppDatabase
  // declares.
  @Override
  public MovieCategoryAndCrossRefDao movieCategoryDao() {
    if (_movieCategoryDao != null) {
      return _movieCategoryDao;
    } else {
      synchronized(this) {
        if(_movieCategoryDao == null) {
          _movieCategoryDao = new MovieCategoryAndCrossRefDao_Impl(this);
        }
        return _movieCategoryDao;
      }
    }
  }

  @Override
  public TvShowCategoryAndCrossRefDao tvShowCategoryDao() {
    if (_tvShowCategoryDao != null) {
      return _tvShowCategoryDao;
    } else {
      synchronized(this) {
        if(_tvShowCategoryDao == null) {
          _tvShowCategoryDao = new TvShowCategoryAndCrossRefDao_Impl(this);
        }
        return _tvShowCategoryDao;
      }
    }
  }

  @Override
  public SportEventCategoryAndCrossRefDao sportEventCategoryDao() {
    if (_sportEventCategoryDao != null) {
      return _sportEventCategoryDao;
    } else {
      synchronized(this) {
        if(_sportEventCategoryDao == null) {
          _sportEventCategoryDao = new SportEventCategoryAndCrossRefDao_Impl(this);
        }
        return _sportEventCategoryDao;
      }
    }
  }

  @Override
  public LiveTvCategoryAndCrossRefDao liveTvCategoryDao() {
    if (_liveTvCategoryDao != null) {
      return _liveTvCategoryDao;
    } else {
      synchronized(this) {
        if(_liveTvCategoryDao == null) {
          _liveTvCategoryDao = new LiveTvCategoryAndCrossRefDao_Impl(this);
        }
        return _liveTvCategoryDao;
      }
    }
  }

  // The first of the four item cross-reference accessors. Their DAO types come from the
  // crossref.item package, not crossref.category.
  @Override
  public MovieAndCrossRefDao movieAndCrossRefDao() {
    if (_movieAndCrossRefDao != null) {
      return _movieAndCrossRefDao;
    } else {
      synchronized(this) {
        if(_movieAndCrossRefDao == null) {
          _movieAndCrossRefDao = new MovieAndCrossRefDao_Impl(this);
        }
        return _movieAndCrossRefDao;
      }
    }
  }

  @Override
  public TvShowAndCrossRefDao tvShowAndCrossRefDao() {
    if (_tvShowAndCrossRefDao != null) {
      return _tvShowAndCrossRefDao;
    } else {
      synchronized(this) {
        if(_tvShowAndCrossRefDao == null) {
          _tvShowAndCrossRefDao = new TvShowAndCrossRefDao_Impl(this);
        }
        return _tvShowAndCrossRefDao;
      }
    }
  }

  @Override
  public SportEventAndCrossRefDao sportEventAndCrossRefDao() {
    if (_sportEventAndCrossRefDao != null) {
      return _sportEventAndCrossRefDao;
    } else {
      synchronized(this) {
        if(_sportEventAndCrossRefDao == null) {
          _sportEventAndCrossRefDao = new SportEventAndCrossRefDao_Impl(this);
        }
        return _sportEventAndCrossRefDao;
      }
    }
  }

  @Override
  public LiveTvAndCrossRefDao liveTvAndCrossRefDao() {
    if (_liveTvAndCrossRefDao != null) {
      return _liveTvAndCrossRefDao;
    } else {
      synchronized(this) {
        if(_liveTvAndCrossRefDao == null) {
          _liveTvAndCrossRefDao = new LiveTvAndCrossRefDao_Impl(this);
        }
        return _liveTvAndCrossRefDao;
      }
    }
  }

  // The first of the four download accessors, one for each *_downloads table.
  @Override
  public MovieDownloadDao movieDownloadDao() {
    if (_movieDownloadDao != null) {
      return _movieDownloadDao;
    } else {
      synchronized(this) {
        if(_movieDownloadDao == null) {
          _movieDownloadDao = new MovieDownloadDao_Impl(this);
        }
        return _movieDownloadDao;
      }
    }
  }

  @Override
  public TvShowDownloadDao tvShowDownloadDao() {
    if (_tvShowDownloadDao != null) {
      return _tvShowDownloadDao;
    } else {
      synchronized(this) {
        if(_tvShowDownloadDao == null) {
          _tvShowDownloadDao = new TvShowDownloadDao_Impl(this);
        }
        return _tvShowDownloadDao;
      }
    }
  }

  @Override
  public EpisodeDownloadDao episodeDownloadDao() {
    if (_episodeDownloadDao != null) {
      return _episodeDownloadDao;
    } else {
      synchronized(this) {
        if(_episodeDownloadDao == null) {
          _episodeDownloadDao = new EpisodeDownloadDao_Impl(this);
        }
        return _episodeDownloadDao;
      }
    }
  }

  @Override
  public SportEventDownloadDao sportEventDownloadDao() {
    if (_sportEventDownloadDao != null) {
      return _sportEventDownloadDao;
    } else {
      synchronized(this) {
        if(_sportEventDownloadDao == null) {
          _sportEventDownloadDao = new SportEventDownloadDao_Impl(this);
        }
        return _sportEventDownloadDao;
      }
    }
  }

  // The first of the five remote-key accessors.
  @Override
  public MovieRemoteKeyDao movieRemoteKeyDao() {
    if (_movieRemoteKeyDao != null) {
      return _movieRemoteKeyDao;
    } else {
      synchronized(this) {
        if(_movieRemoteKeyDao == null) {
          _movieRemoteKeyDao = new MovieRemoteKeyDao_Impl(this);
        }
        return _movieRemoteKeyDao;
      }
    }
  }

  @Override
  public TvShowRemoteKeyDao tvShowRemoteKeyDao() {
    if (_tvShowRemoteKeyDao != null) {
      return _tvShowRemoteKeyDao;
    } else {
      synchronized(this) {
        if(_tvShowRemoteKeyDao == null) {
          _tvShowRemoteKeyDao = new TvShowRemoteKeyDao_Impl(this);
        }
        return _tvShowRemoteKeyDao;
      }
    }
  }

  @Override
  public EpisodeRemoteKeyDao episodeRemoteKeyDao() {
    if (_episodeRemoteKeyDao != null) {
      return _episodeRemoteKeyDao;
    } else {
      synchronized(this) {
        if(_episodeRemoteKeyDao == null) {
          _episodeRemoteKeyDao = new EpisodeRemoteKeyDao_Impl(this);
        }
        return _episodeRemoteKeyDao;
      }
    }
  }

  @Override
  public SportEventRemoteKeyDao sportEventRemoteKeyDao() {
    if (_sportEventRemoteKeyDao != null) {
      return _sportEventRemoteKeyDao;
    } else {
      synchronized(this) {
        if(_sportEventRemoteKeyDao == null) {
          _sportEventRemoteKeyDao = new SportEventRemoteKeyDao_Impl(this);
        }
        return _sportEventRemoteKeyDao;
      }
    }
  }

  // Last accessor. Once all 26 have been called, no accessor takes the lock again.
  @Override
  public LiveTvRemoteKeyDao liveTvRemoteKeyDao() {
    if (_liveTvRemoteKeyDao != null) {
      return _liveTvRemoteKeyDao;
    } else {
      synchronized(this) {
        if(_liveTvRemoteKeyDao == null) {
          _liveTvRemoteKeyDao = new LiveTvRemoteKeyDao_Impl(this);
        }
        return _liveTvRemoteKeyDao;
      }
    }
  }
}
