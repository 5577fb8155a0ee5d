/*
 * An item that exposes a non-null text id.
 */
package io.norvaza.data.interfaces

interface Identifiable {
    val id: String
}
