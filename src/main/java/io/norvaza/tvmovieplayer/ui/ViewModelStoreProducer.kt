package io.norvaza.tvmovieplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Represents a [ViewModelStore] producer.
 * Provides the viewModelStore instance of the owner returned by [ownerProducer].
 */
class ViewModelStoreProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * Calls ownerProducer on each invocation, so the store is never cached here.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
