/*
 * Picks which error UI to show for the error in the given UI state: the playback error dialog for
 * a SOURCE error, or otherwise a generic alert whose action retries the media fetch.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.showPlaybackErrorDialog
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvmovieplayer.ui.state.MovieVLCPlayerUIState

class ShowErrorDialogAction(
    private val state: MovieVLCPlayerUIState,
    private val fragment: MovieVLCPlayerFragment
) : (Context) -> Unit
{
    override fun invoke(contextNotNull: Context)
    {
        if (state.error == PlayerError.SOURCE)
        {
            // The dialog gets the VLC player type, the movie's media type and the
            // showFromOtherPlayer flag, plus callbacks to switch to ExoPlayer or to refetch media.
            fragment.showPlaybackErrorDialog(
                PlayerType.VLC, fragment.movieData.mediaType,
                fragment.showFromOtherPlayer, SwitchToExoPlayerAction(fragment),
                RefetchMediaAction(fragment)
            )
        }
        else
        {
            showPlayerErrorAlert(contextNotNull, state.error, RetryMediaAction(fragment))
        }
    }
}
