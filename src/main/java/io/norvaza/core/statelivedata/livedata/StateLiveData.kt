/*
 * Wraps a LiveData of StatefulData so callers can observe plain values, errors and loading flags
 * through three separate observers. Every observeState variant wraps the three observers in an
 * inner StateObserver, which switches on the state and passes each part to the matching observer.
 * OneTimeObserver reuses that dispatch and unregisters itself from this LiveData after the first
 * SUCCESS or ERROR. The variants differ only in whether they register with a lifecycle owner or
 * forever.
 */
package io.norvaza.core.statelivedata.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData

open class StateLiveData<T> : LiveData<StatefulData<T>>() {

    fun observeState(
        owner: LifecycleOwner,
        observer: Observer<T>,
        errorObserver: Observer<DataErrorType> = Observer {},
        loadingObserver: Observer<Boolean> = Observer {}
    ) {
        observe(owner, StateObserver(observer, errorObserver, loadingObserver))
    }

    fun observeStateForever(
        observer: Observer<T>,
        errorObserver: Observer<DataErrorType> = Observer {},
        loadingObserver: Observer<Boolean> = Observer {}
    ) {
        observeForever(StateObserver(observer, errorObserver, loadingObserver))
    }

    fun observeStateOnce(
        observer: Observer<T>,
        errorObserver: Observer<DataErrorType> = Observer {},
        loadingObserver: Observer<Boolean> = Observer {}) {
        // With no owner, this observer stays attached until it removes itself, so it is never
        // removed if no success or error ever arrives.
        observeForever(OneTimeObserver(observer, errorObserver, loadingObserver))
    }

    fun observeStateOnce(
        owner: LifecycleOwner,
        observer: Observer<T>,
        errorObserver: Observer<DataErrorType> = Observer {},
        loadingObserver: Observer<Boolean> = Observer {}) {
        observe(owner, OneTimeObserver(observer, errorObserver, loadingObserver))
    }

    private open inner class StateObserver(
        private val observer: Observer<T>,
        private val errorObserver: Observer<DataErrorType> = Observer {},
        private val loadingObserver: Observer<Boolean> = Observer {}
    ) : Observer<StatefulData<T>> {

        override fun onChanged(t: StatefulData<T>) {
            when (t.state) {
                State.LOADING -> {
                    // Data that comes with a LOADING item is delivered when it is non-null, so the
                    // observer can receive a value before the loading flag turns true.
                    t.data?.let { observer.onChanged(it) }
                    loadingObserver.onChanged(true)
                }
                State.SUCCESS -> {
                    observer.onChanged(t.data as T)
                    loadingObserver.onChanged(false)
                }
                State.ERROR -> {
                    // An ERROR item must carry a non-null error, otherwise this cast throws before
                    // the loading flag is cleared.
                    errorObserver.onChanged(t.error as DataErrorType)
                    loadingObserver.onChanged(false)
                }
            }
        }
    }

    private inner class OneTimeObserver(
        observer: Observer<T>,
        errorObserver: Observer<DataErrorType> = Observer {},
        loadingObserver: Observer<Boolean> = Observer {}
    ) : StateObserver(observer, errorObserver, loadingObserver) {

        // Detaches itself once any non-loading state has been delivered
        override fun onChanged(t: StatefulData<T>) {
            super.onChanged(t)
            if (t?.state != State.LOADING) {
                // Removal runs after super.onChanged, so the final value and loading=false still
                // reach the observers. For example, LOADING then SUCCESS gives two deliveries, and
                // the observer is removed after the second.
                removeObserver(this)
            }
        }
    }
}
