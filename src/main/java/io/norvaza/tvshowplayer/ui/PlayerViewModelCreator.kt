/*
 * Builds the VLC player view model from a SavedStateHandle using the VLC factory on the fragment's
 * activity-level player component, so the creator fits a (SavedStateHandle) -> view model slot.
 */
package io.norvaza.tvshowplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvshowplayer.di.getActivityTvShowPlayerComponent
import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel

internal class PlayerViewModelCreator(private val fragment: TvShowVLCPlayerFragment): (SavedStateHandle) -> TvShowVLCPlayerViewModel {
    override fun invoke(savedState: SavedStateHandle): TvShowVLCPlayerViewModel {
        return fragment.getActivityTvShowPlayerComponent()
            .vlcPlayerViewModelFactory()
            .create(savedState)
    }
}
