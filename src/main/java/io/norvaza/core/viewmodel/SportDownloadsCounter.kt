/*
 * Turns each emitted list of sport event downloads into a count and forwards that count to the
 * wrapped collector.
 */
package io.norvaza.core.viewmodel

import io.norvaza.data.entity.download.sport.SportEventDownload
import io.norvaza.data.interfaces.Downloadable

import kotlinx.coroutines.flow.FlowCollector

class SportDownloadsCounter<T>(private val new: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Counts entries that are neither SUCCESS nor FAILED; statuses SUCCESS, FAILED and one
        // other give 1.
        this.new.emit((value as List<SportEventDownload>).filter { it.status != Downloadable.Status.SUCCESS && it.status != Downloadable.Status.FAILED }.size)
    }
}
