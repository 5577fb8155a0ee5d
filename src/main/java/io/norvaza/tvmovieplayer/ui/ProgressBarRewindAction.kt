/*
 * Seeks back by seekDistance times the bar's boost after restarting the controller timer and
 * counting a click.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarRewindAction(
    private val fragment: MoviePlayerFragment,
    private val bar: CustomTimeBar
) : () -> Unit {

    /**
     * There is no isEnded check here, so rewinding still works after playback has ended.
     */
    override fun invoke() {
        fragment.customPlayerController?.restartTimer()
        bar.increaseClampedClicks()
        fragment.playerViewModel.rewind(fragment.seekDistance * bar.boost)
    }
}
