package io.norvaza.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A program the user asked to be reminded of, as the server keeps it.
 */
data class Reminder(
    @SerializedName("id")
    val id: String,
    @SerializedName("epg_id")
    val epgId: String,
    @SerializedName("epg_title")
    val epgTitle: String,
    @SerializedName("epg_image_url")
    val epgImageUrl: String?,
    @SerializedName("program_title")
    val programTitle: String?,
    @SerializedName("program_description")
    val programDescription: String?,
    @SerializedName("start_time")
    val startTime: Date?,
    @SerializedName("stop_time")
    val stopTime: Date?,
)
