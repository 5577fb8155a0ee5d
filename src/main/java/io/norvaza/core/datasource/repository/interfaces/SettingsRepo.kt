/*
 * Each var is read and written directly without suspending; allowDownloadInterface is the only
 * read-only property. The suspend calls report through StatefulData, and four of them carry a
 * nullable value, so a success can still hold null. updateAutoStartLiveTvForActiveProfile returns
 * nothing, so its caller learns of no failure.
 */
package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.enums.AppCategory
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.Language
import io.norvaza.data.entity.features.FeatureFlags
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.enumes.AppLanguage
import io.norvaza.data.enumes.AspectRatioType
import io.norvaza.data.enumes.MobileNetworkType
import io.norvaza.data.enumes.MyListCategory
import io.norvaza.data.enumes.PlayerType
import io.norvaza.data.enumes.TimeFormat
import io.norvaza.data.enumes.TvGuideFontSize

/**
 * The user's settings, the active profile's settings and the feature flags.
 */
interface SettingsRepo {
    var isInitialLaunch: Boolean
    var saveDefaultTimeZone: Boolean
    var defaultTimeZone: Int
    var timeZone: Int
    var saveLogin: Boolean
    var rememberProfile: Boolean
    var useSdCard: Boolean
    var audioLanguage: String?
    var useAudioFilter: Boolean
    var autoStartLiveTv: Boolean
    var subtitlesLanguage: String?
    var subtitlesFontSize: Int
    var subtitlesBgOpacity: Int
    var autoPlayNextEpisode: Boolean
    var liveTvPlayerType: PlayerType
    var vodPlayerType: PlayerType
    var aspectRatioType: AspectRatioType
    var mobileNetworkType: MobileNetworkType
    var timeFormat: TimeFormat
    var appCategory: AppCategory
    var myListCategory: MyListCategory
    /**
     * Nullable, unlike appCategory, so readers must handle null.
     */
    var appLastCategory: AppCategory?
    var showVpnWarning: Boolean
    var appLanguage: AppLanguage
    var tvGuideTextSize: TvGuideFontSize
    var autoplayPreview: Boolean
    var showDownloadStatus: Boolean
    var useConfBucket: Boolean
    val allowDownloadInterface: Boolean

    /**
     * Account type 99 is a trial account.
     */
    fun isTrialAccount(): Boolean

    suspend fun getFeatureFlags(): StatefulData<FeatureFlags?>
    /**
     * Takes the whole Profile, and its success result may still hold no profile.
     */
    suspend fun updateProfileSettings(profile: Profile): StatefulData<Profile?>
    suspend fun getProfileSettings(): StatefulData<Profile.ProfileSettings?>
    /**
     * Null is a valid argument here.
     */
    suspend fun updateAutoStartLiveTvForActiveProfile(liveTvId: String?)
    suspend fun getAvailableLanguages(): StatefulData<List<Language>?>
}
