/*
 * Loads a downloaded movie in full through the movie download repository and folds each result
 * into the shared detailsFlow. requestUpdate maps the result's state onto a copy of the current
 * state, and setInitialState empties it again.
 */
package io.norvaza.core.viewmodel.details

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.download.movie.MovieDownload
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * A downloaded movie's details.
 */
class DetailsMovieDownloadViewModel @Inject constructor(
    private val movieDownloadRepository: MovieDownloadRepository,
    settingsRepository: SettingsRepository
) : AbsDetailsViewModel<MovieDownload>(settingsRepository) {

    /**
     * fetch comes straight from update's ignoreCache and is passed on unchanged to
     * getFullMovieById.
     */
    override suspend fun requestUpdate(id: String, fetch: Boolean) {
        val result = movieDownloadRepository.getFullMovieById(id, fetch)

        // Each branch copies the current state, so fields it doesn't name, including the movie on
        // LOADING or ERROR, stay as they were. An equal state emitted to a StateFlow reaches no
        // collector again.
        _detailsFlow.emit(
            when (result.state) {
                // The only branch that replaces the movie; it also clears any earlier error.
                State.SUCCESS -> _detailsFlow.value.copy(movie = result.data, loadingItem = false, error = null)
                State.LOADING -> _detailsFlow.value.copy(loadingItem = true, error = null)
                // Keeps the previously loaded movie next to the error.
                State.ERROR -> _detailsFlow.value.copy(loadingItem = false, error = result.error)
            }
        )
    }

    /**
     * Forgets the movie shown, so a screen coming back shows it only once it is loaded again.
     */
    fun setInitialState(): Job = launchWithErrorHandler {
        // Keeps every other field of the state as it is.
        _detailsFlow.emit(_detailsFlow.value.copy(movie = null, loadingItem = false, error = null))
    }
}
