package io.norvaza.tvliveplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvliveplayer.di.getActivityLiveTvPlayerComponent
import io.norvaza.tvliveplayer.viewmodel.LivePlayerViewModel

/**
 * Creates [LivePlayerViewModel] from a [SavedStateHandle]
 * */
private val LiveTvPlayerFragment.playerViewModelCreator: (SavedStateHandle) -> LivePlayerViewModel
    get() = {
        getActivityLiveTvPlayerComponent()
            .playerViewModelFactory().create(it)
    }
