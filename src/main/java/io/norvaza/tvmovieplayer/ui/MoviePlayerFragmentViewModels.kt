/*
 * Builds the fragment's media and player view models with factories from
 * getActivityMoviePlayerComponent, handing each factory the caller's SavedStateHandle.
 */
package io.norvaza.tvmovieplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvmovieplayer.di.getActivityMoviePlayerComponent
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel
import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel

/**
 * Looks up the component and its factory again on each call instead of keeping them.
 */
fun MoviePlayerFragment.createMediaViewModel(savedStateHandle: SavedStateHandle): MovieMediaViewModel {
    return getActivityMoviePlayerComponent().mediaViewModelFactory()
        .create(savedStateHandle)
}

/**
 * Works like createMediaViewModel but uses the player view model factory.
 */
fun MoviePlayerFragment.createPlayerViewModel(savedStateHandle: SavedStateHandle): MoviePlayerViewModel {
    return getActivityMoviePlayerComponent().playerViewModelFactory()
        .create(savedStateHandle)
}
