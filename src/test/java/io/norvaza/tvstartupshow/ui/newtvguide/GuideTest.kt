package io.norvaza.tvstartupshow.ui.newtvguide

import android.content.Intent
import io.norvaza.tvstartupshow.home
import io.norvaza.tvstartupshow.on
import io.norvaza.tvstartupshow.text
import io.norvaza.tvstartupshow.until
import io.norvaza.tvstartupshow.background.notifications.PushBroadcastReceiver
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** The TV guide and the reminders from the start: alice, profile Main, the sidebar's TV Guide. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GuideTest {

    private val server = BackendServer().start()

    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    private fun home() = server.home(hosts)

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
        assertTrue(host.text, "> <sort_button>" in host.text && Regex("\\d:\\d\\d [AP]M").containsMatchIn(host.text))
        host.execute("right")
        host.execute("ok")
        host.until { (top as MainActivity).supportFragmentManager.fragments.last() is io.norvaza.tvstartupshow.ui.fragment.reminder.ReminderFragment }
        host.until { "> TV Guide" in text }
    }

    @Test
    fun aDueReminderShowsItsDialogWhoseWatchButtonPlaysTheChannel() {
        val host = home()
        val activity = host.top as MainActivity
        val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(System.currentTimeMillis() + 5 * 60_000 + 30_000))
        // The receiver MainActivity registered gets the push with the activity, as Android hands it on.
        val receiver = shadowOf(activity.application).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<PushBroadcastReceiver>().single()
        receiver.onReceive(
            activity,
            Intent(PushBroadcastReceiver.PUSH_NOTIFICATION_INTENT_FILTER).setPackage(activity.packageName)
                .putExtra("push_category", "channel_reminder")
                .putExtra("profile_number", activity.profileViewModel.getActiveProfileId().toString())
                .putExtra("epg_id", "1").putExtra("epg_title", "Harbour News")
                .putExtra("program_title", "Late Edition").putExtra("start_time", start)
        )
        host.until { "Late Edition starts in" in text && "> <Watch>" in text }
        host.execute("ok")
        host.until { top?.javaClass?.simpleName == "NewPlayerActivity" }
    }
}
