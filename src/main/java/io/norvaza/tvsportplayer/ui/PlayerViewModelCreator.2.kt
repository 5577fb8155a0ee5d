/*
 * Creates the VLC player view model from a SavedStateHandle, through the factory on the component
 * that getActivitySportPlayerComponent returns. It works the same way as MediaViewModelCreator.
 */
package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.viewmodel.SportVLCPlayerViewModel

internal class PlayerViewModelCreator(private val fragment: SportVLCPlayerFragment) :
    Function1<SavedStateHandle, SportVLCPlayerViewModel> {
    override fun invoke(it: SavedStateHandle): SportVLCPlayerViewModel {
        return fragment.getActivitySportPlayerComponent()
            .vlcPlayerViewModelFactory().create(it)
    }

}
