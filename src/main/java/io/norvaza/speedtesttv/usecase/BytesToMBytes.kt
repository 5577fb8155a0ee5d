/*
 * Divides a byte count by 125000 and returns 0.0 for negative input; for example, 250000.0 gives
 * 2.0.
 */
package io.norvaza.speedtesttv.usecase

import javax.inject.Inject

/**
 * UseCase for converting Bytes to mBytes
 */
class BytesToMBytes @Inject constructor() {
    operator fun invoke(bytes: Double) = if (bytes < 0) 0.0 else bytes / BYTES_TO_MBYTES

    companion object {
        private const val BYTES_TO_MBYTES = 125000
    }
}
