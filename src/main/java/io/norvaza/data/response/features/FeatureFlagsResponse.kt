/*
 * One feature flag by name; Gson leaves missing keys null.
 */
package io.norvaza.data.response.features

data class FeatureFlagsResponse(
    val name: String?,
    val active: Boolean?,
)
