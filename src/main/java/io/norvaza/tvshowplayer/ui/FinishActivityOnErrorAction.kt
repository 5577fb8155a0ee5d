/*
 * Finishes the fragment's host activity, and does nothing while the fragment is detached.
 */
package io.norvaza.tvshowplayer.ui

internal class FinishActivityOnErrorAction(
    private val fragment: TvShowPlayerFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
