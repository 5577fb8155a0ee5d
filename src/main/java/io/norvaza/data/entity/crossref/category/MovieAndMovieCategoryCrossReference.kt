package io.norvaza.data.entity.crossref.category

/**
 * Links a movie to a category it is listed in. primaryKey 0 means "not stored yet".
 */
data class MovieAndMovieCategoryCrossReference(
    val categoryId: String,
    val movieId: String,
    val primaryKey: Long = 0,
)
