package io.norvaza.data.response.changelog

/**
 * One version's changelog: the main screen, the screens of its main changes and all features.
 */
data class ChangelogResponse(
    val mainScreen: MainResponse,
    val descriptionScreens: List<DescriptionResponse>,
    val allFeaturesDescription: AllFeaturesResponse,
)
