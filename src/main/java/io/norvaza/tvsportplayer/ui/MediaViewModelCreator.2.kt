/*
 * Creates the sport media view model from a SavedStateHandle. It uses the factory on the component
 * that the fragment's getActivitySportPlayerComponent returns.
 */
package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel

internal class MediaViewModelCreator(private val fragment: SportVLCPlayerFragment) :
    Function1<SavedStateHandle, SportMediaViewModel> {
    override fun invoke(it: SavedStateHandle): SportMediaViewModel {
        return fragment.getActivitySportPlayerComponent()
            .mediaViewModelFactory().create(it)
    }

}
