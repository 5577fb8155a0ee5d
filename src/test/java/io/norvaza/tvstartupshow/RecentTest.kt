package io.norvaza.tvstartupshow

import android.view.View
import androidx.media3.ui.PlayerView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** Recent from the start: alice's profile Main, reached through the home's sidebar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class RecentTest {

    private val server = BackendServer().start()
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    @Test
    fun aMoviePlayedShowsInRecentWhoseDialogTogglesMyListAndRemovesIt() {
        val host = server.home(hosts)
        host.execute("ok")
        host.until { "> <Play>" in text }
        host.execute("ok")
        host.until { (top?.findViewById<View>(R.id.player_view) as? PlayerView)?.player?.isPlaying == true }
        host.execute("back")
        host.until { "> <Play>" in text }
        listOf("back", "left", "down 6", "ok").forEach(host::execute)
        host.until { "Iron Meridian" in text && "All Genres" !in text && "window(s)" !in text && "> <Proportional" in text }
        host.execute("hold ok")
        host.until { "> <Add to My List>" in text && "Remove from Recent" in text }
        listOf("ok", "hold ok").forEach(host::execute)
        host.until { "> <Remove from My List>" in text }
        listOf("down", "ok").forEach(host::execute)
        host.until { "Iron Meridian" !in text }
    }
}
