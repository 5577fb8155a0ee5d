/*
 * Converts byte counts to whole megabytes by dividing by 1024 twice, with truncation, and formats
 * them for display.
 */
package io.norvaza.core.utils

object ByteSizeUtils {
    private const val BYTEs_IN_KB = 1024
    private const val KBs_IN_MB = 1024
    private const val MBs_IN_GB = 1024

    fun fileSizeString(bytes: Long): String {
        val megabytes = bytes / BYTEs_IN_KB / KBs_IN_MB
        val gigabytes = (megabytes.toDouble() / MBs_IN_GB).round(2)

        return when {
            // Below 1024 MB the MB count is shown; 1536 MB switches to the GB figure built from
            // 1536 / 1024 = 1.5.
            megabytes < MBs_IN_GB -> "$megabytes MB"
            else -> "$gigabytes GB"
        }
    }

    fun toMegabytes(bytes: Long): Long {
        return bytes / BYTEs_IN_KB / KBs_IN_MB
    }
}
