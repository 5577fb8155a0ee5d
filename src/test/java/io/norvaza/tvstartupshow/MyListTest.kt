package io.norvaza.tvstartupshow

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.data.entity.movie.Movie
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** My List from the start: alice's profile Main, reached through the home's sidebar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MyListTest {

    private val server = BackendServer().start()
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    private fun Host.keys(vararg commands: String) = commands.forEach { execute(it) }

    private fun home() = server.home(hosts)

    /** The sidebar's entry [down] rows under Movies (My List 5, Recent 6). */
    private fun Host.sidebar(down: Int) {
        execute("left")
        until { "> <Main Change profile" in text }
        keys("down $down", "ok")
    }

    /** In My List, the spinner's category after [tab] (up reaches the spinner, OK opens it). */
    private fun Host.nextTab(tab: String) {
        execute("up")
        until { "> <$tab>" in text }
        keys("ok", "down", "ok")
    }

    @Test
    fun myListsSevenTabsShowEachItsEmptyScreen() {
        val host = home()
        host.sidebar(5)
        host.until { "> <All>" in text }
        val tabs = listOf("All", "Movies", "TV shows", "Last episodes", "Sport events", "Live TV")
        tabs.zip(listOf("Movies", "TV Shows", "TV Shows", "Sport Events", "Live TV")).forEach { (tab, kind) ->
            host.nextTab(tab)
            host.until { "> Browse $kind" in text }
        }
        host.nextTab("Live TV")
        host.until { "TV guide" in text && "Browse" !in text }
    }

    /** The home's first [movies] added to My List from their details, then My List's Movies tab, a card focused. */
    private fun moviesTabWithFirstMovie(movies: Int = 1) = home().apply {
        repeat(movies) {
            if (it > 0) execute("right")
            keys("ok", "right", "right") // Play, Trailer, My List
            until { "> <Add to My List>" in text }
            execute("ok")
            until { "> <Remove from My List>" in text }
            execute("back")
            until { "> <ProportionalMaterialCardView>" in text }
        }
        repeat(movies - 1) { execute("left") }
        sidebar(5)
        until { "> <ProportionalMaterialCardView>" in text && "  All" in screen() }
        nextTab("All")
        // The Movies tab's card, or its name when the spinner keeps the focus.
        until { "  All" !in screen() && ("> <Movies>" in text || "> <ProportionalMaterialCardView>" in text) }
        if ("> <Movies>" in text) execute("down")
        until { "> <ProportionalMaterialCardView>" in text && ("Iron Meridian" in text || movies > 1) }
    }

    /** The Movies tab's titles, in the grid's order. */
    private val Host.titles get() = (top?.findViewById<RecyclerView>(R.id.vertical_grid_view)?.adapter as? PagingDataAdapter<*, *>)
        ?.snapshot()?.items?.map { (it as Movie).title }

    @Test
    fun theMoviesTabsSortButtonSortsAToZ() {
        val host = moviesTabWithFirstMovie(2)
        host.until { titles == listOf("Last Train to Orwell", "Iron Meridian") }
        host.keys("up", "right")
        host.until { "> <sort_button>" in text }
        host.execute("ok")
        host.until { "Sort by" in text && "> <A to Z Release date Date added>" in text }
        host.keys("up 2", "ok")
        host.until { titles == listOf("Iron Meridian", "Last Train to Orwell") }
    }

    @Test
    fun aMovieAddedFromItsDetailsShowsInTheMoviesTab() {
        moviesTabWithFirstMovie()
    }

    @Test
    fun aLongPressInTheMoviesTabRemovesTheMovie() {
        val host = moviesTabWithFirstMovie()
        host.execute("hold ok")
        host.until { "Browse Movies" in text }
    }
}
