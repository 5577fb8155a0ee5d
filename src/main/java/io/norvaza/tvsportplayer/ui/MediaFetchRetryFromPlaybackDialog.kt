/*
 * Retry callback for the playback error dialog that refetches media for the current sport id.
 */
package io.norvaza.tvsportplayer.ui

internal class MediaFetchRetryFromPlaybackDialog(private val fragment: SportVLCPlayerFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.mediaViewModel.fetchMedia(fragment.sportData.id)
    }
}
