package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.Episode

/**
 * Where the profile stopped watching, kept on the server and on the device.
 */
interface HistoryRepo {
    suspend fun updateProgress(movie: Movie): StatefulData<Movie>
    suspend fun updateProgress(episode: Episode): StatefulData<Episode>
    suspend fun updateProgress(sportEvent: SportEvent): StatefulData<SportEvent>

    /**
     * Keeps the episode's progress on the device only.
     */
    suspend fun updateLocalProgress(episode: Episode): StatefulData<Episode>
}
