/*
 * Function object yielding a ViewModelStore, calling the wrapped owner producer again on every
 * invoke.
 */
package io.norvaza.tvshowplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
