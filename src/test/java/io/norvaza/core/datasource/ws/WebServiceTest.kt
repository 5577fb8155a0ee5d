/*
 * Exercises each API interface the module provides, built through the module's own factory
 * methods, against one local backend shared by every test in the class. The class setup starts the
 * backend, points the server setting at it and sets the service host, so HttpUrlInterceptor sends
 * each main-client call there; the class teardown undoes all three. Each test logs in for a token,
 * makes its calls and reads the answers through body and error, which turn a NetworkResponse into
 * its payload or its server error. The backend keeps its state across tests, so changes such as
 * favourites or ended tokens outlive the test that made them.
 */
package io.norvaza.core.datasource.ws

import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.certificate.CustomSSLSocketFactory
import io.norvaza.core.certificate.CustomTrustManager
import io.norvaza.core.datasource.utils.HeaderInterceptor
import io.norvaza.core.datasource.utils.HttpGZipInterceptor
import io.norvaza.core.datasource.utils.HttpUrlInterceptor
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.datasource.loaders.mapError
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.error.ResponseError
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.data.request.DomainRequest
import io.norvaza.data.request.ReminderRequest
import io.norvaza.data.response.profile.ProfileResponse
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import stubs.server.BackendServer

/**
 * Each API family through the module's own Retrofits against the backend stand-in, which the
 * setting puts in place of the service and the fixed hosts.
 */
class WebServiceTest {

    /**
     * Class-level, so the backend and the global settings are set up once for all tests rather
     * than per instance.
     */
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun start() {
            // Started first, since the property takes the running server's url.
            server = BackendServer().start()
            System.setProperty(ServerSetting.PROPERTY, server.url)
            WebServiceModule.host = "tv.stand-in.test"
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.stop()
            System.clearProperty(ServerSetting.PROPERTY)
            WebServiceModule.host = ""
        }
    }

    /**
     * JUnit makes a new instance per test method, so these are built again for each test.
     */
    private val gson = WebServiceModule.provideGsonConverterFactory()
    private val logging = WebServiceModule.provideLoggingInterceptor(WebServiceModule.providePrettyPrintLogger())
    private val plainClient = WebServiceModule.providePlainOkHttpClient(logging)
    /**
     * The main client adds the client header and sends calls to the setting's server; most
     * interfaces below are made from this Retrofit.
     */
    private val main: Retrofit = WebServiceModule.provideApi(
        WebServiceModule.provideOkHttpClient(
            CustomSSLSocketFactory(CustomTrustManager(null)), logging, HeaderInterceptor(), HttpUrlInterceptor()
        ),
        gson
    )
    private val userApi = WebServiceModule.provideUserApi(main)
    private val infoApi = WebServiceModule.provideInfoApi(main)

    /**
     * Gives a Success's body; anything else is taken as a ServerError and fails with its code
     * followed by its body. A NetworkError instead makes the cast itself throw.
     */
    private fun <T : Any> NetworkResponse<T, ResponseError>.body(): T = (this as? NetworkResponse.Success)?.body ?: error((this as NetworkResponse.ServerError).let { "${it.code} ${it.body}" })

    /**
     * Casts without checking, so an answer of any other kind fails the test with a
     * ClassCastException.
     */
    private fun NetworkResponse<*, ResponseError>.error() = this as NetworkResponse.ServerError

    /**
     * Each test user's password is built from its name as shown; the result joins token type and
     * access token with a space, the form every authorised call takes as its token.
     */
    private fun login(username: String) = runBlocking {
        userApi.login(username, "${username}123").body().let { "${it.tokenType} ${it.accessToken}" }
    }

    /**
     * 400, 401 and 402 are mapped in the repositories' tests; here the other codes and a failed
     * connection.
     */
    @Test
    fun httpErrorsMapToDataErrors() = runBlocking {
        // The test user has no profile 9, so the backend answers 404, and mapError keeps that as
        // an API error with the server's message and code.
        val missing = WebServiceModule.provideProfileApi(main).deleteProfile(login("alice"), 9)
        assertEquals(DataErrorType.ApiError("No such profile", 404), missing.error().mapError())

        // The setting now names a port where nothing listens, so the connection is refused; the
        // setting is read per request, which lets the next line restore it for everything after.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1")
        val refused = userApi.getUser("Bearer unknown")
        System.setProperty(ServerSetting.PROPERTY, server.url)
        // A failed connection comes back as a NetworkError, and mapError wraps it as an unknown
        // error holding the original exception.
        val error = (refused as NetworkResponse.NetworkError).mapError()
        assertTrue((error as DataErrorType.UnknownError).throwable is ConnectException)
    }

    @Test
    fun accountCalls() = runBlocking {
        val token = login("alice")
        val user = userApi.getUser(token).body()
        assertEquals(1, user.accountType)
        assertEquals(99, userApi.getUser(login("trial")).body().accountType)

        // The config host's lookup, sent the account, answers its service host.
        val domainApi = WebServiceModule.provideDomainResponseApi(WebServiceModule.provideDomainApi(plainClient, gson))
        // Serialising the user and reading it back as a DomainRequest copies every field whose
        // JSON name both classes share, with no hand-written mapping.
        val request = Gson().fromJson(Gson().toJson(user), DomainRequest::class.java)
        val domain = domainApi.getDomain(WebServiceModule.provideDomainUrl("com.example.tvapp"), request).body()
        assertEquals("tv.stand-in.test", domain.domain)

        // Refreshing gives a new token and ends the old one, so getUser with the old one now gets
        // 401; logout then ends the new one too.
        val refreshed = userApi.refreshToken(token).body().let { "${it.tokenType} ${it.accessToken}" }
        assertEquals(401, userApi.getUser(token).error().code)
        assertTrue(userApi.updateNotificationToken(refreshed, "device-1") is NetworkResponse.Success)
        assertTrue(userApi.logout(refreshed) is NetworkResponse.Success)
        assertEquals(401, userApi.getUser(refreshed).error().code)
    }

    @Test
    fun catalogueCalls() = runBlocking {
        val token = login("alice")
        // The last two arguments act as start and count: with three movies in all, start 0 and
        // count 2 return the first two, and start 2 returns the one left.
        infoApi.getMovieCategoryItemRange(token, 1, 1, 0, 2).body().let {
            assertEquals(3, it.total)
            assertEquals(listOf("1001", "1002"), it.data?.map { movie -> movie.id })
        }
        assertEquals(1, infoApi.getMovieCategoryItemRange(token, 1, 1, 2, 2).body().data?.size)
        // The plain lookup leaves seasons out, while the full one fills in both seasons.
        assertNull(infoApi.getTvShowsByIds(token, 1, "2001").body().data!![0].seasons)
        assertEquals(2, infoApi.getFullTvShowsByIds(token, 1, "2001").body().data!![0].seasons?.size)
        assertEquals(
            listOf("106", "104", "103"),
            infoApi.getLiveTvCategoryItemRange(token, 1, 22, 0, 10, "desc").body().data?.map { it.id }
        )
        val epgApi = WebServiceModule.provideEpgApi(main)
        assertEquals(listOf("101", "105"), epgApi.getEpgsById(token, 1, "101,105").body().data?.map { it.epgId })
        // XML goes through its own client, which handles gzip, and an XML converter; the link from
        // the JSON EPG call is used as the full URL.
        val xmlApi = WebServiceModule.provideXmlResponseApi(WebServiceModule.provideZippedApi(
            WebServiceModule.provideXmlOkHttpClient(HttpGZipInterceptor()), WebServiceModule.provideXmlConverterFactory()
        ))
        assertTrue(xmlApi.getEpg(epgApi.getEpgInfo(token, 1, 21, "UTC", 0).body()!!.link!!) is NetworkResponse.Success)

        val searchApi = WebServiceModule.provideSearchApi(main)
        assertEquals(
            listOf("The Borrowed Suit", "Last Train to Orwell"),
            searchApi.searchMovies(token, 1, 0, 10, "OR", "alphabetic", "desc").body().data?.map { it.title }
        )

        val link = WebServiceModule.providePlayApi(main).getMovieLink(token, 1, "1001").body().link!!
        // A bare OkHttpClient with no interceptors fetches the link, so the link must already
        // point at the backend; only the first byte is checked.
        val media = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.bytes() }
        assertEquals(0x47, media[0].toInt())
        assertEquals(
            listOf("en", "de"),
            WebServiceModule.provideSubtitlesApi(main).getMovieSubtitles(token, 1, "1001").body().data?.map { it.language }
        )
    }

    @Test
    fun eachProfileKeepsItsOwnLists() = runBlocking {
        val token = login("alice")
        val favoriteApi = WebServiceModule.provideFavoriteApi(main)
        // Added for profile 1 only, so the same movie reads as favourite for profile 1 and not for
        // profile 2.
        favoriteApi.addFavorite(token, 1, "movie", "1003")
        assertEquals(1, favoriteApi.getFavoriteMovies(token, 1, 0, 10).body().total)
        assertEquals(true, infoApi.getMoviesByIds(token, 1, "1003").body().data!![0].favorite)
        assertEquals(false, infoApi.getMoviesByIds(token, 2, "1003").body().data!![0].favorite)

        val recentApi = WebServiceModule.provideRecentApi(main)
        // Recent items come newest first, so 103, added after 101, leads.
        recentApi.addToRecent(token, 1, "livetv", "101")
        recentApi.addToRecent(token, 1, "livetv", "103")
        assertEquals(listOf("103", "101"), recentApi.getRecentLiveTvs(token, 1).body().data?.map { it.id })

        // The progress in seconds and the rating both show on the movie's own record for the same
        // profile.
        WebServiceModule.provideHistoryApi(main).updateMovieProgress(token, 1, "1001", 600, false)
        val ratingApi = WebServiceModule.provideRatingApi(main)
        ratingApi.postMovieRating(token, 1, "1001", 8)
        infoApi.getMoviesByIds(token, 1, "1001").body().data!![0].let {
            assertEquals(600, it.history?.seconds)
            assertEquals(8, it.userRating)
        }

        val reminderApi = WebServiceModule.provideReminderApi(main)
        // The backend assigns the reminder's id; after deletion the list is still present but
        // empty, since its size is compared with 0.
        val reminder = reminderApi.createReminder(
            token, 1, ReminderRequest("101", null, "Harbour News", null, "World Desk", "2030-01-01T10:00:00", "2030-01-01T10:30:00")
        ).body()
        assertEquals(listOf(reminder.id), reminderApi.getReminders(token, 1).body().data?.map { it.id })
        reminderApi.deleteReminder(token, 1, reminder.id)
        assertEquals(0, reminderApi.getReminders(token, 1).body().data?.size)

        val profileApi = WebServiceModule.provideProfileApi(main)
        val created = profileApi.createProfile(token, "Tom", "avatar_2.png", "kids", "2015-03-01").body().data!![0]
        profileApi.updateProfileSettings(
            token, created.id, ProfileResponse.Data.ProfileSettings("de", listOf("de"), null, null, null, true, false)
        )
        assertEquals("de", profileApi.getProfiles(token).body().data?.first { it.id == created.id }?.settings?.defaultAudioLanguage)
        profileApi.deleteProfile(token, created.id)
        // Only the two starting profiles remain, so the create added just one and the delete
        // removed it.
        assertEquals(listOf(1, 2), profileApi.getProfiles(token).body().data?.map { it.id })

        val newsApi = WebServiceModule.provideNewsApi(main)
        // The QR news carries a full URL, which the plain client's QR API fetches with the token;
        // viewing the news drops it from the list.
        val qrNews = newsApi.getNews(token, 1).body().data!!.first { it.type == "qr_code" }
        val qrCodeApi = WebServiceModule.provideQRCodeResponseApi(WebServiceModule.provideQRCodeApi(plainClient, gson))
        assertEquals("https://apps.stand-in.test/companion", qrCodeApi.getQrCodeLink(qrNews.payload!!.qrCodeUrl!!, token).body().link)
        newsApi.viewNews(token, 1, qrNews.id!!)
        assertFalse(newsApi.getNews(token, 1).body().data!!.any { it.id == qrNews.id })
    }

    @Test
    fun theFixedHostsAndFullUrls() = runBlocking {
        // The changelog host is built from the service host, and while the setting is set,
        // ServerSetting.url turns it into a URL on the backend; file paths are appended to it.
        val changelogApi = WebServiceModule.provideChangelogApi(WebServiceModule.provideChangelogRetrofit(gson))
        val changelogs = ServerSetting.url("https://change-log.${WebServiceModule.host}/ssh/android/")
        assertEquals(listOf("241010", "241012"), changelogApi.getChangelogVersions("${changelogs}output.json").body().versions)
        assertEquals(2, changelogApi.getChangelog("${changelogs}241012/TVChangelog.json").body().descriptionScreens.size)

        val featureFlagsApi = WebServiceModule.provideFeatureFlagsApi(WebServiceModule.provideFeatureFlagsRetrofit(gson))
        assertEquals(true, featureFlagsApi.getFeatureFlags("token").body().first { it.name == "reminders" }.active)

        val plainApi = WebServiceModule.providePlainResponseApi(
            WebServiceModule.providePlainApi(plainClient, WebServiceModule.provideScalarsConverterFactory())
        )
        // Full URLs into the backend go through the plain client with the scalars converter, so
        // playlist and version come back as raw strings; a wrong password gives 400.
        val playlist = plainApi.getPlaylist("${server.url}/get.php?username=alice&password=alice123&type=m3u_plus").body()
        assertTrue(playlist.startsWith("#EXTM3U") && playlist.contains("group-title=\"Sports\",Arena One"))
        assertEquals(400, plainApi.getPlaylist("${server.url}/get.php?username=alice&password=x").error().code)
        assertTrue(plainApi.getLatestVersion("${server.url}/update/version.json").body().contains("\"version\":241013"))

        val side = WebServiceModule.provideSideLinkApi(
            WebServiceModule.provideSideApi(WebServiceModule.provideSideOkHttpClient(logging), gson)
        )
        assertTrue(side.getSideLink("${server.url}/side/event/3001").body().link!!.endsWith("/media/event/3001.ts"))

        // The safe call makes a null result fail the assertion instead of throwing.
        assertEquals("US", NetworkUtils.getNetworkInfo()?.countryCode)
    }
}
