package io.norvaza.core.utils

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import io.norvaza.core.R
import io.norvaza.data.enumes.TimeFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates, times and durations as the screens show them. Durations are in milliseconds. Time zones
 * are whole hours from GMT, from -12 to +14, as the settings offer them.
 */
object TimeUtils {

    private const val MINUTES_IN_HOUR = 60
    private const val SECONDS_IN_MINUTE = 60
    private const val ADULT_AGE = 18

    /**
     * The clock style of [getTimeString]; the main screen sets it from the device's setting.
     */
    var timeFormat: TimeFormat = TimeFormat.TWELVE_HOUR

    val timeZones: List<Int> = (-12..14).toList()

    /**
     * The process's current offset from GMT in whole hours, daylight saving included.
     */
    val localTimeZone: Int
        get() = TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getOffset(currentTime).toLong()).toInt()

    val currentTime: Long
        get() = System.currentTimeMillis()

    /**
     * For example, 3 gives GMT+03:00 and -5 gives GMT-05:00.
     */
    fun getTimeZone(timeZone: Int): TimeZone = TimeZone.getTimeZone(getTimeZoneString(timeZone))

    /**
     * "GMT+03:00", "GMT-05:00", "GMT+00:00"; no zone counts as GMT itself.
     */
    fun getTimeZoneString(timeZone: Int?): String {
        val hours = timeZone ?: 0
        return String.format(Locale.US, "GMT%s%02d:00", if (hours < 0) "-" else "+", kotlin.math.abs(hours))
    }

    /**
     * "21:05" in the 24-hour style, "9:05 PM" in the 12-hour one; no date gives "".
     */
    fun getTimeString(date: Date?): String {
        date ?: return ""
        val pattern = if (timeFormat == TimeFormat.TWENTY_FOUR_HOUR) "HH:mm" else "h:mm a"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * The "AM"/"PM" mark of the current time for a clock that shows hours and minutes only, or ""
     * when the device uses the 24-hour clock.
     */
    fun getAmPmString(context: Context): String {
        if (DateFormat.is24HourFormat(context)) return ""
        val calendar = Calendar.getInstance()
        return DateFormatSymbols.getInstance(Locale.getDefault()).amPmStrings[calendar.get(Calendar.AM_PM)]
    }

    /**
     * A day's key, e.g. "05.03.2024", for telling dates apart; no date gives "".
     */
    fun getDateString(date: Date?): String = format(date, "dd.MM.yyyy")

    /**
     * A date as lists show it, e.g. "5 Mar 2024".
     */
    fun getListDateString(date: Date?): String = format(date, "d MMM yyyy")

    /**
     * A date of birth, e.g. "05/03/2016".
     */
    fun getBirthDateString(date: Date?): String = format(date, "dd/MM/yyyy")

    /**
     * The guide's day, e.g. "Tuesday, 5 March".
     */
    fun getGuideDayString(date: Date?): String = format(date, "EEEE, d MMMM")

    /**
     * "Today, 5 Mar 2024" for a date that falls on today, else the date as lists show it.
     */
    fun getTodayDateString(context: Context, date: Date?): String {
        date ?: return ""
        return if (DateUtils.isToday(date.time)) {
            "${context.getString(R.string.today)}, ${getListDateString(date)}"
        } else {
            getListDateString(date)
        }
    }

    /**
     * Reads [date] written in [pattern]. A zone offset after the time ("20240305120000 +0200") is
     * honoured; without one the time is taken as GMT. Text that does not fit gives null.
     */
    fun getDate(date: String, pattern: String): Date? {
        val text = date.trim()
        return parse(text, "$pattern Z", null) ?: parse(text, pattern, TimeZone.getTimeZone("GMT"))
    }

    /**
     * "1:02:03" for an hour or more, else "02:03".
     */
    fun getHourMinSec(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        val hours = totalSeconds / (MINUTES_IN_HOUR * SECONDS_IN_MINUTE)
        val minutes = totalSeconds / SECONDS_IN_MINUTE % MINUTES_IN_HOUR
        val seconds = totalSeconds % SECONDS_IN_MINUTE
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * "1h 25m" for an hour or more, else "25m"; seconds are dropped.
     */
    fun getHourMin(millis: Long): String {
        val totalMinutes = millsToMins(millis.coerceAtLeast(0))
        val hours = totalMinutes / MINUTES_IN_HOUR
        val minutes = totalMinutes % MINUTES_IN_HOUR
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }

    /**
     * Whole minutes, rounded toward zero: 119 999 ms gives 1.
     */
    fun millsToMins(millis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(millis)

    /**
     * Whole hours, rounded toward zero: 172 800 000 ms gives 48.
     */
    fun millsToHour(millis: Long): Long = TimeUnit.MILLISECONDS.toHours(millis)

    fun secondToMills(seconds: Int): Long = TimeUnit.SECONDS.toMillis(seconds.toLong())

    /**
     * Full years from [dateOfBirth] to today: the age goes up on the birthday itself.
     */
    fun calculateAge(dateOfBirth: Date): Int {
        val birth = Calendar.getInstance().apply { time = dateOfBirth }
        val today = Calendar.getInstance()
        val age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val hadBirthday = today.get(Calendar.MONTH) > birth.get(Calendar.MONTH) ||
                (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                        today.get(Calendar.DAY_OF_MONTH) >= birth.get(Calendar.DAY_OF_MONTH))
        return if (hadBirthday) age else age - 1
    }

    fun isLeapYear(year: Int): Boolean = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0

    /**
     * (month, day, year) of [date], or of today when there is none. The month counts from 0 for
     * January, as it indexes the picker's month list.
     */
    fun getCurrentMonthDayYear(date: Date?): Triple<Int, Int, Int> =
        Calendar.getInstance().apply { if (date != null) time = date }.toMonthDayYear()

    /**
     * (month, day, year) of the day 18 years ago, the month counting from 0.
     */
    fun get18YearsAgoMonthDayYear(): Triple<Int, Int, Int> =
        Calendar.getInstance().apply { add(Calendar.YEAR, -ADULT_AGE) }.toMonthDayYear()

    /**
     * The start of the day the picker chose: (month from 1 for January, day, year).
     */
    fun getDateFromTriple(monthDayYear: Triple<Int, Int, Int>): Date =
        Calendar.getInstance().apply {
            clear()
            set(monthDayYear.third, monthDayYear.first - 1, monthDayYear.second)
        }.time

    private fun Calendar.toMonthDayYear() = Triple(get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), get(Calendar.YEAR))

    private fun format(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }.orEmpty()

    private fun parse(text: String, pattern: String, timeZone: TimeZone?): Date? = try {
        SimpleDateFormat(pattern, Locale.ENGLISH).apply {
            isLenient = false
            timeZone?.let { this.timeZone = it }
        }.parse(text)
    } catch (exception: ParseException) {
        null
    }
}
