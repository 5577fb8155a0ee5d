/*
 * Builds real repositories and view models by hand against a local BackendServer and an in-memory
 * Room database. Each test drives one view model and reads what it publishes through LiveData,
 * StateFlow or a SharedFlow replay. The server URL is set as a system property once for the class,
 * while the database and preferences are rebuilt before each test. The repositories are lazy, so
 * they pick up that test's database. Every test after the login one first signs in through
 * loginAlice. Results arrive asynchronously, so each check goes through await, which runs the
 * Robolectric main looper until a read gives a non-null value.
 */
package io.norvaza.core.viewmodel

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.R
import io.norvaza.core.certificate.CustomSSLSocketFactory
import io.norvaza.core.certificate.CustomTrustManager
import io.norvaza.core.datasource.db.AppDatabase
import io.norvaza.core.datasource.db.helper.AppDatabaseHelper
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.datasource.repository.ChangelogRepository
import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.repository.ReminderRepository
import io.norvaza.core.datasource.repository.SearchRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvGuideRepository
import io.norvaza.core.datasource.repository.UpdateRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.datasource.source.reminder.RetrofitReminderDataSource
import io.norvaza.core.datasource.source.reminder.RoomReminderDataSource
import io.norvaza.core.datasource.utils.HeaderInterceptor
import io.norvaza.core.datasource.utils.HttpRedirectInterceptor
import io.norvaza.core.datasource.utils.HttpUrlInterceptor
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.domain.GetCategoriesUseCase
import io.norvaza.core.domain.GetPagedCategoriesUseCase
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase
import io.norvaza.core.domain.LoginByRemoteDomainUseCase
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.CacheUtils
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.home.HomeMovieViewModel
import io.norvaza.core.viewmodel.reminder.ReminderViewModel
import io.norvaza.core.viewmodel.search.result.SearchAllViewModel
import io.norvaza.core.viewmodel.tvguide.AbsTvGuideViewModel.ReminderUIModel
import io.norvaza.core.viewmodel.tvguide.FavoriteTvGuideViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.Credentials
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * One view model of each family through its repositories, against the backend stand-in and an
 * in-memory database, and the rules the view models add to what the repositories do.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {

    /**
     * Shared by all tests in the class: the server starts once before the first test and stops
     * after the last one.
     */
    companion object {
        /**
         * Handed to provideDomainUrl and provideFallbackDomainUrl in the login test.
         */
        private const val APPLICATION_ID = "com.example.tvapp"
        /**
         * The service name loginAlice saves before logging in; the login test expects a
         * remote-domain login to store this same name.
         */
        private const val SERVICE = "tv.stand-in.test"
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = BackendServer().start()
            // The property is set before any test instance exists, so the client fields below are
            // created after the server URL is known.
            System.setProperty(ServerSetting.PROPERTY, server.url)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.stop()
            // The property and WebServiceModule.host are both process-wide, so they are cleared
            // here and later test classes in the same JVM do not inherit this server.
            System.clearProperty(ServerSetting.PROPERTY)
            WebServiceModule.host = ""
        }
    }

    private lateinit var db: AppDatabase
    private lateinit var preferences: SharedPreferenceUtil

    /**
     * JUnit creates a new instance for each test, so every test builds its own converter,
     * interceptors and clients.
     */
    private val gson = WebServiceModule.provideGsonConverterFactory()
    private val logging = WebServiceModule.provideLoggingInterceptor(WebServiceModule.providePrettyPrintLogger())
    /**
     * The socket factory is shared by the main client and by the redirect client built in users.
     */
    private val ssl = CustomSSLSocketFactory(CustomTrustManager(null))
    /**
     * Takes only the logging interceptor; the domain lookup and the update check are built on it.
     */
    private val plainClient = WebServiceModule.providePlainOkHttpClient(logging)
    /**
     * The Retrofit instance behind most API providers here, with the header and URL interceptors
     * on its client.
     */
    private val main = WebServiceModule.provideApi(
        WebServiceModule.provideOkHttpClient(ssl, logging, HeaderInterceptor(), HttpUrlInterceptor()), gson
    )

    @Before
    fun open() {
        // allowMainThreadQueries lets the tests read DAOs directly inside await and runBlocking.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        preferences = SharedPreferenceUtil(ApplicationProvider.getApplicationContext())
        // host is process-wide, so it is reset before each test and a login never starts from a
        // host left by an earlier test.
        WebServiceModule.host = ""
    }

    @After
    fun close() = db.close()

    /**
     * Sets the view model's dispatchers to the kotlinx Dispatchers object and returns the same
     * view model, so the call can end a constructor expression.
     */
    private fun <T : AbsViewModel> T.injected() = apply { dispatchers = Dispatchers }

    /**
     * Runs the main looper until [read] gives a value.
     */
    private fun <T> await(read: suspend () -> T?): T = runBlocking {
        // If no value comes within 30 seconds, withTimeout throws and the test fails.
        withTimeout(30_000) {
            var value = read()
            while (value == null) {
                // Idling runs the LiveData and main-dispatcher work that has been posted, and the
                // 20 ms delay gives background threads time between reads.
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
                value = read()
            }
            value
        }
    }

    /**
     * Lazy, so the repository is first built after open has created this test's database and
     * preferences.
     */
    private val settings by lazy {
        SettingsRepository(
            WebServiceModule.provideFeatureFlagsApi(WebServiceModule.provideFeatureFlagsRetrofit(gson)),
            WebServiceModule.provideProfileApi(main), db.profileDao(), WebServiceModule.provideInfoApi(main), preferences
        )
    }

    /**
     * The redirect client adds HttpRedirectInterceptor to the interceptors that main uses, and the
     * domain lookup goes over the plain client.
     */
    private val users by lazy {
        UserRepository(
            WebServiceModule.provideDomainResponseApi(WebServiceModule.provideDomainApi(plainClient, gson)),
            WebServiceModule.provideUserApi(main),
            WebServiceModule.provideRedirectUserApi(
                WebServiceModule.provideRedirectApi(
                    WebServiceModule.provideRedirectOkHttpClient(ssl, logging, HttpUrlInterceptor(), HttpRedirectInterceptor(), HeaderInterceptor()),
                    gson
                )
            ),
            db.userDao(),
            AppDatabaseHelper(
                db, db.movieDownloadDao(), db.tvShowDownloadDao(), db.episodeDownloadDao(), db.movieCategoryDao(),
                db.tvShowCategoryDao(), db.sportEventCategoryDao(), db.liveTvCategoryDao()
            ),
            CacheUtils(ApplicationProvider.getApplicationContext()),
            preferences
        )
    }

    private val movies by lazy {
        MovieRepository(
            WebServiceModule.provideFavoriteApi(main), WebServiceModule.provideInfoApi(main), WebServiceModule.providePlayApi(main),
            WebServiceModule.provideSubtitlesApi(main), db.movieAndCrossRefDao(), db.movieCategoryDao(), db.movieDao(),
            db.movieDownloadDao(), db.movieRemoteKeyDao(), db, preferences
        ).apply {
            // Assigned through apply right after construction, so both helpers are in place before
            // any test uses movies.
            moviePagingItemsByCategory = LoadPagingItemsByCategoryDaoHelper(db.movieAndCrossRefDao())
            movieFavoritePagingItems = LoadFavoritePagingItemsDaoHelper(db.movieDao())
        }
    }

    private fun loginAlice() = runBlocking {
        // Blocks until login returns, so everything a test loads afterwards runs in alice's
        // session.
        users.apply { saveService(SERVICE) }.login(Credentials("alice", "alice123"), false)
    }

    @Test
    fun loginPublishesTheServiceOrWhyItFailed() {
        val login = LoginViewModel(
            users,
            LoginByRemoteDomainUseCase(
                WebServiceModule.provideDomainUrl(APPLICATION_ID), WebServiceModule.provideFallbackDomainUrl(APPLICATION_ID), users
            ),
            settings
        ).injected()

        // loginLiveData passes through LOADING first, so the await skips values that are still in
        // that state.
        login.loginWithRemoteDomain(Credentials("alice", "alice123"), false)
        val done = await { login.loginLiveData.value?.takeIf { it.state != State.LOADING } }
        // A successful login carries branding info and leaves SERVICE stored in the user
        // repository.
        assertEquals("#E50914", done.data!!.brandingInfo.color)
        assertEquals(SERVICE, users.loadService())
        // The value set on the view model is read back from the repository, which shows that the
        // setter writes through to it.
        login.loginState = UserRepository.LoginState.LOGGED_SERVICE
        assertEquals(UserRepository.LoginState.LOGGED_SERVICE, users.loginState)

        login.loginWithRemoteDomain(Credentials("alice", "wrong"), false)
        // A wrong password ends in ERROR, with WrongCredentialsError as the error.
        val refused = await { login.loginLiveData.value?.takeIf { it.state == State.ERROR } }
        assertTrue(refused.error is DataErrorType.AuthError.WrongCredentialsError)
    }

    @Test
    fun aFavouriteGetsTheMarkTheScreenAsksFor() {
        loginAlice()
        val favorites = UpdateFavoriteMovieViewModel(
            FavoriteRepository(
                WebServiceModule.provideFavoriteApi(main), db.movieDao(), db.tvShowDao(), db.episodeDao(), db.episodeRemoteKeyDao(),
                db.liveTvDao(), db.sportEventDao(), db, preferences, LoadFavoritePagingItemsDaoHelper(db.episodeDao())
            ),
            settings
        ).injected()
        val movie = runBlocking { movies.getMovieById("1003").data!! }

        // The long press hands over the item with the mark turned over already.
        favorites.newToggleFavorite(movie.reverseFavorite())
        // The toggle runs asynchronously, so the test waits until the stored row shows isFavorite
        // true.
        await { db.movieDao().get("1003")?.takeIf { it.isFavorite } }

        // The recent row flips its item first and names the mark it wants.
        val shown = movie.reverseFavorite().apply { isFavorite = false }
        // The false argument names the mark wanted, and the stored row has to end unmarked even
        // though shown already reads false.
        favorites.updateFavoriteMovie(shown, false)
        await { db.movieDao().get("1003")?.takeIf { !it.isFavorite } }
        // Reading through the repository again also gives the unmarked state.
        assertFalse(runBlocking { movies.getMovieById("1003").data!!.isFavorite })
    }

    @Test
    fun homeSectionGivesItsCategoriesAndARowForEach() {
        loginAlice()
        // Given the Dispatchers object directly, the same way injected sets up the view model.
        val categories = GetCategoriesUseCase(movies, Dispatchers)
        val home = HomeMovieViewModel(
            movies, GetPagingItemsByCategoryUseCase(movies, Dispatchers), GetPagedCategoriesUseCase(categories, movies, Dispatchers), settings
        ).injected()

        // The stateFlow ends in CategoryFlowStates.Success carrying the three movie categories.
        home.loadCategoriesNew(true)
        val loaded = await { home.stateFlow.value as? CategoryFlowStates.Success }
        assertEquals(listOf("Action", "Comedy", "Family"), loaded.categories.map { it.title })
        assertEquals(32, home.gridPageSize)

        // updateNew fills categoryWithDataFlow; its first replayed value holds one row per
        // category, in the same order as the categories.
        home.updateNew()
        val rows = await { home.categoryWithDataFlow.replayCache.firstOrNull() }
        assertEquals(listOf("Action", "Comedy", "Family"), rows.map { it.category.title })
    }

    @Test
    fun remindersAreAddedOnlyForProgrammesStillToComeAndCanBeRemoved() {
        loginAlice()
        val reminders = ReminderRepository(
            RetrofitReminderDataSource(WebServiceModule.provideReminderApi(main)), RoomReminderDataSource(db.reminderDao()), preferences
        )
        val liveTvs = LiveTvRepository(
            WebServiceModule.provideInfoApi(main), WebServiceModule.providePlayApi(main), WebServiceModule.provideFavoriteApi(main),
            db.liveTvAndCrossRefDao(), db.liveTvCategoryDao(), db.liveTvDao(), db.liveTvRemoteKeyDao(), db, preferences
        )
        val guide = FavoriteTvGuideViewModel(
            TvGuideRepository(
                WebServiceModule.provideEpgApi(main), WebServiceModule.provideInfoApi(main), WebServiceModule.provideFavoriteApi(main),
                db.liveTvDao(), preferences
            ),
            liveTvs,
            reminders,
            settings
        ).injected()
        // Times are relative to now, so the programme at -3 hours has always ended and the one at
        // +2 hours is always still to come, whenever the test runs.
        val now = System.currentTimeMillis()
        // Every programme shares the channel and titles and differs only in its start time; each
        // one lasts one hour.
        fun program(startHours: Long) = ProgramUi(
            "101", "Harbour News", "http://image", "World Desk", "The news", Date(now + TimeUnit.HOURS.toMillis(startHours)),
            Date(now + TimeUnit.HOURS.toMillis(startHours + 1)), false, null
        )
        // Each state as it comes: "added" and the list follow each other at once, a look at the replay could miss one.
        val states = java.util.concurrent.CopyOnWriteArrayList<ReminderUIModel>()
        CoroutineScope(Dispatchers.Unconfined).launch { guide.reminderUIState.collect { states += it } }

        // A programme that ended three hours ago gives program_ended as the first collected state.
        guide.updateReminder(program(-3), false)
        val ended = await { states.firstOrNull() }
        assertEquals(R.string.program_ended, ended.messageRes)

        // A programme two hours ahead is accepted: one state says reminder_added and marks it as
        // the first reminder, and a later state lists it.
        guide.updateReminder(program(2), false)
        val added = await { states.firstOrNull { it.messageRes == R.string.reminder_added } }
        assertTrue(added.isFirstReminder)
        val listed = await { states.firstOrNull { it.reminders.isNotEmpty() } }
        assertEquals("World Desk", listed.reminders.single().programTitle)
        // Once the first reminder exists the repository's flag reads false, so a later reminder
        // would not be marked first.
        assertFalse(reminders.isFirstReminder)

        // A second view model on the same repository sees the reminder the guide stored.
        val screen = ReminderViewModel(reminders, liveTvs, settings).injected()
        screen.update()
        val shown = await { screen.reminderState.replayCache.firstOrNull()?.reminders?.takeIf { it.isNotEmpty() } }
        // Removing the only reminder gives a state with the reminder_removed message and an empty
        // list.
        screen.removeReminder(shown.single())
        val removed = await { screen.reminderState.replayCache.firstOrNull()?.takeIf { it.message != null } }
        assertEquals(R.string.reminder_removed, removed.message)
        assertEquals(emptyList<Any>(), removed.reminders)
    }

    @Test
    fun searchAllGivesEachKindOfContentOrSaysNothingWasFound() {
        loginAlice()
        val search = SearchAllViewModel(
            SearchRepository(
                WebServiceModule.provideSearchApi(main), db.movieDao(), db.tvShowDao(), db.sportEventDao(), db.liveTvDao(), db, preferences
            ),
            settings
        ).injected()

        // results[0] is the first kind of content; for "Paper" it holds only movie 1003.
        search.searchAll("Paper")
        val found = await { search.allSearchResultsState.value.takeIf { !it.isLoading && it.results.isNotEmpty() } }
        assertEquals(listOf("1003"), found.results[0].map { it.id })
        assertFalse(found.showEmpty)

        search.searchAll("nothing like this")
        // Even with no match the state carries a non-empty results list, which lets the await end,
        // and showEmpty tells the screen that nothing was found.
        assertTrue(await { search.allSearchResultsState.value.takeIf { !it.isLoading && it.results.isNotEmpty() } }.showEmpty)
    }

    @Test
    fun theNextChangelogIsTheNewestAndAnUpdatedAppIsToldOnce() {
        loginAlice()
        val updates = UpdateRepository(
            WebServiceModule.providePlainResponseApi(
                WebServiceModule.providePlainApi(plainClient, WebServiceModule.provideScalarsConverterFactory())
            ),
            preferences
        )
        val update = UpdateViewModel(
            updates,
            ChangelogRepository(
                "241012", "changelog.json", "recent.json",
                WebServiceModule.provideChangelogApi(WebServiceModule.provideChangelogRetrofit(gson)), preferences
            ),
            settings
        ).injected()

        var continued = false
        // updateLatestVersion runs the lambda when it is done, and the test waits for that flag to
        // turn true.
        update.updateLatestVersion("241010") { continued = true }
        await { continued.takeIf { it } }
        // The app reports 241010, yet the repository records 241012, the newest changelog, as
        // changelogVersion.
        assertEquals("241012", updates.changelogVersion)

        // wasUpdated is true while latestVersion differs from the given version; once
        // latestVersion is 241012 the same question gives false, so the notice comes only once.
        assertTrue(update.wasUpdated("241012"))
        update.latestVersion = "241012"
        assertFalse(update.wasUpdated("241012"))
    }
}
