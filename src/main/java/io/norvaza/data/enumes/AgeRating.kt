package io.norvaza.data.enumes

/**
 * Ratings as the server and the database write them, e.g. "PG-13" or "TV-Y7-FV".
 */
enum class AgeRating(val value: String) {
    G("G"),
    PG("PG"),
    PG_13("PG-13"),
    R("R"),
    NC_17("NC-17"),
    TV_Y("TV-Y"),
    TV_Y7("TV-Y7"),
    TV_Y7_FV("TV-Y7-FV"),
    TV_G("TV-G"),
    TV_PG("TV-PG"),
    TV_14("TV-14"),
    TV_MA("TV-MA"),
    NO_RATING("");
}

/**
 * Case and surrounding blanks are ignored; null, blank or unknown text gives NO_RATING.
 */
fun String?.toAgeRating(): AgeRating {
    val rating = this?.trim() ?: return AgeRating.NO_RATING
    return AgeRating.values().firstOrNull { it.value.equals(rating, ignoreCase = true) } ?: AgeRating.NO_RATING
}

fun AgeRating.toStringFromAgeRating(): String = value
