/*
 * Groups a SportEventCategory with its SportEvent items as a serializable relation whose equality
 * looks only at the inner category id, ignoring the events themselves.
 */
package io.norvaza.data.relation.category

import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.SportEventCategory
import java.io.Serializable

data class SportEventCategoryAndSportEvents(
    override val category: SportEventCategory,
    override val items: List<SportEvent>
) : BaseItemCategoryAndItemDataClass<SportEvent>, Serializable {

    companion object {

        /**
         * Serialized copies only load back while this value stays the same, so keep it unchanged
         * unless old data may be dropped.
         */
        private const val serialVersionUID = 6996L
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SportEventCategoryAndSportEvents -> false
            else -> (category.category.id == other.category.category.id)
        }
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
