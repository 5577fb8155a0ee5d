/*
 * Holds maps from key code to action for key-down and key-up events.
 */
package io.norvaza.tvcoreui.utils

data class ActionListener(
    val actionDownMap: Map<Int, () -> Unit>,
    val actionUpMap: Map<Int, () -> Unit>
)
