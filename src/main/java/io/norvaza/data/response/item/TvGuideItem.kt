package io.norvaza.data.response.item

import com.google.gson.annotations.SerializedName
import io.norvaza.data.response.epg.EpgProgram

/**
 * A channel with its full guide (include_full_tv_guide).
 */
data class TvGuideItem(
    val id: String?,
    val title: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    val favorite: Boolean?,
    val url: String?,
    @SerializedName("tv_guide")
    val tvGuide: List<EpgProgram>?,
)
