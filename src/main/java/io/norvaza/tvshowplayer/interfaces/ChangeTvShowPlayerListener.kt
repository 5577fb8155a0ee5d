/*
 * Contract for switching to the TV show player fragment for a given show and episode, with a
 * nullable player type and a flag.
 */
package io.norvaza.tvshowplayer.interfaces

import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.PlayerType

interface ChangeTvShowPlayerListener {
    fun setupTvShowPlayerFragment(
        tvShow: TvShow,
        episode: Episode,
        playerType: PlayerType?,
        showFromOtherPlayer: Boolean,
    )
}
