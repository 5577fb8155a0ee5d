package io.norvaza.data.enumes

/**
 * Values of the API's on/off query parameters.
 */
enum class QueryApiToggle(val value: String) {
    TRUE("true"),
    FALSE("false"),
}
