/*
 * Converts app values to and from String or Long forms in paired from/to methods: Gson turns lists
 * into JSON text, while enums and dates map to fixed strings or epoch milliseconds. Each to-method
 * is meant to read what its matching from-method writes, so changing one side of a pair without
 * the other breaks reading back values already written in the old form. Several readers fall back
 * to a default for unknown input instead of failing.
 */
package io.norvaza.data

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.tvshow.WatchedStatus
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.enumes.AgeRating
import io.norvaza.data.enumes.SearchType
import io.norvaza.data.enumes.toAgeRating
import io.norvaza.data.enumes.toStringFromAgeRating
import io.norvaza.data.interfaces.Downloadable
import java.util.Date

class Converters {

    fun fromProgramsList(programs: List<LiveTv.Program>): String {
        // This date pattern must equal the one in toProgramsList, or Date fields written here
        // cannot be parsed back.
        val gson = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()
        return gson.toJson(programs)
    }

    fun toProgramsList(programs: String): List<LiveTv.Program> {
        // An empty string short-circuits to an empty list without reaching Gson.
        if (programs.isEmpty()) return emptyList()
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Program objects rather than untyped maps.
        val listType = object : TypeToken<List<LiveTv.Program>>() {}.type
        val gson = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()
        return gson.fromJson(programs, listType)
    }

    fun fromStringList(list: List<String>?): String {
        val gson = GsonBuilder().create()
        // A null list serializes as the text "null", which toStringList then reads back as null
        // rather than as an empty list.
        return gson.toJson(list)
    }

    fun toStringList(string: String): List<String>? {
        if (string.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<String>>() {}.type
        val gson = GsonBuilder().create()
        return gson.fromJson(string, listType)
    }

    fun fromIntList(list: List<Int>?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(list)
    }

    fun toIntList(string: String): List<Int>? {
        if (string.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<Int>>() {}.type
        val gson = GsonBuilder().create()
        return gson.fromJson(string, listType)
    }

    fun fromStatus(status: Downloadable.Status): String {
        return when (status) {
            Downloadable.Status.NOT_DOWNLOADED -> "NOT_DOWNLOADED"
            Downloadable.Status.IN_PROGRESS -> "IN_PROGRESS"
            Downloadable.Status.SUCCESS -> "SUCCESS"
            Downloadable.Status.FAILED -> "FAILED"
            Downloadable.Status.PAUSED -> "PAUSED"
            Downloadable.Status.PENDING -> "PENDING"
        }
    }

    fun toStatus(status: String): Downloadable.Status {
        // Unknown strings, including ones in different letter case, fall back to NOT_DOWNLOADED.
        return when (status) {
            "NOT_DOWNLOADED" -> Downloadable.Status.NOT_DOWNLOADED
            "IN_PROGRESS" -> Downloadable.Status.IN_PROGRESS
            "SUCCESS" -> Downloadable.Status.SUCCESS
            "FAILED" -> Downloadable.Status.FAILED
            "PAUSED" -> Downloadable.Status.PAUSED
            "PENDING" -> Downloadable.Status.PENDING
            else -> Downloadable.Status.NOT_DOWNLOADED
        }
    }

    fun fromAgeRating(ageRating: AgeRating): String {
        return ageRating.toStringFromAgeRating()
    }

    fun toAgeRating(ageRating: String): AgeRating {
        return ageRating.toAgeRating()
    }

    fun fromProfileType(profileType: Profile.ProfileType): String {
        return profileType.type
    }

    fun toProfileType(profileType: String): Profile.ProfileType {
        // Matching is exact, so only "kids" gives KIDS and anything else, such as "Kids", becomes
        // REGULAR.
        return when (profileType) {
            "kids" -> Profile.ProfileType.KIDS
            else -> Profile.ProfileType.REGULAR
        }
    }

    fun fromDate(date: Date?): Long? {
        // Stored as milliseconds since the epoch, and null passes through unchanged in both
        // directions.
        return date?.time
    }

    fun toDate(date: Long?): Date? {
        return date?.let { Date(it) }
    }

    fun fromSearchType(type: SearchType): String {
        return type.name
    }

    fun toSearchType(type: String): SearchType {
        // Matches the exact enum name written by fromSearchType; a string matching no name makes
        // first throw NoSuchElementException.
        return SearchType.values().first { it.name == type }
    }

    fun fromWatchedStatus(status: WatchedStatus): String {
        return when (status) {
            WatchedStatus.WATCHED -> "watched"
            WatchedStatus.UNWATCHED_EPISODES -> "unwatched_episodes"
            WatchedStatus.NOT_WATCHED -> "not_watched"
        }
    }

    fun toWatchedStatus(status: String): WatchedStatus {
        // Any unrecognized string reads as NOT_WATCHED.
        return when (status) {
            "watched" -> WatchedStatus.WATCHED
            "unwatched_episodes" -> WatchedStatus.UNWATCHED_EPISODES
            else -> WatchedStatus.NOT_WATCHED
        }
    }
}
