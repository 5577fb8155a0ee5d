/*
 * Factory function that turns a SavedStateHandle into a MovieVLCPlayerViewModel, using the VLC
 * player view model factory from the component that getActivityMoviePlayerComponent returns for
 * the fragment.
 */
package io.norvaza.tvmovieplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvmovieplayer.di.getActivityMoviePlayerComponent
import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel

class CreatePlayerViewModel(private val fragment: MovieVLCPlayerFragment) : (SavedStateHandle) -> MovieVLCPlayerViewModel
{
    override fun invoke(handle: SavedStateHandle): MovieVLCPlayerViewModel
    {
        return fragment.getActivityMoviePlayerComponent().vlcPlayerViewModelFactory().create(handle)
    }
}
