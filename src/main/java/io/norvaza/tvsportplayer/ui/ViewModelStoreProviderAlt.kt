/*
 * Calls the owner producer on each invoke and returns its ViewModelStore; the cast throws unless
 * the result is a ViewModelStoreOwner.
 */
package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderAlt(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
