package io.norvaza.core.utils

import timber.log.Timber

/**
 * Reports caught failures. No crash-reporting service is on the class path, so reports go to the
 * log under one tag.
 */
object CrashlyticsUtils {

    private const val TAG = "Crashlytics"

    fun logException(throwable: Throwable) {
        Timber.tag(TAG).e(throwable)
    }

    fun log(message: String) {
        Timber.tag(TAG).w(message)
    }
}
