package io.norvaza.core.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the last one it passed on is at least INTERVAL ms old, so a double
 * press does not start the same action twice.
 */
class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL) return
        lastClickTime = now
        onSafeClick(v)
    }

    private companion object {
        const val INTERVAL = 1000L
    }
}
