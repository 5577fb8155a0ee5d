/*
 * Finishes the fragment's host activity, and does nothing when the fragment has no activity.
 */
package io.norvaza.tvmovieplayer.ui

class FinishActivityAction(private val fragment: MovieVLCPlayerFragment) :
    () -> Unit {
    override operator fun invoke() {
        fragment.activity?.finish()
    }
}
