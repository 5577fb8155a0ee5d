/*
 * Cancels the end alert timer, stops the player, then finishes the host's affinity stack if the
 * fragment is still attached.
 */
package io.norvaza.tvshowplayer.ui

internal class StopPlaybackAction(
    private val fragment: TvShowPlayerFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.tillTheEndAlertTimer.cancel()
        fragment.playerViewModel.stop()
        fragment.activity?.finishAffinity()
    }
}
