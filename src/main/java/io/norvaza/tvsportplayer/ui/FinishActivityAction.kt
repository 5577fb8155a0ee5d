/*
 * Closes the hosting activity, and does nothing when the fragment is detached.
 */
package io.norvaza.tvsportplayer.ui

internal class FinishActivityAction(private val fragment: SportVLCPlayerFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.activity?.finish()
    }
}
