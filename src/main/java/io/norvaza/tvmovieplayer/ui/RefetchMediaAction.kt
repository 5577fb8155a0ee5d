/*
 * Fetches media again for the fragment's movie id, passing false as the second argument.
 */
package io.norvaza.tvmovieplayer.ui

class RefetchMediaAction(private val fragment: MovieVLCPlayerFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.mediaViewModel.fetchMedia(fragment.movieData.id, false)
    }
}
