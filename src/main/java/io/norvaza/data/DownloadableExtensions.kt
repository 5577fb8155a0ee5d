package io.norvaza.data

import io.norvaza.data.interfaces.Downloadable

/**
 * Takes over the download state (id, file, sizes, status) of [downloadable]; null changes nothing.
 */
fun Downloadable.applyDownloadable(downloadable: Downloadable?): Downloadable = apply {
    downloadable ?: return@apply
    downloadId = downloadable.downloadId
    pathToFile = downloadable.pathToFile
    byteSize = downloadable.byteSize
    totalByteSize = downloadable.totalByteSize
    status = downloadable.status
}
