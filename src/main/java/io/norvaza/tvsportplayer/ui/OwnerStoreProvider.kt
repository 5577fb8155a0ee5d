/*
 * Every invoke asks the owner producer for an owner and returns its view model store, so the
 * lookup waits until it is needed.
 */
package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
