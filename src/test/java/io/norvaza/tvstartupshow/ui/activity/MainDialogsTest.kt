package io.norvaza.tvstartupshow.ui.activity

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.utils.LocaleUtils
import io.norvaza.tvstartupshow.newVersionInFront
import io.norvaza.tvliveplayer.ui.LiveTvVLCPlayerFragment
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.io.StringReader
import java.util.TimeZone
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

/** From the start: the news, update, trial and renew dialogs, and the settings screen, driven by the remote. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MainDialogsTest {

    private val server = BackendServer().start()
    private val zone = TimeZone.getDefault()

    private val hosts = mutableListOf<Host>()

    /** A TV switched on; it is switched off after the test, so no dialog of its screens outlives it. */
    private fun boot() = Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server).also { hosts += it }

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
        TimeZone.setDefault(zone)
        LocaleUtils.locale = null
    }

    private fun Host.shows(text: String) = screen().any { text in it }

    private fun Host.await(text: String) {
        val end = System.currentTimeMillis() + 30_000
        while (!shows(text) && System.currentTimeMillis() < end) settle(500)
        assertTrue(screen().joinToString("\n"), shows(text))
    }

    private fun Host.keys(vararg commands: String) = commands.forEach { execute(it) }

    /** Logs in as [user], picks the first profile and leaves the changelog for MainActivity. */
    private fun start(user: String) = boot().apply {
        keys("type ${server.url}/get.php?username=$user&password=${user}123&type=m3u_plus", "down", "ok")
        await("Add profile")
        // The profiles screen starts on the first profile's card.
        keys("ok")
        await("What is new in")
        execute("back")
    }

    /**
     * Closes the two news (OK), the update dialog (its [update] keys) and the new version's push (OK) in the
     * order they come to the front; gives the news titles in the order shown.
     */
    private fun Host.closeDialogs(vararg update: String): List<String> {
        val news = mutableListOf<String>()
        var updated = false
        val end = System.currentTimeMillis() + 40_000
        while ((news.size < 2 || !updated) && System.currentTimeMillis() < end) {
            val front = screen().last()
            when {
                front.endsWith(" Download") -> { keys(*update); updated = true }
                newVersionInFront -> execute("ok")
                front.endsWith("line-up.") -> { news += "New channels"; execute("ok") }
                front.endsWith("companion app.") -> { news += "Get the phone app"; execute("ok") }
                else -> settle(500)
            }
        }
        return news
    }

    /** The settings, opened from the home's sidebar: Settings is seven rows below Movies. */
    private fun settings(): Host = start("alice").apply {
        closeDialogs("down", "ok")
        await("> <ProportionalMaterialCardView>")
        keys("left", "down 7", "ok")
        // The settings open on their first row.
        await("Log Out")
    }

    @Test
    fun newsShowOneAfterAnotherThenDownloadFetchesTheNewVersion() {
        val host = start("alice")
        assertEquals(listOf("New channels", "Get the phone app"), host.closeDialogs("down", "right", "ok"))
        val apk = File(ApplicationProvider.getApplicationContext<android.content.Context>()
            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
        val end = System.currentTimeMillis() + 20_000
        while (!apk.exists() && System.currentTimeMillis() < end) host.settle(500)
        assertEquals("PK stand-in package", apk.readText())
        host.settle(500)
        assertTrue(!host.shows("Update Available"))
    }

    @Test
    fun aTrialAccountIsToldSoOnTheHomeScreen() {
        start("trial").await("Trial Account")
    }

    @Test
    fun anAccountEndingWithinADayIsPushedTheRenewalOnTheHomeScreen() {
        start("ending").await("hours. Renew it at https://renew.stand-in.test")
    }

    @Test
    fun anExpiredAccountIsAskedToRenewAtTheLogin() {
        val host = boot()
        host.keys("type ${server.url}/get.php?username=expired&password=expired123&type=m3u_plus", "down", "ok")
        host.await("Renew it at https://renew.stand-in.test")
    }

    @Test
    fun aTimeZonePickedInSettingsIsShownAndUsed() {
        val host = settings()
        host.keys("down 3", "right", "right", "down 13", "ok")
        host.settle(1000)
        assertEquals(3_600_000, TimeZone.getDefault().rawOffset)
    }

    @Test
    fun logOutLeadsBackToTheLogin() {
        val host = settings()
        host.keys("down 13", "ok")
        host.await("Do you want to log out?")
        host.keys("down", "right", "ok")
        host.settle(2000)
        assertEquals("LoginActivity", host.top?.javaClass?.simpleName)
    }

    @Test
    fun aLanguagePickedInSettingsIsKeptAndTheAppStartsAgain() {
        val host = settings()
        host.keys("right", "down 2", "ok")
        host.await("Who is watching?")
        assertEquals("es", LocaleUtils.locale?.language)
    }

    @Test
    fun theDefaultHomePagePickedInSettingsIsWhereAProfileOpensTheApp() {
        val host = settings()
        host.keys("down 5", "right", "down 4", "right", "down", "ok", "back", "back", "left", "up 9", "ok")
        host.await("Add profile")
        host.execute("ok")
        // The changelog may come first; leaving it opens the home.
        host.settleUntil { shows("What is new in") || shows("Drama") }
        if (host.shows("What is new in")) host.execute("back")
        host.await("Drama")
    }

    @Test
    fun theLiveTvPlayerPickedInSettingsPlaysTheChannels() {
        val host = settings()
        host.keys("down 6", "right", "right", "down", "ok", "back", "back", "left", "up 4", "ok")
        host.await("> <Harbour News")
        host.execute("ok")
        assertTrue(host.screen().joinToString("\n"), host.settleUntil {
            (top as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().any { it is LiveTvVLCPlayerFragment }
        })
    }
}
