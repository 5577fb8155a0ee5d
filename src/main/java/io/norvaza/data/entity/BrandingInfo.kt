package io.norvaza.data.entity

import java.io.Serializable

/**
 * The service's brand: its accent colour (hex, e.g. "#E50914") and logo URL.
 */
data class BrandingInfo(
    val color: String?,
    val logo: String?,
) : Serializable
