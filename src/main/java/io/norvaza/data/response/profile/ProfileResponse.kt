/*
 * Describes the profile list that Gson builds from JSON, alongside an optional message. Each
 * profile carries nested settings.
 */
package io.norvaza.data.response.profile

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: List<Data>?,
) {
    /**
     * The property id comes from the profile_number key, not from an id key. The user_id key goes
     * to userId.
     */
    data class Data(
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("profile_number")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("type")
        val type: String?,
        @SerializedName("date_of_birth")
        val dateOfBirth: String?,
        @SerializedName("settings")
        val settings: ProfileSettings?,
    ) {
        /**
         * Holds per-profile preferences: audio languages and the enabled category ids for sport
         * events, live TV and VOD. Missing lists stay null. The two Boolean flags stay false when
         * their key is absent, since Gson leaves unset primitives at their JVM default.
         */
        data class ProfileSettings(
            @SerializedName("default_lang")
            val defaultAudioLanguage: String?,
            @SerializedName("enabled_langs")
            val enabledAudioLanguages: List<String>?,
            @SerializedName("enabled_event_categories")
            val sportEventCategories: List<Int>?,
            @SerializedName("enabled_live_tv_categories")
            val liveTvCategories: List<Int>?,
            @SerializedName("enabled_vod_categories")
            val vodCategories: List<Int>?,
            @SerializedName("enabled_audio_filter")
            val isUseAudioFilter: Boolean,
            @SerializedName("enabled_autostart_live_tv")
            val isAutoStartLiveTv: Boolean,
        )
    }
}
