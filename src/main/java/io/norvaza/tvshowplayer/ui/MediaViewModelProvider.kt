/*
 * Creates the TV show media view model for a given saved state handle. It uses the factory from
 * the activity-level TV show player component that the fragment looks up.
 */
package io.norvaza.tvshowplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvshowplayer.di.getActivityTvShowPlayerComponent
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel

private class MediaViewModelProvider(private val fragment: TvShowPlayerFragment) :
    (SavedStateHandle) -> TvShowMediaViewModel {
    override fun invoke(handle: SavedStateHandle): TvShowMediaViewModel {
        return fragment
            .getActivityTvShowPlayerComponent()
            .mediaViewModelFactory().create(handle)
    }
}
