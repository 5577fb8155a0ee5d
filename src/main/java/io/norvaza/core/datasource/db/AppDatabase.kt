/*
 * Declares the Room database: the 26 entity tables, one DAO accessor for each group of tables, the
 * type converters and the schema version. AppDatabase_Impl supplies the bodies of the abstract
 * accessors and the schema handling. Callers fetch DAOs from it. They wrap writes that span
 * several DAOs in withTransaction, which runs them as one SQLite transaction.
 */
package io.norvaza.core.datasource.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.withTransaction as roomWithTransaction
import io.norvaza.core.datasource.db.dao.EpisodeDao
import io.norvaza.core.datasource.db.dao.LiveTvDao
import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.ProfileDao
import io.norvaza.core.datasource.db.dao.ReminderDao
import io.norvaza.core.datasource.db.dao.SearchHistoryDao
import io.norvaza.core.datasource.db.dao.SportEventDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.db.dao.UserDao
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.LiveTvAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.MovieAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.SportEventAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.item.TvShowAndCrossRefDao
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao
import io.norvaza.core.datasource.db.dao.remotekey.EpisodeRemoteKeyDao
import io.norvaza.core.datasource.db.dao.remotekey.LiveTvRemoteKeyDao
import io.norvaza.core.datasource.db.dao.remotekey.MovieRemoteKeyDao
import io.norvaza.core.datasource.db.dao.remotekey.SportEventRemoteKeyDao
import io.norvaza.core.datasource.db.dao.remotekey.TvShowRemoteKeyDao
import io.norvaza.data.Converters
import io.norvaza.data.entity.Reminder
import io.norvaza.data.entity.SearchRequest
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.LiveTvCategory
import io.norvaza.data.entity.category.MovieCategory
import io.norvaza.data.entity.category.SportEventCategory
import io.norvaza.data.entity.category.TvShowCategory
import io.norvaza.data.entity.crossref.category.LiveTvAndLiveTvCategoryCrossReference
import io.norvaza.data.entity.crossref.category.MovieAndMovieCategoryCrossReference
import io.norvaza.data.entity.crossref.category.SportEventAndSportEventCategoryCrossReference
import io.norvaza.data.entity.crossref.category.TvShowAndTvShowCategoryCrossReference
import io.norvaza.data.entity.download.movie.MovieDownload
import io.norvaza.data.entity.download.sport.SportEventDownload
import io.norvaza.data.entity.download.tvshow.EpisodeDownload
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.remotekey.EpisodeRemoteKey
import io.norvaza.data.entity.remotekey.LiveTvRemoteKey
import io.norvaza.data.entity.remotekey.MovieRemoteKey
import io.norvaza.data.entity.remotekey.SportEventRemoteKey
import io.norvaza.data.entity.remotekey.TvShowRemoteKey
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.entity.user.User

/**
 * The app's local store: a cache of the server's catalogue, the user and profiles, the
 * downloads, reminders and search history. Its Room implementation is AppDatabase_Impl.
 */
@Database(
    entities = [
        TvShow::class,
        TvShowAndTvShowCategoryCrossReference::class,
        Episode::class,
        User::class,
        SportEvent::class,
        TvShowDownload::class,
        EpisodeDownload::class,
        Movie::class,
        MovieAndMovieCategoryCrossReference::class,
        SportEventAndSportEventCategoryCrossReference::class,
        LiveTv::class,
        LiveTvAndLiveTvCategoryCrossReference::class,
        MovieCategory::class,
        TvShowCategory::class,
        SportEventCategory::class,
        LiveTvCategory::class,
        MovieDownload::class,
        SportEventDownload::class,
        Profile::class,
        Reminder::class,
        SearchRequest::class,
        MovieRemoteKey::class,
        TvShowRemoteKey::class,
        EpisodeRemoteKey::class,
        SportEventRemoteKey::class,
        LiveTvRemoteKey::class,
    ],
    version = AppDatabase.VERSION,
    exportSchema = false
)
/**
 * Converters serve every DAO and entity of this database, so any field type with no column form
 * needs a converter there. AppDatabase_Impl lists, for each DAO, the converter classes it relies
 * on.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase(), ITransactionManager {

    /**
     * The DAO accessors are abstract. AppDatabase_Impl creates each one on its first call and
     * returns that same object afterwards, so callers can fetch a DAO whenever they need it rather
     * than hold on to it.
     */
    abstract fun movieDao(): MovieDao

    abstract fun tvShowDao(): TvShowDao

    abstract fun episodeDao(): EpisodeDao

    abstract fun sportEventDao(): SportEventDao

    abstract fun liveTvDao(): LiveTvDao

    abstract fun userDao(): UserDao

    abstract fun profileDao(): ProfileDao

    abstract fun reminderDao(): ReminderDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    /**
     * The accessor name movieCategoryDao is shorter than the type it returns,
     * MovieCategoryAndCrossRefDao. Renaming either one means AppDatabase_Impl's field and override
     * must change with it; the same holds for the other three category accessors.
     */
    abstract fun movieCategoryDao(): MovieCategoryAndCrossRefDao

    abstract fun tvShowCategoryDao(): TvShowCategoryAndCrossRefDao

    abstract fun sportEventCategoryDao(): SportEventCategoryAndCrossRefDao

    abstract fun liveTvCategoryDao(): LiveTvCategoryAndCrossRefDao

    abstract fun movieAndCrossRefDao(): MovieAndCrossRefDao

    abstract fun tvShowAndCrossRefDao(): TvShowAndCrossRefDao

    abstract fun sportEventAndCrossRefDao(): SportEventAndCrossRefDao

    abstract fun liveTvAndCrossRefDao(): LiveTvAndCrossRefDao

    abstract fun movieDownloadDao(): MovieDownloadDao

    abstract fun tvShowDownloadDao(): TvShowDownloadDao

    abstract fun episodeDownloadDao(): EpisodeDownloadDao

    abstract fun sportEventDownloadDao(): SportEventDownloadDao

    /**
     * There are five remote-key accessors, matching the five *_remote_keys tables in the schema.
     */
    abstract fun movieRemoteKeyDao(): MovieRemoteKeyDao

    abstract fun tvShowRemoteKeyDao(): TvShowRemoteKeyDao

    abstract fun episodeRemoteKeyDao(): EpisodeRemoteKeyDao

    abstract fun sportEventRemoteKeyDao(): SportEventRemoteKeyDao

    abstract fun liveTvRemoteKeyDao(): LiveTvRemoteKeyDao

    /**
     * The import alias is needed: inside this class a plain withTransaction(block) call resolves
     * to this member rather than to Room's extension, because members win over extensions, and the
     * method would call itself forever. Room's version suspends, runs the block inside one
     * database transaction and rolls it back if the block throws.
     */
    override suspend fun <R> withTransaction(block: suspend () -> R): R = roomWithTransaction(block)

    companion object {
        const val NAME = "app_database"
        const val VERSION = 1
    }
}
