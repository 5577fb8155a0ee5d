/*
 * Returns the viewModelStore of whatever ownerProducer yields, asked afresh on each call. The cast
 * fails if that value is null or not a ViewModelStoreOwner.
 */
package io.norvaza.tvliveplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStore6(private val ownerProducer: () -> Any?):(() -> ViewModelStore){
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore

    }

}
