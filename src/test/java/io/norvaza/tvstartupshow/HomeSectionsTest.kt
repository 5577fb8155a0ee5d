/*
 * Boots to the home through home() and then walks one section of the app by key commands. home()
 * forwards a user and profile keys to BackendServer.home. section() opens the sidebar and picks
 * the entry a given number of rows down; the tests below use 1 for TV shows, 2 for sports and 3
 * for live TV. Checks mix the screen text with direct reads of views from the top activity: a text
 * colour, button tints and the fragment stack.
 */
package io.norvaza.tvstartupshow

import android.widget.ImageButton
import android.widget.TextView
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** The home's sections from the start: the spinner's categories, sports, live TV's buttons, details, trial and kids limits. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeSectionsTest {

    /**
     * Each test instance starts its own server; stop() closes the booted hosts first, then the
     * server.
     */
    private val server = BackendServer().start()
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    /**
     * Sends the commands back to back with no wait in between; callers wait afterwards.
     */
    private fun Host.keys(vararg commands: String) = commands.forEach { execute(it) }

    /**
     * The spread operator forwards profileKeys as a vararg; the default "ok" is the same one
     * BackendServer.home uses.
     */
    private fun home(user: String = "alice", vararg profileKeys: String = arrayOf("ok")) = server.home(hosts, user, *profileKeys)

    /**
     * Waits for the sidebar's focused first row before counting rows down, so "down n" starts from
     * a known place.
     */
    private fun Host.section(down: Int) {
        execute("left")
        until { "> <Main Change profile" in text }
        execute("down $down")
        execute("ok")
    }

    @Test
    fun oneCategoryOfTheSpinnerShowsItsGridAndBackLeadsToTheExitDialog() {
        val host = home()
        host.keys("up", "up", "ok", "down", "ok")
        // A grid without "Comedy" shows that a single category is listed rather than all of them.
        host.until { "> <ProportionalMaterialCardView>" in text && "Comedy" !in text }
        assertTrue(host.text, "Action" in host.text)
        // Three backs in a row leave the category and the home until the exit question appears.
        host.keys("back", "back", "back")
        host.until { "Do you want to exit?" in text }
    }

    @Test
    fun sportsListTheEventsByDayAndTheFocusedRowIsReadable() {
        val host = home()
        host.section(2)
        host.until { "Harbour FC v Riverside>" in text }
        host.execute("down")
        // Three hours on, the derby may fall on the next day: its row then starts with that day.
        host.until { screen().any { it.startsWith("> <") && it.endsWith("City Derby>") } }
        // Flag 1 is View.FIND_VIEWS_WITH_TEXT; single throws unless exactly one matching view has
        // the id event.
        val title = arrayListOf<android.view.View>().apply { host.top!!.window.decorView.findViewsWithText(this, "City Derby", 1) }
            .single { it.id == R.id.event } as TextView
        // The regex wants one or two digits, a three-letter word and four digits, so some row
        // shows a day heading with a year.
        assertTrue(host.text, "Cup Quarter-final" in host.text && Regex("\\d\\d? \\w{3} \\d{4}").containsMatchIn(host.text))
        // The focused row's title stands out from the brand colour that fills the row.
        assertNotEquals(BrandingUtils.color, title.currentTextColor)
    }

    @Test
    fun liveTvSortsItsChannelsAndItsReminderButtonOpensTheReminders() {
        val host = home()
        host.section(3)
        host.until { "> <Harbour News" in text }
        host.keys("up", "right", "ok")
        host.until { "Sort by" in text && "Z to A" in text }
        host.keys("down", "ok")
        // "Globe Sport" before "Citywide 24" is the reverse of alphabetical order, so the chosen Z
        // to A sort took effect once no window covers the screen.
        host.until { "window(s) on top" !in screen().first() && text.indexOf("Globe Sport") < text.indexOf("Citywide 24") }
        host.keys("right", "ok")
        // The last fragment added to MainActivity must be ReminderFragment.
        host.until { (top as MainActivity).supportFragmentManager.fragments.last() is io.norvaza.tvstartupshow.ui.fragment.reminder.ReminderFragment }
    }

    @Test
    fun aDoubleLikeOnTheDetailsIsKept() {
        val host = home()
        host.keys("ok")
        host.until { "> <Play>" in text }
        // The ok after five moves right is the press the tint check relies on; back then leaves
        // the details.
        host.keys("right", "right", "right", "right", "right", "ok")
        host.keys("back")
        host.until { "> <ProportionalMaterialCardView>" in text }
        host.keys("ok")
        host.until { "> <Play>" in text }
        // The details are reopened from the home, so both buttons are read from a fresh screen.
        val double = host.top!!.findViewById<ImageButton>(R.id.user_rating_doublelike_button)
        val like = host.top!!.findViewById<ImageButton>(R.id.user_rating_like_button)
        // The two buttons' default tints must differ: the double like is kept marked and the plain
        // like is not.
        assertNotEquals(like.imageTintList?.defaultColor, double.imageTintList?.defaultColor)
    }

    @Test
    fun aTrialAccountSeesLockedItemsAndEpisodes() {
        val host = home("trial")
        // The locked label must already be on the home right after boot, with no navigation.
        assertTrue(host.text, "For subscribers only" in host.text)
        host.section(1)
        host.until { "Drama" in text && "> <ProportionalMaterialCardView>" in text }
        host.execute("ok")
        host.until { "> <Play>" in text }
        host.keys("right", "ok")
        host.until { "Season 2" in text }
        host.keys("down", "right")
        // The whole focused episode row, locked label included, must match.
        host.until { "> <1. Timetable The line is to be closed. For subscribers only>" in text }
        host.execute("ok")
        host.until { "Not allowed" in text }
    }

    @Test
    fun aKidsProfileIsToldAMovieAboveItsAgeIsNotAllowed() {
        // "right", "ok" pick the profile to the right of the default one.
        val host = home("alice", "right", "ok")
        host.execute("ok")
        host.until { "This content is not allowed for this profile." in text }
        host.execute("ok")
        // The test ends once OK has closed the notice and no window is on top any more.
        host.until { "window(s) on top" !in screen().first() }
    }
}
