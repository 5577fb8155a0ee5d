/*
 * Tests two list adapters directly, without driving the app: the reminder adapter's grouping by
 * day and the sport event paging adapter's header row. Dates are built with at() relative to now,
 * so the expected order holds whatever day the tests run. The sport test needs a real activity for
 * the paging lifecycle and a Material-themed context to inflate its rows. It also idles the main
 * looper until the paged items arrive.
 */
package io.norvaza.tvstartupshow.ui

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.paging.PagingData
import io.norvaza.core.utils.SportEventUiModel
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.ReminderWithDateUIModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.adapter.reminder.ReminderAdapter
import io.norvaza.tvstartupshow.ui.adapter.sport.SportEventPagingDataAdapter
import io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventHeaderViewHolder
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /** [daysAhead] days from today at [hour]:00. */
    private fun at(daysAhead: Int, hour: Int): Date = Calendar.getInstance().apply {
        // For example, at(-1, 10) is yesterday at ten, so a reminder stopping at(-1, 11) has
        // already ended.
        add(Calendar.DAY_OF_YEAR, daysAhead)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
    }.time

    /**
     * Only the id, title, start and stop differ between reminders; the remaining fields are the
     * same for all of them.
     */
    private fun reminder(id: String, start: Date, stop: Date) =
        ReminderWithDateUIModel.ReminderUi(id, "Arena One", null, "Match $id", null, start, stop, false, "103", false)

    @Test
    fun remindersStandUnderTheDayTheyStartOnAndEndedOnesAreDropped() {
        val adapter = ReminderAdapter()
        adapter.transformAndSubmitList(
            listOf(
                reminder("late", at(2, 20), at(2, 21)),
                reminder("first", at(1, 10), at(1, 11)),
                reminder("ended", at(-1, 10), at(-1, 11)),
                reminder("second", at(1, 14), at(1, 15)),
                reminder("early", at(2, 8), at(2, 9)),
            )
        )

        // Day headers map to "day", so the list reads as a sequence of header markers and reminder
        // ids.
        val rows = adapter.currentList.map { (it as? ReminderWithDateUIModel.ReminderUi)?.id ?: "day" }
        // Days in order, each reminder under its own day in the order it was given.
        assertEquals(listOf("day", "first", "second", "day", "late", "early"), rows)
        // The header holds the day's date at hour 0, built by the same at() helper.
        assertEquals(ReminderWithDateUIModel.ReminderDate(at(1, 0)), adapter.currentList[0])
        assertEquals(ReminderWithDateUIModel.ReminderDate(at(2, 0)), adapter.currentList[3])
        // Headers and reminders take different rows.
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1))
    }

    @Test
    fun aDaysFirstSportEventIsShownAsAnEventUnderItsDay() {
        // setup() takes the activity through to resumed, and its lifecycle is what submitData is
        // given.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents)
        val opening = SportEvent("e1", "Final", at(1, 18))
        val next = SportEvent("e2", "Replay", at(1, 21))
        var clicked: SportEvent? = null
        // The click handler records the event it receives, so the test can compare it with the
        // header's event.
        val adapter = SportEventPagingDataAdapter(trialAccessType = null).apply { onClick = { event, _ -> clicked = event } }
        adapter.submitData(
            activity.lifecycle,
            PagingData.from(listOf(SportEventUiModel.ContentHeader(at(1, 0), opening), SportEventUiModel.Content(next)))
        )
        // Paging delivers items asynchronously, so the looper is idled in 20 ms steps, at most 50
        // times, until both rows are present.
        repeat(50) { if (adapter.itemCount < 2) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

        // Rows are created and bound by hand, outside a RecyclerView, with a parent in the themed
        // context.
        val parent = FrameLayout(context)
        val header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(header, 0)
        val plain = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(plain, 1)

        // The opening row shows its event and its day; the next row is a plain event row.
        assertTrue(header is SportEventHeaderViewHolder && plain !is SportEventHeaderViewHolder)
        assertEquals("Final", header.itemView.findViewById<TextView>(R.id.event).text.toString())
        // The header's day text is expected to be TimeUtils' formatting of that day's date.
        assertEquals(TimeUtils.getTodayDateString(context, at(1, 0)), header.itemView.findViewById<TextView>(R.id.text).text.toString())
        header.itemView.performClick()
        assertEquals(opening, clicked)
    }
}
