/*
 * Runs jobs that touch the whole database or several DAOs at once. clearAllTables reads the three
 * download tables, empties the database, then writes those download rows back in one transaction.
 * clearCategories empties the four category tables together with their cross-reference tables
 * inside one transaction.
 */
package io.norvaza.core.datasource.db.helper

import androidx.room.withTransaction
import io.norvaza.core.datasource.db.AppDatabase
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whole-database jobs of the user session.
 */
class AppDatabaseHelper @Inject constructor(
    private val appDatabase: AppDatabase,
    private val movieDownloadDao: MovieDownloadDao,
    private val tvShowDownloadDao: TvShowDownloadDao,
    private val episodeDownloadDao: EpisodeDownloadDao,
    private val movieCategoryDao: MovieCategoryAndCrossRefDao,
    private val tvShowCategoryDao: TvShowCategoryAndCrossRefDao,
    private val sportEventCategoryDao: SportEventCategoryAndCrossRefDao,
    private val liveTvCategoryDao: LiveTvCategoryAndCrossRefDao,
) {

    /**
     * Empties every table but keeps the downloaded movies, TV shows and episodes, whose files
     * stay on the device.
     */
    suspend fun clearAllTables() = withContext(Dispatchers.IO) {
        // The downloads must be read before the database is emptied, since clearAllTables also
        // empties these download tables.
        val movies = movieDownloadDao.getAll()
        val tvShows = tvShowDownloadDao.getAll()
        val episodes = episodeDownloadDao.getAll()
        // Room's clearAllTables deletes the rows of every entity table, including the three
        // download tables read above.
        appDatabase.clearAllTables()
        // The three lists are written back together, so either all kept downloads are stored again
        // or, on an exception, none of them is.
        appDatabase.withTransaction {
            movieDownloadDao.insert(movies)
            tvShowDownloadDao.insert(tvShows)
            episodeDownloadDao.insert(episodes)
        }
    }

    /**
     * Empties the stored categories and their item links, so every category is loaded again.
     */
    suspend fun clearCategories() = appDatabase.withTransaction {
        // Each category table is cleared with its cross-reference table in the same transaction,
        // so no reader sees links left without their categories.
        movieCategoryDao.clear()
        movieCategoryDao.clearCrossReferences()
        tvShowCategoryDao.clear()
        tvShowCategoryDao.clearCrossReferences()
        sportEventCategoryDao.clear()
        sportEventCategoryDao.clearCrossReferences()
        liveTvCategoryDao.clear()
        liveTvCategoryDao.clearCrossReferences()
    }
}
