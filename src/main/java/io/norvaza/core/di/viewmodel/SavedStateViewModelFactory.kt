package io.norvaza.core.di.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Makes a view model that takes its owner's SavedStateHandle, by the given (assisted) factory call.
 */
class SavedStateViewModelFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner,
    private val create: (SavedStateHandle) -> VM
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        create(handle) as T
}
