/*
 * Finishes the fragment's activity, if attached; used as the error dialog's dismiss callback.
 */
package io.norvaza.tvshowplayer.ui

internal class ErrorDialogDismissAction(private val fragment: TvShowPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
