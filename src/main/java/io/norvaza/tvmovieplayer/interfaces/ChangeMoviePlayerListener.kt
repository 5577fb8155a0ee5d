/*
 * Callback for switching to a movie's player fragment, optionally choosing the player type.
 */
package io.norvaza.tvmovieplayer.interfaces

import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.PlayerType

interface ChangeMoviePlayerListener {

    fun setupMoviePlayerFragment(movie: Movie, playerType: PlayerType?, showFromOtherPlayer: Boolean)
}
