/*
 * Holds one user profile as immutable data: its id, name, avatar link, regular or kids type,
 * optional birth date, optional live TV autostart id and optional settings. The companion names a
 * "profiles" table and its column keys.
 */
package io.norvaza.data.entity.user

import java.util.Date

data class Profile(
    val id: Int,
    val name: String,
    val avatarUrl: String,
    val profileType: ProfileType,
    val dateOfBirth: Date?,
    val autoStartLiveTvId: String?,
    val settings: ProfileSettings?,
) : BaseProfile {

    /**
     * Each entry carries a lowercase string in type, e.g. KIDS holds "kids".
     */
    enum class ProfileType(val type: String) {
        REGULAR("regular"),
        KIDS("kids"),
    }

    /**
     * Each list field here can be null.
     */
    data class ProfileSettings(
        val defaultAudioLanguage: String?,
        val enabledAudioLanguages: List<String>?,
        val sportEventCategories: List<Int>?,
        val liveTvCategories: List<Int>?,
        val vodCategories: List<Int>?,
        val isUseAudioFilter: Boolean,
        val isAutoStartLiveTv: Boolean,
    )

    /**
     * No key is defined for settings.
     */
    companion object {
        const val TABLE_NAME = "profiles"

        const val ID = "id"
        const val NAME = "name"
        const val AVATAR_URL = "avatarUrl"
        const val TYPE = "type"
        const val DATA_OF_BIRTH = "date_of_birth"
        const val AUTO_START_LIVE_TV_ID = "auto_start_live_tv_id"
    }
}
