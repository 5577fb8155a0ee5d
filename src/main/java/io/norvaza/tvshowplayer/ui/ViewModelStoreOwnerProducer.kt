/*
 * Calls the owner producer on every invoke and returns that owner's ViewModelStore, so the owner
 * only has to exist when the store is asked for.
 */
package io.norvaza.tvshowplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
