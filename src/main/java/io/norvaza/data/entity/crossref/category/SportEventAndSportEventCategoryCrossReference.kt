package io.norvaza.data.entity.crossref.category

/**
 * Links a sport event to a category it is listed in. primaryKey 0 means "not stored yet".
 */
data class SportEventAndSportEventCategoryCrossReference(
    val categoryId: String,
    val sportEventId: String,
    val primaryKey: Long = 0,
)
