/*
 * Dagger component for one TvShowPlayerScope, built by its Factory from the app-level
 * ApplicationTvProvider plus TvShowPlayerModule. Fragments obtain it and either inject fields or
 * pull the ViewModel factories it exposes.
 */
package io.norvaza.tvshowplayer.di

import dagger.Component

import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvcoreplayer.di.TvShowPlayerScope
import io.norvaza.tvshowplayer.ui.TvShowPlayerFragment
import io.norvaza.tvshowplayer.ui.TvShowVLCPlayerFragment
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel
import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel
import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel

@TvShowPlayerScope
@Component(
    dependencies = [ApplicationTvProvider::class],
    modules = [TvShowPlayerModule::class]
)
interface TvShowPlayerComponent {
    fun mediaViewModelFactory(): TvShowMediaViewModel.Factory
    fun playerViewModelFactory(): TvShowPlayerViewModel.Factory
    fun vlcPlayerViewModelFactory(): TvShowVLCPlayerViewModel.Factory
    fun inject(target: TvShowPlayerFragment)
    fun inject(target: TvShowVLCPlayerFragment)

    @Component.Factory
    interface Factory {
        // The application provider supplies dependencies the module needs, such as Context and
        // SettingsRepo.
        fun create(appComponent: ApplicationTvProvider): TvShowPlayerComponent
    }
}
