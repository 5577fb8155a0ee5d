/*
 * Error kinds handled by showPlayerErrorAlert; three of them only log.
 */
package io.norvaza.tvcoreplayer.utils

enum class PlayerError {
    AVI_ERROR, NETWORK, NO_ERROR, UNCHECKED_NETWORK, REGION, REMOTE, RENDERER, SOURCE, TIMEOUT, UNEXPECTED
}
