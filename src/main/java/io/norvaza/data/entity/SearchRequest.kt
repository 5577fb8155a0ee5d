/*
 * Search-history entries. fromNow stamps an entry with the current time, so callers pass only the
 * keyword and type.
 */
package io.norvaza.data.entity

import io.norvaza.data.enumes.SearchType
import java.util.Date

/**
 * One entry of the search history.
 */
data class SearchRequest(
    val searchKeyword: String,
    val type: SearchType,
    val date: Date,
) {
    companion object {
        fun fromNow(searchKeyword: String, type: SearchType) = SearchRequest(searchKeyword, type, Date())
    }
}
