/*
 * Resets the time bar's clamped click count, which both seek actions increase on each press.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarResetClicks(
    private val bar: CustomTimeBar
) : () -> Unit {

    override fun invoke() {
        bar.resetClampedClicks()
    }

}
