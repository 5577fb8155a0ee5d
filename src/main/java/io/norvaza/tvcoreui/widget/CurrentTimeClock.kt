/*
 * Clock view that inflates its layout and watches the current_time text, appending the AM/PM
 * string from TimeUtils after each change to that text. Setting the text inside onTextChanged
 * fires the watcher again, so a local flag alternates between the outside change and the nested
 * change that the suffix causes.
 */
package io.norvaza.tvcoreui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import io.norvaza.core.utils.TimeUtils
import io.norvaza.tvcoreui.R
import kotlinx.android.synthetic.main.current_time_clock_layout.view.*

class CurrentTimeClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs){

    init {
        inflate(context, R.layout.current_time_clock_layout, this)
        setupClock()
    }

    private fun setupClock() {
        // Skips the change caused by appending the AM/PM suffix below
        var isTextChangeProgrammatically = false

        current_time.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: the text becomes "10:30" with the flag false, so the flag is set and
                // "10:30 PM" is written. That write re-enters here with the flag true, which only
                // clears it, so the suffix is added once.
                if (!isTextChangeProgrammatically) {
                    isTextChangeProgrammatically = true
                    current_time.text = "${s.toString()} ${TimeUtils.getAmPmString(context)}"
                } else {
                    isTextChangeProgrammatically = false
                }
            }
        })
    }
}
