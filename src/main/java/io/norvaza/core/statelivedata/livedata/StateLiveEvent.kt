/*
 * Gives a LiveEvent of StatefulData the same split into value, error and loading observers that
 * StateLiveData offers, through the same observeState, observeStateForever and observeStateOnce
 * entry points. An inner StateObserver dispatches each item by its state, and OneTimeObserver
 * unregisters itself after the first SUCCESS or ERROR.
 */
package io.norvaza.core.statelivedata.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.liveevent.LiveEvent
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData

open class StateLiveEvent<T> : LiveEvent<StatefulData<T>>() {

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
        // This observer stays registered with no owner until a success or error arrives and
        // removes it.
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
                    // Unlike StateLiveData, LOADING never forwards data here, even when the item
                    // carries some; only the loading flag is set.
                    loadingObserver.onChanged(true)
                }
                State.SUCCESS -> {
                    // Data is forwarded before the loading flag is cleared, so anything the
                    // loading observer does on false happens only after the value has been
                    // handled.
                    observer.onChanged(t.data as T)
                    loadingObserver.onChanged(false)
                }
                State.ERROR -> {
                    // The ERROR item needs a non-null error, or the cast throws and loading=false
                    // is never sent.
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
                // Removal follows delivery, so the terminal item still reaches all three observers
                // before this observer is detached from the event.
                removeObserver(this)
            }
        }
    }
}
