package io.norvaza.data.entity.tvshow

import java.io.Serializable

/**
 * index is the season's position in the show, number the season number that the show gives it.
 */
open class Season(
    open val index: Int,
    open val number: Int,
    val episodes: MutableList<Episode>,
) : Serializable {

    val title: String
        get() = number.toString()

    companion object {
        private const val serialVersionUID = 5353L
    }
}
