/*
 * Opens the first home card's details after a full boot through BackendServer.home and checks them
 * by key commands and the screen text. The first test looks at the director line, the trailer
 * button and the full description reached from Read more. The second plays the movie past 35 s,
 * comes back to details and checks that Play from beginning restarts near zero. The player is read
 * straight from the top activity's player_view.
 */
package io.norvaza.tvstartupshow

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** A movie's details from the start: its director, trailer and full description; play from the beginning once it was played on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DetailsTest {

    /**
     * A fresh server per test instance, stopped after the hosts in stop().
     */
    private val server = BackendServer().start()
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    /**
     * OK on the home opens the focused card, and the wait on the Play button shows the details are
     * up before a test goes on.
     */
    private fun details() = server.home(hosts).apply {
        execute("ok")
        until { "> <Play>" in text }
    }

    /**
     * Null when there is no top activity, no player_view or no player, so conditions using it stay
     * false instead of throwing.
     */
    private val Host.player get() = top?.findViewById<PlayerView>(R.id.player_view)?.player

    @Test
    fun theDirectorAndTrailerShowAndReadMoreOpensTheFullDescription() {
        val host = details()
        // screen() lines are matched whole, so the leading spaces and the double spacing must
        // match exactly.
        host.until { "  Director  Rita Vance" in screen() }
        host.execute("right")
        host.until { "> <Trailer>" in text }
        host.execute("up")
        host.until { "> Read more" in text }
        host.execute("ok")
        // The full-description page must end with the movie's title line while its Back button is
        // focused.
        host.until { "> Back" in text && screen().last() == "  Iron Meridian" }
        host.execute("ok")
        host.until { "> Read more" in text }
    }

    @Test
    fun playFromTheBeginningStartsAMoviePlayedOnAtZero() {
        val host = details()
        host.execute("ok")
        host.until { player?.playbackState == Player.STATE_READY }
        // Every polling round sends another "ff", until the position passes 35 000 ms.
        host.until { execute("ff"); player!!.currentPosition > 35_000 }
        // "back" is sent only while the top activity is not MainActivity, so leaving the player
        // never sends an extra back from the home.
        host.until { if (top!!.javaClass.simpleName != "MainActivity") execute("back"); "> <Resume" in text }
        host.execute("right")
        host.until { "> <Play from beginning>" in text }
        host.execute("ok")
        // Under 10 000 ms, against the 35 000 ms reached before, shows playback restarted instead
        // of resuming.
        host.until { player?.playbackState == Player.STATE_READY && player!!.currentPosition < 10_000 }
    }
}
