/*
 * Joins a TvShowCategory to its TvShow list; equality ignores the shows and compares only the
 * inner category ids of both sides.
 */
package io.norvaza.data.relation.category

import io.norvaza.data.entity.category.TvShowCategory
import io.norvaza.data.entity.tvshow.TvShow
import java.io.Serializable

data class TvShowCategoryAndTvShows(
    override val category: TvShowCategory,
    override val items: List<TvShow>
) : BaseItemCategoryAndItemDataClass<TvShow>, Serializable {

    companion object {

        /**
         * Java serialization checks this value on reading, so changing it rejects stored
         * instances.
         */
        private const val serialVersionUID = 9669L
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TvShowCategoryAndTvShows -> false
            else -> (category.category.id == other.category.category.id)
        }
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
