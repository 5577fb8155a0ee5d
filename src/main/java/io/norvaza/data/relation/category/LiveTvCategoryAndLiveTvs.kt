/*
 * Pairs a LiveTvCategory with its LiveTv items as one serializable relation, where two instances
 * are equal when their categories' inner ids match, whatever their item lists hold.
 */
package io.norvaza.data.relation.category

import io.norvaza.data.entity.category.LiveTvCategory
import io.norvaza.data.entity.livetv.LiveTv
import java.io.Serializable

data class LiveTvCategoryAndLiveTvs(
    override val category: LiveTvCategory,
    override val items: List<LiveTv>
) : BaseItemCategoryAndItemDataClass<LiveTv>, Serializable {

    companion object {

        /**
         * Fixed serialization version; changing it makes earlier serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID = 96L
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LiveTvCategoryAndLiveTvs -> false
            else -> (category.category.id == other.category.category.id)
        }
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
