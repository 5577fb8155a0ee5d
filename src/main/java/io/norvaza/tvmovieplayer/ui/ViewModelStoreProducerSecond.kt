package io.norvaza.tvmovieplayer.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Represents a [ViewModelStore] producer.
 * Provides the viewModelStore instance of the owner returned by [ownerProducer].
 */
class ViewModelStoreProducerSecond(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * The owner is looked up again on every call, so this producer keeps no store of its own.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
