package io.norvaza.tvliveplayer.ui

import androidx.lifecycle.SavedStateHandle
import io.norvaza.tvliveplayer.di.getActivityLiveTvPlayerComponent
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel

/**
 * Creates [LiveMediaViewModel] from a [SavedStateHandle]
 * */
private val LiveTvPlayerFragment.mediaViewModelCreator: (SavedStateHandle) -> LiveMediaViewModel
    get() = {
        getActivityLiveTvPlayerComponent()
            .mediaViewModelFactory().create(it)
    }
