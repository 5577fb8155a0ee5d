/*
 * Builds the media view model from a SavedStateHandle using the factory on the fragment's
 * activity-level player component, so the creator can be passed wherever a (SavedStateHandle) ->
 * view model function is expected.
 */
package io.norvaza.tvshowplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvshowplayer.di.getActivityTvShowPlayerComponent
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel

internal class MediaViewModelCreator(private val fragment: TvShowVLCPlayerFragment) : (SavedStateHandle) -> TvShowMediaViewModel {
    override fun invoke(savedState: SavedStateHandle): TvShowMediaViewModel {
        return fragment.getActivityTvShowPlayerComponent()
            .mediaViewModelFactory()
            .create(savedState)
    }
}
