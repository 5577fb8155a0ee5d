/*
 * Creates the TV show player view model for a given saved state handle. It uses the factory from
 * the activity-level TV show player component that the fragment looks up.
 */
package io.norvaza.tvshowplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvshowplayer.di.getActivityTvShowPlayerComponent
import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel

private class PlayerViewModelProvider(private val fragment: TvShowPlayerFragment) :
    (SavedStateHandle) -> TvShowPlayerViewModel {
    override fun invoke(handle: SavedStateHandle): TvShowPlayerViewModel {
        return fragment
            .getActivityTvShowPlayerComponent()
            .playerViewModelFactory().create(handle)
    }
}
