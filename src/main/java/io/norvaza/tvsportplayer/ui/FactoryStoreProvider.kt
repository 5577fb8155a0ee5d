/*
 * Resolves the view model store lazily: every invoke calls the owner producer again and returns
 * that owner's store.
 */
package io.norvaza.tvsportplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FactoryStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
