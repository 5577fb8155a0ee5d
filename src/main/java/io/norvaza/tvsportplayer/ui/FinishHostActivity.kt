/*
 * Finishes the fragment's host activity, or does nothing when the fragment is not attached to an
 * activity.
 */
package io.norvaza.tvsportplayer.ui

internal class FinishHostActivity(
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }

}
