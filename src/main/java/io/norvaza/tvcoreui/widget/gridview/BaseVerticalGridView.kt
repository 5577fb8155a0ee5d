/*
 * Vertical leanback grid where key presses can move focus out of either end only when the counter
 * treats them as single events.
 */
package io.norvaza.tvcoreui.widget.gridview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.setFocusOutAllowed

import io.norvaza.tvcoreui.ui.containsView
import io.norvaza.tvcoreui.utils.MultipleKeyEventCounter

open class BaseVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    private val multipleKeyEventCounter by lazy { MultipleKeyEventCounter() }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocusedView: View? = super.focusSearch(focused, direction)
        // A target outside the grid means focus is leaving, so the counter starts over.
        if (nextFocusedView != null && !this.containsView(nextFocusedView)) {
            multipleKeyEventCounter.resetCounter()
        }
        return nextFocusedView
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val isSingleKeyEvent = multipleKeyEventCounter.checkIsSingleKeyEvent(event)
        // Applied to both edges before super handles the key, so its focus search uses the new
        // setting.
        setFocusOutAllowed(isSingleKeyEvent, isSingleKeyEvent)
        return super.dispatchKeyEvent(event)
    }
}
