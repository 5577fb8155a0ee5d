package io.norvaza.data.response.item

import com.google.gson.annotations.SerializedName
import io.norvaza.data.response.history.HistoryData

/**
 * Duration is in seconds.
 */
data class SportEventItem(
    val id: String?,
    val title: String?,
    val date: String?,
    val duration: Long?,
    val favorite: Boolean?,
    @SerializedName("category_id")
    val categoryId: Int?,
    val history: HistoryData?,
)
