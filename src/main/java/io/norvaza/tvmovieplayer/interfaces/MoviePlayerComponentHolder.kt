/*
 * Implemented by an activity that owns the movie player component.
 */
package io.norvaza.tvmovieplayer.interfaces

import io.norvaza.tvmovieplayer.di.MoviePlayerComponent

interface MoviePlayerComponentHolder {

    val moviePlayerComponent: MoviePlayerComponent
}
