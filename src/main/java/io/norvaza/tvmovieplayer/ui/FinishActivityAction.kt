/*
 * Finishes the fragment's host activity when invoked, or does nothing if the fragment has no
 * activity attached.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreui.ui.base.AbsFragment

internal class FinishActivityAction(private val fragment: AbsFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }
}
