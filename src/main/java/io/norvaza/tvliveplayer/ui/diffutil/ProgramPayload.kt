/*
 * Describes which part of a program row changed. Each class carries the new item's values so a
 * holder can update that part alone.
 */
package io.norvaza.tvliveplayer.ui.diffutil

sealed class ProgramPayload {

    data class UpdateTime(
        val isLive: Boolean,
        val leftTime: Long,
        val leftTimeInPercent: Float
    ): ProgramPayload()

    data class UpdateReminder(val isLive: Boolean, val isReminder: Boolean): ProgramPayload()

    data class UpdateAdditionalInfo(val expended: Boolean)
}
