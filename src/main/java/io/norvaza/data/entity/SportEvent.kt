package io.norvaza.data.entity

import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.playable.PlayableVod
import java.io.Serializable
import java.util.Date

/**
 * A recorded sport event. Duration and progress are in milliseconds.
 */
open class SportEvent(
    override val id: String,
    override val title: String,
    open val date: Date? = null,
    override val duration: Long = -1L,
    override var progress: Long = -1L,
    override var isFavorite: Boolean = false,
    open val category: Category? = null,
    override var mediaUrl: String? = null,
    override var mediaType: MediaType = MediaType.UNKNOWN,
) : Identifiable, Favorable, PlayableVod, Serializable {

    // The order Room reads the columns in; the media is looked up later.
    constructor(
        id: String,
        title: String,
        date: Date?,
        duration: Long,
        progress: Long,
        isFavorite: Boolean,
        category: Category?
    ) : this(id, title, date, duration, progress, isFavorite, category, null, MediaType.UNKNOWN)

    override val finishedThreshold: Float
        get() = Movie.FINISHED_THRESHOLD

    /**
     * An event has no picture of its own; its category's picture stands for it.
     */
    val imageUrl: String?
        get() = category?.imageUrl

    val categoryTitle: String?
        get() = category?.title

    /**
     * The duration as the progress bars divide by it.
     */
    val duration_2: Long
        get() = duration

    fun reverseFavorite(): SportEvent =
        SportEvent(id, title, date, duration, progress, !isFavorite, category, mediaUrl, mediaType)

    /**
     * Same id, favourite mark and progress.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is SportEvent && id == other.id && isFavorite == other.isFavorite && progress == other.progress
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        private const val serialVersionUID = 6161L
    }
}
