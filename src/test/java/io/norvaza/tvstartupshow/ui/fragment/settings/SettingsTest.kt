/*
 * Builds the settings screen in pieces inside a bare FragmentActivity: the player page, a
 * container column and the shared SettingsEventViewModel given a navigation graph. Focusing a row
 * on the player page posts a page id to the event view model. The test hands that id to the column
 * so it shows the live TV player page. TestTvApplication's view model table is filled first, so
 * the fragments get a SettingsViewModel and an ErrorViewModel built on the TestBackend. The test
 * then checks that the radio group shows, and writes, the stored live TV player type.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.repository.SearchHistoryRepository
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository
import io.norvaza.core.datasource.repository.download.SportEventDownloadRepository
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestBackend.Companion.injected
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraph
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.LiveTvPlayerSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.PlayerSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.ContainerPageFragment
import io.norvaza.tvstartupshow.viewmodel.SettingsEventViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings screen: a row of a page leads, through the navigation graph, to the page beside it,
 * and what is picked there is kept in the settings store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestTvApplication::class)
class SettingsTest {

    private val backend = TestBackend(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun close() = backend.close()

    /**
     * Builds each repository that SettingsViewModel takes by hand from the backend's database, its
     * preferences and the APIs made from backend.main, then passes the result through injected().
     */
    private fun settingsViewModel() = with(backend) {
        val favorites = WebServiceModule.provideFavoriteApi(main)
        val info = WebServiceModule.provideInfoApi(main)
        val play = WebServiceModule.providePlayApi(main)
        val subtitles = WebServiceModule.provideSubtitlesApi(main)
        SettingsViewModel(
            users, links,
            MovieRepository(favorites, info, play, subtitles, db.movieAndCrossRefDao(), db.movieCategoryDao(), db.movieDao(), db.movieDownloadDao(), db.movieRemoteKeyDao(), db, preferences),
            TvShowRepository(favorites, info, play, subtitles, db.tvShowAndCrossRefDao(), db.tvShowCategoryDao(), db.tvShowRemoteKeyDao(),
                db.tvShowDao(), db.episodeDao(), db.tvShowDownloadDao(), db, preferences),
            SportEventRepository(favorites, info, play, db.sportEventAndCrossRefDao(), db.sportEventCategoryDao(), db.sportEventDao(),
                db.sportEventDownloadDao(), db.sportEventRemoteKeyDao(), db, preferences),
            LiveTvRepository(info, play, favorites, db.liveTvAndCrossRefDao(), db.liveTvCategoryDao(), db.liveTvDao(), db.liveTvRemoteKeyDao(), db, preferences),
            MovieDownloadRepository(info, play, db.movieDao(), db.movieDownloadDao(), subtitles, preferences),
            TvShowDownloadRepository(info, play, db.tvShowDao(), db.episodeDao(), subtitles, db.tvShowDownloadDao(), db.episodeDownloadDao(), db, preferences),
            SportEventDownloadRepository(db.sportEventDownloadDao(), preferences),
            SearchHistoryRepository(db.searchHistoryDao(), WebServiceModule.provideHistoryApi(main), preferences),
            settings
        ).injected()
    }

    @Test
    fun thePlayerRowOpensItsPageAndThePickedPlayerIsKept() {
        // A logged-in user is set up before any view model is created.
        backend.loginAlice()
        // Registered before the activity is built, so the fragments' view model lookups are
        // answered from these factories.
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        TestTvApplication.viewModels[SettingsViewModel::class.java] = { settingsViewModel() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()
        // Taken from the activity's scope, where the page fragment posts its page events, as the
        // assertion below relies on.
        val events = ViewModelProvider(activity)[SettingsEventViewModel::class.java].apply { navigationGraph = SettingsNavigationGraph() }
        val playerPage = PlayerSettingPageFragment()
        // The container is created for the live TV player page's number.
        val column = ContainerPageFragment.createContainer(PageId.LIVE_TV_PLAYER.pageNumber)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, playerPage).add(android.R.id.content, column).commitNow()

        // Focusing the live TV player row asks for the live TV player page, which the column shows.
        val row = playerPage.requireView().findViewById<View>(R.id.live_tv_player)
        // The listener is called directly instead of moving the focus.
        row.onFocusChangeListener.onFocusChange(row, true)
        assertEquals(PageId.LIVE_TV_PLAYER, events.pageEvent.value)
        // Shows the page that the event named; its fragment appears in the column's child manager
        // later, so await polls for one that has a view.
        column.setContent(events.pageEvent.value!!)
        val livePage = await { column.childFragmentManager.fragments.firstOrNull { it.view != null } as? LiveTvPlayerSettingPageFragment }

        // The stored player is the one checked; checking the other one stores it.
        val players = livePage.requireView().findViewById<RadioGroup>(R.id.radio_group)
        assertEquals(PlayerType.EXO, backend.settings.liveTvPlayerType)
        // The radio button ids equal the player type ordinals, so the checked id names the stored
        // type.
        assertEquals(PlayerType.EXO.ordinal, players.checkedRadioButtonId)
        // Checking the VLC button writes the new type straight to the settings, as the next line
        // reads back.
        players.check(PlayerType.VLC.ordinal)
        assertEquals(PlayerType.VLC, backend.settings.liveTvPlayerType)
    }
}
