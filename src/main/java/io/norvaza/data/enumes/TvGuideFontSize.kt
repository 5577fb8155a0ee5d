/*
 * Three TV guide text sizes, declared smallest first.
 */
package io.norvaza.data.enumes

enum class TvGuideFontSize {
    SMALL,
    MEDIUM,
    LARGE,
}
