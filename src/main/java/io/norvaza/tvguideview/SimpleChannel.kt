package io.norvaza.tvguideview

import android.text.Spanned
import io.norvaza.data.entity.livetv.LiveTv

/**
 * A guide row's channel, numbered from 1 in the order the rows arrive.
 */
data class SimpleChannel(
    override val id: String,
    val name: Spanned?,
    val channelImageUrl: String?,
    val channelNumber: Int,
    override val liveTv: LiveTv
) : ProgramGuideChannel {

    override val serialNumber: Int
        get() = channelNumber

    override var isPlaying: Boolean = false
}
