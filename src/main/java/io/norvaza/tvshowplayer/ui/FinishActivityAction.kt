package io.norvaza.tvshowplayer.ui

internal class FinishActivityAction(private val fragment: TvShowPlayerFragment) : () -> Unit {
    override fun invoke() {
        // Like ErrorDialogDismissAction, this finishes the host activity and is skipped when
        // detached.
        fragment.activity?.finish()
    }
}
