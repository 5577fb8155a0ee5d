/*
 * Starts LinkActivity against a TestBackend holding a saved M3U link, with its view models
 * supplied through TestTvApplication's factories. It reads the visible texts of view trees to
 * check three things: the category header, the rows of all groups, and the grid of one group after
 * it is picked from the category dialog. The await calls poll until the asynchronous playlist load
 * has filled each view.
 */
package io.norvaza.tvfakescreen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestBackend.Companion.injected
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.core.viewmodel.LinkViewModel
import io.norvaza.tvfakescreen.ui.activity.LinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The fake screen of a user logged in with an M3U link: the playlist's groups as categories, all of
 * them in rows, or one of them as a grid once picked from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestTvApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LinkScreenTest {

    /**
     * A fresh backend for each test, closed after it.
     */
    private val backend = TestBackend(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun close() = backend.close()

    /**
     * Collects the non-empty texts of shown TextViews under this view, depth first in child order,
     * so the list follows the layout order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() && isShown }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun thePlaylistsGroupsAreTheCategoriesShownAllInRowsOrOneAsAGrid() {
        backend.links.saveM3uLink("${backend.server.url}/get.php?username=alice&password=alice123&type=m3u_plus")
        // Both factories are registered before the activity is built, so its view models read from
        // the test backend.
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        TestTvApplication.viewModels[LinkViewModel::class.java] = { LinkViewModel(backend.links, backend.users, backend.settings).injected() }
        // The theme is set before setup, which runs onCreate and inflates the layout.
        val activity = Robolectric.buildActivity(LinkActivity::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()
        val header = activity.findViewById<TextView>(R.id.link_livetv_categories)

        await { header.text.takeIf { it.isNotEmpty() } }
        assertEquals("All Genres", header.text.toString())
        val rows = await { activity.findViewById<View>(R.id.vertical_grid)?.texts()?.takeIf { it.isNotEmpty() } }
        // Channel titles share the grid with the group titles, so only the three group names are
        // kept, in their order.
        assertEquals(listOf("News", "Sports", "Kids"), rows.filter { it in listOf("News", "Sports", "Kids") }.take(3))

        // The header click opens the category dialog, and the latest dialog holds its list.
        header.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.link_category_recycler_view)
        await { list.texts().takeIf { it.isNotEmpty() } }
        // All Genres heads the list, followed by the groups in playlist order.
        assertEquals(listOf("All Genres", "News", "Sports", "Kids"), list.texts())
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "Sports" }.performClick()

        assertEquals("Sports", header.text.toString())
        // Waits until the Sports row title is gone, which shows that the grid now holds that
        // group's channels instead of the rows.
        val grid = await { activity.findViewById<View>(R.id.vertical_grid)?.texts()?.takeIf { "Sports" !in it && it.isNotEmpty() } }
        assertEquals(listOf("Arena One"), grid.filter { it == "Arena One" })
    }
}
