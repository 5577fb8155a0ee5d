package io.norvaza.data.entity.user

/**
 * An entry of the profile chooser: a profile or the "new profile" tile.
 */
interface BaseProfile
