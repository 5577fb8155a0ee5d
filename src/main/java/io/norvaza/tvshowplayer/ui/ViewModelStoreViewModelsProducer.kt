/*
 * Looks up the owner again on each invoke and hands back its current ViewModelStore, so no store
 * is held between calls.
 */
package io.norvaza.tvshowplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreViewModelsProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
