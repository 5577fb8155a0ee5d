package io.norvaza.data.entity.livetv

/**
 * The channels the live player may switch through, and the one to start with.
 */
class LiveTvPlayObject(
    liveTvPlayList: List<LiveTv>,
    startIndex: Int,
) {
    val liveTvs: List<LiveTv> = liveTvPlayList
    val index: Int = startIndex

    /**
     * Only call when isValid().
     */
    val currentItem: LiveTv
        get() = liveTvs[index]

    /**
     * False when the start channel is not in the list, e.g. an indexOf that gave -1.
     */
    fun isValid(): Boolean = index in liveTvs.indices
}
