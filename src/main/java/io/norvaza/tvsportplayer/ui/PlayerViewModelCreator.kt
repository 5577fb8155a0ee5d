package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.viewmodel.SportPlayerViewModel

internal class PlayerViewModelCreator(private val fragment: SportPlayerFragment) :
    (SavedStateHandle) -> SportPlayerViewModel {
    override fun invoke(savedStateHandle: SavedStateHandle): SportPlayerViewModel {
        // The factory is looked up on every call, and the given SavedStateHandle goes to create.
        return fragment.getActivitySportPlayerComponent().playerViewModelFactory()
            .create(savedStateHandle)
    }
}
