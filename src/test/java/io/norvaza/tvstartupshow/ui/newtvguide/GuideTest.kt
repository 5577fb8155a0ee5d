/*
 * Drives the app the way a remote would. It boots a Host against a BackendServer through home(),
 * sends key commands with execute, and waits with until for texts on the printed screen. Most
 * tests first open the guide through the sidebar (guide()), then long-press a programme with menu
 * to act on it. remind puts reminders straight into the guide's view model, which reaches larger
 * counts in few steps. After each test, stop closes every host in hosts and then the server.
 */
package io.norvaza.tvstartupshow.ui.newtvguide

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.home
import io.norvaza.tvstartupshow.on
import io.norvaza.tvstartupshow.text
import io.norvaza.tvstartupshow.until
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import java.util.Date
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import io.norvaza.core.viewmodel.tvguide.TvGuideViewModel
import io.norvaza.data.ProgramUi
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

/** The TV guide and the reminders from the start: alice, profile Main, the sidebar's TV Guide. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GuideTest {

    /** Reminders are pushed 45 minutes ahead: the next programme's is due at once, the third one's not in a test's time. */
    private val server = BackendServer(reminderLeadMillis = 45 * 60_000L).start()

    private val hosts = mutableListOf<Host>()

    /**
     * Closes the hosts before the server stops, so no app is left talking to a stopped backend.
     */
    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    private fun home() = server.home(hosts)

    /**
     * Opens the sidebar, waits for the profile entry to hold focus, walks four entries down and
     * selects. It then waits for two channel names as a sign that the guide's rows have loaded.
     */
    private fun guide() = home().apply {
        execute("left")
        until { "> <Main Change profile" in text }
        execute("down 4")
        execute("ok")
        until { "Harbour News" in text && "Citywide 24" in text }
    }

    @Test
    fun theGuideShowsTheChannelsByTimeAndItsReminderButtonOpensTheReminders() {
        val host = guide()
        // Checks that the sort button holds focus and that a clock time with AM or PM is shown in
        // the time bar.
        assertTrue(host.text, "> <sort_button>" in host.text && Regex("\\d:\\d\\d [AP]M").containsMatchIn(host.text))
        host.execute("right")
        host.execute("ok")
        // Reaching ReminderFragment as the last fragment proves that the button opened the
        // reminders screen.
        host.until { (top as MainActivity).supportFragmentManager.fragments.last() is io.norvaza.tvstartupshow.ui.fragment.reminder.ReminderFragment }
        host.until { "> TV Guide" in text }
    }

    @Test
    fun aReminderShowsItsDialogWhenDueWhoseWatchButtonPlaysTheChannel() {
        val host = guide()
        // One step right is the next programme, so with the 45-minute lead its reminder is due at
        // once.
        host.menu(1, "Add Reminder")
        // The server pushes it to the TV's token; the first-reminder dialog may come first.
        host.until {
            // The first-reminder dialog focuses its OK button on the last line. It is dismissed
            // here so the check can go on to the reminder dialog itself.
            if (screen().last() == "> <OK>") execute("ok")
            "starts in" in text && screen().last() == "  Close" && "> <Watch>" in text
        }
        host.execute("ok")
        host.on("NewPlayerActivity")
    }

    @Test
    fun backFromThePlayerTheGuideJumpsToTheChannelLastPlayed() {
        val host = guide()
        host.execute("down")
        host.execute("ok")
        host.on("NewPlayerActivity")
        host.execute("down")
        // In the player, down reaches the back button while the first channel plays, and up then
        // switches to Citywide 24.
        host.until { "> <back>" in text && "Harbour News" in text }
        host.execute("up")
        host.until { "Citywide 24" in text }
        host.execute("back")
        host.execute("back")
        host.on("MainActivity")
        // The guide's line ending in the channel's name shows that it moved to the channel played
        // last.
        host.until { screen().any { it.endsWith(" on Citywide 24.") } }
    }

    /** Long-presses the programme [steps] to the right of what is on now on the first channel and picks the menu's [item]. */
    private fun Host.menu(steps: Int, item: String) {
        execute("down")
        execute("right $steps")
        execute("hold ok")
        until { "> <Play>" in text && item in text }
        // Items whose names end in "Reminder" sit two below Play; any other item, such as "Add
        // Channel to My List", sits one below.
        execute("down ${if (item.endsWith("Reminder")) 2 else 1}")
        execute("ok")
    }

    /** Adds reminders for [hours] from now on the first channel, as the guide's menu does, through the guide's view model. */
    private fun Host.remind(vararg hours: Int) {
        fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val guide = (top as MainActivity).supportFragmentManager.all().filterIsInstance<TvProgramFragment>().single()
        val model = ViewModelProvider(guide)[TvGuideViewModel::class.java]
        hours.forEachIndexed { i, h ->
            val start = System.currentTimeMillis() / 60_000 * 60_000 + h * 3_600_000L
            model.updateReminder(ProgramUi("1", "Harbour News", "logo", "Show $h", "About $h", Date(start), Date(start + 1_800_000), false, null), false)
            // Each count must reach i + 1 before the next add, so every update is confirmed in
            // turn. This assumes the account starts with no reminders.
            until { model.reminderUIState.replayCache.firstOrNull()?.reminders?.size == i + 1 }
        }
        // The first one brings the first-reminder dialog.
        until { "> <OK>" in text }
        execute("ok")
    }

    @Test
    fun aLongPressAddsAReminderWithTheFirstReminderDialogAndRemovesIt() {
        val host = guide()
        host.menu(3, "Add Reminder")
        host.until { "Reminder added" in text && "You will be reminded before the program starts" in text && "> <OK>" in text }
        host.execute("ok")
        host.execute("up")
        host.until { "> <News>" in text }
        host.menu(0, "Remove Reminder")
        host.until { "Reminder removed" in text }
    }

    @Test
    fun aTwentyFirstReminderIsRefused() {
        val host = guide()
        // Hours 2 through 21 fill the limit of 20, so the long-press add is the twenty-first.
        host.remind(*IntArray(20) { it + 2 })
        host.menu(3, "Add Reminder")
        host.until { "You can have at most 20 reminders" in text }
    }

    @Test
    fun theRemindersScreenListsThemByDateAndRemovesAll() {
        val host = guide()
        // Reminders 24 hours apart always fall on different calendar dates, so the screen groups
        // them under two date headings.
        host.remind(2, 26)
        host.execute("right")
        host.execute("ok")
        host.until { "Show 2" in text && "Show 26" in text }
        // Counts the shown dates in a day, short month, year pattern; it expects exactly one per
        // reminder.
        assertEquals(host.text, 2, Regex("\\d{1,2} \\w{3} \\d{4}").findAll(host.text).count())
        host.execute("up")
        host.until { "> <clear_button>" in text }
        host.execute("ok")
        host.until { "Remove all reminders?" in text && "> <Cancel>" in text }
        // Up moves from Cancel to the confirming button.
        host.execute("up")
        host.execute("ok")
        host.until { "Show 2" !in text && "Show 26" !in text && "> TV Guide" in text }
    }

    @Test
    fun theLargeTextSizeStaysCheckedAndSizesTheGuidesTexts() {
        val host = home()
        host.execute("left")
        host.until { "> <Main Change profile" in text }
        host.execute("down 7")
        // Each key is paired with the text that must hold focus after it, so a step that lands
        // wrong stops the walk at once.
        listOf("ok" to "> Language", "down 5" to "> Content Settings", "right" to "> <Movie Categories>",
            "down 6" to "> TV Guide", "right" to "> Autoplay Channels", "down" to "> <Text Size Small>", "right" to "> Small",
            "down 2" to "> Large", "ok" to "> Large", "left" to "> <Text Size Large>").forEach { (key, shown) ->
            host.execute(key)
            host.until { shown in text }
        }
        host.execute("right")
        // Checks that Large is still the checked radio button when the size panel is opened again.
        host.until { (top as MainActivity).findViewById<RadioGroup>(R.id.radio_group)?.checkedRadioButtonId == 2 }
        listOf("left", "left", "left", "left", "up 3", "ok").forEach(host::execute)
        fun View.texts(): List<TextView> = (this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList() ?: listOfNotNull(this as? TextView)
        // Sizes in sp become pixels through scaledDensity. At xhdpi with font scale 1 that is 2,
        // so 22 sp gives 44 px.
        host.until { host.top!!.window.decorView.texts().any { it.text == "Market Hour" && it.textSize == 22 * it.resources.displayMetrics.scaledDensity } }
    }

    @Test
    fun aChannelAddedToMyListShowsInMyTvGuide() {
        val host = guide()
        // Three lefts return to the sidebar. The entry below the profile opens a screen whose All
        // filter leads six steps down to its TV guide, which should list the added channel.
        host.menu(0, "Add Channel to My List")
        listOf("left", "left", "left").forEach(host::execute)
        host.until { "> <Main Change profile" in text }
        listOf("down", "ok").forEach(host::execute)
        host.until { "Harbour News" in text }
        host.execute("up")
        host.until { "> <All>" in text }
        listOf("ok", "down 6", "ok").forEach(host::execute)
        host.until { "> <TV guide>" in text && "Harbour News" in text && "Market Hour" in text }
    }
}
