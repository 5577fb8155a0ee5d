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

    @Test
    fun aChannelCardPlaysTheChannelWhoseControllerStepsToTheNext() {
        val host = server.home(hosts)
        host.execute("left")
        host.until { "> <Main Change profile" in text }
        host.execute("down 3")
        host.execute("ok")
        host.until { "> <Harbour News" in text }
        host.execute("ok")
        host.until { "> <player_view>" in text }
        host.execute("down")
        host.until { "> <back>" in text && "Harbour News" in text }
        host.execute("up")
        host.until { "Citywide 24" in text }
    }
}
