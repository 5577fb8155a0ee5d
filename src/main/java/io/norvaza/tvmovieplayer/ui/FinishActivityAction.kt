package io.norvaza.tvmovieplayer.ui

/**
 * Closes the host activity of the player fragment. Does nothing if the fragment is no longer
 * attached.
 */
internal class FinishActivityAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }
}
