/*
 * Robolectric tests that put a movie player fragment into a host activity whose Dagger component
 * is built from TestTvApplication's provider. Before each test, logIn() registers movie and
 * history repositories and an IO scheduler in TestTvApplication.answers, logs in, fetches movie
 * 1001 and sets its stored progress to 20 000 ms. open() attaches a fragment with commitNow, and
 * the tests then poll with await for the player's media item, its state flow or a dialog. The
 * sleep timer test moves the paused main looper's clock forward to run out the 30 second
 * countdown.
 */
package io.norvaza.tvmovieplayer

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.datasource.repository.HistoryRepository
import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.utils.coroutines.CoroutineSchedulers
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.data.enumes.MediaType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvmovieplayer.di.DaggerMoviePlayerComponent
import io.norvaza.tvmovieplayer.di.MoviePlayerComponent
import io.norvaza.tvmovieplayer.interfaces.MoviePlayerComponentHolder
import io.norvaza.tvmovieplayer.ui.MoviePlayerFragment
import io.norvaza.tvmovieplayer.ui.MovieVLCPlayerFragment
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Exo movie player plays the movie's link from the server from where the profile stopped
 * (or from the start when asked), and keeps the progress when it is left; the VLC one plays it
 * too; a "till the end" sleep timer closes the player half a minute after the movie's end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestTvApplication::class)
class MoviePlayerTest {

    /**
     * The movie fragments find their component through this activity, which builds it lazily from
     * the application context's provider on first access.
     */
    class HostActivity : FragmentActivity(), MoviePlayerComponentHolder {
        override val moviePlayerComponent: MoviePlayerComponent by lazy {
            DaggerMoviePlayerComponent.factory().create(TestTvApplication.provider(applicationContext))
        }
    }

    /**
     * A new backend for each test instance, closed by close() after each test.
     */
    private val backend = TestBackend(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun close() = backend.close()

    /**
     * Initialised after backend because properties run in order, so it is that test's database.
     */
    private val db = backend.db

    /** The movie player's repositories on the server stand-in; the profile stopped movie 1001 at 20 s. */
    @Before
    fun logIn() {
        // The paging helpers are set on the built repository with apply, both over the movie DAOs
        // of the same database.
        val movies = MovieRepository(
            WebServiceModule.provideFavoriteApi(backend.main), WebServiceModule.provideInfoApi(backend.main),
            WebServiceModule.providePlayApi(backend.main), WebServiceModule.provideSubtitlesApi(backend.main),
            db.movieAndCrossRefDao(), db.movieCategoryDao(), db.movieDao(), db.movieDownloadDao(), db.movieRemoteKeyDao(),
            db, backend.preferences
        ).apply {
            moviePagingItemsByCategory = LoadPagingItemsByCategoryDaoHelper(db.movieAndCrossRefDao())
            movieFavoritePagingItems = LoadFavoritePagingItemsDaoHelper(db.movieDao())
        }
        val history = HistoryRepository(
            WebServiceModule.provideHistoryApi(backend.main), db.movieDao(), db.movieDownloadDao(), db.tvShowDao(),
            db.episodeDao(), db.episodeDownloadDao(), db.sportEventDao(), db.sportEventDownloadDao(), db, backend.preferences
        )
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        // The schedulers object overrides only io, setting it to Dispatchers.IO.
        TestTvApplication.answers += mapOf(
            "getMovieRepo" to movies, "getHistoryRepo" to history, "getSettingRepo" to backend.settings,
            "getSchedulers" to object : CoroutineSchedulers { override val io = Dispatchers.IO }
        )
        // Login comes after the answers are registered and before the movie is fetched below.
        backend.loginAlice()
        runBlocking {
            // The fetch comes before updateProgress, so the progress is written for the movie just
            // fetched; 20 000 ms is the 20 s the resume test expects.
            movies.getMovieById("1001")
            db.movieDao().updateProgress("1001", 20_000)
        }
    }

    /** Adds [fragment] to a new player activity. */
    private fun <F : Fragment> open(fragment: F): Pair<ActivityController<HostActivity>, F> {
        // The theme is set before setup(), so it is already in place when the fragment's views are
        // inflated.
        val host = Robolectric.buildActivity(HostActivity::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup()
        // Synchronous commit, so the fragment's view exists as soon as open() returns.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    /**
     * Always movie 1001 with MediaType.UNKNOWN; fromBeginning chooses between resuming at the
     * stored 20 s and starting at 0.
     */
    private fun movie(fromBeginning: Boolean) = VideoType.Movie("1001", MediaType.UNKNOWN, fromBeginning, false)

    @Test
    fun aMovieResumesWhereItStoppedAndKeepsItsProgress() {
        // Each call opens a new activity and waits until its PlayerView has a current media item.
        fun play(fromBeginning: Boolean): Pair<ActivityController<HostActivity>, PlayerView> {
            val (host, _) = open(MoviePlayerFragment.create(movie(fromBeginning), false))
            val view = host.get().findViewById<PlayerView>(R.id.player_view)
            await { view.player?.currentMediaItem }
            return host to view
        }

        val (host, view) = play(fromBeginning = false)
        val player = view.player!!
        // The link is the server URL plus /media/movie/1001.ts.
        assertEquals("${backend.server.url}/media/movie/1001.ts", player.currentMediaItem?.localConfiguration?.uri.toString())
        // It may have played a moment already.
        assertTrue(player.currentPosition in 20_000L until 25_000L)
        // Playback starts by itself, with no key pressed.
        assertEquals(true, player.playWhenReady)

        // Leaving the player keeps where it stands.
        player.seekTo(25_000)
        // Pausing the activity is what counts as leaving the player for the progress save.
        host.pause()
        // takeIf throws away the old 20 000 value, so await keeps polling until a new progress is
        // written, and that value must be the 25 000 set by the seek.
        assertEquals(25_000L, await { runBlocking { db.movieDao().get("1001") }?.progress?.takeIf { it != 20_000L } })

        // Played from the beginning, it starts at 0.
        assertTrue(play(fromBeginning = true).second.player!!.currentPosition < 5_000L)
    }

    @Test
    fun theVlcPlayerPlaysTheMovie() {
        // The VLC fragment is opened through the same open() helper and the same movie 1001.
        val (_, fragment) = open(MovieVLCPlayerFragment.create(movie(false), false))
        // The server's media opened (buffered to the end) and plays.
        val state = await { fragment.playerViewModel.playerStateFlow.value.takeIf { it.ready && it.playWhenReady } }
        // Ready and playing is not enough on its own: the state must also carry no error.
        assertEquals(PlayerError.NO_ERROR, state.error)
    }

    @Test
    fun tillTheEndClosesThePlayerHalfAMinuteAfterTheMovieEnds() {
        val (host, fragment) = open(MoviePlayerFragment.create(movie(false), false))
        // Waits for a positive duration, since the seek to the end below needs to know it.
        val player = await { fragment.view?.findViewById<PlayerView>(R.id.player_view)?.player?.takeIf { it.duration > 0 } }
        // The sleep timer button lives on the controller layout binding, which must already be
        // bound at this point.
        val sleep = fragment.controllerLayoutBinding!!.sleepTimerButton
        sleep.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // "Till the end of the movie"
        // The button's label reads "Till the end" only once the choice is applied, so waiting for
        // it makes sure the timer is set before the seek.
        await { sleep.findViewById<TextView>(R.id.button_text).text.takeIf { it == "Till the end" } }

        // Jumping to the duration ends the movie at once, which starts the timer's countdown.
        player.seekTo(player.duration)
        val alert = await { (ShadowDialog.getLatestDialog() as AlertDialog).takeIf { it.isShowing } }
        // The countdown dialog's title starts at 30.
        assertEquals("Playback stops in 30", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The activity is not finishing yet, because the clock has not moved forward.
        assertFalse(host.get().isFinishing)
        // idleFor advances the paused main looper's clock by 30 s and runs every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // After those 30 s the countdown has closed the player, so the activity is finishing.
        assertTrue(host.get().isFinishing)
    }
}
