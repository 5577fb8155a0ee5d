package io.norvaza.core.utils

import android.app.Activity

object UpdateUtils {

    /**
     * Compares two dotted version names part by part as numbers, so "1.10" is newer than "1.9" and
     * "1.2" equals "1.2.0". A part that is not a number, or a missing version, counts as 0.
     * Returns -1 when [first] is older than [second], 0 when they are equal and 1 when it is newer.
     */
    fun versionCompare(first: String?, second: String?): Int {
        val firstParts = first.orEmpty().split(".")
        val secondParts = second.orEmpty().split(".")
        for (index in 0 until maxOf(firstParts.size, secondParts.size)) {
            val firstPart = firstParts.getOrNull(index)?.trim()?.toIntOrNull() ?: 0
            val secondPart = secondParts.getOrNull(index)?.trim()?.toIntOrNull() ?: 0
            if (firstPart != secondPart) return firstPart.compareTo(secondPart).coerceIn(-1, 1)
        }
        return 0
    }

    /**
     * True when the server offers a newer version code than the installed one; an unknown code on
     * either side never asks for an update.
     */
    fun shouldUpdate(latestVersion: Int?, currentVersion: Int?): Boolean =
        latestVersion != null && currentVersion != null && latestVersion > currentVersion

    /**
     * For an install from the store, updates come through the store's own update service. That
     * service is not on the class path, so it never reports an update: neither [updateApp] nor
     * [cancellationCallback] runs, and the app starts as it is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateWithPlayStore(activity: Activity, updateApp: () -> Unit, cancellationCallback: () -> Unit) = Unit
}
