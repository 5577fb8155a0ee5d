/*
 * Answers an error UI state with one of two dialogs, and the retry action in both refetches the
 * current episode's media by show id, season and episode number.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context

import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.showPlaybackErrorDialog
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvshowplayer.ui.state.TvShowVLCPlayerUIState

class ShowErrorUIStatePlaybackAction(
    private val state: TvShowVLCPlayerUIState,
    private val fragment: TvShowVLCPlayerFragment
) : (Context) -> Unit {
    override fun invoke(contextNotNull: Context) {
        // A SOURCE error gets the playback error dialog, which is given the fragment's
        // switchToEXOPlayer and showFromOtherPlayer; any other error gets the plain player alert
        // instead.
        if (state.error == PlayerError.SOURCE)
            fragment.showPlaybackErrorDialog(
                PlayerType.VLC, fragment.tvShowData.mediaType, fragment.showFromOtherPlayer,
                fragment::switchToEXOPlayer
            ) {
                fragment.mediaViewModel.fetchMedia(fragment.tvShowData.id, fragment.tvShowData.seasonNumber, fragment.tvShowData.episodeNumber, false)
            }
        else
            showPlayerErrorAlert(contextNotNull, state.error, {
                fragment.mediaViewModel.fetchMedia(fragment.tvShowData.id, fragment.tvShowData.seasonNumber, fragment.tvShowData.episodeNumber, false)
            })
    }
}
