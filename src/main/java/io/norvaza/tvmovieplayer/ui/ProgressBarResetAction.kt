/*
 * Resets the time bar's clamped click counter, which both seek actions raise on each press.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.widget.CustomTimeBar

internal class ProgressBarResetAction(private val bar: CustomTimeBar) : () -> Unit {

    override fun invoke() {
        bar.resetClampedClicks()
    }
}
