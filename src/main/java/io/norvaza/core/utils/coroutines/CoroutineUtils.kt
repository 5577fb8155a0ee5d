package io.norvaza.core.utils.coroutines

import io.norvaza.core.utils.CrashlyticsUtils
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineUtils {

    /**
     * Catches what a launched coroutine throws and reports it, so a failed job does not crash the
     * app. Cancellation is not passed to a handler, so it never shows up here.
     */
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        CrashlyticsUtils.logException(throwable)
    }
}
