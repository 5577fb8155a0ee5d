/*
 * Finishes the fragment's host activity; does nothing while the fragment is detached.
 */
package io.norvaza.tvmovieplayer.ui

class FinishActivityAction(private val fragment: MovieVLCPlayerFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.activity?.finish()
    }
}
