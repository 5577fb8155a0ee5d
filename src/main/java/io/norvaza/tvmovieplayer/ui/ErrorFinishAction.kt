/*
 * Finishes the fragment's activity, and does nothing when the fragment has no activity.
 */
package io.norvaza.tvmovieplayer.ui

class ErrorFinishAction(private val fragment: MoviePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
