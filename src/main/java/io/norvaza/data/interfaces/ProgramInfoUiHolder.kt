package io.norvaza.data.interfaces

import java.util.Date

/**
 * One program row of a channel's guide: the live program or one with a reminder.
 */
interface ProgramInfoUiHolder {
    val id: String
    val liveTvTitle: String
    val imageUrl: String?
    val programTitle: String?
    val programDescription: String?
    val startTime: Date?
    val stopTime: Date?
    val isLive: Boolean
    val isReminder: Boolean
}
