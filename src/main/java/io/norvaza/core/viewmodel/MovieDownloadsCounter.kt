/*
 * Turns each emitted list of movie downloads into a count and forwards that count to the wrapped
 * collector.
 */
package io.norvaza.core.viewmodel

import io.norvaza.data.entity.download.movie.MovieDownload
import io.norvaza.data.interfaces.Downloadable

import kotlinx.coroutines.flow.FlowCollector

class MovieDownloadsCounter<T>(private val new: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Counts entries that are neither SUCCESS nor FAILED; statuses SUCCESS, FAILED and one
        // other give 1.
        this.new.emit((value as List<MovieDownload>).filter { it.status != Downloadable.Status.SUCCESS && it.status != Downloadable.Status.FAILED }.size)
    }
}
