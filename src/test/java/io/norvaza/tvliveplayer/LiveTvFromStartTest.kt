package io.norvaza.tvliveplayer

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.StringReader
import org.junit.After
import org.junit.Assert.assertTrue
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
    private val host = Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server)

    @After
    fun stop() {
        host.close()
        server.stop()
    }

    private val text get() = host.screen().joinToString("\n")

    private fun until(done: () -> Boolean) = assertTrue(text, host.settleUntil { done() })

    @Test
    fun aChannelCardPlaysTheChannelWhoseControllerStepsToTheNext() {
        host.execute("type ${server.url}/get.php?username=alice&password=alice123&type=m3u_plus")
        host.execute("down")
        host.execute("ok")
        until { "> <Main>" in text }
        host.execute("ok")
        until { host.top?.javaClass?.simpleName == "ChangelogActivity" }
        host.execute("back")
        var closed = 0
        until {
            when {
                "> <OK>" in text -> host.execute("ok").also { closed++ }
                "Update Available" in text -> host.execute("back").also { closed++ }
            }
            closed == 3 && "> <ProportionalMaterialCardView>" in text
        }
        host.execute("left")
        until { "> <Main Change profile" in text }
        host.execute("down 3")
        host.execute("ok")
        until { "> <Harbour News Weather Watch" in text }
        host.execute("ok")
        until { "> <player_view>" in text }
        host.execute("down")
        until { "> <back>" in text && "Harbour News" in text }
        host.execute("up")
        until { "Citywide 24" in text }
    }
}
