/*
 * Provides a stepper control that inflates a layout holding increase and decrease image buttons
 * and a text view, and keeps the current integer only in that text. Step size and bounds come from
 * the Increment XML attributes or from the setters. Each click parses the text, adds or subtracts
 * the step, writes the result back and calls the callback only if it stays within the bounds. The
 * button matching a reached bound is then greyed out and made unclickable. The text must hold a
 * decimal integer before any click (for example, set by setValue), or parsing throws
 * NumberFormatException.
 */
package io.norvaza.increment

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

class Increment(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        private const val DEFAULT_MIN_VALUE = 0
        private const val DEFAULT_MAX_VALUE = 10
        private const val DEFAULT_INCREMENT_SIZE = 1
    }

    /**
     * Invoked only with a value that has already been written to the text view.
     */
    private var incrementCallback: ((Int) -> Unit)? = null
    private var minValue: Int = DEFAULT_MIN_VALUE
    private var incrementSize: Int = DEFAULT_INCREMENT_SIZE
    private var maxValue: Int = DEFAULT_MAX_VALUE

    init {
        inflate(context, R.layout.increment_view_layout, this)
        // The setters only assign fields and check nothing, so a minValue above maxValue is kept
        // as given. The TypedArray is recycled once the values are read.
        context.obtainStyledAttributes(attrs, R.styleable.Increment)?.also {
            setIncrementSize(it.getInt(R.styleable.Increment_incrementSize, DEFAULT_INCREMENT_SIZE))
            setMinValue(it.getInt(R.styleable.Increment_minValue, DEFAULT_MIN_VALUE))
            setMaxValue(it.getInt(R.styleable.Increment_maxValue, DEFAULT_MAX_VALUE))
            it.recycle()
        }
        // The step is read when the click happens, so a later setIncrementSize call affects clicks
        // that follow.
        findViewById<ImageView>(R.id.increase_button).setOnClickListener {
            changeValue(incrementSize)
        }

        findViewById<ImageView>(R.id.decrease_button).setOnClickListener {
            changeValue(-incrementSize)
        }
    }


    /**
     * Only equality counts, so a value beyond maxValue leaves the increase button white and
     * clickable.
     */
    private fun reachMax(value: Int) {
        if (maxValue == value) {
            findViewById<ImageView>(R.id.increase_button).colorFilter =
                PorterDuffColorFilter(
                    resources.getColor(R.color.gray),
                    PorterDuff.Mode.SRC_ATOP
                )
        } else {
            findViewById<ImageView>(R.id.increase_button).colorFilter = PorterDuffColorFilter(
                resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        findViewById<ImageView>(R.id.increase_button).isClickable =
            (value != maxValue)
    }

    /**
     * The mirror of reachMax for the decrease button and minValue: grey and unclickable only when
     * value equals minValue, white and clickable otherwise.
     */
    private fun reachMin(value: Int) {
        if (minValue == value) {
            findViewById<ImageView>(R.id.decrease_button).colorFilter = PorterDuffColorFilter(
                resources.getColor(R.color.gray),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            findViewById<ImageView>(R.id.decrease_button).colorFilter = PorterDuffColorFilter(
                resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        findViewById<ImageView>(R.id.decrease_button).isClickable =
            (value != minValue)
    }

    /**
     * Only disables a button; it never re-enables one. Because `when` takes the first matching
     * branch, when minValue equals maxValue only the increase button is disabled.
     */
    fun setCurrentState(value: Int) {
        when (value) {
            maxValue -> {
                findViewById<ImageView>(R.id.increase_button).colorFilter =
                    PorterDuffColorFilter(
                        resources.getColor(R.color.gray),
                        PorterDuff.Mode.SRC_ATOP
                    )
                findViewById<ImageView>(R.id.increase_button).isClickable = false
            }
            minValue -> {
                findViewById<ImageView>(R.id.decrease_button).colorFilter = PorterDuffColorFilter(
                    resources.getColor(R.color.gray),
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageView>(R.id.decrease_button).isClickable = false
            }
        }
    }


    /**
     * With min 0, max 10, step 1 and text "9": value 10 is in range, so "10" is shown, the
     * callback gets 10, and reachMax greys out the increase button. With step 3, the result 12 is
     * out of range, so the text stays "9" and no callback fires.
     */
    private fun changeValue(increment: Int) {
        findViewById<TextView>(R.id.increment_text).also { textView ->
            val value = textView.text.toString().toInt() + increment
            if (value in (minValue..maxValue)) {
                textView.text = value.toString()
                incrementCallback?.invoke(value)
            }
            reachMax(value)
            reachMin(value)
        }
    }

    fun setIncrementSize(value: Int) {
        incrementSize = value
    }

    fun setMinValue(value: Int) {
        minValue = value
    }

    fun setMaxValue(value: Int) {
        maxValue = value
    }

    fun setButtonsBackground(increaseButtonBackground: Drawable, decreaseButtonBackground: Drawable) {
        findViewById<ImageView>(R.id.increase_button).background = increaseButtonBackground
        findViewById<ImageView>(R.id.decrease_button).background = decreaseButtonBackground
    }


    /**
     * Clamps into the bounds, for example setValue(15) with max 10 shows "10". Neither the
     * callback nor the button states are updated; setCurrentState does the latter.
     */
    fun setValue(value: Int) {
        findViewById<TextView>(R.id.increment_text).text =
            min(max(minValue, value), maxValue).toString()
    }

    fun setIncrementCallback(callback: (Int) -> Unit) {
        incrementCallback = callback
    }

    /**
     * The same listener is also set on both buttons, so focus moving between them reaches the
     * caller too.
     */
    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        findViewById<ImageView>(R.id.increase_button).onFocusChangeListener = l
        findViewById<ImageView>(R.id.decrease_button).onFocusChangeListener = l
    }

}
