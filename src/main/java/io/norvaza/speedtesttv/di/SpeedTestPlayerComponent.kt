/*
 * Dagger component for the speed-test screen: it combines SpeedTestModule with an
 * ApplicationTvProvider, exposes the view-model factory and injects the launch fragment.
 */
package io.norvaza.speedtesttv.di

import dagger.Component
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.speedtesttv.ui.LaunchSpeedTestFragment
import io.norvaza.speedtesttv.viewmodels.SpeedTestViewModel

@Component(
    modules = [
        (SpeedTestModule::class)
    ],
    dependencies = [(ApplicationTvProvider::class)]
)
interface SpeedTestPlayerComponent {

    fun speedTestDownloadViewModelFactory(): SpeedTestViewModel.Factory

    fun inject(target: LaunchSpeedTestFragment)

    @Component.Factory
    interface Factory {
        // The application-level provider must be passed in here, because the graph depends on it.
        fun create(appComponent: ApplicationTvProvider): SpeedTestPlayerComponent
    }
}
