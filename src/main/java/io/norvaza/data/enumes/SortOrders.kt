package io.norvaza.data.enumes

/**
 * The order is the order of the sort dialog, which selects by position.
 */
enum class SortOrders {
    ALPHABET,
    RELEASE_DATE,
    DATE_ADDED,
}
