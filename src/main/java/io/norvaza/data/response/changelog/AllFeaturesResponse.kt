package io.norvaza.data.response.changelog

data class AllFeaturesResponse(
    val versionNumber: String,
    val releaseDate: String,
    val featuresDescription: List<FeatureResponse>,
) {
    data class FeatureResponse(
        val title: String,
        val feature: String,
    )
}
