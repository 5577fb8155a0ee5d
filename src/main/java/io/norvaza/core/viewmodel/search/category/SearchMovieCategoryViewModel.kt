/*
 * Movie category source: loadCategories forwards the fetch flag to MovieRepository.getCategories
 * and returns that stateful result to the base class as it is.
 */
package io.norvaza.core.viewmodel.search.category

import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.movie.Movie
import javax.inject.Inject

class SearchMovieCategoryViewModel @Inject constructor(
    private val movieRepository: MovieRepository,
    settingsRepository: SettingsRepository
) : AbsSearchCategoryViewModel<Movie>(settingsRepository) {

    override suspend fun loadCategories(fetch: Boolean) = movieRepository.getCategories(fetch)
}
