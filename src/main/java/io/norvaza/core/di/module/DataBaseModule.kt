/*
 * Builds the app's Room database and exposes each of its DAOs as an injectable type. provideDb is
 * the root of the graph: every other provider takes either the AppDatabase or a DAO taken from it,
 * so all of them share the one @Singleton database per component. The last two groups hand back
 * existing DAOs under generic paging interfaces. Paging code can therefore ask for
 * BasePagingLoadByCategoryDao<Movie> or BaseFavoritePagingLoadDao<Movie> without naming the
 * concrete DAO.
 */
package io.norvaza.core.di.module

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import io.norvaza.core.datasource.db.AppDatabase
import io.norvaza.core.datasource.db.ITransactionManager
import io.norvaza.core.datasource.db.dao.EpisodeDao
import io.norvaza.core.datasource.db.dao.LiveTvDao
import io.norvaza.core.datasource.db.dao.MovieDao
import io.norvaza.core.datasource.db.dao.ProfileDao
import io.norvaza.core.datasource.db.dao.ReminderDao
import io.norvaza.core.datasource.db.dao.SearchHistoryDao
import io.norvaza.core.datasource.db.dao.SportEventDao
import io.norvaza.core.datasource.db.dao.TvShowDao
import io.norvaza.core.datasource.db.dao.UserDao
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao
import io.norvaza.core.datasource.db.dao.base.load.BasePagingLoadByCategoryDao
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
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow

import javax.inject.Singleton

/**
 * A class rather than an object, so an instance of it is passed into each factory; it holds no
 * fields of its own.
 */
@Module
class DataBaseModule {

    @Provides
    @Singleton
    fun provideDb(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME)
            // The tables are a cache of the server's data, so a schema change starts them afresh.
            .fallbackToDestructiveMigration(true)
            .build()

    /**
     * AppDatabase itself implements ITransactionManager, so transaction code receives the database
     * object under a narrower type. The method is unscoped, but it still returns the singleton
     * database each time.
     */
    @Provides
    fun provideTransactionManager(db: AppDatabase): ITransactionManager = db

    /**
     * Unscoped: each injection calls db.movieDao() again. Only sportEventDao, userDao and
     * profileDao below are cached, one instance per component.
     */
    @Provides
    fun movieDao(db: AppDatabase): MovieDao = db.movieDao()

    @Provides
    fun tvShowDao(db: AppDatabase): TvShowDao = db.tvShowDao()

    @Provides
    fun episodeDao(db: AppDatabase): EpisodeDao = db.episodeDao()

    /**
     * Unlike the movie, TV show, episode and live TV DAOs, this binding is cached, so every
     * consumer in the component shares one SportEventDao.
     */
    @Provides
    @Singleton
    fun sportEventDao(db: AppDatabase): SportEventDao = db.sportEventDao()

    @Provides
    fun liveTvDao(db: AppDatabase): LiveTvDao = db.liveTvDao()

    @Provides
    @Singleton
    fun userDao(db: AppDatabase): UserDao = db.userDao()

    @Provides
    @Singleton
    fun profileDao(db: AppDatabase): ProfileDao = db.profileDao()

    @Provides
    fun reminderDao(db: AppDatabase): ReminderDao = db.reminderDao()

    @Provides
    fun searchHistoryDao(db: AppDatabase): SearchHistoryDao = db.searchHistoryDao()

    /**
     * Dagger matches bindings by return type, so it does not matter that the method name
     * (movieCategoryDao) differs from the type it returns (MovieCategoryAndCrossRefDao).
     */
    @Provides
    fun movieCategoryDao(db: AppDatabase): MovieCategoryAndCrossRefDao = db.movieCategoryDao()

    @Provides
    fun tvShowCategoryDao(db: AppDatabase): TvShowCategoryAndCrossRefDao = db.tvShowCategoryDao()

    @Provides
    fun sportEventCategoryDao(db: AppDatabase): SportEventCategoryAndCrossRefDao =
        db.sportEventCategoryDao()

    @Provides
    fun liveTvCategoryDao(db: AppDatabase): LiveTvCategoryAndCrossRefDao = db.liveTvCategoryDao()

    @Provides
    fun movieAndCrossRefDao(db: AppDatabase): MovieAndCrossRefDao = db.movieAndCrossRefDao()

    @Provides
    fun tvShowAndCrossRefDao(db: AppDatabase): TvShowAndCrossRefDao = db.tvShowAndCrossRefDao()

    /**
     * The method name here differs from the database getter it calls; consumers depend only on the
     * SportEventAndCrossRefDao type.
     */
    @Provides
    fun sportAndEventCrossRefDao(db: AppDatabase): SportEventAndCrossRefDao =
        db.sportEventAndCrossRefDao()

    @Provides
    fun liveTvAndCrossRefDao(db: AppDatabase): LiveTvAndCrossRefDao = db.liveTvAndCrossRefDao()

    @Provides
    fun movieDownloadDao(db: AppDatabase): MovieDownloadDao = db.movieDownloadDao()

    @Provides
    fun tvShowDownloadDao(db: AppDatabase): TvShowDownloadDao = db.tvShowDownloadDao()

    @Provides
    fun episodeDownloadDao(db: AppDatabase): EpisodeDownloadDao = db.episodeDownloadDao()

    @Provides
    fun sportEventDownloadDao(db: AppDatabase): SportEventDownloadDao = db.sportEventDownloadDao()

    @Provides
    fun movieRemoteKeyDao(db: AppDatabase): MovieRemoteKeyDao = db.movieRemoteKeyDao()

    @Provides
    fun tvShowRemoteKeyDao(db: AppDatabase): TvShowRemoteKeyDao = db.tvShowRemoteKeyDao()

    @Provides
    fun episodeRemoteKeyDao(db: AppDatabase): EpisodeRemoteKeyDao = db.episodeRemoteKeyDao()

    @Provides
    fun sportEventRemoteKeyDao(db: AppDatabase): SportEventRemoteKeyDao = db.sportEventRemoteKeyDao()

    @Provides
    fun liveTvRemoteKeyDao(db: AppDatabase): LiveTvRemoteKeyDao = db.liveTvRemoteKeyDao()

    /**
     * Each of these returns the cross-reference DAO it receives, unchanged, typed as
     * BasePagingLoadByCategoryDao<T>. Four content types have such a binding. A consumer asking
     * for BasePagingLoadByCategoryDao of any other type fails at build time, because Dagger has no
     * binding for it.
     */
    @Provides
    fun moviePagingLoadByCategory(dao: MovieAndCrossRefDao): BasePagingLoadByCategoryDao<Movie> = dao

    @Provides
    fun tvShowPagingLoadByCategory(dao: TvShowAndCrossRefDao): BasePagingLoadByCategoryDao<TvShow> = dao

    @Provides
    fun sportEventPagingLoadByCategory(dao: SportEventAndCrossRefDao): BasePagingLoadByCategoryDao<SportEvent> =
        dao

    @Provides
    fun liveTvPagingLoadByCategory(dao: LiveTvAndCrossRefDao): BasePagingLoadByCategoryDao<LiveTv> = dao

    /**
     * Favourites for each type page through that type's main DAO, so MovieDao must implement
     * BaseFavoritePagingLoadDao<Movie>. Episode has a favourite binding here but no by-category
     * one above.
     */
    @Provides
    fun movieFavoritePagingLoad(dao: MovieDao): BaseFavoritePagingLoadDao<Movie> = dao

    @Provides
    fun tvShowFavoritePagingLoad(dao: TvShowDao): BaseFavoritePagingLoadDao<TvShow> = dao

    @Provides
    fun episodeFavoritePagingLoad(dao: EpisodeDao): BaseFavoritePagingLoadDao<Episode> = dao

    @Provides
    fun sportEventFavoritePagingLoad(dao: SportEventDao): BaseFavoritePagingLoadDao<SportEvent> = dao

    @Provides
    fun liveTvFavoritePagingLoad(dao: LiveTvDao): BaseFavoritePagingLoadDao<LiveTv> = dao
}
