/*
 * Retries the media fetch for the fragment's movie id, passing false as the second argument.
 */
package io.norvaza.tvmovieplayer.ui

class RetryMediaAction(private val fragment: MovieVLCPlayerFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.mediaViewModel.fetchMedia(fragment.movieData.id, false)
    }
}
