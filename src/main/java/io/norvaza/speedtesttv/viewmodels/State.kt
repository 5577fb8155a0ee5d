/*
 * Holds an immutable snapshot of the speed test's state. The view model replaces it through copy.
 */
package io.norvaza.speedtesttv.viewmodels

import io.norvaza.core.error.DataErrorType

data class State(
    val isDownloading: Boolean = false,
    val isFinished: Boolean = false,
    val bytesPerSecSpeed: Double = 0.0,
    val isMediaAdded: Boolean = false,
    val progress: Long = 0L,
    val error: DataErrorType? = null
)
