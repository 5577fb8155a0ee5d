package io.norvaza.tvsportplayer

import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.datasource.repository.HistoryRepository
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.data.enumes.MediaType
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvsportplayer.di.DaggerSportPlayerComponent
import io.norvaza.tvsportplayer.di.SportPlayerComponent
import io.norvaza.tvsportplayer.interfaces.SportPlayerComponentHolder
import io.norvaza.tvsportplayer.ui.SportPlayerFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player activity's part: it holds the sport player's component. */
class SportPlayerHost : FragmentActivity(), SportPlayerComponentHolder {
    override val sportPlayerComponent: SportPlayerComponent by lazy {
        DaggerSportPlayerComponent.factory().create(TestTvApplication.provider(this))
    }
}

/**
 * The sport player plays an event from the server; on the time bar each press of right or left
 * seeks, the step growing the longer the key is held, and back to the base once released.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestTvApplication::class)
class SportPlayerTest {

    private val backend = TestBackend(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun close() = backend.close()

    @Test
    fun anEventPlaysAndAHeldSeekKeyTakesLargerSteps() {
        backend.loginAlice()
        val api = backend.main
        val db = backend.db
        val events = SportEventRepository(
            WebServiceModule.provideFavoriteApi(api), WebServiceModule.provideInfoApi(api), WebServiceModule.providePlayApi(api),
            db.sportEventAndCrossRefDao(), db.sportEventCategoryDao(), db.sportEventDao(), db.sportEventDownloadDao(),
            db.sportEventRemoteKeyDao(), db, backend.preferences
        )
        runBlocking { events.getSportEventById("3001") } // the event screen keeps the event
        TestTvApplication.answers += mapOf(
            "getSportEventRepo" to events, "getSettingRepo" to backend.settings,
            "getHistoryRepo" to HistoryRepository(
                WebServiceModule.provideHistoryApi(api), db.movieDao(), db.movieDownloadDao(), db.tvShowDao(), db.episodeDao(),
                db.episodeDownloadDao(), db.sportEventDao(), db.sportEventDownloadDao(), db, backend.preferences
            )
        )
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        val activity = Robolectric.buildActivity(SportPlayerHost::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()
        val fragment = SportPlayerFragment.create(VideoType.Sport("3001", MediaType.TS, false), false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val player = fragment.requireView().findViewById<PlayerView>(R.id.player_view).player!!
        await { player.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it.startsWith(backend.server.url) && it.endsWith("/3001.ts") } }
        val bar = fragment.controllerLayoutBinding!!.exoProgress
        // The time bar takes keys once the player knows the event can be seeked.
        await { bar.isEnabled.takeIf { it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the controller's hiding ends

        fun step(key: Int, from: Long): Long {
            player.seekTo(from)
            bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            return (player.currentPosition - from) / 1000
        }
        // Held right: 10 s a repeat for 21 repeats, then twice that (the 30 s stream has no room for longer steps).
        assertEquals(List(21) { 10L } + listOf(20L, 20L), List(23) { step(KeyEvent.KEYCODE_DPAD_RIGHT, 0) })
        bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
        // Released, the next press starts from the base step again; left rewinds alike.
        assertEquals(listOf(-10L, -10L), List(2) { step(KeyEvent.KEYCODE_DPAD_LEFT, 25_000) })
    }
}
