/*
 * Builds the LiveVLCPlayerViewModel by taking the VLC player view model factory from the
 * activity-level live TV player component. The SavedStateHandle is passed unchanged to that
 * factory's create call.
 */
package io.norvaza.tvliveplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvliveplayer.di.getActivityLiveTvPlayerComponent
import io.norvaza.tvliveplayer.viewmodel.LiveVLCPlayerViewModel

internal class PlayerViewModelInitializer(private val fragment: LiveTvVLCPlayerFragment) :
    (SavedStateHandle) -> LiveVLCPlayerViewModel {
    override fun invoke(it: SavedStateHandle): LiveVLCPlayerViewModel {
        return fragment.getActivityLiveTvPlayerComponent().vlcPlayerViewModelFactory().create(it)
    }
}
