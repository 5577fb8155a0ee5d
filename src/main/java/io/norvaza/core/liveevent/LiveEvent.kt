/*
 * Wraps each registered observer in an EventObserver that forwards a value only after setValue has
 * flagged it. A newly registered observer starts unflagged, so it does not receive the value
 * already stored. The observers set is shared by registration, removal and setValue.
 */
package io.norvaza.core.liveevent

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData that delivers to each observer only values set after the last delivery,
 * so a stored value is not replayed as a new event.
 */
open class LiveEvent<T> : LiveData<T>() {

    private val observers = mutableSetOf<EventObserver<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each registration creates a new wrapper, so registering the same observer twice adds two
        // wrappers.
        EventObserver(observer).also {
            observers.add(it)
            super.observe(owner, it)
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        EventObserver(observer).also {
            observers.add(it)
            super.observeForever(it)
        }
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Defaults to the passed observer so that a wrapper passed in directly is removed as is.
        var target: Observer<in T> = observer
        if (!observers.remove<Observer<in T>>(observer)) {
            // The caller passed the original observer; look up its wrapper instead.
            observers.firstOrNull { o -> o.observer == observer }?.let {
                observers.remove(it)
                target = it
            }
        }
        // If no wrapper matches, the unchanged observer is handed to the superclass.
        super.removeObserver(target)
    }

    @MainThread
    override fun setValue(value: T) {
        // Flags every wrapper before the superclass dispatches. Each active observer then sees the
        // flag set when onChanged runs, and inactive ones keep it until they become active.
        notifyObservers()
        super.setValue(value)
    }

    @MainThread
    override fun postValue(value: T) {
        // LiveData later calls setValue on the main thread with the posted value, and that call
        // does the flagging.
        super.postValue(value)
    }

    @MainThread
    private fun notifyObservers() {
        for (observer in observers) {
            observer.notifyNewValue()
        }
    }

    private class EventObserver<T>(val observer: Observer<in T>) : Observer<T> {

        private var hasUnprocessedChange = false

        @MainThread
        fun notifyNewValue() {
            hasUnprocessedChange = true
        }

        @MainThread
        override fun onChanged(t: T) {
            // Only the first delivery after a flag passes through; e.g. setValue(1) followed by a
            // lifecycle restart delivers 1 once.
            if (hasUnprocessedChange) {
                hasUnprocessedChange = false
                observer.onChanged(t)
            }
        }
    }
}
