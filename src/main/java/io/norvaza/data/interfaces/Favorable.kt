/*
 * A titled item whose favourite mark can be changed in place.
 */
package io.norvaza.data.interfaces

interface Favorable {
    val title: String
    var isFavorite: Boolean
}
