/*
 * Bundles a MovieCategory with its Movie list; identity comes from the category's inner id alone,
 * so two bundles with different movie lists still compare equal.
 */
package io.norvaza.data.relation.category

import io.norvaza.data.entity.category.MovieCategory
import io.norvaza.data.entity.movie.Movie
import java.io.Serializable

data class MovieCategoryAndMovies(
    override val category: MovieCategory,
    override val items: List<Movie>
) : BaseItemCategoryAndItemDataClass<Movie>, Serializable {

    companion object {

        /**
         * Changing this constant breaks deserialization of instances written with the old value.
         */
        private const val serialVersionUID = 6969L
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MovieCategoryAndMovies -> false
            else -> (category.category.id == other.category.category.id)
        }
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
