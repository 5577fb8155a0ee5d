/*
 * Dagger module that supplies the Fetch download client used by the speed test.
 */
package io.norvaza.speedtesttv.di

import android.content.Context
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import dagger.Module
import dagger.Provides

@Module
class SpeedTestModule {
    @Provides
    fun provideFetch(context: Context): Fetch {
        val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(context)
            .setProgressReportingInterval(1000)
            .build()
        // The configuration is set before the default instance is requested, so that instance is
        // built with it.
        Fetch.setDefaultInstanceConfiguration(fetchConfiguration)
        return Fetch.getDefaultInstance()
    }
}
