/*
 * Checks the app's first start and its login through a fresh Host booted against a BackendServer,
 * reading which activity is on top. logIn() types a link, moves to the login button, presses it
 * and settles until a given condition holds. link() builds an account link from the server's url
 * with a chosen password. No list of hosts is kept here, so only the server is stopped after each
 * test.
 */
package io.norvaza.tvstartupshow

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

/** The app as users start it (README): splash, then the link login, driven by the remote control. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartTest {

    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * Empty input and a discarded output: the Host is driven only through execute calls.
     */
    private fun start() = Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server)

    /**
     * Null when no activity is on top.
     */
    private val Host.screenName get() = top?.javaClass?.simpleName

    /** Types [link] into the link field, moves down to the login button, presses it and waits until [done]. */
    private fun Host.logIn(link: String, done: Host.() -> Boolean) {
        // An empty link types nothing, which leaves the field empty for the empty-link error.
        if (link.isNotEmpty()) execute("type $link")
        execute("down")
        execute("ok")
        settleUntil(done = done)
    }

    private fun Host.shows(text: String) = screen().any { text in it }

    /**
     * Only the password varies; alice123 is the one the successful login tests use.
     */
    private fun link(password: String) = "${server.url}/get.php?username=alice&password=$password&type=m3u_plus"

    @Test
    fun splashOpensTheLoginScreen() {
        assertEquals("LoginActivity", start().screenName)
    }

    @Test
    fun anAccountsLinkLogsInToTheProfilesAndASecondStartGoesStraightThere() {
        val host = start().apply { logIn(link("alice123")) { screenName == "ProfileActivity" } }
        assertEquals("ProfileActivity", host.screenName)

        // Closing the first Host and starting a new one shows that the login is kept across
        // starts.
        host.close()
        assertEquals("ProfileActivity", start().screenName)
    }

    @Test
    fun aWrongPasswordShowsTheWrongCredentialsDialog() {
        // The wrong-credentials dialog is recognised by the username appearing on the screen.
        val host = start().apply { logIn(link("nope")) { shows("alice") } }
        assertEquals("LoginActivity", host.screenName)
        assertTrue(host.screen().toString(), host.shows("alice"))
    }

    @Test
    fun aLinkWithoutCredentialsOpensLinkModeWithThePlaylistsChannels() {
        val host = start().apply { logIn("${server.url}/playlist.m3u") { shows("Harbour News") } }
        assertEquals("LinkActivity", host.screenName)
        assertTrue(host.screen().toString(), host.shows("Harbour News"))
    }

    @Test
    fun anEmptyLinkShowsTheEmptyLinkError() {
        val host = start().apply { logIn("") { shows("Enter the playlist link.") } }
        assertTrue(host.screen().toString(), host.shows("Enter the playlist link."))
    }
}
