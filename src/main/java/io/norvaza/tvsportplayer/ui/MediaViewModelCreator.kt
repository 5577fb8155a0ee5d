/*
 * Builds a SportMediaViewModel from a SavedStateHandle by calling a stored creation function.
 */
package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel

internal class MediaViewModelCreator(private val create: (SavedStateHandle) -> SportMediaViewModel) :
    (SavedStateHandle) -> SportMediaViewModel {
    /**
     * Both fragment constructors resolve the activity's sport player component and use its
     * mediaViewModelFactory, so either fragment type gets its media view model from the same
     * factory.
     */
    constructor(fragment: SportPlayerFragment) :
        this({ fragment.getActivitySportPlayerComponent().mediaViewModelFactory().create(it) })
    constructor(fragment: SportVLCPlayerFragment) :
        this({ fragment.getActivitySportPlayerComponent().mediaViewModelFactory().create(it) })

    override fun invoke(savedStateHandle: SavedStateHandle): SportMediaViewModel {
        return create(savedStateHandle)
    }
}
