/*
 * A title's credits, genres and audio entries; audio is never null.
 */
package io.norvaza.data.interfaces

interface AdditionalDetailsHolder {
    val creator: String?
    val writer: String?
    val cast: String?
    val director: String?
    val genres: String?
    val audio: List<String>
}
