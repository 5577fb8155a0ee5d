/*
 * Finishes the activity hosting any AbsFragment; a fragment with no activity makes this a no-op.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreui.ui.base.AbsFragment

internal class FinishActivityAction(private val fragment: AbsFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
