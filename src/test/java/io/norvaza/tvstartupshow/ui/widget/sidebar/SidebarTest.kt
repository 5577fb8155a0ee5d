/*
 * Checks key navigation in a Sidebar hosted directly in a bare AppCompatActivity. Key presses are
 * sent straight to the sidebar, and after each one press reports which single element holds focus.
 * The walks confirm the order of entries, that a trial account adds its entry, that a hidden entry
 * is skipped and that neither end wraps around. Clicking the root selects the focused entry and
 * marks it alone as active.
 */
package io.norvaza.tvstartupshow.ui.widget.sidebar

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.norvaza.tvstartupshow.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SidebarTest {

    @Test
    fun upAndDownWalkTheElementsInOrderAndOkSelectsTheFocusedOne() {
        // A Material Components theme is set before setup so the sidebar's Material widgets can
        // inflate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar) }
            .setup().get()
        val sidebar = Sidebar(activity, null)
        activity.setContentView(sidebar)
        // A trial account gets the trial entry right after the profile; a hidden entry leaves the walk.
        sidebar.updateContentAccess(true)
        sidebar.hideButton(Sidebar.Button.LOG_OUT)
        // Maps each sidebar element to a short name, so focus checks can compare plain lists.
        val ids = mapOf(
            R.id.profile_button to "profile", R.id.trial_account_button to "trial", R.id.search_button to "search",
            R.id.movies_button to "movies", R.id.tv_shows_button to "tvShows", R.id.sports_vod_button to "sportsVod",
            R.id.live_tv_button to "liveTv", R.id.tv_guide_button to "tvGuide", R.id.my_list_button to "myList",
            R.id.recent_button to "recent", R.id.log_out_button to "logOut", R.id.settings_button to "settings"
        ).mapKeys { sidebar.findViewById<View>(it.key) as ISidebarElement }
        val root = sidebar.findViewById<View>(R.id.root)
        sidebar.postKeyEvent(true)
        root.requestFocus()
        // Runs the posted work so focus is in place before the first key.
        shadowOf(Looper.getMainLooper()).idle()
        // Sends a full down-and-up key pair and returns the name of the one focused element, or
        // null when none or several hold focus.
        fun press(keyCode: Int): String? {
            sidebar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            sidebar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            return ids.filterKeys { it.focused }.values.singleOrNull()
        }

        assertEquals(listOf("profile", "trial", "search"), List(3) { press(KeyEvent.KEYCODE_DPAD_DOWN) })
        // The ends don't wrap around.
        assertEquals("profile", List(5) { press(KeyEvent.KEYCODE_DPAD_UP) }.last())
        // Eleven downs from the profile end on settings twice, because the walk skips the hidden
        // log-out entry and stops at the last entry.
        assertEquals(
            listOf("trial", "search", "movies", "tvShows", "sportsVod", "liveTv", "tvGuide", "myList", "recent", "settings", "settings"),
            List(11) { press(KeyEvent.KEYCODE_DPAD_DOWN) }
        )

        // OK selects the focused entry: it alone shows as active.
        repeat(3) { press(KeyEvent.KEYCODE_DPAD_UP) }
        // Three ups from settings move through recent and my list to the TV guide entry, which the
        // click then selects.
        root.performClick()
        assertEquals(Sidebar.Button.TV_GUIDE, sidebar.enabledButton)
        assertEquals(listOf("tvGuide"), ids.filterKeys { it.active }.values.toList())
    }
}
