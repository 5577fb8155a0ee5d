/*
 * Describes a serializable downloadable item whose status and byte counters yield progress and
 * eligibility.
 */
package io.norvaza.data.interfaces

import java.io.Serializable

interface Downloadable : Serializable {

    var downloadId : Long?
    val downloadProgress : Double? // Calculates downloadProgress based on totalByteSize && byteSize.
        get() {
            val bytes = byteSize ?: return null
            val total = totalByteSize ?: return null
            // Percent, e.g. 512 of 2048 bytes gives 25.0; null while either count is unknown.
            return bytes.toDouble() / total * 100
        }
    var byteSize : Long?
    var totalByteSize : Long?
    var status : Status
    var pathToFile : String?
    val isAbleToDownload : Boolean
        get() = status == Status.NOT_DOWNLOADED || status == Status.FAILED
    val isDownloaded : Boolean
        get() = status == Status.SUCCESS

    enum class Status {
        NOT_DOWNLOADED,
        IN_PROGRESS,
        SUCCESS,
        PAUSED,
        FAILED,
        PENDING
    }
}
