/*
 * Fetches the current movie's media again by its id, passing false as the second argument.
 */
package io.norvaza.tvmovieplayer.ui

class RetryFetchAction(private val fragment: MoviePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.mediaViewModel.fetchMedia(fragment.movieData.id, false)
    }
}
