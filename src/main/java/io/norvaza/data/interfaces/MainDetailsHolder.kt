package io.norvaza.data.interfaces

import io.norvaza.data.enumes.AgeRating

interface MainDetailsHolder {
    val title: String
    val bannerUrl: String?
    val description: String?
    val releaseYear: Int?
    val imdbRating: Float?
    val imdbVotes: Int?
    val ageRating: AgeRating

    /**
     * Nullable here, so Java sees a boxed getter (the Room DAOs null-check it).
     */
    val duration: Long?
}
