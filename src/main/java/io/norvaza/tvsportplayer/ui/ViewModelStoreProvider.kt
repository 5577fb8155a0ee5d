/*
 * Resolves a ViewModelStore from the owner producer; a null or non-ViewModelStoreOwner result
 * makes the cast throw.
 */
package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
