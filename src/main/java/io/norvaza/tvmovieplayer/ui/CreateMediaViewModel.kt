/*
 * Factory function that turns a SavedStateHandle into a MovieMediaViewModel, using the media view
 * model factory from the component that getActivityMoviePlayerComponent returns for the fragment.
 */
package io.norvaza.tvmovieplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvmovieplayer.di.getActivityMoviePlayerComponent
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel

class CreateMediaViewModel(private val fragment: MovieVLCPlayerFragment) : (SavedStateHandle) -> MovieMediaViewModel
{
    override fun invoke(handle: SavedStateHandle): MovieMediaViewModel
    {
        return fragment.getActivityMoviePlayerComponent().mediaViewModelFactory().create(handle)
    }
}
