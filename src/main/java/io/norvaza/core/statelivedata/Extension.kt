/*
 * Adds handle and handleOnce to both StateLiveData and StateLiveEvent, so a StateLiveDataHandler
 * can subscribe by passing only itself and a data observer. Unless overridden, errors go to the
 * handler's handleError and loading flags go to its handleLoading. Each function casts the handler
 * to LifecycleOwner and forwards to observeState or observeStateOnce, so the handler must also be
 * a LifecycleOwner or the cast throws ClassCastException.
 */
package io.norvaza.core.statelivedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.interfaces.StateLiveDataHandler
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveEvent

fun <T> StateLiveData<T>.handle(
    owner: StateLiveDataHandler,
    observer: Observer<T>,
    errorObserver: Observer<DataErrorType> = Observer { owner.handleError(it) },
    loadingObserver: Observer<Boolean> = Observer { owner.handleLoading(it) }) {
    // The subscription follows the handler's lifecycle through the owner-bound observe path.
    this.observeState(owner as LifecycleOwner, observer, errorObserver, loadingObserver)
}

fun <T> StateLiveData<T>.handleOnce(
    owner: StateLiveDataHandler,
    observer: Observer<T>,
    errorObserver: Observer<DataErrorType> = Observer { owner.handleError(it) },
    loadingObserver: Observer<Boolean> = Observer { owner.handleLoading(it) }) {
    // This uses the owner-bound one-shot variant, which detaches after the first success or error.
    this.observeStateOnce(owner as LifecycleOwner, observer, errorObserver, loadingObserver)
}

fun <T> StateLiveEvent<T>.handle(
    owner: StateLiveDataHandler,
    observer: Observer<T>,
    errorObserver: Observer<DataErrorType> = Observer { owner.handleError(it) },
    loadingObserver: Observer<Boolean> = Observer { owner.handleLoading(it) }) {
    this.observeState(owner as LifecycleOwner, observer, errorObserver, loadingObserver)
}

fun <T> StateLiveEvent<T>.handleOnce(
    owner: StateLiveDataHandler,
    observer: Observer<T>,
    errorObserver: Observer<DataErrorType> = Observer { owner.handleError(it) },
    loadingObserver: Observer<Boolean> = Observer { owner.handleLoading(it) }) {
    this.observeStateOnce(owner as LifecycleOwner, observer, errorObserver, loadingObserver)
}
