package io.norvaza.tvcoreui.utils

import android.os.CountDownTimer

/**
 * Calls onFinishCallback once, 30 seconds after start(); the one-second ticks count leftTime down.
 */
class TillThenEndAlertTimer(val onFinishCallback: () -> Unit) :
    CountDownTimer(TILL_THE_END_DURATION, COUNT_DOWN_INTERVAL) {
    companion object {
        private const val COUNT_DOWN_INTERVAL = 1000L
        private const val TILL_THE_END_DURATION = 30000L
    }

    /**
     * Whole seconds until onFinishCallback runs, as of the last tick.
     */
    var leftTime = TILL_THE_END_DURATION / COUNT_DOWN_INTERVAL
        private set

    override fun onFinish() {
        onFinishCallback.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        leftTime = millisUntilFinished / COUNT_DOWN_INTERVAL
    }
}
