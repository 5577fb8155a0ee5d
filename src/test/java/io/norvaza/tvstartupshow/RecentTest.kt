/*
 * Checks the Recent page, reached through the sidebar after full boots, and one of its row holders
 * on its own. The first two tests play a movie or a live channel by key commands, then open Recent
 * and check what it lists. The movie test also uses Recent's long-press dialog to toggle My List
 * and to remove the entry. The third builds a RecentSectionViewHolder in a bare activity and
 * checks that its list height is restored.
 */
package io.norvaza.tvstartupshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.tvstartupshow.ui.viewholder.RecentSectionViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
     * The == true turns a missing activity, view or player into false, so it can be polled from
     * the moment the player is opening.
     */
    private val Host.playing get() = (top?.findViewById<View>(R.id.player_view) as? PlayerView)?.player?.isPlaying == true

    @Test
    fun aMoviePlayedShowsInRecentWhoseDialogTogglesMyListAndRemovesIt() {
        val host = server.home(hosts)
        host.execute("ok")
        host.until { "> <Play>" in text }
        host.execute("ok")
        host.until { playing }
        host.execute("back")
        host.until { "> <Play>" in text }
        // The first back leaves the details, and Recent is six rows down the sidebar.
        listOf("back", "left", "down 6", "ok").forEach(host::execute)
        // None of these texts may remain, so the home, the sidebar and any window on top are gone
        // while Recent lists the movie.
        host.until { "  Movies" in screen() && "Iron Meridian" in text && listOf("All Genres", "window(s)", "> <Main").none { it in text } }
        // A long press on the movie opens Recent's dialog.
        host.execute("hold ok")
        host.until { "> <Add to My List>" in text && "Remove from Recent" in text }
        // OK adds the movie to My List, and another long press reopens the dialog, which must now
        // offer removal.
        listOf("ok", "hold ok").forEach(host::execute)
        host.until { "> <Remove from My List>" in text }
        // Down and ok pick Remove from Recent, after which the movie must disappear.
        listOf("down", "ok").forEach(host::execute)
        host.until { "Iron Meridian" !in text }
    }

    /** The live player adds its channel to Recent once it has played for 30 s. */
    @Test
    fun aChannelPlayedForHalfAMinuteShowsInRecent() {
        val host = server.home(hosts)
        // Three rows down the sidebar opens live TV.
        listOf("left", "down 3", "ok").forEach(host::execute)
        host.until { "> <Harbour News" in text }
        host.execute("ok")
        host.until { playing }
        // 33 s of play leaves 3 s over the 30 s threshold before going back to the home and on to
        // Recent.
        listOf("wait 33", "back", "left", "down 3", "ok").forEach(host::execute)
        // "All Channels" must be absent, so the channel is seen on Recent and not on the live TV
        // home.
        host.until { "  Live TV" in screen() && "All Channels" !in text && "> <Harbour News" in text }
    }

    /** A row's holder that showed channels and is reused for movies gets the list's own height back. */
    @Test
    fun aRowThatShowedChannelsAndThenShowsMoviesGetsItsHeightBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The holder is built outside any list, with a bare FrameLayout as its parent.
        val row = RecentSectionViewHolder(LifecycleBuffer.get(activity), LayoutInflater.from(activity), FrameLayout(activity))
        // The same holder gets channels first, then movies; the callbacks do nothing.
        row.update("Live TV", listOf(LiveTv("1", "One")), {}, {}, { _, _ -> }, null)
        row.update("Movies", listOf(Movie("2", "Two")), {}, {}, { _, _ -> }, null)
        // After the movies update, the inner list's height must be WRAP_CONTENT again.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.itemView.findViewById<View>(R.id.recycler_view).layoutParams.height)
    }
}
