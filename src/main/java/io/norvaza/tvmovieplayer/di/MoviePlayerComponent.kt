/*
 * Dagger component that builds the movie player graph from MoviePlayerModule plus the dependencies
 * exposed by ApplicationTvProvider. Because it is under MoviePlayerScope, scoped objects such as
 * the player and the track selector are shared for the component's lifetime. Callers create it
 * through the Factory, then pull view-model factories or inject the two fragments.
 */
package io.norvaza.tvmovieplayer.di

import dagger.Component

import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.tvcoreplayer.di.MoviePlayerScope
import io.norvaza.tvmovieplayer.ui.MoviePlayerFragment
import io.norvaza.tvmovieplayer.ui.MovieVLCPlayerFragment
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel
import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel
import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel

@MoviePlayerScope
@Component(dependencies = [ApplicationTvProvider::class], modules = [MoviePlayerModule::class])
interface MoviePlayerComponent {

    @Component.Factory
    interface Factory {

        fun create(appComponent: ApplicationTvProvider): MoviePlayerComponent
    }

    fun mediaViewModelFactory(): MovieMediaViewModel.Factory

    fun playerViewModelFactory(): MoviePlayerViewModel.Factory

    fun vlcPlayerViewModelFactory(): MovieVLCPlayerViewModel.Factory

    fun inject(target: MoviePlayerFragment)

    fun inject(target: MovieVLCPlayerFragment)
}
