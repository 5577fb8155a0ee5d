/*
 * Drives the TV app from a fresh boot to a show's player using only key commands, and checks each
 * screen through the Host's rendered text. BackendServer.home brings the app to the home. The
 * sidebar and details lead to Play, and the player's controller then steps between episodes and
 * opens the episode overlay to switch seasons. step() pairs each key with a wait on the text it
 * should bring, so every command's effect is asserted before the next key is sent.
 */
package io.norvaza.tvshowplayer

import io.norvaza.tvstartupshow.home
import io.norvaza.tvstartupshow.text
import io.norvaza.tvstartupshow.until
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** From the start: a show's Play opens its first episode; the controller steps to the next and back; the episodes overlay picks a season. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvShowFromStartTest {

    /**
     * Started as the instance is built, so each test method gets its own server on its own JUnit
     * instance; stop() shuts it down.
     */
    private val server = BackendServer().start()
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        // Hosts are closed before the server stops.
        hosts.forEach { it.close() }
        server.stop()
    }

    /**
     * until fails the test, printing the screen text, if shows never appears within its default 30
     * s.
     */
    private fun Host.step(key: String, shows: String) {
        execute(key)
        until { shows in text }
    }

    @Test
    fun aShowPlaysItsEpisodesOneAfterAnotherAndItsOverlayPicksASeason() {
        val host = server.home(hosts)
        host.step("left", "> <Main Change profile")
        // No wait follows "down"; the next step's wait on the show title covers both keys.
        host.execute("down")
        host.step("ok", "Northern Lines")
        host.until { "> <ProportionalMaterialCardView>" in text }
        host.step("ok", "> <Play>")
        host.step("ok", "> <player_view>")
        host.step("ok", "S1 E1: The Junction")
        // Like the "down" above, this key is covered by the next step's wait on the focused
        // controller button.
        host.execute("up")
        host.step("right", "> <next episode>")
        host.step("ok", "S1 E2: Signals")
        host.step("left", "> <previous episode>")
        host.step("ok", "S1 E1: The Junction")
        // Two moves right from previous episode reach the episodes button.
        host.step("right 2", "> <episodes>")
        host.step("ok", "> <48m Episode 1: The Junction")
        host.execute("up")
        // Going up from the overlay's first episode row focuses the season picker, and OK on it
        // must show both seasons.
        host.step("ok", "> <Season 1 Season 2>")
        host.execute("down")
        host.step("ok", "> <47m Episode 1: Timetable")
    }
}
