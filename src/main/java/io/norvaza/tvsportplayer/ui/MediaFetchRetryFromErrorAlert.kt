/*
 * Retry callback for the error alert that refetches media for the current sport id.
 */
package io.norvaza.tvsportplayer.ui

internal class MediaFetchRetryFromErrorAlert(private val fragment: SportVLCPlayerFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.mediaViewModel.fetchMedia(fragment.sportData.id)
    }
}
