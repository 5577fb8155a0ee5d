package io.norvaza.data.response.epg

import com.google.gson.annotations.SerializedName

/**
 * The guide of each asked channel, by its EPG id.
 */
data class EpgByIdsResponse(
    val data: List<Epg>?,
) {
    data class Epg(
        @SerializedName("epg_id")
        val epgId: String?,
        val programs: List<EpgProgram>?,
    )
}
