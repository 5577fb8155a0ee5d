/*
 * An item with an optional trailer address.
 */
package io.norvaza.data.interfaces

interface TrailerHolder {
    val trailerUrl: String?
}
