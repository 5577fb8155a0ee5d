/*
 * Starting points for playback of each content type. Every play overload first calls
 * canPlayOrErrorDataAlert, which shows an error dialog and blocks playback when the network is
 * down or the caller marks the content unavailable. Only after that does it hand ids to
 * NavigationUtils or YouTubeUtils. The live TV and fake-player paths also fill shared singleton
 * lists and indexes before navigating. Each play overload casts context to AbsActivity, so passing
 * any other Context throws ClassCastException.
 */
package io.norvaza.tvstartupshow.objects

import android.content.Context
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.setAll
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.enumes.PlayerType
import io.norvaza.data.interfaces.TrailerHolder
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvfakeplayer.utils.FakeVideosHelper
import io.norvaza.tvliveplayer.utils.LiveVideosHelper

object PlayerUtils {

    fun play(
        context: Context, movie: Movie,
        isContentUnavailable: Boolean,
        playFromBeginning: Boolean = false
    ) {
        if (canPlayOrErrorDataAlert(context as AbsActivity, isContentUnavailable)) {
            NavigationUtils.gotoNewMoviePlayer(
                context, movie.id, movie.mediaType, playFromBeginning
            )
        }
    }

    fun play(
        context: Context, episode: Episode, isContentUnavailable: Boolean,
        showFromOtherPlayer: Boolean = false, playerType: PlayerType? = null,
        playFromBeginning: Boolean = false
    ) {
        if (canPlayOrErrorDataAlert(context as AbsActivity, isContentUnavailable)) {
            NavigationUtils.gotoNewTvShowPlayer(
                context, episode.tvShowId, episode.seasonNumber, episode.episodeNumber,
                episode.mediaType, playFromBeginning, playerType, showFromOtherPlayer
            )
        }
    }

    fun play(
        context: Context, playObject: LiveTvPlayObject, trialAccessType: Int?,
        isContentUnavailable: Boolean
    ) {
        if (canPlayOrErrorDataAlert(context as AbsActivity, isContentUnavailable)) {
            // The shared channel list and index are written whenever the checks pass, even if
            // playObject turns out invalid below and no navigation happens.
            LiveVideosHelper.liveVideos.setAll(playObject.liveTvs)
            LiveVideosHelper.index = playObject.index

            // currentItem is null for an invalid object. The !! below is reached only inside the
            // same isValid() check.
            val currentItem = if (playObject.isValid()) playObject.currentItem else null

            if (playObject.isValid()) {
                NavigationUtils.gotoNewLiveTvPlayer(context, currentItem!!.id, false, trialAccessType)
            }
        }
    }

    fun play(context: Context, liveTvId: String, isContentUnavailable: Boolean = false) {
        if (canPlayOrErrorDataAlert(context as AbsActivity, isContentUnavailable)) {
            // Unlike the LiveTvPlayObject overload, this one leaves LiveVideosHelper untouched and
            // passes true where that overload passes false.
            NavigationUtils.gotoNewLiveTvPlayer(context, liveTvId, true, 2)
        }
    }

    fun play(
        context: Context, sportEvent: SportEvent, isContentUnavailable: Boolean,
        showFromOtherPlayer: Boolean = false, playerType: PlayerType? = null
    ) {
        if (canPlayOrErrorDataAlert(context as AbsActivity, isContentUnavailable)) {
            NavigationUtils.gotoNewSportPlayer(
                context, sportEvent.id, sportEvent.mediaType, playerType, showFromOtherPlayer
            )
        }
    }

    fun play(context: Context, item: TrailerHolder) {
        // Trailers are never flagged unavailable, so only the network check can block them.
        // YouTubeUtils then checks on its own whether any app can open the URL.
        if (canPlayOrErrorDataAlert(context as AbsActivity, false)) {
            YouTubeUtils.tryShow(context, item)
        }
    }

    fun playFromFakeScreen(context: Context, playObject: LiveTvPlayObject) {
        // A null mediaUrl becomes an empty string rather than being dropped, so every entry keeps
        // its place and playObject.index still points at the same item. This path runs neither the
        // network check nor the availability check.
        FakeVideosHelper.fakeVideos.setAll(playObject.liveTvs.map { Pair(it.title, it.mediaUrl ?: "") })

        NavigationUtils.gotoFakePlayer(context, playObject.index)
    }

    private fun canPlayOrErrorDataAlert(activity: AbsActivity, isContentUnavailable: Boolean): Boolean {
        // The network check comes first, so with no connection the connection error is shown even
        // for unavailable content. If errorDialog is null, no dialog appears but playback is still
        // refused.
        if (NetworkUtils.isNetworkError(activity)) {
            activity.errorDialog?.showDataErrorAlert(activity, DataErrorType.ConnectionError)
            return false
        } else if (isContentUnavailable) {
            showContentUnavailableDialog(activity)
            return false
        }

        return true
    }
}
