/*
 * Gives a Category a live TV type. The pinned serialVersionUID keeps serialized copies readable.
 */
package io.norvaza.data.entity.category

import io.norvaza.data.entity.category.base.Category
import java.io.Serializable

data class LiveTvCategory(
    val category: Category,
) : Serializable {
    companion object {
        private const val serialVersionUID = 9601L
    }
}
