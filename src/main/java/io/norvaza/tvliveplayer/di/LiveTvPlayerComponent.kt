/*
 * Dagger component that injects the two live player fragments and hands out the three ViewModel
 * factories. Context, SettingsRepo and other app-wide objects come from ApplicationTvProvider, and
 * LiveTvPlayerModule builds the player objects. Because of LivePlayerScope, each component
 * instance keeps one instance of each scoped binding and shares it with every fragment and factory
 * it serves.
 */
package io.norvaza.tvliveplayer.di

import dagger.Component
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvcoreplayer.di.LivePlayerScope
import io.norvaza.tvliveplayer.ui.LiveTvPlayerFragment
import io.norvaza.tvliveplayer.ui.LiveTvVLCPlayerFragment
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel
import io.norvaza.tvliveplayer.viewmodel.LivePlayerViewModel
import io.norvaza.tvliveplayer.viewmodel.LiveVLCPlayerViewModel

@Component(dependencies = [ApplicationTvProvider::class], modules = [LiveTvPlayerModule::class])
@LivePlayerScope
interface LiveTvPlayerComponent {
    fun inject(fragment: LiveTvPlayerFragment)
    fun inject(fragment: LiveTvVLCPlayerFragment)
    fun mediaViewModelFactory(): LiveMediaViewModel.Factory
    fun playerViewModelFactory(): LivePlayerViewModel.Factory
    fun vlcPlayerViewModelFactory(): LiveVLCPlayerViewModel.Factory

    /**
     * Dagger generates the implementation; create needs the application provider, and a new
     * component brings a new set of scoped players.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationTvProvider): LiveTvPlayerComponent
    }
}
