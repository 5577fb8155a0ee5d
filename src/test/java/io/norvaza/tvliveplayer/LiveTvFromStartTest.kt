package io.norvaza.tvliveplayer

import io.norvaza.tvstartupshow.home
import io.norvaza.tvstartupshow.text
import io.norvaza.tvstartupshow.until
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** From the start: OK on a channel of the live TV home plays it; the remote reaches the controller and the next channel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LiveTvFromStartTest {

    private val server = BackendServer().start()
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    private fun player() = server.home(hosts).apply {
        execute("left")
        until { "> <Main Change profile" in text }
        execute("down 3")
        execute("ok")
        until { "> <Harbour News" in text }
        execute("ok")
        until { "> <player_view>" in text }
    }

    @Test
    fun aChannelCardPlaysTheChannelWhoseControllerStepsToTheNext() {
        val host = player()
        host.execute("down")
        host.until { "> <back>" in text && "Harbour News" in text }
        host.execute("up")
        host.until { "Citywide 24" in text }
    }

    @Test
    fun aLongPressOnALaterProgrammeOfTheGuideAddsAReminder() {
        val host = player()
        host.execute("down")
        host.until { "> <back>" in text }
        host.execute("right 2")
        host.until { "> <TV guide>" in text }
        host.execute("ok")
        host.until { "left>" in text }
        host.execute("down 2") // the next programme may start within five minutes, too soon for a reminder
        host.execute("hold ok")
        host.until { "Reminder added" in text }
    }
}
