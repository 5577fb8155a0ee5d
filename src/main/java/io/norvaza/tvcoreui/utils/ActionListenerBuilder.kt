package io.norvaza.tvcoreui.utils

class ActionListenerBuilder {

    private val actionDownMap = mutableMapOf<Int, () -> Unit>()
    private val actionUpMap = mutableMapOf<Int, () -> Unit>()

    /**
     * A key code listed twice, or in a later call, replaces the earlier action.
     */
    fun onActionDown(vararg keyCodes: Int, action: () -> Unit) {
        for (keyCode in keyCodes) {
            actionDownMap[keyCode] = action
        }
    }

    fun onActionUp(keyCodes: IntArray, action: () -> Unit) {
        for (keyCode in keyCodes) {
            actionUpMap[keyCode] = action
        }
    }

    fun build(): ActionListener {
        return ActionListener(
            actionDownMap,
            actionUpMap
        )
    }
}
