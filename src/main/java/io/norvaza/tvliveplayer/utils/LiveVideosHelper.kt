/*
 * Process-wide shared list of live channels plus a shared position index.
 */
package io.norvaza.tvliveplayer.utils

import io.norvaza.data.entity.livetv.LiveTv

internal object LiveVideosHelper {
    val liveVideos = mutableListOf<LiveTv>()
    var index = 0
}
