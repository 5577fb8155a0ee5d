/*
 * Calls the owner producer on each use and returns that owner's ViewModelStore. An owner that is
 * not a ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package io.norvaza.tvliveplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProviderOne(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
