/*
 * Collects actions for key codes into separate key-down and key-up maps and wraps both maps in an
 * ActionListener.
 */
package io.norvaza.tvcoreui.utils

class ActionListenerBuilder {

    private val actionDownMap = mutableMapOf<Int, () -> Unit>()
    private val actionUpMap = mutableMapOf<Int, () -> Unit>()

    /**
     * Registering a key code again replaces its earlier action in that map.
     */
    fun onActionDown(keyCodes: IntArray, action: () -> Unit) {
        for (keyCode in keyCodes) {
            actionDownMap[keyCode] = action
        }
    }

    fun onActionUp(keyCodes: IntArray, action: () -> Unit) {
        for (keyCode in keyCodes) {
            actionUpMap[keyCode] = action
        }
    }

    fun onActionDown(keyCode: Int, vararg keyCodes: Int, action: () -> Unit) = onActionDown(intArrayOf(keyCode, *keyCodes), action)

    fun onActionUp(keyCode: Int, vararg keyCodes: Int, action: () -> Unit) = onActionUp(intArrayOf(keyCode, *keyCodes), action)

    /**
     * The listener gets these same mutable maps, not copies, so actions registered after build()
     * also show up in it.
     */
    fun build(): ActionListener {
        return ActionListener(
            actionDownMap,
            actionUpMap
        )
    }
}
