/*
 * Builds Retrofit clients from WebServiceModule's provider functions, all aimed at one
 * BackendServer started for the whole class; each test gets its own in-memory database and
 * preferences. Most tests log in first, which stores a service and a token, then call one
 * repository. They check the State it returns, its data or error type, and what was written to the
 * cache. expireToken overwrites the token so that the next server call is refused.
 */
package io.norvaza.core.datasource.repository

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.norvaza.core.certificate.CustomSSLSocketFactory
import io.norvaza.core.certificate.CustomTrustManager
import io.norvaza.core.datasource.db.AppDatabase
import io.norvaza.core.datasource.db.helper.AppDatabaseHelper
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.datasource.parser.CredentialsParser
import io.norvaza.core.datasource.utils.HeaderInterceptor
import io.norvaza.core.datasource.utils.HttpRedirectInterceptor
import io.norvaza.core.datasource.utils.HttpUrlInterceptor
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.domain.LoginByRemoteDomainUseCase
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.CacheUtils
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.QueryApiToggle
import io.norvaza.data.getAllEpisodes
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * The repositories and the login use case against the backend stand-in (in place of the service,
 * the config host and the playlist host) and an in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    companion object {
        /**
         * Used only to build the two config-host URLs for LoginByRemoteDomainUseCase.
         */
        private const val APPLICATION_ID = "com.example.tvapp"
        /**
         * The service host name saved at login; it also appears in the links CredentialsParser is
         * checked against.
         */
        private const val SERVICE = "tv.stand-in.test"
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun start() {
            // The server starts before any test, and its URL is put under ServerSetting.PROPERTY
            // before any client sends a request.
            server = BackendServer().start()
            System.setProperty(ServerSetting.PROPERTY, server.url)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // The property and the shared host are reset so that tests in other classes do not
            // inherit this server or a host set by a login here.
            server.stop()
            System.clearProperty(ServerSetting.PROPERTY)
            WebServiceModule.host = ""
        }
    }

    private lateinit var db: AppDatabase
    private lateinit var preferences: SharedPreferenceUtil

    /**
     * These clients are built per test instance, after the server is up. main carries the header
     * and URL interceptors, redirect adds the redirect interceptor, and the plain client has
     * logging alone.
     */
    private val logging = WebServiceModule.provideLoggingInterceptor(WebServiceModule.providePrettyPrintLogger())
    private val gson = WebServiceModule.provideGsonConverterFactory()
    private val ssl = CustomSSLSocketFactory(CustomTrustManager(null))
    private val main = WebServiceModule.provideApi(
        WebServiceModule.provideOkHttpClient(ssl, logging, HeaderInterceptor(), HttpUrlInterceptor()), gson
    )
    private val redirect = WebServiceModule.provideRedirectApi(
        WebServiceModule.provideRedirectOkHttpClient(ssl, logging, HttpUrlInterceptor(), HttpRedirectInterceptor(), HeaderInterceptor()),
        gson
    )
    private val plainClient = WebServiceModule.providePlainOkHttpClient(logging)
    /**
     * Through the scalars converter this API returns bodies as plain text; LinkRepository reads
     * playlists through it.
     */
    private val plainApi = WebServiceModule.providePlainResponseApi(
        WebServiceModule.providePlainApi(plainClient, WebServiceModule.provideScalarsConverterFactory())
    )

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        preferences = SharedPreferenceUtil(ApplicationProvider.getApplicationContext())
        // Logins can move WebServiceModule.host, so it is cleared before each test.
        WebServiceModule.host = ""
    }

    @After
    fun close() = db.close()

    /**
     * Assembled by hand from the same providers and from this test's database and preferences, so
     * each call gets a repository over the current test's state.
     */
    private fun userRepository() = UserRepository(
        WebServiceModule.provideDomainResponseApi(WebServiceModule.provideDomainApi(plainClient, gson)),
        WebServiceModule.provideUserApi(main),
        WebServiceModule.provideRedirectUserApi(redirect),
        db.userDao(),
        AppDatabaseHelper(
            db, db.movieDownloadDao(), db.tvShowDownloadDao(), db.episodeDownloadDao(), db.movieCategoryDao(),
            db.tvShowCategoryDao(), db.sportEventCategoryDao(), db.liveTvCategoryDao()
        ),
        CacheUtils(ApplicationProvider.getApplicationContext()),
        preferences
    )

    private fun movieRepository() = MovieRepository(
        WebServiceModule.provideFavoriteApi(main), WebServiceModule.provideInfoApi(main), WebServiceModule.providePlayApi(main),
        WebServiceModule.provideSubtitlesApi(main), db.movieAndCrossRefDao(), db.movieCategoryDao(), db.movieDao(),
        db.movieDownloadDao(), db.movieRemoteKeyDao(), db, preferences
    ).apply {
        // The paging helpers are properties assigned after construction, not constructor
        // arguments.
        moviePagingItemsByCategory = LoadPagingItemsByCategoryDaoHelper(db.movieAndCrossRefDao())
        movieFavoritePagingItems = LoadFavoritePagingItemsDaoHelper(db.movieDao())
    }

    private fun tvShowRepository() = TvShowRepository(
        WebServiceModule.provideFavoriteApi(main), WebServiceModule.provideInfoApi(main), WebServiceModule.providePlayApi(main),
        WebServiceModule.provideSubtitlesApi(main), db.tvShowAndCrossRefDao(), db.tvShowCategoryDao(), db.tvShowRemoteKeyDao(),
        db.tvShowDao(), db.episodeDao(), db.tvShowDownloadDao(), db, preferences
    )

    private fun loginAlice() = runBlocking {
        // Saves SERVICE as the service and logs alice in, leaving her token in the preferences for
        // later calls.
        userRepository().apply { saveService(SERVICE) }.login(Credentials("alice", "alice123"), false)
    }

    /**
     * Replaces the stored token with "stale"; the server answers the next call with an
     * expired-token error, as the tests below check.
     */
    private fun expireToken() = preferences.insertObject(AbsRepository.TOKEN_ID, "stale", true)

    @Test
    fun anM3uLinkNamesItsAccountAndItsPlaylistGivesTheChannelsByGroup() = runBlocking {
        val link = "http://$SERVICE/get.php?username=alice&password=alice123&type=m3u_plus"
        assertEquals("alice", CredentialsParser.parseLogin(link))
        assertEquals("alice123", CredentialsParser.parsePassword(link))
        assertEquals(SERVICE, CredentialsParser.parseService(link))
        // A link without a scheme still gives its host.
        assertEquals(SERVICE, CredentialsParser.parseService("$SERVICE/get.php"))
        assertFalse(CredentialsParser.isRedirect(link))
        assertTrue(CredentialsParser.isRedirect("$link&redirect=1"))
        // A link with no username query gives a null login.
        assertNull(CredentialsParser.parseLogin("http://$SERVICE/playlist.m3u"))
        assertNull(CredentialsParser.parseService("not a link"))

        val links = LinkRepository(plainApi, CacheUtils(ApplicationProvider.getApplicationContext()), preferences)
        // The link points at the test server, which answers with a playlist grouped into three
        // categories.
        links.saveM3uLink("${server.url}/get.php?username=alice&password=alice123&type=m3u_plus")
        val categories = links.getLiveTvCategories().data!!
        assertEquals(listOf("News", "Sports", "Kids"), categories.map { it.category.category.title })
        assertEquals(listOf("101", "102", "106"), categories[0].items.map { it.id })
        assertEquals("Harbour News", categories[0].items[0].title)
        // Only the end of the stream URL is checked: its path holds the account's login, its
        // password and the channel id.
        assertTrue(categories[0].items[0].mediaUrl!!.endsWith("/live/alice/alice123/101.ts"))

        // No link, a link the playlist host refuses, a text that is not a playlist, no link at all.
        links.logout()
        assertNull(links.getM3uLink())
        assertEquals(State.ERROR, links.getLiveTvCategories().state)
        links.saveM3uLink("${server.url}/get.php?username=alice&password=wrong")
        assertTrue(links.getLiveTvCategories().error is DataErrorType.AuthError.WrongCredentialsError)
        links.saveM3uLink("${server.url}/update/version.json")
        assertEquals(State.ERROR, links.getLiveTvCategories().state)
        links.saveM3uLink("not a link")
        assertEquals(State.ERROR, links.getLiveTvCategories().state)
    }

    @Test
    fun aChannelWhoseNameHoldsACommaKeepsItsWholeName() = runBlocking {
        // A one-channel playlist whose display name, after the comma that ends the attributes,
        // holds another comma.
        val playlist = "#EXTM3U\n#EXTINF:-1 tvg-id=\"107\" group-title=\"News\",News, Weather & Sport\nhttp://127.0.0.1/107.ts\n"
        // Port 0 lets the system pick a free loopback port, read back from host.address for the
        // link.
        val host = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // A response length of 0 sends the body chunked; use closes the exchange, which ends
            // the response.
            createContext("/") { exchange ->
                exchange.use { it.sendResponseHeaders(200, 0); it.responseBody.write(playlist.toByteArray()) }
            }
            start()
        }
        try {
            val links = LinkRepository(plainApi, CacheUtils(ApplicationProvider.getApplicationContext()), preferences)
            links.saveM3uLink("http://127.0.0.1:${host.address.port}/playlist.m3u")
            assertEquals("News, Weather & Sport", links.getLiveTvCategories().data!!.single().items.single().title)
        } finally {
            // Stopped with no delay, inside finally, so that a failed check does not leave the
            // port open.
            host.stop(0)
        }
    }

    @Test
    fun loginGoesToTheServiceTheConfigHostNamesOrElseToTheUsersOwnDomain() = runBlocking {
        val users = userRepository()
        val settings = SettingsRepository(
            WebServiceModule.provideFeatureFlagsApi(WebServiceModule.provideFeatureFlagsRetrofit(gson)),
            WebServiceModule.provideProfileApi(main), db.profileDao(), WebServiceModule.provideInfoApi(main), preferences
        )
        // Both config-host URLs are built from APPLICATION_ID; the use case logs in through the
        // user repository it is given.
        val login = LoginByRemoteDomainUseCase(
            WebServiceModule.provideDomainUrl(APPLICATION_ID), WebServiceModule.provideFallbackDomainUrl(APPLICATION_ID), users
        )

        // The config host names the account's service; the login goes there and keeps it.
        val found = login(Credentials("alice", "alice123"), true, null, false)
        // The login's result carries branding info; its colour is the value the server gives for
        // alice.
        assertEquals("#E50914", found.data!!.brandingInfo.color)
        assertEquals(SERVICE, users.loadService())
        assertEquals(Credentials("alice", "alice123"), users.credentials)
        // The saved credentials and the account type are read back from the user repository after
        // the login.
        assertEquals(1, users.getAccountType())
        assertFalse(settings.isTrialAccount())

        // A config host that cannot be reached: the login goes to the user's own domain.
        users.saveService("elsewhere.stand-in.test")
        // Both config URLs point at paths the server has no answer for, so the lookup fails.
        val lost = LoginByRemoteDomainUseCase("${server.url}/missing/", "${server.url}/missing-too/", users)
        // With SERVICE given as the user's own domain, the login succeeds there and that domain is
        // saved in place of "elsewhere".
        assertEquals(State.SUCCESS, lost(Credentials("trial", "trial123"), true, SERVICE, false).state)
        assertEquals(SERVICE, users.loadService())
        assertTrue(settings.isTrialAccount())
        // With no own domain either, the login ends in a HostError.
        assertTrue(lost(Credentials("trial", "trial123"), true, null, false).error is DataErrorType.HostError)

        // A service that redirects its logins: the host it sends them to becomes the service.
        assertEquals(State.SUCCESS, login(Credentials("mover", "mover123"), false, "old.stand-in.test", true).state)
        // The host taken from the redirect is stored in WebServiceModule.host.
        assertEquals("new.stand-in.test", WebServiceModule.host)

        // A wrong password, an ended subscription.
        assertTrue(login(Credentials("alice", "wrong"), true, null, false).error is DataErrorType.AuthError.WrongCredentialsError)
        val expired = login(Credentials("expired", "expired123"), true, null, false).error
        assertTrue(expired is DataErrorType.AuthError.ExpiredSubscriptionError)
        // The expired-subscription error carries the retail website the server sent.
        assertEquals("https://renew.stand-in.test", (expired as DataErrorType.AuthError).retailWebsite)
    }

    @Test
    fun categoriesComeFromTheCacheAndTheServerKeepingWhatTheUserChose() = runBlocking {
        loginAlice()
        val movies = movieRepository()
        // The cache alone: nothing is stored yet and the server is not asked.
        assertEquals(emptyList<Any>(), movies.getCategories(false).data)

        // Asking the server fetches three categories and stores them.
        val fetched = movies.getCategories(true).data!!
        assertEquals(listOf("Action", "Comedy", "Family"), fetched.map { it.title })
        // Comedy is saved as disabled, and the merge loader then leaves it out.
        movies.updateMovieCategories(listOf(fetched[1].copy(isEnabled = false)))
        assertEquals(listOf("Action", "Family"), movies.getMovieCategoriesByMergeLoader(true).data!!.map { it.title })

        // The server refuses an expired token; the stored categories still come, with its error.
        expireToken()
        val refused = movies.getCategories(true)
        assertEquals(State.ERROR, refused.state)
        assertTrue(refused.error is DataErrorType.AuthError.ExpiredTokenError)
        // All three stored categories come with the error, the disabled one included.
        assertEquals(3, refused.data!!.size)
    }

    @Test
    fun aCategoryIsPagedFromTheServerIntoTheCache() = runBlocking {
        loginAlice()
        val movies = movieRepository()
        val action = movies.getCategories(true).data!!.first()
        // The list callback does nothing: only the differ's item count and snapshot are read. The
        // main dispatcher is Unconfined, and diffing runs on Default.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<Movie>() {
                override fun areItemsTheSame(oldItem: Movie, newItem: Movie) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: Movie, newItem: Movie) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Unconfined,
            Dispatchers.Default
        )
        // Polls until the differ holds count items, running the main looper's queued tasks each
        // round so that work posted to it gets done. withTimeout fails the test after ten seconds.
        suspend fun awaitItems(count: Int) = withTimeout(10_000) {
            while (differ.itemCount < count) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
        // Pages of 2 are collected on Default, and collectLatest hands each new PagingData to the
        // differ.
        val paging = launch(Dispatchers.Default) {
            movies.getPagingItemsByCategory(action, 2).collectLatest { differ.submitData(it) }
        }
        // The first page holds two items.
        awaitItems(2)
        // Reaching the end of the first page asks the server for the next one.
        differ.getItem(1)
        // The second page brings one more item, three in all.
        awaitItems(3)
        // The collector is cancelled so that runBlocking can return; otherwise it would keep
        // collecting.
        paging.cancel()
        assertEquals(listOf("1001", "1002", "1006"), differ.snapshot().items.map { it.id })
        // The pages are kept: the cache alone gives the category.
        assertEquals(
            listOf("1001", "1002", "1006"),
            movies.getMoviesByCategory(action, 0, 10, false, QueryApiToggle.FALSE.value).data!!.map { it.id }
        )
    }

    @Test
    fun aFavouriteIsMarkedAndUnmarkedOnTheServerAndInTheCache() = runBlocking {
        loginAlice()
        val movies = movieRepository()
        // Shares this test's database with the movie repository.
        val favorites = FavoriteRepository(
            WebServiceModule.provideFavoriteApi(main), db.movieDao(), db.tvShowDao(), db.episodeDao(), db.episodeRemoteKeyDao(),
            db.liveTvDao(), db.sportEventDao(), db, preferences, LoadFavoritePagingItemsDaoHelper(db.episodeDao())
        )
        val movie = movies.getMovieById("1003").data!!
        assertFalse(movie.isFavorite)

        // The marked copy is returned, and both the stored row and a fresh read show the flag.
        val marked = favorites.updateFavorite(movie).data!!
        assertTrue(marked.isFavorite)
        assertTrue(db.movieDao().get("1003")!!.isFavorite)
        assertTrue(movies.getMovieById("1003").data!!.isFavorite)

        // Passing the marked movie again toggles it back.
        val unmarked = favorites.updateFavorite(marked).data!!
        assertFalse(unmarked.isFavorite)
        assertFalse(movies.getMovieById("1003").data!!.isFavorite)

        // A refused change leaves the stored item as it was.
        expireToken()
        assertTrue(favorites.updateFavorite(unmarked).error is DataErrorType.AuthError.ExpiredTokenError)
        assertFalse(db.movieDao().get("1003")!!.isFavorite)
    }

    @Test
    fun aRecentItemLeavesItsListAndClearingEmptiesEveryList() = runBlocking {
        loginAlice()
        val recent = RecentRepository(
            WebServiceModule.provideRecentApi(main), db.movieDao(), db.tvShowDao(), db.liveTvDao(), db.sportEventDao(),
            db.sportEventDownloadDao(), preferences
        )
        val movies = movieRepository()
        val first = movies.getMovieById("1001").data!!
        val second = movies.getMovieById("1003").data!!
        // Two movies and one live channel are added to the recent lists.
        recent.addToRecent(first)
        recent.addToRecent(second)
        recent.addToRecent(io.norvaza.data.entity.livetv.LiveTv("101", "Harbour News"))

        // One movie leaves the movie list; the other movie and the channel stay.
        assertEquals(State.SUCCESS, recent.clearRecent(first).state)
        assertEquals(listOf("1003"), recent.getRecentMovies().data!!.map { it.id })
        assertEquals(listOf("101"), recent.getRecentLiveTvs().data!!.map { it.id })

        // Clearing empties every kind.
        assertEquals(State.SUCCESS, recent.clearAllRecent().state)
        assertTrue(recent.getRecentMovies().data!!.isEmpty())
        assertTrue(recent.getRecentLiveTvs().data!!.isEmpty())
    }

    @Test
    fun aFinishedEpisodeIsSentAsWatched() = runBlocking {
        loginAlice()
        val shows = tvShowRepository()
        val history = HistoryRepository(
            WebServiceModule.provideHistoryApi(main), db.movieDao(), db.movieDownloadDao(), db.tvShowDao(), db.episodeDao(),
            db.episodeDownloadDao(), db.sportEventDao(), db.sportEventDownloadDao(), db, preferences
        )
        // Takes the first episode of show 2001 from its full details.
        val episode = shows.getFullTvShowDetailsById("2001", true).data!!.getAllEpisodes().first()
        // Setting progress equal to duration, with the watched flag cleared, gives an episode
        // played to its end.
        episode.progress = episode.duration
        episode.looksWatched = false

        assertEquals(State.SUCCESS, history.updateProgress(episode).state)
        // The episode, fetched again, now comes back marked as watched.
        assertEquals(true, shows.getFullTvShowDetailsById("2001", true).data!!.getAllEpisodes().first().looksWatched)
    }
}
