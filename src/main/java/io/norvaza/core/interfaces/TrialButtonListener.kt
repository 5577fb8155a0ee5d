package io.norvaza.core.interfaces

/**
 * A screen that answers the side bar's trial button.
 */
interface TrialButtonListener {
    fun onTrialButtonClick()
}
