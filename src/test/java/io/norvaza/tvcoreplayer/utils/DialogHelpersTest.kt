/*
 * Checks that the player's picker dialogs pass each tapped row to their callback as the value that
 * row stands for. Every dialog is built fresh for each pick, so one pick cannot carry over into
 * the next. Rows are tapped through the dialog's list view, and the results are collected into
 * lists that are compared at the end.
 */
package io.norvaza.tvcoreplayer.utils

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import io.norvaza.data.entity.Time
import io.norvaza.tvcoreui.utils.TURN_OFF
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogHelpersTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Fires the dialog's item listener the way a real tap on the row at this position would.
     */
    private fun AlertDialog.pick(row: Int) {
        listView.performItemClick(null, row, row.toLong())
    }

    @Test
    fun pickedRowsReachTheCallbackAsTheirTimerChoiceOrTrack() {
        val options = listOf(Time(15, TimeUnit.MINUTES), Time(30, TimeUnit.MINUTES))
        // Rows 0 to 3 cover the two fixed rows and then the two options. The expected list below
        // maps row 0 to OFF and row 1 to TILL_THE_END. Rows 2 and 3 map to the options in order,
        // so each option sits two rows below its list index.
        val timers = mutableListOf<Pair<Time, TimerState>>()
        (0..3).forEach { row ->
            val dialog = getSleepTimerDialog(activity, options) { time, state -> timers += time to state } as AlertDialog
            dialog.pick(row)
            // Each pick must also dismiss its dialog.
            assertFalse(dialog.isShowing)
        }
        // The two fixed rows report a zero-minute Time rather than one of the options.
        val none = Time(0, TimeUnit.MINUTES)
        assertEquals(
            listOf(none to TimerState.OFF, none to TimerState.TILL_THE_END, options[0] to TimerState.IN_PROGRESS, options[1] to TimerState.IN_PROGRESS),
            timers
        )

        // Subtitles: the "disable" row above the names reports TURN_OFF, a name its index.
        val subtitles = mutableListOf<Int>()
        // Row 0 is the disable row. Row 2 is the second name, Deutsch, which is reported as index
        // 1, so each name sits one row below its index.
        listOf(0, 2).forEach { row ->
            (createSubtitlesDialog(activity, listOf("en" to "English", "de" to "Deutsch")) { subtitles += it } as AlertDialog).pick(row)
        }
        assertEquals(listOf(TURN_OFF, 1), subtitles)

        // Audio tracks: the picked track, or null when the dialog is left without a pick.
        val tracks = mutableListOf<String?>()
        (getAudioTrackDialog(activity, "Stereo", listOf("Stereo", "5.1")) { tracks += it } as AlertDialog).pick(1)
        // Cancelling without a pick must still call back, with null.
        getAudioTrackDialog(activity, "Stereo", listOf("Stereo", "5.1")) { tracks += it }.cancel()
        // Dialog cancel messages are delivered through the main looper's handler, so the looper is
        // idled before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("5.1", null), tracks)
    }
}
