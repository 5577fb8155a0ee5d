/*
 * No-argument callback that toggles play and pause through the fragment's view model.
 */
package io.norvaza.tvfakeplayer.ui

class FakePlayerFragmentPlayPause(private val fragment: FakePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.playerViewModel.handleMediaPlayPauseButton()
    }
}
