package io.norvaza.data.response.item

import com.google.gson.annotations.SerializedName
import io.norvaza.data.response.epg.EpgProgram

/**
 * A channel with the programs of its guide that the call includes.
 */
data class LiveTvItem(
    val id: String?,
    val title: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    val favorite: Boolean?,
    val url: String?,
    val programs: List<EpgProgram>?,
)
