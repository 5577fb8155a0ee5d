/*
 * Robolectric tests that build the live player fragment inside a small host activity, wiring real
 * repositories over the test backend's API client and database through TestTvApplication's answers
 * and viewModels maps. Each test logs an account in, then calls play(), which fetches the channels
 * by id into LiveVideosHelper's shared list, sets its index to 0, registers the repositories and
 * view model factories, adds the fragment and waits until the first channel's link plays. play()
 * returns the fragment with a key sender bound to the controller's next button, and the tests
 * check currentLiveVideo, the playing URI and the latest dialog after each key.
 */
package io.norvaza.tvliveplayer

import android.content.Context
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.repository.ReminderRepository
import io.norvaza.core.datasource.repository.RecentRepository
import io.norvaza.core.datasource.repository.SearchHistoryRepository
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.datasource.repository.TvGuideRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository
import io.norvaza.core.datasource.repository.download.SportEventDownloadRepository
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.datasource.source.reminder.RetrofitReminderDataSource
import io.norvaza.core.datasource.source.reminder.RoomReminderDataSource
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestBackend.Companion.injected
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.di.module.WebServiceModule.provideEpgApi
import io.norvaza.core.di.module.WebServiceModule.provideFavoriteApi
import io.norvaza.core.di.module.WebServiceModule.provideHistoryApi
import io.norvaza.core.di.module.WebServiceModule.provideInfoApi
import io.norvaza.core.di.module.WebServiceModule.providePlayApi
import io.norvaza.core.di.module.WebServiceModule.provideRecentApi
import io.norvaza.core.di.module.WebServiceModule.provideReminderApi
import io.norvaza.core.di.module.WebServiceModule.provideSubtitlesApi
import io.norvaza.core.interfaces.TrialAccountInfoController
import io.norvaza.core.utils.coroutines.CoroutineSchedulersImpl
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.core.utils.setAll
import io.norvaza.data.entity.Credentials
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreui.ui.dialog.TrialAccountDialog
import io.norvaza.tvliveplayer.di.DaggerLiveTvPlayerComponent
import io.norvaza.tvliveplayer.di.LiveTvPlayerComponent
import io.norvaza.tvliveplayer.interfaces.LiveTvPlayerComponentHolder
import io.norvaza.tvliveplayer.ui.LiveTvPlayerFragment
import io.norvaza.tvliveplayer.utils.LiveVideosHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The player activity's part: it holds the live player's component and tells a trial account. */
class LiveTvPlayerHost : FragmentActivity(), LiveTvPlayerComponentHolder, TrialAccountInfoController {
    /**
     * Built on first access from the application's provider, and lazy keeps that one instance for
     * the life of this activity.
     */
    override val liveTvPlayerComponent: LiveTvPlayerComponent by lazy {
        DaggerLiveTvPlayerComponent.factory().create(TestTvApplication.provider(this))
    }

    /**
     * Reads the settings repository that play() puts into TestTvApplication.answers under
     * "getSettingRepo"; the cast throws if that entry is missing or has another type, so play()
     * must have registered it before this is asked.
     */
    override fun isTrialAccount() = (TestTvApplication.answers["getSettingRepo"] as SettingsRepo).isTrialAccount()
}

/**
 * The live player plays the chosen channel of the list from the server; channel up and down step
 * through the list and stop at its ends; a trial account in a limited category gets the lock
 * instead of the next channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestTvApplication::class)
class LiveTvPlayerTest {

    /**
     * JUnit makes a new test class instance per test, so each test gets its own backend, which
     * close() releases.
     */
    private val backend = TestBackend(ApplicationProvider.getApplicationContext<Context>())

    /**
     * Runs after each test, whether it passed or failed, so the backend opened for that test is
     * always closed.
     */
    @After
    fun close() = backend.close()

    @Test
    fun channelUpAndDownStepThroughTheListAndStopAtItsEnds() {
        backend.loginAlice()
        // Four channels, and play() starts on the first, at index 0.
        val (fragment, press) = play(listOf("101", "102", "103", "104"))

        // Down at index 0 has nowhere to go, so the check runs straight after the key instead of
        // waiting for a change.
        press(KeyEvent.KEYCODE_DPAD_DOWN) // no channel before the first
        assertEquals("101", fragment.currentLiveVideo)
        // A paying account passes the limited category's third position.
        listOf("102", "103", "104").forEach { press(KeyEvent.KEYCODE_DPAD_UP); playing(fragment, it) }
        // After the three ups the index is 3, the list's last entry, so one more up leaves 104
        // playing.
        press(KeyEvent.KEYCODE_DPAD_UP) // none after the last
        assertEquals("104", fragment.currentLiveVideo)
        // Stepping back still works from the end: index 3 goes to 2, so 103 plays.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        playing(fragment, "103")
        // No dialog at all was shown, neither the trial lock nor an error, during the whole walk
        // through the list.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aTrialAccountInALimitedCategoryGetsTheLockInsteadOfAnotherChannel() {
        // Saves a service on the backend's user repository and logs in the trial credentials;
        // runBlocking waits for the suspending login to finish before play() builds anything.
        runBlocking { backend.users.apply { saveService("tv.stand-in.test") }.login(Credentials("trial", "trial123"), false) }
        val (fragment, press) = play(listOf("101", "102", "103", "104", "105"))

        // A trial account's own access type (0) locks every position the keys step to.
        press(KeyEvent.KEYCODE_DPAD_UP)
        // The key was handled, but the channel stays at 101 because the lock takes the place of
        // the step.
        assertEquals("101", fragment.currentLiveVideo)
        // await polls until the latest dialog is a TrialAccountDialog, and then that dialog must
        // be showing.
        assert(await { ShadowDialog.getLatestDialog() as? TrialAccountDialog }.isShowing)
    }

    @Test
    fun aLastChannelTheServerFailsShowsTheError() {
        backend.loginAlice()
        // Two channels, so a single up reaches the last one.
        val (fragment, press) = play(listOf("101", "102"))
        // The list's last channel is one the server no longer has: its link answers an API error.
        val gone = LiveVideosHelper.liveVideos.removeAt(1).copy(id = "199")
        // The copy is written to the local database, so a lookup of 199 by id succeeds there even
        // though the server fails it.
        runBlocking { backend.db.liveTvDao().insert(gone) }
        // Appended back, the list reads 101, 199, while the index still points at 101.
        LiveVideosHelper.liveVideos += gone

        press(KeyEvent.KEYCODE_DPAD_UP)
        // The error dialog is awaited, because the failing link answer arrives after the key has
        // been handled.
        assert(await { ShadowDialog.getLatestDialog() }.isShowing)
        // The fragment has already moved to 199 even though its link failed, so the step happens
        // before the link request.
        assertEquals("199", fragment.currentLiveVideo)
    }

    /** Opens the player on the list's first channel (of a limited category) and gives the channel keys. */
    private fun play(ids: List<String>): Pair<LiveTvPlayerFragment, (Int) -> Unit> {
        // One API client and one database feed every repository built here, so the channels
        // fetched for the list are the same ones the player's repositories read.
        val api = backend.main
        val db = backend.db
        val prefs = backend.preferences
        // Built directly from the web service module's APIs and the backend's DAOs, then reused by
        // the settings view model factory below.
        val liveTvs = LiveTvRepository(
            provideInfoApi(api), providePlayApi(api), provideFavoriteApi(api), db.liveTvAndCrossRefDao(),
            db.liveTvCategoryDao(), db.liveTvDao(), db.liveTvRemoteKeyDao(), db, prefs
        )
        // The channel list screen keeps the channels and hands the list to the player.
        LiveVideosHelper.liveVideos.setAll(runBlocking { ids.map { liveTvs.getLiveTvById(it, true).data!! } })
        // Reset so that the index matches ids.first(), the channel the fragment is created with;
        // the index is shared between tests.
        LiveVideosHelper.index = 0
        // Keyed by getter name; += replaces any entry an earlier test left under the same key and
        // keeps the others.
        TestTvApplication.answers += mapOf(
            "getSettingRepo" to backend.settings, "getLiveTvRepo" to liveTvs, "getSchedulers" to CoroutineSchedulersImpl(),
            "getTvGuideRepo" to TvGuideRepository(provideEpgApi(api), provideInfoApi(api), provideFavoriteApi(api), db.liveTvDao(), prefs),
            "getReminderRepo" to ReminderRepository(
                RetrofitReminderDataSource(provideReminderApi(api)), RoomReminderDataSource(db.reminderDao()), prefs
            ),
            "getRecentRepo" to RecentRepository(
                provideRecentApi(api), db.movieDao(), db.tvShowDao(), db.liveTvDao(), db.sportEventDao(), db.sportEventDownloadDao(), prefs
            )
        )
        // Factories are lambdas, so a fresh view model is built each time one is requested.
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        TestTvApplication.viewModels[SettingsViewModel::class.java] = { settingsViewModel(liveTvs) }
        // The theme is set on the activity before setup(), so it is already in place when the
        // views are inflated.
        val activity = Robolectric.buildActivity(LiveTvPlayerHost::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()
        // The first channel is opened with LIMITED as its category, and the trial test depends on
        // this to get the lock.
        val fragment = LiveTvPlayerFragment.create(VideoType.Live(ids.first(), false, LIMITED))
        // commitNow attaches the fragment synchronously, so its view exists by the time playing()
        // looks for the player view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits for the first channel's link to play, so every test starts from a channel that is
        // already playing.
        playing(fragment, ids.first())
        // Up and down on a button of the channel controller.
        val button = fragment.controllerLayoutBinding!!.nextButton
        // Only ACTION_DOWN events are sent, and they go straight to the next button without moving
        // focus.
        return fragment to { key -> button.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key)) }
    }

    /**
     * Returns non-null only when the playing URI starts with the server URL and ends in
     * "/<id>.ts". For id 103, a URI ending in 103.ts matches, while one ending in 1103.ts does
     * not, thanks to the slash.
     */
    private fun playing(fragment: LiveTvPlayerFragment, id: String) = await {
        fragment.requireView().findViewById<PlayerView>(R.id.player_view).player?.currentMediaItem?.localConfiguration?.uri?.toString()
            ?.takeIf { it.startsWith(backend.server.url) && it.endsWith("/$id.ts") }
    }

    /**
     * Builds every repository SettingsViewModel takes on the same API and database; liveTvs is
     * passed in so it is the very instance the player uses, and injected() is applied to the
     * finished view model.
     */
    private fun settingsViewModel(liveTvs: LiveTvRepository) = with(backend) {
        val api = main
        SettingsViewModel(
            users, links,
            MovieRepository(
                provideFavoriteApi(api), provideInfoApi(api), providePlayApi(api), provideSubtitlesApi(api), db.movieAndCrossRefDao(),
                db.movieCategoryDao(), db.movieDao(), db.movieDownloadDao(), db.movieRemoteKeyDao(), db, preferences
            ),
            TvShowRepository(
                provideFavoriteApi(api), provideInfoApi(api), providePlayApi(api), provideSubtitlesApi(api), db.tvShowAndCrossRefDao(),
                db.tvShowCategoryDao(), db.tvShowRemoteKeyDao(), db.tvShowDao(), db.episodeDao(), db.tvShowDownloadDao(), db, preferences
            ),
            SportEventRepository(
                provideFavoriteApi(api), provideInfoApi(api), providePlayApi(api), db.sportEventAndCrossRefDao(), db.sportEventCategoryDao(),
                db.sportEventDao(), db.sportEventDownloadDao(), db.sportEventRemoteKeyDao(), db, preferences
            ),
            liveTvs,
            MovieDownloadRepository(provideInfoApi(api), providePlayApi(api), db.movieDao(), db.movieDownloadDao(), provideSubtitlesApi(api), preferences),
            TvShowDownloadRepository(
                provideInfoApi(api), providePlayApi(api), db.tvShowDao(), db.episodeDao(), provideSubtitlesApi(api), db.tvShowDownloadDao(),
                db.episodeDownloadDao(), db, preferences
            ),
            SportEventDownloadRepository(db.sportEventDownloadDao(), preferences),
            SearchHistoryRepository(db.searchHistoryDao(), provideHistoryApi(api), preferences),
            settings
        ).injected()
    }

    private companion object {
        /**
         * Passed as the category argument of VideoType.Live when the first channel is opened.
         */
        const val LIMITED = 1
    }
}
