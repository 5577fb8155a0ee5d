package io.norvaza.tvguideview

import android.content.Context
import androidx.core.content.ContextCompat
import io.norvaza.data.entity.livetv.LiveTv

/**
 * The channel shown at the start of a guide row.
 */
interface ProgramGuideChannel {
    val id: String
    val liveTv: LiveTv
    val serialNumber: Int
    var isPlaying: Boolean
}

/**
 * The channel name's colours: index 0 while its row has no focus, index 1 while it has.
 */
internal fun createTextColorState(context: Context): IntArray = intArrayOf(
    ContextCompat.getColor(context, R.color.tv_guide_channel_text),
    ContextCompat.getColor(context, R.color.tv_guide_channel_text_focused)
)
