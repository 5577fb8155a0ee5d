package io.norvaza.data.entity.crossref.category

/**
 * Links a TV show to a category it is listed in. primaryKey 0 means "not stored yet".
 */
data class TvShowAndTvShowCategoryCrossReference(
    val categoryId: String,
    val tvShowId: String,
    val primaryKey: Long = 0,
)
