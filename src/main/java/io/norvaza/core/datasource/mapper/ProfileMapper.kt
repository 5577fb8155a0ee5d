/*
 * Turns the profile list answer into Profile entities, one per entry, giving an empty list when
 * the answer carries none. A profile is KIDS only when its type equals the KIDS type value; any
 * other value, or none, makes it REGULAR. Settings are copied field by field and stay null when
 * absent.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.response.profile.ProfileResponse

/**
 * Stateless, so the single instance can serve every caller.
 */
object ProfileMapper : Mapper<ProfileResponse, List<Profile>> {

    /**
     * Dates of birth carry no time part; they are parsed with TimeUtils.getDate and a missing one
     * stays null.
     */
    private const val DATE_OF_BIRTH_PATTERN = "yyyy-MM-dd"

    /**
     * The auto-start channel is kept on the device only, so it is left null here.
     */
    override fun fromRequestToResult(data: ProfileResponse): List<Profile> =
        data.data.orEmpty().map { profile ->
            Profile(
                id = profile.id,
                name = profile.name,
                avatarUrl = profile.avatar,
                profileType = if (profile.type == Profile.ProfileType.KIDS.type) Profile.ProfileType.KIDS
                else Profile.ProfileType.REGULAR,
                dateOfBirth = profile.dateOfBirth?.let { TimeUtils.getDate(it, DATE_OF_BIRTH_PATTERN) },
                autoStartLiveTvId = null,
                settings = profile.settings?.let { settings ->
                    Profile.ProfileSettings(
                        defaultAudioLanguage = settings.defaultAudioLanguage,
                        enabledAudioLanguages = settings.enabledAudioLanguages,
                        sportEventCategories = settings.sportEventCategories,
                        liveTvCategories = settings.liveTvCategories,
                        vodCategories = settings.vodCategories,
                        isUseAudioFilter = settings.isUseAudioFilter,
                        isAutoStartLiveTv = settings.isAutoStartLiveTv,
                    )
                },
            )
        }
}
