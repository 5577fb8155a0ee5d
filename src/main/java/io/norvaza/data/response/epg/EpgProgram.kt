package io.norvaza.data.response.epg

/**
 * A guide entry; start and stop are "yyyyMMddHHmmss" texts.
 */
data class EpgProgram(
    val title: String?,
    val desc: String?,
    val start: String?,
    val stop: String?,
)
