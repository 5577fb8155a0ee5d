package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel

internal class MediaViewModelCreator(private val fragment: SportPlayerFragment) :
    (SavedStateHandle) -> SportMediaViewModel {
    override fun invoke(savedStateHandle: SavedStateHandle): SportMediaViewModel {
        // The factory is looked up on every call, and the given SavedStateHandle goes to create.
        return fragment.getActivitySportPlayerComponent().mediaViewModelFactory()
            .create(savedStateHandle)
    }
}
