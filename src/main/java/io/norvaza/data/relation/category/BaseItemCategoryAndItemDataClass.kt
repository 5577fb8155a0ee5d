package io.norvaza.data.relation.category

import java.io.Serializable

/**
 * A category of one content type together with its items.
 */
interface BaseItemCategoryAndItemDataClass<T> {
    val category: Serializable
    val items: List<T>
}
