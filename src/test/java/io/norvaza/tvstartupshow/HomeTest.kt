/*
 * Three tests each boot alice's Main profile to the home through the shared home() helper. Using
 * key commands, they check that a movie card, the sidebar's TV shows entry and its live TV entry
 * lead where they should. Progress is read from the screen text. on() compares the top activity's
 * simple class name, which shows that the player activity opened.
 */
package io.norvaza.tvstartupshow

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** The home from the start (README): alice, profile Main, the changelog and the update dialog closed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeTest {

    /**
     * Created per test instance; stop() closes every host and then this server.
     */
    private val server = BackendServer().start()

    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    /**
     * Each booted host is added to hosts, so stop() can close it.
     */
    private fun home() = server.home(hosts)

    @Test
    fun aMovieCardOpensItsDetailsWhosePlayButtonStartsThePlayer() {
        val host = home()
        // host.text is the assertion message, so a failure prints the screen it saw.
        assertTrue(host.text, listOf("All Genres", "Action", "Comedy", "Family").all { it in host.text })
        host.execute("ok")
        host.until { "> <Play>" in text && "Add to My List" in text }
        host.execute("ok")
        // on() waits until the top activity's simple class name is NewPlayerActivity.
        host.on("NewPlayerActivity")
    }

    @Test
    fun theSidebarOpensTheTvShowsWhoseDetailsListTheSeasonsEpisodesAndPlayOne() {
        val host = home()
        host.execute("left")
        host.until { "> <Main Change profile" in text }
        // One row down from the sidebar's first row opens TV shows, whose grid shows Drama.
        host.execute("down")
        host.execute("ok")
        host.until { "Drama" in text && "> <ProportionalMaterialCardView>" in text }
        host.execute("ok")
        host.until { "> <Play>" in text }
        host.execute("right")
        host.execute("ok")
        host.until { listOf("Season 1", "Season 2", "1. The Junction").all { it in text } }
        // From the details' seasons view, down, right and ok pick an episode, which must start the
        // player.
        listOf("down", "right", "ok").forEach(host::execute)
        host.on("NewPlayerActivity")
    }

    @Test
    fun theLiveTvHomeShowsItsCategoriesRowsOfChannelsAndTheFocusedChannelsProgramme() {
        val host = home()
        host.execute("left")
        host.until { "> <Main Change profile" in text }
        // Three rows down reaches live TV, as in section(3) of HomeSectionsTest.
        host.execute("down 3")
        host.execute("ok")
        host.until { "All Channels" in text && "> <Harbour News" in text }
        // Each name is asserted on its own, so a failure shows the screen text together with the
        // missing name.
        listOf("News", "Sports", "Kids", "Harbour News").forEach { assertTrue(host.text, it in host.text) }
    }
}
