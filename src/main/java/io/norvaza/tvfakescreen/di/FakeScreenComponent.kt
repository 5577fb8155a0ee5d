/*
 * Declares the component that injects both link live TV fragments; its factory is the only way to
 * build it, and takes the provider whose objects fill their fields.
 */
package io.norvaza.tvfakescreen.di

import dagger.Component

import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvfakescreen.ui.fragment.LinkLiveTvFragment
import io.norvaza.tvfakescreen.ui.fragment.LinkLiveTvGridFragment

/**
 * Gets its dependencies from ApplicationTvProvider, which the factory must be given.
 */
@Component(dependencies = [ApplicationTvProvider::class])
interface FakeScreenComponent {
    fun inject(linkLiveTvFragment: LinkLiveTvFragment)

    fun inject(linkLiveTvGridFragment: LinkLiveTvGridFragment)

    @Component.Factory
    interface Factory {
        // Pass the application-level provider.
        fun create(applicationTvProvider: ApplicationTvProvider): FakeScreenComponent
    }
}
