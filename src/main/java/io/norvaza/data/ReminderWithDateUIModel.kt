package io.norvaza.data

import io.norvaza.data.interfaces.ProgramInfoUiHolder
import java.util.Calendar
import java.util.Date

/**
 * Rows of the reminder list: a day header, or a reminder under it.
 */
sealed class ReminderWithDateUIModel {

    /**
     * Two headers are equal when their dates fall on the same calendar day.
     */
    class ReminderDate(val date: Date) : ReminderWithDateUIModel() {

        private val day: Pair<Int, Int>
            get() = Calendar.getInstance().run {
                time = date
                get(Calendar.YEAR) to get(Calendar.DAY_OF_YEAR)
            }

        override fun equals(other: Any?): Boolean = other is ReminderDate && day == other.day

        override fun hashCode(): Int = day.hashCode()
    }

    /**
     * A reminder of a program on channel epgId; live while the program is on.
     */
    data class ReminderUi(
        override val id: String,
        val epgTitle: String,
        val epgImageUrl: String?,
        override val programTitle: String?,
        override val programDescription: String?,
        override val startTime: Date?,
        override val stopTime: Date?,
        val isCurrentProgram: Boolean,
        val epgId: String,
        val isEnded: Boolean,
    ) : ReminderWithDateUIModel(), ProgramInfoUiHolder {

        override val liveTvTitle: String
            get() = epgTitle

        override val imageUrl: String?
            get() = epgImageUrl

        val liveTvId: String
            get() = epgId

        override val isLive: Boolean
            get() = isCurrentProgram

        override val isReminder: Boolean
            get() = true
    }
}
