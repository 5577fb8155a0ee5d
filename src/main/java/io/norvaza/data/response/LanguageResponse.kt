/*
 * Gson answer listing languages, each with an id, a label and a name.
 */
package io.norvaza.data.response

data class LanguageResponse(
    val data: List<Item>,
) {
    data class Item(
        val id: Int,
        val label: String,
        val name: String,
    )
}
