/*
 * Checks TimeUtils' conversions: durations to whole units and display text, hour offsets to zones
 * and names, parsing and formatting dates, ages, and the date picker's triple. The format test
 * changes the default locale and zone and the shared timeFormat, and its finally block restores
 * locale and zone.
 */
package io.norvaza.core.utils

import io.norvaza.data.enumes.TimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtilsTest {

    @Test
    fun durationsConvertToWholeUnitsAndTexts() {
        assertEquals(30L, TimeUtils.millsToMins(1_800_000L))
        // Whole units are truncated, not rounded: 119 999 ms is 1.99 minutes and gives 1.
        assertEquals(1L, TimeUtils.millsToMins(119_999L))
        assertEquals(48L, TimeUtils.millsToHour(172_800_000L))
        assertEquals(90_000L, TimeUtils.secondToMills(90))
        // 5 100 000 ms is 85 minutes, so "1h 25m"; 1 530 000 ms is 25.5 minutes and drops to
        // "25m"; a negative length shows as "0m".
        assertEquals(listOf("1h 25m", "25m", "0m"), listOf(5_100_000L, 1_530_000L, -5L).map(TimeUtils::getHourMin))
        // 3 723 000 ms is one hour, two minutes and three seconds; without hours the text is
        // two-digit minutes and seconds.
        assertEquals(listOf("1:02:03", "02:03"), listOf(3_723_000L, 123_000L).map(TimeUtils::getHourMinSec))
    }

    @Test
    fun timeZonesAndDatesFollowTheirPatterns() {
        // A null offset gives the same name as offset 0.
        assertEquals(listOf("GMT+03:00", "GMT-05:00", "GMT+00:00"), listOf(3, -5, null).map(TimeUtils::getTimeZoneString))
        assertEquals(3 * 3_600_000, TimeUtils.getTimeZone(3).rawOffset)
        assertEquals(27, TimeUtils.timeZones.size)

        // Without an offset the time is GMT; an offset after it is honoured; other text gives null.
        assertEquals(1_709_640_000_000L, TimeUtils.getDate("2024-03-05T12:00:00", "yyyy-MM-dd'T'HH:mm:ss")?.time)
        // The same clock time read with +0200 is 7 200 000 ms, two hours, earlier than the plain
        // one read as GMT.
        assertEquals(1_709_632_800_000L, TimeUtils.getDate("20240305120000 +0200", "yyyyMMddHHmmss")?.time)
        assertNull(TimeUtils.getDate("yesterday", "yyyyMMddHHmmss"))

        val defaultLocale = Locale.getDefault()
        val defaultZone = TimeZone.getDefault()
        try {
            Locale.setDefault(Locale.US)
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
            val evening = Date(1_709_672_700_000L) // 2024-03-05 21:05 GMT
            TimeUtils.timeFormat = TimeFormat.TWENTY_FOUR_HOUR
            assertEquals("21:05", TimeUtils.getTimeString(evening))
            TimeUtils.timeFormat = TimeFormat.TWELVE_HOUR
            assertEquals("9:05 PM", TimeUtils.getTimeString(evening))
            assertEquals("", TimeUtils.getTimeString(null))
            TimeZone.setDefault(TimeUtils.getTimeZone(3))
            // localTimeZone gives the default zone's offset in whole hours.
            assertEquals(3, TimeUtils.localTimeZone)
        } finally {
            Locale.setDefault(defaultLocale)
            TimeZone.setDefault(defaultZone)
        }
    }

    @Test
    fun agesCountFullYearsAndThePickerTripleBecomesADate() {
        val tenYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -10) }
        assertEquals(10, TimeUtils.calculateAge(tenYearsAgo.time))
        val tomorrowTenYearsAgo = (tenYearsAgo.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // One day short of ten full years gives 9, so only completed years count.
        assertEquals(9, TimeUtils.calculateAge(tomorrowTenYearsAgo.time))

        // The triple is read as month, day, year with months counted from 1, so 3 becomes
        // Calendar.MARCH, which is 2.
        val date = Calendar.getInstance().apply { time = TimeUtils.getDateFromTriple(Triple(3, 5, 2016)) }
        assertEquals(listOf(2016, Calendar.MARCH, 5), listOf(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)))
        // The triple coming back carries Calendar's zero-based month.
        assertEquals(Triple(Calendar.MARCH, 5, 2016), TimeUtils.getCurrentMonthDayYear(date.time))

        // The Gregorian rule: 2000, divisible by 400, is leap; 1900, divisible by 100 only, is
        // not.
        assertTrue(TimeUtils.isLeapYear(2000) && TimeUtils.isLeapYear(2024))
        assertFalse(TimeUtils.isLeapYear(1900) || TimeUtils.isLeapYear(2023))
    }
}
