/*
 * Retry action that fetches the fragment's current live video again through its media view model.
 */
package io.norvaza.tvliveplayer.ui

internal class ErrorRetryCallbackB(
    private val fragment: LiveTvPlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mediaViewModel.fetchMedia(fragment.currentLiveVideo)
    }
}
