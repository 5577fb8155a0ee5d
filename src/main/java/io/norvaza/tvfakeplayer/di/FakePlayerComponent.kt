/*
 * Dagger graph for the fake player, scoped to FakePlayerScope and created from an
 * ApplicationTvProvider; it hands out the view model factory and injects the fragment.
 */
package io.norvaza.tvfakeplayer.di

import dagger.Component

import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvcoreplayer.di.FakePlayerScope
import io.norvaza.tvfakeplayer.ui.FakePlayerFragment
import io.norvaza.tvfakeplayer.viewmodel.FakePlayerViewModel

@FakePlayerScope
@Component(dependencies = [ApplicationTvProvider::class], modules = [FakePlayerModule::class])
interface FakePlayerComponent {
    fun playerViewModelFactory(): FakePlayerViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationTvProvider): FakePlayerComponent
    }

    fun inject(fragment: FakePlayerFragment)
}
