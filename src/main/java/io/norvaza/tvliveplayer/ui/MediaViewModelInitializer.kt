/*
 * Builds the LiveMediaViewModel by taking the media view model factory from the activity-level
 * live TV player component. The SavedStateHandle is passed unchanged to that factory's create
 * call.
 */
package io.norvaza.tvliveplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvliveplayer.di.getActivityLiveTvPlayerComponent
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel

internal class MediaViewModelInitializer(private val fragment: LiveTvVLCPlayerFragment) :
    (SavedStateHandle) -> LiveMediaViewModel {
    override fun invoke(it: SavedStateHandle): LiveMediaViewModel {
        return fragment.getActivityLiveTvPlayerComponent().mediaViewModelFactory().create(it)
    }
}
