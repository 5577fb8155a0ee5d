/*
 * Throttles left and right D-pad scrolling on this grid. A left or right press arriving sooner
 * than scrollDelay milliseconds after the last accepted one is consumed. Releasing any key resets
 * the timer.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import io.norvaza.tvcoreui.widget.gridview.BaseHorizontalGridView
import io.norvaza.tvstartupshow.R

class SmoothHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseHorizontalGridView(context, attrs, defStyle) {

    /**
     * The delay between two consecutive scroll in millisecond
     */
    var scrollDelay: Long = 250

    /**
     * Time in milliseconds of the last accepted left or right press; 0 means none since the last
     * key release.
     */
    private var lastScrollTime: Long = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmoothHorizontalGridView)
        scrollDelay = typedArray.getInt(0, 250).toLong()
        typedArray.recycle()

        // Returning true consumes the event so the grid does not scroll; false lets normal
        // handling move the selection.
        setOnUnhandledKeyListener { event ->
            if (event.action == KeyEvent.ACTION_UP) {
                lastScrollTime = 0
                false
            } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                val now = System.currentTimeMillis()
                // With a 250 ms delay and the last press accepted at 1000, a repeat at 1100 gives
                // 100 < 250 and is swallowed; one at 1260 passes and becomes the new reference.
                if ((now - lastScrollTime) < scrollDelay) {
                    true
                } else {
                    lastScrollTime = now
                    false
                }
            } else {
                false
            }
        }
    }
}
