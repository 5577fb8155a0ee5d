/*
 * Drives the settings pages from the app's start with remote key commands and checks what each
 * choice leaves in the app_preferences SharedPreferences, read through saved(). Most tests open
 * the settings through settings(), which goes there from the home's sidebar. Others navigate on
 * their own because they first need another home loaded or the search screen. restart() closes a
 * Host and boots a new one against the same server, so a test can check what stored choices do at
 * the next start. Hosts are tracked so stop() can close them before the server.
 */
package io.norvaza.tvstartupshow

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.io.StringReader
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** The settings pages from the start: each choice is stored where the app reads it, the clear actions ask first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsTest {

    private val server = BackendServer().start()
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    /**
     * Sends each command in order; a command such as "down 7" carries its own count.
     */
    private fun Host.keys(vararg commands: String) = commands.forEach { execute(it) }

    /**
     * Reads the raw string and gives null when the key was never written. Some values are stored
     * with quotes, as the "\"Spanish\"" check shows.
     */
    private fun saved(key: String) = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString(key, null)

    /** The settings, opened from the home's sidebar on their first row. */
    private fun settings() = server.home(hosts).apply {
        // Seven rows down the sidebar from where it first takes focus.
        keys("left", "down 7", "ok")
        until { "> Language" in text }
    }

    @Test
    fun playerSwitchesSubtitlesAndTheirSizeAreStored() {
        val host = settings()
        host.keys("down 6", "right", "down 2", "ok", "down", "ok")
        // Only the stored strings are checked here, not what the switches show on screen.
        host.until { saved("AUTOPLAY_ID") == "false" && saved("AUTOSTART_LIVE_TV_ID") == "true" }
        host.keys("down", "right", "down", "ok", "left", "down", "right", "down", "ok")
        // Only that a subtitle language and a size were stored is checked, not which ones.
        host.until { saved("SUBTITLES_LANGUAGE_ID") != null && saved("SUBTITLES_FONT_SIZE_ID") != null }
    }

    @Test
    fun audioLanguageAndFilterAreStored() {
        val host = settings()
        host.keys("down 7", "right", "right", "down", "ok", "left")
        // The stored language carries quotes, so the comparison includes them.
        host.until { "> <Default Audio Language Spanish>" in text && saved("AUDIO_LANGUAGE_ID") == "\"Spanish\"" }
        host.keys("down", "ok", "down", "right")
        host.until { saved("USE_AUDIO_FILTER_ID") == "true" && "Choose which audio tracks the player offers." in text }
    }

    @Test
    fun theDefaultMyListTabIsStored() {
        val host = settings()
        host.keys("down 5", "right", "down 5", "right", "down", "ok", "left")
        host.until { "> <Default My List Page Movies>" in text && saved("MY_LIST_CATEGORY_ID") == "\"MY_MOVIES\"" }
    }

    @Test
    fun aHiddenMovieCategoryIsNoLongerAHomeRow() {
        val host = settings()
        // After the category is hidden, three lefts leave the pages for the sidebar, and up 7 goes
        // back from Settings to the movie home's entry.
        host.keys("down 5", "right", "right", "ok", "left", "left", "left", "up 7", "ok")
        host.until { "> <ProportionalMaterialCardView>" in text && "Comedy" in text && "Action" !in text }
    }

    @Test
    fun clearActionsAskFirst() {
        val host = settings()
        // The three clear rows are ten, eleven and twelve rows down; back closes each dialog
        // before the next row is opened.
        host.keys("down 10", "ok")
        host.until { "Clear the cache?" in text && "> Cancel" in text }
        host.keys("back", "down", "ok")
        host.until { "Clear all search history?" in text }
        host.keys("back", "down", "ok")
        host.until { "Your lists, history and settings on this device will be removed." in text }
    }

    /** The settings list the categories that the home of their type has loaded: the live TV home first. */
    @Test
    fun aHiddenLiveTvCategoryIsNoLongerAHomeRow() {
        // The live TV home is opened first, so its categories are loaded before the settings list
        // them.
        val host = server.home(hosts)
        host.keys("left", "down 3", "ok")
        host.until { "  News" in screen() }
        host.keys("left", "down 4", "ok")
        host.until { "> Language" in text }
        // up 4 goes back from Settings to the live TV entry, which is four rows above it.
        host.keys("down 5", "right", "down 3", "right", "ok", "left", "left", "left", "up 4", "ok")
        host.until { "> <Arena One Match Day" in text && "  News" !in screen() }
    }

    @Test
    fun clearingTheCacheEmptiesItAndLeadsToTheLoginWithTheLinkKept() {
        // A file placed in the cache directory shows whether the clear action emptied it.
        val cached = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "x").apply { writeText("x") }
        val host = settings()
        host.keys("down 10", "ok", "right", "ok")
        // The login screen still shows the link, recognised by its username parameter.
        host.until { "LoginActivity" in screen().first() && "username=alice" in text && !cached.exists() }
    }

    @Test
    fun clearedSearchHistoryLeavesNoHint() {
        val host = server.home(hosts)
        host.keys("left", "up", "ok")
        host.until { "> <search_bar>" in text }
        host.keys("ok", "type iron", "action")
        host.until { "  iron" in screen() }
        // From the search screen, Settings is eight rows down the sidebar, and the later up 8
        // returns to Search.
        host.keys("left", "down 8", "ok")
        host.until { "> Language" in text }
        host.keys("down 11", "ok", "right", "ok")
        host.until { "Search history cleared" in text }
        host.keys("left", "up 8", "ok")
        host.until { "> <search_bar>" in text && "All" in text && "  iron" !in screen() }
    }

    @Test
    fun clearingAllDataLeadsToTheLogin() {
        settings().apply { keys("down 12", "ok", "right", "ok") }.on("LoginActivity")
    }

    @Test
    fun accountInfoShowsTheVersionAndTheUser() {
        settings().apply { keys("down 4") }.until { "App version: 241012" in text && "Username: alice" in text }
    }

    /** The TV switched off, then on again: the app starts anew. */
    private fun restart(host: Host) = host.close().let {
        // Empty input and a discarded output; the new Host is tracked so stop() closes it as well.
        Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server).also { hosts += it }
    }

    @Test
    fun aRememberedProfileIsNotAskedForAtTheNextStart() {
        val host = settings()
        host.keys("down 2", "right", "ok")
        host.until { saved("SAVE_PROFILE_ID") == "true" }
        // Either screen may come first after the start, so both are accepted, and the profile
        // picker is not among them.
        restart(host).until { top?.javaClass?.simpleName in listOf("ChangelogActivity", "MainActivity") }
    }

    @Test
    fun withoutSavedLoginTheNextStartIsAtTheLogin() {
        val host = settings()
        host.keys("down", "right", "ok")
        host.until { saved("SAVE_LOGIN_ID") == "false" }
        restart(host).on("LoginActivity")
    }
}
