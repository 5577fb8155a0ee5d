/*
 * Keeps the app's settings as typed properties stored under SharedPreferenceUtil keys, and offers
 * suspend calls that load or update profiles, feature flags and languages through the loader
 * classes. Each stored property's getter reads its key with a fallback from the companion. Each
 * setter writes the new value straight back, so this class keeps no copy of stored settings. The
 * exceptions are defaultTimeZone and useSdCard, which live only in this instance's memory. The
 * suspend calls move to an IO dispatcher with withContext, and they read the authorization token
 * and active profile id from AbsRepository each time they run, so they always act on the session
 * current at that moment.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.db.dao.ProfileDao
import io.norvaza.core.datasource.db.helper.LoadAllProfilesDaoHelper
import io.norvaza.core.datasource.db.helper.LoadProfileSettingsDaoHelper
import io.norvaza.core.datasource.db.helper.item.SaveSingleItemDaoHelper
import io.norvaza.core.datasource.loaders.smart.CacheLoader
import io.norvaza.core.datasource.loaders.smart.ServerLoader
import io.norvaza.core.datasource.loaders.smart.SmartUpdater
import io.norvaza.core.datasource.mapper.FeatureFlagsMapper
import io.norvaza.core.datasource.mapper.LanguageMapper
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.FeatureFlagsApi
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.datasource.ws.helper.FeatureFlagsApiHelper
import io.norvaza.core.datasource.ws.helper.LanguagesApiHelper
import io.norvaza.core.datasource.ws.helper.UpdateProfileSettingsApiHelper
import io.norvaza.core.enums.AppCategory
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.TimeUtils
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

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A singleton, so the in-memory fields and allowDownloadInterface are shared by every caller for
 * the life of this instance. Preference access goes through the SharedPreferenceUtil that is
 * handed to AbsRepository.
 */
@Singleton
class SettingsRepository @Inject constructor
    (
    private val featureFlagsApi: FeatureFlagsApi,
    private val profileApi: ProfileApi,
    private val profileDao: ProfileDao,
    private val infoApi: InfoApi,
    sharedPreferenceUtil: SharedPreferenceUtil,
) : AbsRepository(sharedPreferenceUtil), SettingsRepo {

    // Holds the fallback values that getters return when no key is stored, and the preference key
    // strings.
    companion object {
        /**
         * These public defaults, and the public ones for mobile network type and time format, can
         * be read by other code. The rest are private to this class.
         */
        const val DEFAULT_AUTOPLAY = true
        const val DEFAULT_SAVE_LOGIN = true
        const val DEFAULT_USE_SDCARD = false

        private const val DEFAULT_SUBTITLES_FONT_SIZE = 18
        private const val DEFAULT_SUBTITLES_OPACITY = 0
        private const val DEFAULT_USE_AUDIO_FILTER = false
        private const val DEFAULT_AUTOPLAY_PREVIEW = true
        private const val DEFAULT_AUTOSTART_LIVE_TV = false
        private const val DEFAULT_SHOW_DOWNLOAD_STATUS = false
        private const val DEFAULT_USE_CONF_BUCKET = true
        private const val DEFAULT_REMEMBER_PROFILE = false
        private const val DEFAULT_VPN_WARNING = true

        private val DEFAULT_PLAYER_TYPE = PlayerType.EXO
        private val DEFAULT_ASPECT_RATIO_TYPE = AspectRatioType.ORIGIN
        val DEFAULT_MOBILE_NETWORK_TYPE = MobileNetworkType.ALLOW_MOBILE_DATA
        val DEFAULT_TIME_FORMAT = TimeFormat.TWELVE_HOUR
        private val DEFAULT_APP_CATEGORY = AppCategory.MOVIES
        private val DEFAULT_MY_LIST_CATEGORY = MyListCategory.ALL_MY_LIST
        private val DEFAULT_LANGUAGE = AppLanguage.SYSTEM

        //SharePreference
        private const val INITIAL_LAUNCH = "INITIAL_LAUNCH"
        /**
         * Each string is the stored key itself. Renaming a constant is harmless, but changing its
         * string value orphans values that were already saved. For example, rememberProfile would
         * fall back to false after the change.
         */
        private const val REMEMBER_PROFILE_ID = "SAVE_PROFILE_ID"
        private const val AUTOSTART_LIVE_TV_ID = "AUTOSTART_LIVE_TV_ID"
        private const val LANGUAGE_ID = "LANGUAGE_ID"
        private const val TV_GUIDE_TEXT_ID = "TV_GUIDE_TEXT_ID"
        private const val VPN_WARNING_ID = "VPN_WARNING_ID"
        private const val AUTOPLAY_PREVIEW_ID = "AUTOPLAY_PREVIEW_ID"
        private const val SAVE_LOGIN_ID = "SAVE_LOGIN_ID"
        private const val MOBILE_NETWORK_TYPE_ID = "MOBILE_NETWORK_TYPE_ID"
        private const val USE_SDCARD_ID = "USE_SDCARD_ID"
        private const val AUDIO_LANGUAGE_ID = "AUDIO_LANGUAGE_ID"
        private const val USE_AUDIO_FILTER_ID = "USE_AUDIO_FILTER_ID"
        private const val SUBTITLES_LANGUAGE_ID = "SUBTITLES_LANGUAGE_ID"
        private const val SUBTITLES_FONT_SIZE_ID = "SUBTITLES_FONT_SIZE_ID"
        private const val AUTOPLAY_ID = "AUTOPLAY_ID"
        private const val SUBTITLES_BG_OPACITY_ID = "SUBTITLES_BG_OPACITY_ID"
        private const val LIVE_TV_PLAYER_TYPE_ID = "LIVE_TV_PLAYER_TYPE_ID"
        private const val VOD_PLAYER_TYPE_ID = "VOD_PLAYER_TYPE_ID"
        private const val ASPECT_RATIO_TYPE_ID = "ASPECT_RATIO_TYPE_ID"
        private const val TIME_FORMAT_ID = "TIME_FORMAT_ID"
        private const val TIME_ZONE_ID = "TIME_ZONE_ID"
        private const val APP_CATEGORY = "APP_CATEGORY"
        private const val MY_LIST_CATEGORY_ID = "MY_LIST_CATEGORY_ID"
        private const val APP_LAST_CATEGORY = "APP_LAST_CATEGORY"
        private const val SHOW_DOWNLOAD_STATUS_ID = "SHOW_DOWNLOAD_STATUS_ID"
        private const val USE_CONF_BUCKET = "USE_CONF_BUCKET"
        private const val SAVE_DEFAULT_TIME_ZONE_ID = "SAVE_DEFAULT_TIME_ZONE_ID"

        //Git Lab
        private const val GIT_LAB_FEATURE_FLAGS_TOKEN = "YOUR_GITLAB_FEATURE_FLAGS_TOKEN"
    }

    // Defaults to true, so a fresh install reports an initial launch until a caller stores false.
    override var isInitialLaunch: Boolean
        get() = sharedPreferenceUtil.loadBoolean(INITIAL_LAUNCH, true)
        set(value) {
            sharedPreferenceUtil.insertObject(INITIAL_LAUNCH, value, true)
        }

    override var saveDefaultTimeZone: Boolean
        get() = sharedPreferenceUtil.loadBoolean(SAVE_DEFAULT_TIME_ZONE_ID, true)
        set(value) {
            sharedPreferenceUtil.insertObject(SAVE_DEFAULT_TIME_ZONE_ID, value, true)
        }

    // Kept only in memory and starts at 0. It is not read from or written to preferences here, so
    // it resets whenever the instance is recreated.
    override var defaultTimeZone: Int = 0

    // The fallback TimeUtils.localTimeZone is evaluated on every read. When nothing is stored, the
    // result follows the device's current zone rather than a fixed value.
    override var timeZone: Int
        get() = sharedPreferenceUtil.loadInt(TIME_ZONE_ID, TimeUtils.localTimeZone)
        set(value) {
            sharedPreferenceUtil.insertObject(TIME_ZONE_ID, value, true)
        }

    override var saveLogin: Boolean
        get() = sharedPreferenceUtil.loadBoolean(SAVE_LOGIN_ID, DEFAULT_SAVE_LOGIN)
        set(value) {
            sharedPreferenceUtil.insertObject(SAVE_LOGIN_ID, value, true)
        }

    override var rememberProfile: Boolean
        get() = sharedPreferenceUtil.loadBoolean(REMEMBER_PROFILE_ID, DEFAULT_REMEMBER_PROFILE)
        set(value) {
            sharedPreferenceUtil.insertObject(REMEMBER_PROFILE_ID, value, true)
        }

    // Plain field with no persistence. Assignments are lost when the instance is recreated.
    override var useSdCard: Boolean = DEFAULT_USE_SDCARD

    // Loaded as a nullable String, so the getter can yield null when the key is absent.
    override var audioLanguage: String?
        get() = sharedPreferenceUtil.loadObject(AUDIO_LANGUAGE_ID, String::class.java)
        set(value) {
            // A null is replaced with an empty string before it is stored, so clearing the
            // language writes a value instead of removing the key.
            sharedPreferenceUtil.insertObject(AUDIO_LANGUAGE_ID, value ?: "", true)
        }

    override var useAudioFilter: Boolean
        get() = sharedPreferenceUtil.loadBoolean(USE_AUDIO_FILTER_ID, DEFAULT_USE_AUDIO_FILTER)
        set(value) {
            sharedPreferenceUtil.insertObject(USE_AUDIO_FILTER_ID, value, true)
        }

    override var autoStartLiveTv: Boolean
        get() = sharedPreferenceUtil.loadBoolean(AUTOSTART_LIVE_TV_ID, DEFAULT_AUTOSTART_LIVE_TV)
        set(value) {
            sharedPreferenceUtil.insertObject(AUTOSTART_LIVE_TV_ID, value, true)
        }

    override var subtitlesLanguage: String?
        get() = sharedPreferenceUtil.loadObject(SUBTITLES_LANGUAGE_ID, String::class.java)
        set(value) {
            // Same null-to-empty-string handling as audioLanguage.
            sharedPreferenceUtil.insertObject(SUBTITLES_LANGUAGE_ID, value ?: "", true)
        }

    override var subtitlesFontSize: Int
        get() = sharedPreferenceUtil.loadInt(SUBTITLES_FONT_SIZE_ID, DEFAULT_SUBTITLES_FONT_SIZE)
        set(value) {
            sharedPreferenceUtil.insertObject(SUBTITLES_FONT_SIZE_ID, value, true)
        }

    override var subtitlesBgOpacity: Int
        get() = sharedPreferenceUtil.loadInt(SUBTITLES_BG_OPACITY_ID, DEFAULT_SUBTITLES_OPACITY)
        set(value) {
            sharedPreferenceUtil.insertObject(SUBTITLES_BG_OPACITY_ID, value, true)
        }

    // Trial accounts always get false here, whatever is stored. The setter still saves the choice,
    // so it takes effect once isTrialAccount() returns false.
    override var autoPlayNextEpisode: Boolean
        get() = if (isTrialAccount()) false else sharedPreferenceUtil.loadBoolean(
            AUTOPLAY_ID,
            DEFAULT_AUTOPLAY
        )
        set(value) {
            sharedPreferenceUtil.insertObject(AUTOPLAY_ID, value, true)
        }

    // Live TV and VOD players are stored under separate keys, but both fall back to the same
    // default player type.
    override var liveTvPlayerType: PlayerType
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(LIVE_TV_PLAYER_TYPE_ID, PlayerType::class.java) ?: DEFAULT_PLAYER_TYPE
        }
        set(value) {
            sharedPreferenceUtil.insertObject(LIVE_TV_PLAYER_TYPE_ID, value, true)
        }

    override var vodPlayerType: PlayerType
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(VOD_PLAYER_TYPE_ID, PlayerType::class.java) ?: DEFAULT_PLAYER_TYPE
        }
        set(value) {
            sharedPreferenceUtil.insertObject(VOD_PLAYER_TYPE_ID, value, true)
        }

    override var aspectRatioType: AspectRatioType
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(ASPECT_RATIO_TYPE_ID, AspectRatioType::class.java)
                ?: DEFAULT_ASPECT_RATIO_TYPE
        }
        set(value) {
            sharedPreferenceUtil.insertObject(ASPECT_RATIO_TYPE_ID, value, true)
        }

    override var mobileNetworkType: MobileNetworkType
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(MOBILE_NETWORK_TYPE_ID, MobileNetworkType::class.java)
                ?: DEFAULT_MOBILE_NETWORK_TYPE
        }
        set(value) {
            sharedPreferenceUtil.insertObject(MOBILE_NETWORK_TYPE_ID, value, true)
        }

    override var timeFormat: TimeFormat
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(TIME_FORMAT_ID, TimeFormat::class.java)
                ?: DEFAULT_TIME_FORMAT
        }
        set(value) {
            sharedPreferenceUtil.insertObject(TIME_FORMAT_ID, value, true)
        }

    override var appCategory: AppCategory
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(APP_CATEGORY, AppCategory::class.java) ?: DEFAULT_APP_CATEGORY
        }
        set(value) {
            sharedPreferenceUtil.insertObject(APP_CATEGORY, value, true)
        }

    override var myListCategory: MyListCategory
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(MY_LIST_CATEGORY_ID, MyListCategory::class.java)
            ?: DEFAULT_MY_LIST_CATEGORY
        }
        set(value) {
            sharedPreferenceUtil.insertObject(MY_LIST_CATEGORY_ID, value, true)
        }

    // The getter returns null only when nothing has been stored.
    override var appLastCategory: AppCategory?
        get() = sharedPreferenceUtil.loadObject(APP_LAST_CATEGORY, AppCategory::class.java)
        set(value) {
            // Assigning null stores MOVIES, so after that the getter returns MOVIES rather than
            // null.
            sharedPreferenceUtil.insertObject(APP_LAST_CATEGORY, value ?: DEFAULT_APP_CATEGORY, true)
        }

    override var showVpnWarning: Boolean
        get() = sharedPreferenceUtil.loadBoolean(VPN_WARNING_ID, DEFAULT_VPN_WARNING)
        set(value) {
            sharedPreferenceUtil.insertObject(VPN_WARNING_ID, value, true)
        }

    override var appLanguage: AppLanguage
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(LANGUAGE_ID, AppLanguage::class.java) ?: DEFAULT_LANGUAGE
        }
        set(value) {
            sharedPreferenceUtil.insertObject(LANGUAGE_ID, value, true)
        }

    // The default SMALL is written inline rather than held as a companion constant.
    override var tvGuideTextSize: TvGuideFontSize
        get() = sharedPreferenceUtil.let { pref ->
            pref.loadObject(TV_GUIDE_TEXT_ID, TvGuideFontSize::class.java) ?: TvGuideFontSize.SMALL
        }
        set(value) {
            sharedPreferenceUtil.insertObject(TV_GUIDE_TEXT_ID, value, true)
        }

    // Forced to false for trial accounts, like autoPlayNextEpisode. Stored values are kept for
    // later.
    override var autoplayPreview: Boolean
        get() = if (isTrialAccount()) false else sharedPreferenceUtil.loadBoolean(
            AUTOPLAY_PREVIEW_ID,
            DEFAULT_AUTOPLAY_PREVIEW
        )
        set(value) {
            sharedPreferenceUtil.insertObject(AUTOPLAY_PREVIEW_ID, value, true)
        }

    override var showDownloadStatus: Boolean
        get() = sharedPreferenceUtil.loadBoolean(SHOW_DOWNLOAD_STATUS_ID, DEFAULT_SHOW_DOWNLOAD_STATUS)
        set(value) {
            // This is the only setter in this class that passes false as the third argument to
            // insertObject. Every other setter passes true.
            sharedPreferenceUtil.insertObject(SHOW_DOWNLOAD_STATUS_ID, value, false)
        }

    override var useConfBucket: Boolean
        get() = sharedPreferenceUtil.loadBoolean(USE_CONF_BUCKET, DEFAULT_USE_CONF_BUCKET)
        set(value) {
            sharedPreferenceUtil.insertObject(USE_CONF_BUCKET, value, true)
        }

    // getAllowDownload() runs once, when the instance is constructed. Later reads return that
    // captured value and never query again.
    override val allowDownloadInterface: Boolean = getAllowDownload()

    // Account type 99 marks a trial account
    override fun isTrialAccount(): Boolean = getAccountType() == 99

    // Builds a ServerLoader from FeatureFlagsMapper and an API helper that carries the
    // feature-flags token, then returns its load() result. Unlike the other calls, this one uses
    // the inherited dispatcherIO rather than Dispatchers.IO.
    override suspend fun getFeatureFlags(): StatefulData<FeatureFlags?> = withContext(dispatcherIO) {
        ServerLoader(
            FeatureFlagsMapper,
            FeatureFlagsApiHelper(featureFlagsApi, GIT_LAB_FEATURE_FLAGS_TOKEN)
        ).load()
    }

    // Pairs an API helper for the remote profile update with a DAO helper that saves a single item
    // locally, then hands the same profile to SmartUpdater.update(). The authorization token is
    // fetched at call time.
    override suspend fun updateProfileSettings(profile: Profile): StatefulData<Profile?>
    = withContext(Dispatchers.IO) {
        SmartUpdater(
            UpdateProfileSettingsApiHelper(profileApi, getAuthorizationToken(), profile),
            SaveSingleItemDaoHelper(profileDao)
        ).update(profile)
    }

    // Reads settings only from the local database, through CacheLoader, for the profile that is
    // active when the call is made. No server helper is involved.
    override suspend fun getProfileSettings(): StatefulData<Profile.ProfileSettings?> = withContext(Dispatchers.IO) {
        CacheLoader(LoadProfileSettingsDaoHelper(profileDao, getActiveProfileId()))
            .load()
    }

    // Writes directly through the DAO without a loader wrapper and returns nothing. A null
    // liveTvId is passed through unchanged.
    override suspend fun updateAutoStartLiveTvForActiveProfile(liveTvId: String?) {
        withContext(Dispatchers.IO) {
            profileDao.updateAutoStartLiveTv(getActiveProfileId(), liveTvId)
        }
    }

    // The account's profiles as stored locally.
    suspend fun getProfiles(): StatefulData<List<Profile>> = withContext(Dispatchers.IO) {
        // Only a DAO helper is given to CacheLoader, so this result reflects what is stored
        // locally.
        CacheLoader(LoadAllProfilesDaoHelper(profileDao)).load()
    }

    // Fetches the language list through ServerLoader, with LanguageMapper turning the response
    // into Language entities. The request is authorized with the token current at call time.
    override suspend fun getAvailableLanguages(): StatefulData<List<Language>?> = withContext(Dispatchers.IO) {
        ServerLoader(LanguageMapper, LanguagesApiHelper(infoApi, getAuthorizationToken()))
            .load()
    }
}
