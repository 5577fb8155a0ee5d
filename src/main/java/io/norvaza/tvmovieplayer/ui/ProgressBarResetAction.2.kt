/*
 * Clears the time bar's clamped click count, which the forward and rewind actions raise on each
 * seek.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

class ProgressBarResetAction(private val bar: CustomTimeBar) : () -> Unit {
    override operator fun invoke() {
        bar.resetClampedClicks()
    }
}
