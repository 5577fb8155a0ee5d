/*
 * Inflates the Increment view with attributes for steps of 2 between 0 and 4, then presses its
 * plus and minus buttons with D-pad center key events. Each press that changes the value updates
 * the text and sends the new value to the callback. At a limit, the matching button stops being
 * clickable and is tinted gray.
 */
package io.norvaza.increment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncrementTest {

    /**
     * A down event followed by an up event makes one press, like selecting a focused button on a
     * remote.
     */
    private fun press(view: View) {
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
    }

    @Test
    fun buttonsStepBetweenTheLimitsGreyTheEndsAndReportChanges() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.incrementSize, "2")
            .addAttribute(R.attr.minValue, "0")
            .addAttribute(R.attr.maxValue, "4")
            .build()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val increment = Increment(context, attrs)
        val reported = mutableListOf<Int>()
        increment.setIncrementCallback { reported += it }
        val plus = increment.findViewById<ImageView>(R.id.increase_button)
        val minus = increment.findViewById<ImageView>(R.id.decrease_button)
        val text = increment.findViewById<TextView>(R.id.increment_text)
        // Compared by value with the button's filter, so the expected filter must use the same
        // color and the SRC_ATOP mode.
        val gray = PorterDuffColorFilter(context.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP)

        // Three presses from 0 in steps of 2 give 2 and then 4; the third press finds plus
        // unclickable at the maximum, so nothing more is reported.
        repeat(3) { press(plus) }
        assertEquals("4", text.text.toString())
        assertEquals(listOf(2, 4), reported)
        assertFalse(plus.isClickable)
        assertEquals(gray, plus.colorFilter)

        // Going down gives 2 and then 0, and the third press is ignored; plus is clickable again
        // once the value is below the maximum.
        repeat(3) { press(minus) }
        assertEquals("0", text.text.toString())
        assertEquals(listOf(2, 4, 2, 0), reported)
        assertFalse(minus.isClickable)
        assertTrue(plus.isClickable)
        assertEquals(gray, minus.colorFilter)
    }
}
