/*
 * An item whose user rating can be set, or cleared to null.
 */
package io.norvaza.data.interfaces

interface Rateable {
    var userRating: Int?
}
