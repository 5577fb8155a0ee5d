package io.norvaza.core.statelivedata.state

/**
 * Where a load stands: running, done with data, or failed with an error.
 */
enum class State {
    LOADING,
    SUCCESS,
    ERROR
}
