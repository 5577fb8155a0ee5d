/*
 * Drives the app's search screen end to end through a Host booted against a BackendServer. Remote
 * keys are sent as text commands, and the rendered screen lines are checked. Every test reaches
 * the search bar through search(), which opens the home and walks the sidebar. query() types and
 * submits a search, and type() moves focus onto a type button and presses it. Focus is read from
 * the screen line that starts with "> ", so each helper depends on that marker. Hosts gathered in
 * hosts are closed after each test, before the server stops.
 */
package io.norvaza.tvstartupshow

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** Search from the start: the home's sidebar opens it; the keyboard's action key searches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchTest {

    /**
     * Started when the class is instantiated, which JUnit does once per test method, so each test
     * gets its own server.
     */
    private val server = BackendServer().start()
    /**
     * Filled by server.home(hosts); stop() closes each entry before it stops the server.
     */
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    /**
     * Empty when no line carries the focus marker, so type() then finds index -1 for its starting
     * button.
     */
    private val Host.focused get() = screen().firstOrNull { it.startsWith("> ") }.orEmpty()

    /** The home, then the sidebar's Search entry (one up from Movies). */
    private fun search() = server.home(hosts).apply {
        listOf("left", "up", "ok").forEach(::execute)
        until { "> <search_bar>" in text && "All" in text }
    }

    /** OK on the search bar opens its field; the keyboard types [query] and presses its search key. */
    private fun Host.query(query: String) = listOf("ok", "type $query", "action").forEach(::execute)

    /**
     * The order matters: type() turns the gap between two indices into a count of left or right
     * presses.
     */
    private val buttons = listOf("All", "Live TV", "Movies", "Sport Events", "TV Shows")

    /** Moves [way] to the type buttons, then along them to [name]'s and presses it. */
    private fun Host.type(name: String, way: String = "down") {
        // At most four moves in the given direction, each skipped once focus is already on a
        // button, so focus never overshoots the row.
        repeat(4) { if (focused.removePrefix("> ") !in buttons) execute(way) }
        val from = buttons.indexOf(focused.removePrefix("> "))
        val to = buttons.indexOf(name)
        // From All (0) to TV Shows (4) this sends "right 4"; from Movies (2) to All (0) it sends
        // "left 2". Nothing is sent when the focus is already there.
        if (to != from) execute(if (to > from) "right ${to - from}" else "left ${from - to}")
        // On failure the whole screen text is the message, which shows where focus actually
        // landed.
        assertEquals(text, "> $name", focused)
        execute("ok")
    }

    @Test
    fun aQueryShowsTheResultsOfAllTypesThenOfTheMoviesWhoseCardOpensTheMovie() {
        val host = search()
        // The remote's delete key takes back a wrong letter.
        listOf("ok", "type irox", "del").forEach(host::execute)
        // Typing irox and then deleting leaves iro; the brackets mark the focused field's content.
        assertEquals(host.text, "> [iro]", host.focused)
        listOf("type n", "action").forEach(host::execute)
        // All types: one titled row, the movies' (a second "Movies" under the buttons).
        host.until { screen().count { it == "  Movies" } == 2 && "> <ProportionalMaterialCardView>" in text }
        // Going up from the results reaches the type buttons from below.
        host.type("Movies", "up")
        host.until { "> <ProportionalMaterialCardView>" in text }
        host.execute("ok")
        host.until { "Iron Meridian" in text && "> <Play>" in text }
    }

    @Test
    fun eachTypeShowsItsCategoryGridWhoseCategoryOpensItsItems() {
        val host = search()
        host.type("TV Shows")
        host.until { "Drama" in text && "Animation" in text }
        host.type("Movies", "up")
        host.until { listOf("Action", "Comedy", "Family").all { it in text } }
        host.execute("down")
        host.until { "> <Action>" in text }
        host.execute("ok")
        host.until { "Iron Meridian" in text }
    }

    @Test
    fun aSearchIsKeptAsAHintOfItsType() {
        val host = search()
        host.query("iron")
        host.until { "  iron" in screen() }
        host.type("Movies", "up")
        host.until { "  iron" !in screen() && "> <ProportionalMaterialCardView>" in text }
        host.type("All", "up")
        host.until { "  iron" in screen() }
    }

    @Test
    fun clearingTheHistoryAsksFirstThenDropsTheTypesHints() {
        val host = search()
        host.query("iron")
        host.until { "  iron" in screen() && "> <ProportionalMaterialCardView>" in text }
        // The hint row sits a few rows above the results, so up is pressed until it has focus, at
        // most four times.
        repeat(4) { if ("> <iron>" !in host.text) host.execute("up") }
        // The clear button for the category's history is to the right of the hint.
        host.execute("right")
        host.until { "> <clear_category_search_history>" in text }
        host.execute("ok")
        host.until { "Clear the search history of this category?" in text && "> <Clear>" in text }
        host.execute("ok")
        host.until { "Search history of this category cleared" in text && "  iron" !in screen() }
    }

    @Test
    fun aQueryOfNoLetterOrNumberIsRefused() {
        val host = search()
        host.query("...")
        host.until { "Enter at least one letter or number." in text }
    }

    @Test
    fun theMicrophoneSearchesWhatIsSaidAndTellsWhenSpeechIsNotUnderstood() {
        val host = search()
        host.execute("right")
        host.until { "> <micro_container>" in text }
        // The voice dialog listens; nothing understood closes it with a message.
        host.execute("ok")
        // The test takes the window count on the screen's first line as the sign that the voice
        // dialog is up.
        host.until { "window(s) on top" in screen().first() }
        // A bare say gives no words, which the dialog reports with a message before it closes.
        host.execute("say")
        host.until { "Speech was not recognised" in text && "window(s) on top" !in screen().first() }
        host.execute("ok")
        host.until { "window(s) on top" in screen().first() }
        host.execute("say moon")
        // The spoken word lands in the search field, and the results cover all types, as after a
        // typed query.
        host.until { "  [moon]" in screen() && screen().count { it == "  Movies" } == 2 && "> <ProportionalMaterialCardView>" in text }
        host.type("Movies", "up")
        host.until { "> <ProportionalMaterialCardView>" in text }
        host.execute("ok")
        host.until { "Moonlit Harbour" in text && "> <Play>" in text }
    }
}
