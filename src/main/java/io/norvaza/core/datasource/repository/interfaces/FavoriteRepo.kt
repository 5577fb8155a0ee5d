package io.norvaza.core.datasource.repository.interfaces

/**
 * The profile's favourites, as the app component hands them out; its users work with the
 * repository itself.
 */
interface FavoriteRepo
