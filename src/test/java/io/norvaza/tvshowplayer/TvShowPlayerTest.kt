/*
 * Plays a show's episodes through the real player fragment, wired to a test backend instead of the
 * app's own screens. The test builds a show repository over the backend's API and database and
 * loads the show into it. It hands that repository to TestTvApplication's answers, then mounts
 * TvShowPlayerFragment in a bare FragmentActivity that holds the player's Dagger component. The
 * test calls onEpisodeEnded itself instead of letting episodes run out. After each call, await
 * polls until the player's current item has the expected id; the third end raises an AlertDialog
 * whose positive button moves playback on.
 */
package io.norvaza.tvshowplayer

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.utils.coroutines.CoroutineSchedulersImpl
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.data.enumes.MediaType
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvshowplayer.di.DaggerTvShowPlayerComponent
import io.norvaza.tvshowplayer.di.TvShowPlayerComponent
import io.norvaza.tvshowplayer.interfaces.TvShowPlayerComponentHolder
import io.norvaza.tvshowplayer.ui.TvShowPlayerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The player activity's part: it holds the show player's component. */
class TvShowPlayerHost : FragmentActivity(), TvShowPlayerComponentHolder {
    /**
     * Built lazily on first read, from the provider TestTvApplication gives for this activity, so
     * nothing is created until the fragment asks for the component.
     */
    override val tvShowPlayerComponent: TvShowPlayerComponent by lazy {
        DaggerTvShowPlayerComponent.factory().create(TestTvApplication.provider(this))
    }
}

/**
 * The show player plays an episode from the server; when it ends the next one follows, twice
 * unattended, then the player stops and asks whether to continue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestTvApplication::class)
class TvShowPlayerTest {

    /**
     * Built per test instance from the application context; close() releases it after each test.
     */
    private val backend = TestBackend(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun close() = backend.close()

    @Test
    fun episodesFollowOneAnotherUntilTheContinueQuestion() {
        backend.loginAlice()
        val api = backend.main
        val db = backend.db
        val shows = TvShowRepository(
            WebServiceModule.provideFavoriteApi(api), WebServiceModule.provideInfoApi(api), WebServiceModule.providePlayApi(api),
            WebServiceModule.provideSubtitlesApi(api), db.tvShowAndCrossRefDao(), db.tvShowCategoryDao(), db.tvShowRemoteKeyDao(),
            db.tvShowDao(), db.episodeDao(), db.tvShowDownloadDao(), db, backend.preferences
        )
        // runBlocking makes the details land in the database before the fragment is created, so
        // the player finds the show when it starts.
        runBlocking { shows.getFullTvShowDetailsById("2001", true) } // the details screen keeps the show
        // The keys name what the player's dependencies are answered with: the repository just
        // built, the backend's settings and real coroutine schedulers.
        TestTvApplication.answers += mapOf(
            "getTvShowRepo" to shows, "getSettingRepo" to backend.settings, "getSchedulers" to CoroutineSchedulersImpl()
        )
        // A factory lambda, so each request for ErrorViewModel gets one built by the backend.
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        // The theme is set before setup() runs onCreate, since Material Components views inflated
        // by the fragment need a Material Components theme.
        val activity = Robolectric.buildActivity(TvShowPlayerHost::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()
        val fragment = TvShowPlayerFragment.create(VideoType.TvShow("2001", 1, 1, false, MediaType.TS, false), false)
        // commitNow runs the transaction at once, so the binding and its player exist on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The !! asserts fail right here if the fragment has no binding or its player view has no
        // player yet.
        val player = fragment.binding!!.playerView.player!!
        // Polls until the current media item's id equals id, then returns that item; e.g.
        // playing("20011") yields the item whose URI is checked below.
        fun playing(id: String) = await { player.currentMediaItem?.takeIf { it.mediaId == id } }

        // The first item must be the episode file served at the backend server's url plus
        // /media/episode/20011.ts.
        assertEquals("${backend.server.url}/media/episode/20011.ts", playing("20011").localConfiguration!!.uri.toString())
        // Each end is reported with the view model's current player state, as the fragment itself
        // would report it.
        fragment.onEpisodeEnded(fragment.playerViewModel.playerStateFlow.value)
        playing("20012")
        fragment.onEpisodeEnded(fragment.playerViewModel.playerStateFlow.value)
        playing("20013")

        // The third unattended end: the player stops and asks; continuing goes on to the next season.
        fragment.onEpisodeEnded(fragment.playerViewModel.playerStateFlow.value)
        // The cast gives null until the latest dialog is an AlertDialog, so await keeps polling
        // until the question appears.
        val question = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(question.isShowing)
        // The current item is still 20013: the third end held playback instead of advancing.
        assertEquals("20013", player.currentMediaItem?.mediaId)
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the click leads on; no further onEpisodeEnded call is made.
        playing("20021")
    }
}
