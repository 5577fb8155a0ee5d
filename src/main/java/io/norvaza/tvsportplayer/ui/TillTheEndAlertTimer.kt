/*
 * After thirty seconds of ticks that do nothing, stops the player; finishAffinity is skipped when
 * the fragment has no activity.
 */
package io.norvaza.tvsportplayer.ui

import android.os.CountDownTimer

class TillTheEndAlertTimer(private val fragment: SportVLCPlayerFragment) :
    CountDownTimer(30000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        fragment.playerViewModel.stop()
        fragment.activity?.finishAffinity()
    }

}
