// Stand-in for Fetch2 (com.tonyodev.fetch2), because no registry serves it. Only what the app sets:
// how often a running download reports its progress.
package com.tonyodev.fetch2

import android.content.Context

class FetchConfiguration private constructor(internal val progressReportingIntervalMillis: Long) {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var progressReportingIntervalMillis = 2000L

        fun setProgressReportingInterval(progressReportingIntervalMillis: Long): Builder = apply {
            this.progressReportingIntervalMillis = progressReportingIntervalMillis
        }

        fun build(): FetchConfiguration = FetchConfiguration(progressReportingIntervalMillis)
    }
}
