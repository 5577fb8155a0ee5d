/*
 * Checks that ReminderDate, the header item of the reminder list, treats two times on the same
 * calendar day as equal, with equal hash codes. Because of that, distinct keeps one header per
 * day.
 */
package io.norvaza.data

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ReminderWithDateUIModelTest {

    /**
     * Uses the default time zone and sets minutes and seconds to zero, while milliseconds keep
     * their current value.
     */
    private fun at(day: Int, hour: Int): Date =
        Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, hour, 0, 0) }.time

    @Test
    fun remindersOfOneDayShareOneHeader() {
        val morning = ReminderWithDateUIModel.ReminderDate(at(5, 8))
        val evening = ReminderWithDateUIModel.ReminderDate(at(5, 22))
        val nextDay = ReminderWithDateUIModel.ReminderDate(at(6, 8))

        assertEquals(morning, evening)
        assertEquals(morning.hashCode(), evening.hashCode())
        assertNotEquals(morning, nextDay)
        assertEquals(listOf(morning, nextDay), listOf(morning, evening, nextDay).distinct())
    }
}
