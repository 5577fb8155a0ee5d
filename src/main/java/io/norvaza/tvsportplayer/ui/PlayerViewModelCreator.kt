package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.viewmodel.AbsPlayerViewModel

/**
 * The Exo fragment gets its SportPlayerViewModel, the VLC fragment its SportVLCPlayerViewModel,
 * each from the activity component's factory.
 */
internal class PlayerViewModelCreator(private val create: (SavedStateHandle) -> AbsPlayerViewModel) :
    (SavedStateHandle) -> AbsPlayerViewModel {
    constructor(fragment: SportPlayerFragment) :
        this({ fragment.getActivitySportPlayerComponent().playerViewModelFactory().create(it) })
    constructor(fragment: SportVLCPlayerFragment) :
        this({ fragment.getActivitySportPlayerComponent().vlcPlayerViewModelFactory().create(it) })

    override fun invoke(savedStateHandle: SavedStateHandle): AbsPlayerViewModel {
        // The factory is looked up on every call, and the given SavedStateHandle goes to create.
        return create(savedStateHandle)
    }
}
