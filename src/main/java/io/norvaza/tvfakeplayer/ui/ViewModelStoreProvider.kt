/*
 * Supplies a ViewModelStore lazily, calling the owner producer on every invocation so the store
 * comes from whichever owner it returns then.
 */
package io.norvaza.tvfakeplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
