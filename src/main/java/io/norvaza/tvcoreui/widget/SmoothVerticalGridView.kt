/*
 * Vertical grid that throttles D-pad up and down presses through the unhandled key listener. A
 * press passes only if at least scrollDelay milliseconds have gone by since the last press that
 * passed, and releasing any key resets the timer.
 */
package io.norvaza.tvcoreui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import io.norvaza.tvcoreui.R
import io.norvaza.tvcoreui.widget.gridview.BaseVerticalGridView

class SmoothVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseVerticalGridView(context, attrs, defStyle) {
    /**
     * Time of the last up or down press that was let through; 0 means the next press passes.
     */
    private var lastScrollTime: Long = 0
    var scrollDelay: Long = 250

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SmoothVerticalGridView).apply {
            // Read as a float from android:delay and truncated to whole milliseconds, with a
            // default of 250.
            scrollDelay = getFloat(R.styleable.SmoothVerticalGridView_android_delay, 250f).toLong()
        }.recycle()

        setOnUnhandledKeyListener { event ->
            if (event.action == KeyEvent.ACTION_UP) {
                lastScrollTime = 0
            } else {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP -> {
                        val currentTime = System.currentTimeMillis()

                        // Returning true marks the key handled so the grid does not move. With a
                        // delay of 250, presses at 1000 and 1260 pass but one at 1100 is held
                        // back.
                        return@setOnUnhandledKeyListener if (currentTime - lastScrollTime >= scrollDelay) {
                            lastScrollTime = currentTime
                            false
                        } else {
                            true
                        }
                    }
                }
            }

            return@setOnUnhandledKeyListener false
        }
    }
}
