/*
 * Creates the fake player view model from a SavedStateHandle, using the factory from the
 * activity-level fake player component reached through the fragment.
 */
package io.norvaza.tvfakeplayer.ui

import androidx.lifecycle.SavedStateHandle

import io.norvaza.tvfakeplayer.di.getActivityFakePlayerComponent
import io.norvaza.tvfakeplayer.viewmodel.FakePlayerViewModel

class FakePlayerFragmentPlayerViewModelFactory(
    private val fragment: FakePlayerFragment
) : (SavedStateHandle) -> FakePlayerViewModel {
    override fun invoke(it: SavedStateHandle): FakePlayerViewModel {
        // The handle is passed unchanged to the factory's create.
        return fragment.getActivityFakePlayerComponent()
            .playerViewModelFactory()
            .create(it)
    }
}
