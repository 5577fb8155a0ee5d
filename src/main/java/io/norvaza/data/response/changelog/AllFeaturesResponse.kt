/*
 * A changelog's feature list; it and its rows are Serializable so ChangelogPageFragment can keep
 * them in its arguments.
 */
package io.norvaza.data.response.changelog

import java.io.Serializable

data class AllFeaturesResponse(
    val versionNumber: String,
    val releaseDate: String,
    val featuresDescription: List<FeatureResponse>,
) : Serializable {
    data class FeatureResponse(
        val title: String,
        val feature: String,
    ) : Serializable
}
