/*
 * Maps a live TV list response to LiveTv entities and joins ids into one string with toComaString.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.core.utils.toComaString
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.response.base.ItemListResponse
import io.norvaza.data.response.item.LiveTvItem

object LiveTvMapper : Mapper<ItemListResponse<LiveTvItem>, List<LiveTv>> {
    override fun fromRequestToResult(data: ItemListResponse<LiveTvItem>): List<LiveTv> {
        // Null data gives an empty list, and items whose mapLiveTv returns null are dropped.
        return data.data?.mapNotNull { it.mapLiveTv() } ?: listOf()
    }

    fun idsToString(epgList: Collection<String>): String {
        return epgList.toComaString()
    }

    /**
     * Joins the id of each channel in the collection's iteration order.
     */
    fun toIds(tvList: Collection<LiveTv>): String {
        return tvList
            .map {
                it.id
            }.toComaString()
    }
}
