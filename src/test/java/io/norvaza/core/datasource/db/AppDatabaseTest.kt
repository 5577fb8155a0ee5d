/*
 * Runs the Room database and its DAO helpers on a fresh in-memory instance for each test. Each
 * test writes through DAOs and reads back through a DAO or a helper wrapping one. The assertions
 * fix the order items keep under a category, rollback of a failed transaction, which columns a
 * partial update touches, how conflicting inserts resolve, how whole lists are replaced and which
 * tables survive a clear.
 */
package io.norvaza.core.datasource.db

import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.datasource.db.helper.AppDatabaseHelper
import io.norvaza.core.datasource.db.helper.CheckProfileExistenceDaoHelper
import io.norvaza.core.datasource.db.helper.LoadAllProfilesDaoHelper
import io.norvaza.core.datasource.db.helper.LoadProfileSettingsDaoHelper
import io.norvaza.core.datasource.db.helper.LoadSingleProfileDaoHelper
import io.norvaza.core.datasource.db.helper.SaveAllProfilesDaoHelper
import io.norvaza.core.datasource.db.helper.item.DeleteSingleItemDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.datasource.db.helper.item.SaveSingleItemDaoHelper
import io.norvaza.core.datasource.db.helper.item.UpdateSingleItemDaoHelper
import io.norvaza.data.entity.Reminder
import io.norvaza.data.entity.SearchRequest
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.entity.category.MovieCategory
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.download.movie.MovieDownload
import io.norvaza.data.entity.download.tvshow.EpisodeDownload
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.remotekey.LiveTvRemoteKey
import io.norvaza.data.entity.tvshow.Coordinates
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.LastWatchedEpisode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.entity.user.User
import io.norvaza.data.enumes.SearchType
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // A new in-memory database per test means no rows carry over between tests; main-thread
        // queries are allowed because the DAO calls run directly on the test thread inside
        // runBlocking.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Loads one refresh page of up to 50 items from the start (null key), with placeholders off.
     * The cast expects a Page, so an Error or Invalid result fails the test with a
     * ClassCastException. Each test stores fewer than 50 rows, so one page is the whole list.
     */
    private fun <T : Any> PagingSource<Int, T>.all(): List<T> = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data
    }

    /**
     * Only id and index vary; index is the position the category DAO sorts by, as the last check
     * of the first test shows.
     */
    private fun category(id: String, index: Int) = Category(id, "Category $id", index, null, null, false, true, true, null)

    @Test
    fun itemsAreReadByCategoryInTheOrderTheyWereLinked() = runBlocking {
        val tvShows = db.tvShowAndCrossRefDao()
        // Show "b" is stored first as a favourite titled "Kept", so the later batch holding
        // another "b" meets an existing row.
        db.tvShowDao().insert(TvShow("b", "Kept", isFavorite = true))
        // Links are made in list order, c then a then b. The second batch for category "1" appends
        // d after them, giving c, a, b, d.
        tvShows.insertItemAndCrossReference(listOf(TvShow("c", "C"), TvShow("a", "A"), TvShow("b", "B")), "1")
        tvShows.insertItemAndCrossReference(listOf(TvShow("d", "D")), "1")
        tvShows.insertItemAndCrossReference(listOf(TvShow("a", "A")), "2")
        val byCategory = LoadPagingItemsByCategoryDaoHelper(tvShows)
        assertEquals(listOf("c", "a", "b", "d"), byCategory.load("1").all().map { it.id })
        // The batch insert keeps a stored show as it is.
        assertEquals("Kept", byCategory.load("1").all()[2].title)
        assertEquals(listOf("a"), byCategory.load("2").all().map { it.id })

        // Links of a category are dropped on refresh; the items' own rows stay.
        val movies = db.movieAndCrossRefDao()
        movies.insertItemAndCrossReference(listOf(Movie("m1", "One"), Movie("m2", "Two")), "7")
        // Clearing the links of "7" and relinking only m2 leaves m2 as the category's sole item,
        // while both movie rows remain in the movie table.
        db.movieCategoryDao().clearCrossReferences("7")
        movies.insertItemAndCrossReference(listOf(Movie("m2", "Two")), "7")
        assertEquals(listOf("m2"), LoadPagingItemsByCategoryDaoHelper(movies).load("7").all().map { it.id })
        assertEquals(2, db.movieDao().getAll().size)

        // A sport event keeps its own category while paged under another one.
        db.sportEventAndCrossRefDao().insertItemAndCrossReference(
            listOf(SportEvent("s", "Match", Date(5), 90, 0, false, category("league", 0))), "today"
        )
        // The event's stored category is "league" even when read through a page of category
        // "today": the link does not overwrite the item's own category field.
        assertEquals("league", db.sportEventAndCrossRefDao().getPagingItemsByCategory("today").all().single().category?.id)

        val categories = db.movieCategoryDao()
        // Inserted as x (index 2), then y (index 1); getAll returns y before x, so reads sort by
        // index, not by insert order.
        categories.insert(listOf(MovieCategory(category("x", 2)), MovieCategory(category("y", 1))))
        assertEquals(listOf("y", "x"), categories.getAll().map { it.category.id })
    }

    @Test
    fun aTransactionKeepsAllOfItsWritesOrNone() = runBlocking {
        val manager: ITransactionManager = db
        manager.withTransaction {
            db.liveTvAndCrossRefDao().insertItemAndCrossReference(listOf(LiveTv("1", "One")), "news")
            db.liveTvRemoteKeyDao().insert(LiveTvRemoteKey("news", 1))
        }
        // The error thrown inside the second block aborts its transaction. runCatching swallows it
        // so the test can check that neither channel 2 nor remote key 2 was kept.
        runCatching {
            manager.withTransaction {
                db.liveTvAndCrossRefDao().insertItemAndCrossReference(listOf(LiveTv("2", "Two")), "news")
                db.liveTvRemoteKeyDao().insert(LiveTvRemoteKey("news", 2))
                error("server failed")
            }
        }
        assertEquals(listOf("1"), db.liveTvAndCrossRefDao().getPagingItemsByCategory("news").all().map { it.id })
        // The key still reads 1: rolling back the write of 2 left the first transaction's row in
        // place.
        assertEquals(1, db.liveTvRemoteKeyDao().get("news")!!.nextKey)
    }

    @Test
    fun favouritePagingReadsTheMarkedItemsAndEveryStoredEpisode() = runBlocking {
        db.tvShowDao().insert(listOf(TvShow("1", "Yes", isFavorite = true), TvShow("2", "No")))
        db.movieDao().insert(listOf(Movie("3", "Yes", isFavorite = true), Movie("4", "No")))
        db.liveTvDao().insert(listOf(LiveTv("5", "Yes", isFavorite = true), LiveTv("6", "No")))
        // The episode is never marked as a favourite, yet the helper returns it, because for
        // episodes the favourite source reads every stored row.
        db.episodeDao().insert(Episode("E", "1", 1, 2, tvShowTitle = "Yes"))
        assertEquals(listOf("1"), LoadFavoritePagingItemsDaoHelper(db.tvShowDao()).load().all().map { it.id })
        assertEquals(listOf("3"), LoadFavoritePagingItemsDaoHelper(db.movieDao()).load().all().map { it.id })
        assertEquals(listOf("5"), LoadFavoritePagingItemsDaoHelper(db.liveTvDao()).load().all().map { it.id })
        // The expected id is built from show id "1", season 1 and episode 2.
        assertEquals(listOf("1 season 1 episode 2"), LoadFavoritePagingItemsDaoHelper(db.episodeDao()).load().all().map { it.id })
    }

    @Test
    fun updatesChangeOnlyTheirColumnsOfTheMatchingRow() = runBlocking {
        val tvShows = db.tvShowDao()
        tvShows.insert(listOf(TvShow("1", "One", isFavorite = true), TvShow("2", "Two")))
        // Each update below finds the show by id and writes only its own columns; the favourite
        // flag set at insert is still true afterwards.
        tvShows.updateDefaultSubtitles("1", 3, "English")
        tvShows.updateTvShowRecentEpisode("1", 2, 5)
        // Returns the number of rows changed: 1 for the stored show, 0 for an unknown id, and
        // nothing is inserted.
        assertEquals(1, tvShows.updateLastWatchedEpisode("1", 2, 10, 5))
        assertEquals(0, tvShows.updateLastWatchedEpisode("missing", 1, 1, 1))
        val one = tvShows.get("1")!!
        assertEquals(SubtitlesIdentity(3, "English"), one.defaultSubtitles)
        assertEquals(Coordinates(2, 5), one.recentEpisodeCoordinates)
        assertEquals(LastWatchedEpisode(2, 10, 5), one.lastWatchedEpisode)
        assertTrue(one.isFavorite)
        assertNull(tvShows.get("2")!!.defaultSubtitles)

        val episode = Episode("E", "1", 1, 2, tvShowTitle = "One")
        db.episodeDao().insert(episode)
        // Progress is stored as a Long and read back through the first emission of the season's
        // flow, for season 1 of show "1".
        db.episodeDao().updateProgress(episode.id, 42)
        assertEquals(42L, db.episodeDao().getEpisodeFromSeason(1, "1").first().single().progress)

        // A sport event with no start date and no category is accepted; updateProgress then
        // changes only the progress, and the category stays null.
        db.sportEventDao().insert(SportEvent("s", "Match", null, 90, 0, false, null))
        db.sportEventDao().updateProgress("s", 30)
        assertEquals(30L, db.sportEventDao().get("s")!!.progress)
        assertNull(db.sportEventDao().get("s")!!.category)

        db.movieDao().insert(Movie("m", "Movie"))
        db.movieDao().updateProgress("m", 7)
        // A null subtitle label is stored as null, so the identity reads back as (1, null).
        db.movieDao().updateDefaultSubtitles("m", 1, null)
        val movie = db.movieDao().get("m")!!
        assertEquals(7L, movie.progress)
        assertEquals(SubtitlesIdentity(1, null), movie.defaultSubtitles)
    }

    @Test
    fun showsAreReadWithTheirEpisodes() = runBlocking {
        db.tvShowDao().insert(TvShow("1", "Show"))
        db.episodeDao().insert(listOf(Episode("E1", "1", 1, 1, tvShowTitle = "Show"), Episode("X", "2", 1, 1, tvShowTitle = "Other")))
        // Only E1 belongs to show "1"; episode X, tied to show "2", is left out of the relation.
        assertEquals(listOf("E1"), db.tvShowDao().getWithEpisodes("1")!!.episodes.map { it.title })

        val downloads = db.tvShowDownloadDao()
        downloads.insert(listOf(TvShowDownload("1", "Show"), TvShowDownload("2", "Gone")))
        // A second insert with the stored id "1" is ignored: the show keeps its title "Show", as
        // checked below.
        downloads.insert(TvShowDownload("1", "Ignored"))
        db.episodeDownloadDao().insert(EpisodeDownload("E1", "1", 1, 1, tvShowTitle = "Show", pathToFile = "/e1.mp4"))
        assertEquals(1, downloads.updateLastWatchedEpisode("1", 1, 8, 1))
        downloads.deleteTvShowsByIds(listOf("2"))
        // The first emission of the flow holds only show "1", because "2" was deleted. It comes
        // with its last-watched update and its episode downloads.
        val show = downloads.getAllWithEpisodesFlow().first().single()
        assertEquals("Show", show.tvShow.title)
        assertEquals(LastWatchedEpisode(1, 8, 1), show.tvShow.lastWatchedEpisode)
        assertEquals(listOf("/e1.mp4"), show.episodeDownloads.map { it.pathToFile })
    }

    @Test
    fun profilesAreReplacedAsAWholeAndKeepTheirSettings() = runBlocking {
        val dao = db.profileDao()
        val settings = Profile.ProfileSettings("en", listOf("en", "de"), listOf(1), null, emptyList(), true, false)
        // The first save stores profiles 1 and 2. The second save replaces the whole set: 1
        // disappears, 2 gains its settings and auto-start id, and 3 is added.
        SaveAllProfilesDaoHelper(dao).save(
            listOf(
                Profile(1, "Old", "a.png", Profile.ProfileType.REGULAR, null, null, null),
                Profile(2, "Kid", "b.png", Profile.ProfileType.KIDS, Date(1000), null, null),
            )
        )
        SaveAllProfilesDaoHelper(dao).save(
            listOf(
                Profile(2, "Kid", "b.png", Profile.ProfileType.KIDS, Date(1000), "live", settings),
                Profile(3, "New", "c.png", Profile.ProfileType.REGULAR, null, null, null),
            )
        )
        assertEquals(listOf(2, 3), LoadAllProfilesDaoHelper(dao).load().map { it.id })
        assertEquals(settings, LoadProfileSettingsDaoHelper(dao, 2).load())
        assertNull(LoadProfileSettingsDaoHelper(dao, 3).load())
        assertEquals(Profile.ProfileType.KIDS, LoadSingleProfileDaoHelper(dao, 2).load().profileType)
        assertFalse(CheckProfileExistenceDaoHelper(dao, 1).load())
        // Loading a profile that no longer exists throws rather than returning null, unlike the
        // existence check above it.
        assertTrue(runCatching { LoadSingleProfileDaoHelper(dao, 1).load() }.isFailure)

        dao.updateAutoStartLiveTv(3, "channel")
        // The copy is taken after the auto-start update, so saving it renames the profile and
        // keeps "channel".
        UpdateSingleItemDaoHelper(dao).save(dao.get(3)!!.copy(name = "Renamed"))
        assertEquals("Renamed" to "channel", dao.get(3)!!.let { it.name to it.autoStartLiveTvId })
        SaveSingleItemDaoHelper(dao).save(Profile(4, "Added", "d.png", Profile.ProfileType.REGULAR, null, null, null))
        DeleteSingleItemDaoHelper(dao).save(dao.get(2)!!)
        assertEquals(listOf(3, 4), dao.getAll().map { it.id })
    }

    @Test
    fun remindersComeInStartOrderAndAreReplacedByTheServerList() = runBlocking {
        val dao = db.reminderDao()
        // Each reminder ends 60 milliseconds after it starts.
        fun reminder(id: String, start: Long) = Reminder(id, "epg$id", "Channel", null, "Show", null, Date(start), Date(start + 60))
        dao.insert(reminder("gone", 1))
        // replaceAll drops "gone" and stores the three given out of order; reads come back sorted
        // by start time: 100, 200, 300.
        dao.replaceAll(listOf(reminder("late", 300), reminder("early", 100), reminder("mid", 200)))
        assertEquals(listOf("early", "mid", "late"), dao.getAllFlow().first().map { it.id })
        assertEquals(Date(100), dao.getAll().first().startTime)
        dao.deleteById("mid")
        assertEquals(2, dao.count())
    }

    @Test
    fun searchHistoryKeepsOneEntryPerKeywordAndTypeNewestFirst() = runBlocking {
        val dao = db.searchHistoryDao()
        dao.insert(SearchRequest("cat", SearchType.MOVIE, Date(1)))
        dao.insert(SearchRequest("dog", SearchType.MOVIE, Date(2)))
        dao.insert(SearchRequest("cat", SearchType.LIVE_TV, Date(3)))
        // Saving cat as a movie search again at time 4 replaces the entry from time 1. Newest
        // first, the list reads cat/movie (4), cat/live TV (3), dog/movie (2).
        dao.insert(SearchRequest("cat", SearchType.MOVIE, Date(4)))
        assertEquals(
            listOf("cat" to SearchType.MOVIE, "cat" to SearchType.LIVE_TV, "dog" to SearchType.MOVIE),
            dao.getAllFlow().first().map { it.searchKeyword to it.type }
        )
        // Clearing by type removes both movie entries and leaves the live TV one.
        dao.clear(SearchType.MOVIE)
        assertEquals(listOf(SearchType.LIVE_TV), dao.getAllFlow().first().map { it.type })
        // The request to delete carries a different date but still removes the entry, so a match
        // depends only on keyword and type.
        dao.delete(SearchRequest("cat", SearchType.LIVE_TV, Date(0)))
        assertTrue(dao.getAllFlow().first().isEmpty())
    }

    @Test
    fun clearingTheDatabaseKeepsTheDownloads() = runBlocking {
        val helper = AppDatabaseHelper(
            db, db.movieDownloadDao(), db.tvShowDownloadDao(), db.episodeDownloadDao(), db.movieCategoryDao(),
            db.tvShowCategoryDao(), db.sportEventCategoryDao(), db.liveTvCategoryDao()
        )
        db.movieDownloadDao().insert(MovieDownload("d", "Downloaded", pathToFile = "/movies/d.mp4"))
        db.userDao().insert(User(7, null, "name", true, null, 1, null, null, null, null, null, null, true, false,
            User.Display("name", null, null, null, null, null, null, null), User.Geo(null, null, "DE", null, null, null, null, null)))
        assertEquals("DE", db.userDao().get()!!.geo.country)
        db.movieDao().insert(Movie("m", "Cached"))
        db.movieCategoryDao().insert(MovieCategory(category("c", 0)))
        db.movieAndCrossRefDao().insertItemAndCrossReference(listOf(Movie("m", "Cached")), "c")

        // Clearing categories removes them and their links to items, but the movie row stays.
        helper.clearCategories()
        assertTrue(db.movieCategoryDao().getAll().isEmpty())
        assertTrue(db.movieAndCrossRefDao().getPagingItemsByCategory("c").all().isEmpty())
        assertEquals(listOf("m"), db.movieDao().getAll().map { it.id })

        // Clearing all tables empties the movie and user tables, yet the movie download and its
        // file path remain.
        helper.clearAllTables()
        assertTrue(db.movieDao().getAll().isEmpty())
        assertNull(db.userDao().get())
        assertEquals("/movies/d.mp4", db.movieDownloadDao().get("d")!!.pathToFile)
    }
}
