/*
 * Dagger component for the sport player screens that builds the scoped player objects from
 * SportPlayerModule on top of dependencies exposed by ApplicationTvProvider. It hands out the view
 * model factories and injects the two player fragments.
 */
package io.norvaza.tvsportplayer.di

import dagger.Component
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvcoreplayer.di.SportPlayerScope
import io.norvaza.tvsportplayer.ui.SportPlayerFragment
import io.norvaza.tvsportplayer.ui.SportVLCPlayerFragment
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel
import io.norvaza.tvsportplayer.viewmodel.SportPlayerViewModel
import io.norvaza.tvsportplayer.viewmodel.SportVLCPlayerViewModel

@Component(
    modules = [SportPlayerModule::class],
    dependencies = [ApplicationTvProvider::class]
)
@SportPlayerScope
interface SportPlayerComponent {
    /**
     * The application provider has to be passed to create because the component declares it as a
     * dependency, not as a module.
     */
    @Component.Factory
    interface Factory {
        fun create(
            appComponent: ApplicationTvProvider,
        ): SportPlayerComponent
    }

    fun playerViewModelFactory(): SportPlayerViewModel.Factory
    fun vlcPlayerViewModelFactory(): SportVLCPlayerViewModel.Factory
    fun mediaViewModelFactory(): SportMediaViewModel.Factory

    fun inject(target: SportPlayerFragment)
    fun inject(target: SportVLCPlayerFragment)
}
