package io.norvaza.tvchangelog

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.StringReader
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.norvaza.tvchangelog.ui.fragment.ChangelogPageFragment
import io.norvaza.tvstartupshow.home
import io.norvaza.tvstartupshow.on
import io.norvaza.tvstartupshow.text
import io.norvaza.tvstartupshow.until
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

/**
 * From the start: a chosen profile gets the changelog's intro, Discover pages through it, and its last button goes on home;
 * the settings' what's new and speed test, reached with the remote.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ChangelogTest {

    private val server = BackendServer().start()

    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    /** Lets the app run until the front screen shows [line] (`>` marks the focus). */
    private fun Host.awaitLine(line: String) = until { line in screen() }

    @Test
    fun theIntroDiscoversThePagesAndTheLastPageGoesHome() {
        val host = Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server).also { hosts += it }
        host.execute("type ${server.url}/get.php?username=alice&password=alice123&type=m3u_plus")
        host.execute("down")
        host.execute("ok")
        // the profiles screen starts on the first profile's card
        host.awaitLine("> <Main>")
        host.execute("ok")

        host.awaitLine("> Discover")
        assertEquals("ChangelogActivity", host.top?.javaClass?.simpleName)
        assertTrue(host.screen().toString(), "  What is new in 241012" in host.screen())
        host.execute("ok")
        host.awaitLine("  1 of 4")
        // the pages belong to the pager screen, so they go with it
        assertTrue((host.top as FragmentActivity).supportFragmentManager.fragments.none { it is ChangelogPageFragment })
        host.execute("right")
        host.awaitLine("  Reminders")
        assertTrue(host.screen().toString(), "  2 of 4" in host.screen())
        host.execute("left 2")
        host.awaitLine("  1 of 4")
        // the first page hides the back arrow, whose focus goes to the close button; right leads to the next arrow
        host.execute("right 4")
        host.awaitLine("> Get Started")
        assertTrue(host.screen().toString(), "  Released 2024-10-12, version 241012" in host.screen())

        host.execute("ok")
        host.on("MainActivity")
    }

    /** With Autostart Live TV on, a channel of the Live TV section plays when the TV goes off; the next start's profile is chosen. */
    private fun playingWhenTheTvWentOff(updated: Boolean): Host {
        val host = settings()
        listOf("down 6", "right", "down 3", "ok", "back", "up 4", "ok").forEach(host::execute)
        host.until { "> <Harbour News" in text }
        host.execute("ok")
        host.on("NewPlayerActivity")
        host.close()
        // an update: the version last started is an older one
        if (updated) ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
            .edit().putString("LATEST_VERSION_ID", "\"241010\"").commit()
        val next = Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server).also { hosts += it }
        next.awaitLine("> <Main>")
        next.execute("ok")
        return next
    }

    @Test
    fun theChannelPlayingWhenTheTvWentOffStartsAgainOnceTheProfileIsChosen() = playingWhenTheTvWentOff(false).on("NewPlayerActivity")

    @Test
    fun afterANewVersionsChangelogTheChannelPlayingWhenTheTvWentOffStartsAgain() {
        val next = playingWhenTheTvWentOff(true)
        next.on("ChangelogActivity")
        next.execute("back")
        next.on("NewPlayerActivity")
    }

    /** The settings, as the home's sidebar opens them: left, down to Settings, OK. */
    private fun settings() = server.home(hosts).apply {
        execute("left")
        awaitLine("> <Main Change profile Search Movies TV Shows Sports Live TV TV Guide My List Recent Settings>")
        execute("down 7")
        execute("ok")
        awaitLine("> Language")
    }

    @Test
    fun whatsNewInTheSettingsListsTheVersionsAndOpensTheOneChosen() {
        val host = settings()
        host.execute("down 9")
        assertTrue(host.screen().toString(), "> What's New" in host.screen())
        host.execute("ok")
        // the first version's card takes the focus
        host.awaitLine("> Now")
        assertTrue(host.screen().toString(), "  241010 | 2024-10-10" in host.screen())
        host.execute("right")
        host.execute("ok")
        host.awaitLine("  What is new in 241010")
        assertEquals("ChangelogActivity", host.top?.javaClass?.simpleName)
    }

    @Test
    fun theSpeedTestInTheSettingsShowsTheMeasuredSpeedUntilItEnds() {
        val host = settings()
        host.execute("down 8")
        host.execute("ok")
        assertTrue(host.settleUntil { screen().any { it.endsWith(" Start Speed Test") } })
        if ("> Start Speed Test" !in host.screen()) host.execute("left")
        host.execute("ok")
        host.awaitLine("> Stop Speed Test")
        assertTrue(host.settleUntil { screen().let { (it[it.indexOf("  Download speed") + 1].trim().toDoubleOrNull() ?: 0.0) > 0 } })
        assertTrue(host.settleUntil(90_000) { "> Restart Speed Test" in screen() && "  Finished" in screen() })
    }
}
