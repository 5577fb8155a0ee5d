package io.norvaza.data.entity

/**
 * What a successful login gives: the service's brand.
 */
data class ServiceInfo(
    val brandingInfo: BrandingInfo,
)
