/*
 * Builds a TvGuideView in a Robolectric activity from one page of schedules for two channels.
 * Every time is given in minutes from t0, the current time floored to a half hour. The tests read
 * the schedules back from programGuideManager to check trimming, gap filling and the dropping of
 * short programmes. They also measure row item widths and move focus with focusSearch to check the
 * selection and click callbacks. The main looper is idled after the data is submitted and after
 * each focus move, so layout and posted work finish first.
 */
package io.norvaza.tvguideview

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvguideview.utils.ProgramGuideUtil
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land")
class TvGuideViewTest {

    private val minute = TimeUnit.MINUTES.toMillis(1)
    /**
     * The table starts at t0, so an offset of 0 minutes is the table start.
     */
    private val t0 = ProgramGuideUtil.floorTime(System.currentTimeMillis(), 30 * minute)
    private val channelA = LiveTv(id = "a", title = "Channel A")
    private val channelB = LiveTv(id = "b", title = "Channel B")

    /**
     * One programme running from from to to minutes after t0. A negative from starts it before the
     * table.
     */
    private fun schedule(liveTv: LiveTv, title: String, from: Int, to: Int): ProgramGuideSchedule {
        val program = LiveTv.Program(title, null, Date(t0 + from * minute), Date(t0 + to * minute))
        return ProgramGuideSchedule.createScheduleWithProgram(
            0, Instant.ofEpochMilli(t0 + from * minute), Instant.ofEpochMilli(t0 + to * minute), true, title, 1, program, liveTv
        )
    }

    /** Two channels in a started activity, their rows laid out. */
    private fun guide(
        channelASchedules: List<ProgramGuideSchedule> = listOf(
            schedule(channelA, "A1", -60, 60),
            schedule(channelA, "A2", 70, 120),
            schedule(channelA, "A3", 300, 360)
        )
    ): TvGuideView {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        // setup takes the activity to resumed before the guide becomes its content view.
        controller.setup()
        val tvGuide = TvGuideView(controller.get())
        controller.get().setContentView(tvGuide)
        val lifecycle = controller.get().lifecycle
        // The guide observes the same lifecycle that is passed to submitData below.
        lifecycle.addObserver(tvGuide)
        tvGuide.submitData(
            lifecycle,
            PagingData.from(
                listOf(
                    channelASchedules,
                    listOf(schedule(channelB, "B1", 0, 30), schedule(channelB, "B2", 30, 150))
                )
            ),
            null
        )
        // Idling runs the posted paging and layout work, so the rows are bound before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return tvGuide
    }

    private fun TvGuideView.rowItems(channel: Int): List<View> {
        // The channel's item must already be laid out, or the !! throws.
        val row = programGuideGrid.layoutManager!!.findViewByPosition(channel)!!.findViewById<RecyclerView>(R.id.row)
        return (0 until row.childCount).map(row::getChildAt)
    }

    private fun TvGuideView.move(direction: Int) {
        // Moves focus as a direction key would, searching from the focused view, then idles so the
        // callbacks and any scrolling run.
        val focused = findFocus()
        focused.focusSearch(direction)!!.requestFocus(direction)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun schedulesAreTrimmedToTheTableAndGapsFillTheTimeBetweenProgrammes() {
        val tvGuide = guide()
        val manager = tvGuide.programGuideManager
        val end = manager.endTime
        // Each schedule becomes its title, start and end in minutes from t0. An end equal to the
        // table end becomes null.
        fun spans(id: String) = manager.getSchedules(id)!!.map {
            Triple(it.displayTitle, (it.startsAtMillis - t0) / minute, it.endsAtMillis.takeIf { e -> e != end }?.let { e -> (e - t0) / minute })
        }

        assertEquals(t0, manager.startTime)
        // The table spans 36 hours from its start.
        assertEquals(t0 + TimeUnit.HOURS.toMillis(36), end)
        // A1 starts at the table start, and A2's 10 minutes late start stretches it; the hour
        // before A3 and the time after it are gaps, the last one up to the table end.
        assertEquals(
            listOf(Triple("A1", 0L, 70L), Triple("A2", 70L, 120L), Triple(null, 120L, 300L), Triple("A3", 300L, 360L), Triple(null, 360L, null)),
            spans("a")
        )
        // B2 ends at 150, and a gap runs from there to the table end.
        assertEquals(listOf(Triple("B1", 0L, 30L), Triple("B2", 30L, 150L), Triple(null, 150L, null)), spans("b"))
        // Index 2 is the gap from 120 to 300, which takes no click.
        assertFalse(manager.getSchedules("a")!![2].isClickable)
        assertEquals(listOf("a", "b"), manager.liveTvs.map { it.id })
        // Serial numbers count the channels from 1 in list order.
        assertEquals(listOf(1, 2), manager.liveTvs.map { it.serialNumber })

        // Each programme is as wide as its time on the timeline.
        val widthPerHour = tvGuide.resources.getDimensionPixelSize(R.dimen.tv_guide_table_width_per_hour)
        // Each width is minutes times widthPerHour / 60 in integer pixels: 70 for the stretched
        // A1, 50 for A2 and 180 for the gap.
        assertEquals(listOf(70, 50, 180).map { it * widthPerHour / 60 }, tvGuide.rowItems(0).take(3).map { it.width })
    }

    @Test
    fun aProgrammeTooShortToShowIsDroppedAndTheNextOneTakesItsTime() {
        // S lasts one minute, between A1 and A2.
        val tvGuide = guide(listOf(schedule(channelA, "A1", 0, 60), schedule(channelA, "S", 60, 61), schedule(channelA, "A2", 61, 120)))
        val spans = tvGuide.programGuideManager.getSchedules("a")!!.take(2).map {
            Triple(it.displayTitle, (it.startsAtMillis - t0) / minute, (it.endsAtMillis - t0) / minute)
        }

        // S is gone and A2 starts at 60, where S began, so no gap is left between A1 and A2.
        assertEquals(listOf(Triple("A1", 0L, 60L), Triple("A2", 60L, 120L)), spans)
    }

    @Test
    fun focusMovesAcrossChannelsByTimeAndReportsSelectionAndClicks() {
        val tvGuide = guide()
        val manager = tvGuide.programGuideManager
        // Gets one entry per selection change, null for a gap.
        val selected = mutableListOf<String?>()
        val clicked = mutableListOf<Pair<String?, Boolean>>()
        tvGuide.setOnScheduleSelectionListener(object : ProgramGuideGridView.ScheduleSelectionListener<LiveTv.Program> {
            override fun onSelectionChanged(schedule: ProgramGuideSchedule?) {
                selected += schedule?.displayTitle
            }
        })
        tvGuide.setOnScheduleClickListener(object : ProgramGuideGridView.ScheduleClickListener<LiveTv.Program> {
            override fun onScheduleClicked(schedule: ProgramGuideSchedule, isContentUnavailable: Boolean) {
                clicked += schedule.displayTitle to isContentUnavailable
            }
        })

        // Focus starts on B1, the first item of channel b's row.
        tvGuide.rowItems(1)[0].requestFocus()
        tvGuide.move(View.FOCUS_RIGHT)
        // Up from B2 (from 00:30) lands on A1, which is on at 00:30; down from A2 (from 01:10)
        // lands on B2.
        tvGuide.move(View.FOCUS_UP)
        tvGuide.move(View.FOCUS_RIGHT)
        tvGuide.move(View.FOCUS_DOWN)
        // B1 is reported on the first focus, then each move reports the item it reached.
        assertEquals(listOf("B1", "B2", "A1", "A2", "B2"), selected)
        // This time up lands on A2, which the click then reports.
        tvGuide.move(View.FOCUS_UP)
        tvGuide.findFocus().performClick()
        // false means A2 is not reported as content-unavailable.
        assertEquals(listOf("A2" to false), clicked)

        // The gap after A2 runs past the visible range, so the range moves on to show as much of
        // it as its start allows; a gap takes no click.
        val visibleMillis = manager.toUtcMillis - manager.fromUtcMillis
        tvGuide.move(View.FOCUS_RIGHT)
        assertNull(selected.last())
        // The window now ends at 300 minutes, where the gap ends and A3 starts. With a 2-hour
        // window, for example, it shows 180 to 300.
        assertEquals(t0 + 300 * minute - visibleMillis, manager.fromUtcMillis)
        tvGuide.findFocus().performClick()
        // The count stays at 1, because clicking the gap reports nothing.
        assertEquals(1, clicked.size)
    }
}
