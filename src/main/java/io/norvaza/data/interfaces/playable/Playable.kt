/*
 * An item's optional media address; PlayableStream makes it settable.
 */
package io.norvaza.data.interfaces.playable

interface Playable {
    val mediaUrl: String?
}
