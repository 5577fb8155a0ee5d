package io.norvaza.core.statelivedata.state

import io.norvaza.core.error.DataErrorType

/**
 * The result of a load: its state, the data it gave (if any) and, for ERROR, what went wrong.
 */
data class StatefulData<out T>(
    val state: State,
    val data: T? = null,
    val error: DataErrorType? = null
) {
    companion object {
        fun <T> loading(): StatefulData<T> = StatefulData(State.LOADING)

        fun <T> success(data: T?): StatefulData<T> = StatefulData(State.SUCCESS, data)

        fun <T> error(error: DataErrorType): StatefulData<T> = StatefulData(State.ERROR, error = error)
    }
}

val StatefulData<*>.isSuccess: Boolean
    get() = state == State.SUCCESS

val StatefulData<*>.isError: Boolean
    get() = state == State.ERROR

/**
 * Several loads seen as one: an error in any of them makes an error, else one still loading makes
 * the whole loading, else it succeeded.
 */
fun List<StatefulData<*>>.getMergedState(): State = when {
    any { it.isError } -> State.ERROR
    any { it.state == State.LOADING } -> State.LOADING
    else -> State.SUCCESS
}

/**
 * The first error among the loads, null when none failed.
 */
fun List<StatefulData<*>>.getMergedError(): DataErrorType? = firstNotNullOfOrNull { it.error }
