/*
 * Five search scopes: everything at once, or one content kind.
 */
package io.norvaza.data.enumes

enum class SearchType {
    ALL,
    MOVIE,
    TV_SHOW,
    SPORT_EVENT,
    LIVE_TV,
}
