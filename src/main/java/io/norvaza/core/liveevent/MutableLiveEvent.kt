package io.norvaza.core.liveevent

/**
 * The LiveEvent that its owner (a view model) sets.
 */
class MutableLiveEvent<T> : LiveEvent<T>() {

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }
}
