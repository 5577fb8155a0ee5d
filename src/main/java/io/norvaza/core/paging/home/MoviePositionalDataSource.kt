package io.norvaza.core.paging.home

import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.movie.Movie
import kotlinx.coroutines.CoroutineScope

/**
 * The movies of a category; with fetch from the server (and kept), else from the cache.
 */
class MoviePositionalDataSource(
    private val movieRepository: MovieRepository,
    private val category: Category,
    private val fetch: Boolean,
    private val queryApi: String,
    scope: CoroutineScope
) : AbsPositionalDataSource<Movie>(scope) {

    override suspend fun load(offset: Int, limit: Int) =
        movieRepository.getMoviesByCategory(category, offset, limit, fetch, queryApi)
}
