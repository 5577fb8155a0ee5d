/*
 * Models a live TV channel and its program schedule, picking the current and next program from the
 * system clock. The subtitle, start time, end time and notification metadata all come from the
 * program whose time range contains now. Each call reads the clock again and rescans the list.
 * Toggling the favorite flag returns a new copy instead of changing this object.
 */
package io.norvaza.data.entity.livetv

import io.norvaza.data.entity.NotificationMetadata
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.LiveTvDetailsHolder
import io.norvaza.data.interfaces.NotificationMetadataHolder
import io.norvaza.data.interfaces.playable.PlayableStream
import java.io.Serializable
import java.util.Date

data class LiveTv(
    override val id: String,
    override val title: String,
    override val imageUrl: String? = null,
    override var isFavorite: Boolean = false,
    override var mediaUrl: String? = null,
    val programs: List<Program> = ArrayList(),
    val nowProgramTitle: String = ""
) : Identifiable, Serializable, LiveTvDetailsHolder, PlayableStream, Favorable,
    NotificationMetadataHolder {

    /**
     * Builds a channel with no media URL, so mediaUrl stays null.
     */
    constructor(
        id: String, title: String, imageUrl: String?, isFavorite: Boolean,
        programs: List<Program>, nowProgramTitle: String
    ) : this(id, title, imageUrl, isFavorite, null, programs, nowProgramTitle)

    companion object {
        private const val serialVersionUID = 1488L
    }

    override fun getSubtitle(): String? {
        return getNow()?.title
    }

    override fun getStartTime(): Date? {
        return getNow()?.start
    }

    override fun getEndTime(): Date? {
        return getNow()?.stop
    }

    /**
     * Walks the list in order and returns the first program whose start and stop both strictly
     * surround now. A program that starts exactly at the current millisecond does not match, and a
     * checked entry with a null start or stop throws.
     */
    fun getCurrentTimeProgram(): Program? {
        val dateNow = System.currentTimeMillis()
        return programs.filterNotNull()
            .firstOrNull {
                it.start!!.time < dateNow && dateNow < it.stop!!.time
            }
    }

    private fun getCurrentTimeProgramIndex(): Int {
        return programs.indexOf(getCurrentTimeProgram())
    }

    fun getNow(): Program? {
        return getCurrentTimeProgram()
    }

    /**
     * With no current program the index is -1, so this returns the first program at index 0. Past
     * the last entry it returns null.
     */
    fun getNext(): Program? {
        return programs.getOrNull(getCurrentTimeProgramIndex() + 1)
    }

    fun reverseFavorite(): LiveTv {
        return copy(isFavorite = !isFavorite)
    }

    override fun getMetadata(): NotificationMetadata {
        return NotificationMetadata(title, imageUrl, getNow()?.title)
    }

    /**
     * Compares only the id and favorite state. hashCode uses the id alone, so equal channels still
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is LiveTv && id == other.id && isFavorite == other.isFavorite
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    data class Program(

        val title: String?,
        val description: String?,
        val start: Date?,
        val stop: Date?
    ) : Serializable {
        companion object {
            private val serialVersionUID: Long = 5151
        }
    }
}
