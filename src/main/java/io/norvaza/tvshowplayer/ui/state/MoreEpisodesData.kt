/*
 * Pairs an optional current episode id with an optional Season; either may be null.
 */
package io.norvaza.tvshowplayer.ui.state

import io.norvaza.data.entity.tvshow.Season

data class MoreEpisodesData(val currentEpisodeId: String?, val season: Season?)
