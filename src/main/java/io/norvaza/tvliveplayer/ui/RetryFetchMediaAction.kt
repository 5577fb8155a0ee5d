/*
 * Asks the fragment's media view model to fetch the fragment's current live video again.
 */
package io.norvaza.tvliveplayer.ui

class RetryFetchMediaAction(private val fragment: LiveTvVLCPlayerFragment):(()-> Unit) {
    override fun invoke() {
        // currentLiveVideo is read when invoked, not when this action is created.
        fragment.mediaViewModel.fetchMedia(fragment.currentLiveVideo)
    }
}
