/*
 * Drives the whole app through a Host stub against a local BackendServer, logging in with a
 * playlist link and pressing remote keys as text commands. Every test begins with start(). It
 * waits for the channel rows, then moves the focus up to the category header. Instead of fixed
 * sleeps, the tests poll the rendered screen lines, the player or the top activity with the local
 * until helper.
 */
package io.norvaza.tvfakescreen

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.StringReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** Link mode from the start: the playlist's channels on the fake screen, the fake player, logout and exit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LinkModeTest {

    /**
     * Each test gets its own server, which is stopped after the test.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /** Logs in with the public playlist's link, waits for its channels and moves up to the category header. */
    private fun start() = Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server).apply {
        keys("type ${server.url}/playlist.m3u", "down", "ok")
        // Waits for a channel row's text first, so the playlist has loaded before the focus is
        // moved.
        until<List<String>> { screen().takeIf { "  Harbour News" in it } }
        // Presses up once per poll until the focus marker sits on All Genres. Returning null keeps
        // the polling going.
        until<List<String>> { screen().takeIf { "> All Genres" in it } ?: run { execute("up"); null } }
    }

    /**
     * Calls what repeatedly, letting the host settle between calls, until it returns non-null, and
     * returns that value. After 20 seconds of wall-clock time it fails, with the screen text as
     * the message.
     */
    private fun <T : Any> Host.until(what: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { screen().toString() }
            settle(200)
        }
    }

    private fun Host.keys(vararg keys: String) = keys.forEach { execute(it) }

    /**
     * The player of the fake player's PlayerView in the top activity, or null while another screen
     * is on top.
     */
    private val Host.player: Player?
        get() = top?.findViewById<PlayerView>(io.norvaza.tvfakeplayer.R.id.player_view)?.player

    @Test
    fun eachRowShowsOnceAndTheChosenChannelPlaysInTheFakePlayerWithPlayPause() {
        val host = start()
        // Keeping only these titles, in screen order, makes a duplicated or reordered row fail the
        // comparison.
        assertEquals(listOf("News", "Sports", "Kids"), host.screen().map { it.trim() }.filter { it in listOf("News", "Sports", "Kids") })

        host.keys("down", "ok")
        // The non-null result is the player itself, returned once it reports playing.
        val player = host.until { host.player?.takeIf { it.isPlaying } }
        assertEquals("Harbour News", player.currentMediaItem?.mediaMetadata?.title)
        host.keys("playpause")
        // true.takeIf turns a plain condition into the non-null result that until waits for.
        host.until { true.takeIf { !player.isPlaying } }
    }

    @Test
    fun theFakePlayersSleepTimerAndAspectRatioAreReachedWithTheRemote() {
        val host = start().apply { keys("down", "ok") }
        host.until { host.player?.takeIf { it.isPlaying } }

        host.keys("down", "right", "ok", "down", "ok")
        // The controller hides as the dialog closes: down shows it again, on its back button.
        host.keys("down")
        host.until { host.screen().takeIf { "  15" in it } }
        host.keys("right 2", "ok")
        host.until { host.screen().takeIf { "  Zoom" in it } }
    }

    @Test
    fun logoutReturnsToTheLogin() {
        val host = start().apply { keys("right", "ok", "right", "right", "ok") }
        host.until { host.top?.javaClass?.simpleName?.takeIf { it == "LoginActivity" } }
    }

    @Test
    fun backOffersTheExitDialogWhoseYesCloses() {
        val host = start().apply { keys("back") }
        assertTrue(host.screen().toString(), "  Do you want to exit?" in host.screen())
        host.keys("right", "right", "ok")
        // A null top activity also counts as finished here.
        host.until { true.takeIf { host.top?.isFinishing != false } }
    }
}
