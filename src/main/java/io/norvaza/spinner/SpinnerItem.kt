/*
 * Display name, which toString returns for adapter rows, plus an unavailability flag.
 */
package io.norvaza.spinner

data class SpinnerItem(val name: String, val isItemUnavailable: Boolean = false) {
    override fun toString() = name
}
