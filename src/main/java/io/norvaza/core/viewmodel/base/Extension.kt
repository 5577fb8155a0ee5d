package io.norvaza.core.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.norvaza.core.liveevent.MutableLiveEvent
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.coroutines.CoroutineUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launches in the view model's scope; what the block throws is reported, not rethrown, and the job
 * ends with the view model.
 */
fun ViewModel.launchWithErrorHandler(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(CoroutineUtils.errorHandler + coroutineContext, block = block)

/**
 * Publishes LOADING, then the result of the call (run on dispatcher). A result whose data may be
 * null is published as it is: the data of a StatefulData is nullable anyway.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModel.launchWithSubscription(
    mutableStateLiveData: MutableStateLiveData<T>,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    callableAsync: suspend CoroutineScope.() -> StatefulData<T?>
): Job = launchWithErrorHandler {
    mutableStateLiveData.value = StatefulData.loading()
    mutableStateLiveData.value = withContext(dispatcher, callableAsync) as StatefulData<T>
}

/**
 * Publishes the value the call gives as one event.
 */
fun <T> ViewModel.launchWithSubscription(
    mutableLiveEvent: MutableLiveEvent<T>,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    callableAsync: suspend CoroutineScope.() -> T
): Job = launchWithErrorHandler {
    mutableLiveEvent.setValue(withContext(dispatcher, callableAsync))
}

/**
 * Emits the data of the call's result; a result without data (a failed load) emits nothing.
 */
fun <T> ViewModel.launchWithSubscription(
    mutableSharedFlow: MutableSharedFlow<T>,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    callableAsync: suspend CoroutineScope.() -> StatefulData<T>
): Job = launchWithErrorHandler {
    withContext(dispatcher, callableAsync).data?.let { mutableSharedFlow.emit(it) }
}
