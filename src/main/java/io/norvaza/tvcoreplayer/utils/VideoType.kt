/*
 * Sealed set of playable content descriptors, one data class per kind, so a when over VideoType
 * can be exhaustive. Serializable lets any subtype be written with Java serialization.
 */
package io.norvaza.tvcoreplayer.utils

import io.norvaza.data.enumes.MediaType
import java.io.Serializable

sealed class VideoType : Serializable {

    data class Movie(
        val id: String,
        val mediaType: MediaType,
        val playFromBeginning: Boolean,
        val showFromOtherPlayer: Boolean,
    ) : VideoType()

    /**
     * Identified by liveTvId rather than id.
     */
    data class Live(
        val liveTvId: String,
        val isAutoStartLiveTv: Boolean,
        val trialAccessType: Int?
    ) : VideoType()

    data class TvShow(
        val id: String,
        val seasonNumber: Int,
        val episodeNumber: Int,
        val playFromBeginning: Boolean,
        val mediaType: MediaType,
        val showFromOtherPlayer: Boolean,
    ) : VideoType()

    /**
     * Carries only an index and no content id.
     */
    data class Fake(val index: Int) : VideoType()

    data class Sport(
        val id: String,
        val mediaType: MediaType,
        val showFromOtherPlayer: Boolean,
    ) : VideoType()
}
