package io.norvaza.data.entity.crossref.category

/**
 * Links a live TV channel to a category it is listed in. primaryKey 0 means "not stored yet".
 */
data class LiveTvAndLiveTvCategoryCrossReference(
    val categoryId: String,
    val liveTvId: String,
    val primaryKey: Long = 0,
)
