package io.norvaza.data.entity

/**
 * The IP lookup's answer (JSON keys as the fields).
 */
data class NetworkInfo(
    val countryCode: String?,
    val isp: String?,
)
