/*
 * Backs the settings screens by exposing stored preferences as read/write properties and loading
 * and saving content categories, profile settings and account data. The preference properties
 * forward every read and write to the settings repository. Category and user loads go through
 * launchWithSubscription into lazily created StateLiveData holders. Profile settings and download
 * state are published through StateFlows, which are always updated with copy so that fields a
 * write leaves out keep their values. Download state comes from combining the three download
 * repositories' flows and reducing the merged list to one running, paused, failed or completed
 * state. Profile updates send a modified copy of the Profile the caller passes in;
 * fetchProfileSettings is the only place in this class that fills settingsScreenStateFlow and
 * syncs the audio filter and auto-start preferences.
 */
package io.norvaza.core.viewmodel

import androidx.lifecycle.viewModelScope

import io.norvaza.core.datasource.repository.LinkRepository
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.repository.SearchHistoryRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository
import io.norvaza.core.datasource.repository.download.SportEventDownloadRepository
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.enums.AppCategory
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.Language
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.entity.user.User
import io.norvaza.data.enumes.AppLanguage
import io.norvaza.data.enumes.AspectRatioType
import io.norvaza.data.enumes.MobileNetworkType
import io.norvaza.data.enumes.MyListCategory
import io.norvaza.data.enumes.PlayerType
import io.norvaza.data.enumes.TimeFormat
import io.norvaza.data.enumes.TvGuideFontSize
import io.norvaza.data.interfaces.Downloadable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * settingsRepository is not declared as a property here, so the accessors and methods below use
 * the member of that name inherited from AbsViewModel.
 */
class SettingsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val linkRepository: LinkRepository,
    private val movieRepository: MovieRepository,
    private val tvShowRepository: TvShowRepository,
    private val sportEventRepository: SportEventRepository,
    private val liveTvRepository: LiveTvRepository,
    private val movieDownloadRepository: MovieDownloadRepository,
    private val tvShowDownloadRepository: TvShowDownloadRepository,
    private val sportEventDownloadRepository: SportEventDownloadRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    settingsRepository: SettingsRepository,
) : AbsViewModel(settingsRepository) {

    /**
     * Created on first access. The public getter below hands callers the read-only StateLiveData
     * type, so only this class can post to it.
     */
    private val _movieCategoryLiveData: MutableStateLiveData<List<Category>> by lazy {
        MutableStateLiveData<List<Category>>()
    }
    val movieCategoryLiveData: StateLiveData<List<Category>>
        get() = _movieCategoryLiveData

    /**
     * Filled by fetchTvShowCategories with the list already sorted by position.
     */
    private val _tvShowCategoryLiveData: MutableStateLiveData<List<Category>> by lazy {
        MutableStateLiveData<List<Category>>()
    }
    val tvShowCategoryLiveData: StateLiveData<List<Category>>
        get() = _tvShowCategoryLiveData

    /**
     * Filled by fetchSportEventCategories with the list already sorted by position.
     */
    private val _sportEventCategoryLiveData: MutableStateLiveData<List<Category>> by lazy {
        MutableStateLiveData<List<Category>>()
    }
    val sportEventCategoryLiveData: StateLiveData<List<Category>>
        get() = _sportEventCategoryLiveData

    /**
     * Filled by fetchLiveTvCategories with the list already sorted by position.
     */
    private val _liveTvCategoryLiveData: MutableStateLiveData<List<Category>> by lazy {
        MutableStateLiveData<List<Category>>()
    }
    val liveTvCategoryLiveData: StateLiveData<List<Category>>
        get() = _liveTvCategoryLiveData

    /**
     * Filled by updateUser through launchWithSubscription.
     */
    private val _userLiveData: MutableStateLiveData<User> by lazy {
        MutableStateLiveData<User>()
    }
    val userLiveData: StateLiveData<User>
        get() = _userLiveData

    /**
     * Kept only in memory, unlike the repository-backed properties, so it is false again whenever
     * a new instance is created.
     */
    private var _useSdCard = false

    /**
     * null until a download check has finished once, then true when any local download list is
     * non-empty. As a StateFlow it does not re-emit when a later check yields the same value.
     */
    private val _checkIfDownloadFlow = MutableStateFlow<Boolean?>(null)
    val checkIfDownloadFlow: StateFlow<Boolean?> = _checkIfDownloadFlow

    /**
     * Only fetchProfileSettings changes it, and only its settings, profiles and languages fields.
     */
    private val _settingsScreenStateFlow = MutableStateFlow(SettingsScreenState(true, null, emptyList(), null))
    val settingsScreenStateFlow = _settingsScreenStateFlow.asStateFlow()

    /**
     * Written by fetchDownloadsStatus and reset by updateDownloadsStatus. Every write uses copy,
     * so fields a branch leaves out keep their previous values.
     */
    private val _downloadStatusFlow = MutableStateFlow(DownloadStatusState(null, false, false, false, true))
    val downloadStatusFlow = _downloadStatusFlow.asStateFlow()

    /**
     * This and the other repository-backed properties read and write settingsRepository on every
     * access with no caching here, so two reads can differ if something else writes the preference
     * in between.
     */
    var isInitialLaunch: Boolean
        get() = settingsRepository.isInitialLaunch
        set(value) {
            settingsRepository.isInitialLaunch = value
        }

    /**
     * Not persisted; each new instance starts with false.
     */
    var showedReminder: Boolean = false

    var saveDefaultTimeZone: Boolean
        get() = settingsRepository.saveDefaultTimeZone
        set(value) {
            settingsRepository.saveDefaultTimeZone = value
        }

    var defaultTimeZone: Int
        get() = settingsRepository.defaultTimeZone
        set(value) {
            settingsRepository.defaultTimeZone = value
        }

    var timeZone: Int
        get() = settingsRepository.timeZone
        set(value) {
            settingsRepository.timeZone = value
        }

    var saveLogin: Boolean
        get() = settingsRepository.saveLogin
        set(value) {
            settingsRepository.saveLogin = value
        }

    var rememberProfile: Boolean
        get() = settingsRepository.rememberProfile
        set(value) {
            settingsRepository.rememberProfile = value
        }

    var subtitlesLanguage: String?
        get() = settingsRepository.subtitlesLanguage
        set(value) {
            settingsRepository.subtitlesLanguage = value
        }

    var audioLanguage: String?
        get() = settingsRepository.audioLanguage
        set(value) {
            settingsRepository.audioLanguage = value
        }

    var useAudioFilter: Boolean
        get() = settingsRepository.useAudioFilter
        set(value) {
            settingsRepository.useAudioFilter = value
        }

    var autoStartLiveTv: Boolean
        get() = settingsRepository.autoStartLiveTv
        set(value) {
            settingsRepository.autoStartLiveTv = value
        }

    var autoplayNextEpisode: Boolean
        get() = settingsRepository.autoPlayNextEpisode
        set(value) {
            settingsRepository.autoPlayNextEpisode = value
        }

    var subtitlesFontSize: Int
        get() = settingsRepository.subtitlesFontSize
        set(value) {
            settingsRepository.subtitlesFontSize = value
        }

    var subtitlesBgOpacity: Int
        get() = settingsRepository.subtitlesBgOpacity
        set(value) {
            settingsRepository.subtitlesBgOpacity = value
        }

    var liveTvPlayerType: PlayerType
        get() = settingsRepository.liveTvPlayerType
        set(value) {
            settingsRepository.liveTvPlayerType = value
        }

    var vodPlayerType: PlayerType
        get() = settingsRepository.vodPlayerType
        set(value) {
            settingsRepository.vodPlayerType = value
        }

    var aspectRationType: AspectRatioType
        get() = settingsRepository.aspectRatioType
        set(value) {
            settingsRepository.aspectRatioType = value
        }

    var mobileNetworkType: MobileNetworkType
        get() = settingsRepository.mobileNetworkType
        set(value) {
            settingsRepository.mobileNetworkType = value
        }

    var timeFormat: TimeFormat
        get() = settingsRepository.timeFormat
        set(value) {
            settingsRepository.timeFormat = value
        }

    var appCategory: AppCategory
        get() = settingsRepository.appCategory
        set(value) {
            settingsRepository.appCategory = value
        }

    var appLastCategory: AppCategory?
        get() = settingsRepository.appLastCategory
        set(value) {
            settingsRepository.appLastCategory = value
        }

    var myListCategory: MyListCategory
        get() = settingsRepository.myListCategory
        set(value) {
            settingsRepository.myListCategory = value
        }

    var appLanguage: AppLanguage
        get() = settingsRepository.appLanguage
        set(value) {
            settingsRepository.appLanguage = value
        }

    /**
     * Asked from the repository on each read, not stored here.
     */
    val isTrialAccount: Boolean
        get() = settingsRepository.isTrialAccount()

    val m3uLink: String?
        get() = linkRepository.getM3uLink()

    val credentials: Credentials?
        get() = userRepository.credentials

    var useSdCard: Boolean
        get() = _useSdCard
        set(value) {
            _useSdCard = value
        }

    var tvGuideTextSize: TvGuideFontSize
        get() = settingsRepository.tvGuideTextSize
        set(value) {
            settingsRepository.tvGuideTextSize = value
        }

    var autoplayPreview: Boolean
        get() = settingsRepository.autoplayPreview
        set(value) {
            settingsRepository.autoplayPreview = value
        }

    var showDownloadStatus: Boolean
        get() = settingsRepository.showDownloadStatus
        set(value) {
            settingsRepository.showDownloadStatus = value
        }

    /**
     * Read on each access rather than captured when the view model is created.
     */
    val service: String
        get() = WebServiceModule.host

    /**
     * fetch is passed through unchanged to userRepository.user, and the result lands in
     * _userLiveData.
     */
    fun updateUser(fetch: Boolean) {
        launchWithSubscription(
            mutableStateLiveData = _userLiveData,
            callableAsync = {
                userRepository.user(fetch)
            }
        )
    }

    /**
     * The result of the token call is not stored anywhere; failures go to launchWithErrorHandler.
     */
    fun updateNotificationToken(token: String) {
        launchWithErrorHandler {
            userRepository.userNotificationToken(token)
        }
    }

    /**
     * combine emits only after each of the three sources has emitted once, then again whenever any
     * of them changes. Each emission is reduced to one banner state in _downloadStatusFlow. Each
     * call starts another collector in viewModelScope and returns its Job, so calling this twice
     * applies every change twice.
     */
    fun fetchDownloadsStatus() = combine(
        movieDownloadRepository.getAllDownloadMoviesFlow(),
        tvShowDownloadRepository.allDownloadEpisodesFlow,
        sportEventDownloadRepository.getAllDownloadSportEventsFlow(),
        transform = { movies, tvShows, sportEvents ->
            movies + tvShows + sportEvents
        }
    ).onEach {
        // A non-empty list selects at most one of four states; an empty list goes to the else
        // branch.
        if (it.isNotEmpty()) {
            // Anything that is neither SUCCESS nor FAILED counts as in progress, PAUSED entries
            // included.
            val inProgressDownloads = it.filter { download ->
                download.status != Downloadable.Status.SUCCESS && download.status != Downloadable.Status.FAILED
            }
            val isFailed = it.any { download ->
                download.status == Downloadable.Status.FAILED
            }
            // Failure is reported only once nothing is in progress. Example: [SUCCESS, FAILED]
            // gives true, but [FAILED, PAUSED] gives false because the paused entry still counts
            // as in progress.
            val errorStatus = isFailed && inProgressDownloads.isEmpty()
            val allCompleted = it.all { download ->
                download.status == Downloadable.Status.SUCCESS
            }
            // all returns true on an empty list, so pauseStatus also requires at least one
            // in-progress entry.
            val allPaused = inProgressDownloads.all { download ->
                download.status == Downloadable.Status.PAUSED
            }
            // Example: [SUCCESS, FAILED, PAUSED] yields inProgressDownloads = [PAUSED], so
            // pauseStatus is true and that list shows as paused, not failed.
            val pauseStatus = allPaused && inProgressDownloads.isNotEmpty()

            // A running download takes precedence over the paused, failed and completed states
            val runningDownload = inProgressDownloads.firstOrNull { download ->
                download.status == Downloadable.Status.IN_PROGRESS
            }
            // Only the first IN_PROGRESS entry's progress is shown, even when several run at once.
            // If none of the four branches matches, for example when an in-progress entry's status
            // is neither IN_PROGRESS nor PAUSED, the flow keeps its previous value.
            if (runningDownload != null) {
                // The persisted preference is set to true while the flow's showDownloadStatus
                // field is set to false. The empty-list branch and updateDownloadsStatus set the
                // two the other way round.
                showDownloadStatus = true
                _downloadStatusFlow.update { downloadStatus ->
                    downloadStatus.copy(
                        downloadProgress = runningDownload.downloadProgress,
                        isPaused = false,
                        isFailed = false,
                        isCompleted = false,
                        showDownloadStatus = false
                    )
                }
            } else if (pauseStatus) {
                _downloadStatusFlow.update { downloadStatus ->
                    downloadStatus.copy(
                        downloadProgress = null,
                        isPaused = true,
                        isFailed = false,
                        isCompleted = false,
                        showDownloadStatus = false
                    )
                }
            } else if (errorStatus) {
                _downloadStatusFlow.update { downloadStatus ->
                    downloadStatus.copy(
                        downloadProgress = null,
                        isPaused = false,
                        isFailed = true,
                        isCompleted = false,
                        showDownloadStatus = false
                    )
                }
            } else if (allCompleted) {
                // Example: [SUCCESS, SUCCESS] has no in-progress or failed entry, so only this
                // branch matches.
                _downloadStatusFlow.update { downloadStatus ->
                    downloadStatus.copy(
                        downloadProgress = null,
                        isPaused = false,
                        isFailed = false,
                        isCompleted = true,
                        showDownloadStatus = false
                    )
                }
            }
        } else {
            // With no downloads, the persisted flag becomes false and only the flow's
            // showDownloadStatus field changes. Progress and the paused, failed and completed
            // flags keep their last values.
            showDownloadStatus = false
            _downloadStatusFlow.update { downloadStatus ->
                downloadStatus.copy(
                    showDownloadStatus = true
                )
            }
        }
    }
        .launchIn(viewModelScope)

    /**
     * Sets both flags as the empty-list branch does, and also clears progress and the three status
     * flags. The next emission from a fetchDownloadsStatus collector overwrites this.
     */
    fun updateDownloadsStatus() {
        showDownloadStatus = false
        _downloadStatusFlow.update { downloadStatus ->
            downloadStatus.copy(
                downloadProgress = null,
                isPaused = false,
                isFailed = false,
                isCompleted = false,
                showDownloadStatus = true
            )
        }
    }

    /**
     * Counts only SUCCESS entries across movies, episodes and sport events. Nothing runs until the
     * returned flow is collected, and its first value comes once all three sources have emitted.
     * Example: 2 of 3 movies successful, 1 successful episode and no sport events gives 3.
     */
    fun getDownloadsCount(): Flow<Int> {
        val movies = movieDownloadRepository.getAllDownloadMoviesColdFlow()
            .map { downloads ->
                downloads.filter { download ->
                    download.status == Downloadable.Status.SUCCESS
                }.size
            }

        val tvEpisodes = tvShowDownloadRepository.getAllDownloadEpisodesColdFlow()
            .map { downloads ->
                downloads.filter { download ->
                    download.status == Downloadable.Status.SUCCESS
                }.size
            }

        val sportEvents = sportEventDownloadRepository.getAllDownloadSportEventsColdFlow()
            .map { downloads ->
                downloads.filter { download ->
                    download.status == Downloadable.Status.SUCCESS
                }.size
            }

        return combine(movies, tvEpisodes, sportEvents) { movies, tvEpisodes, sportEvents ->
            movies + tvEpisodes + sportEvents
        }
    }

    /**
     * getDownloadsLocal launches its own coroutine and returns right away, so the Job returned
     * here can complete before checkIfDownloadFlow is set. Watch the flow for the result, not the
     * Job.
     */
    fun checkIfDownload() = viewModelScope.launch(Dispatchers.IO) {
        getDownloadsLocal()
    }

    /**
     * The three local reads run concurrently as children of the launched coroutine. awaitAll
     * returns their results in list order, which the index reads below rely on. If any read
     * throws, awaitAll rethrows and nothing is emitted.
     */
    private suspend fun getDownloadsLocal() = viewModelScope.launch(Dispatchers.IO) {
        val downloadsDeferred = listOf(
            async {
                movieDownloadRepository.getMoviesLocal()
            },
            async {
                tvShowDownloadRepository.getEpisodesLocal()
            },
            async {
                sportEventDownloadRepository.getSportEventsLocal()
            }
        ).awaitAll()

        // data that is null counts as no downloads. Example: no movies, null episodes and one
        // sport event emits true.
        _checkIfDownloadFlow.emit(
            downloadsDeferred[0].data?.isNotEmpty() == true
                    || downloadsDeferred[1].data?.isNotEmpty() == true
                    || downloadsDeferred[2].data?.isNotEmpty() == true
        )
    }

    /**
     * Runs the same check as getDownloadsLocal over movies and episodes only and writes the same
     * flow. When both checks run, whichever finishes last sets the value.
     */
    private suspend fun getMoviesTvShowsLocal() = viewModelScope.launch(Dispatchers.IO) {
        val moviesTvShowsDeferred = listOf(
            async {
                movieDownloadRepository.getMoviesLocal()
            },
            async {
                tvShowDownloadRepository.getEpisodesLocal()
            }
        ).awaitAll()
        _checkIfDownloadFlow.emit(
            moviesTvShowsDeferred[0].data?.isNotEmpty() == true
                    || moviesTvShowsDeferred[1].data?.isNotEmpty() == true
        )
    }

    /**
     * sortedBy is stable, so categories with equal positions keep the repository's order. State
     * and error pass through unchanged, and null data stays null.
     */
    fun fetchMovieCategories() {
        launchWithSubscription(
            mutableStateLiveData = _movieCategoryLiveData,
            dispatcher = dispatcherIO,
            callableAsync = {
                movieRepository.getCategories(false).run {
                    StatefulData(
                        state = state,
                        data = data?.sortedBy { category -> category.position },
                        error = error
                    )
                }
            }
        )
    }

    /**
     * Same position sort as the movie categories, applied to the TV show result.
     */
    fun fetchTvShowCategories() {
        launchWithSubscription(
            mutableStateLiveData = _tvShowCategoryLiveData,
            dispatcher = dispatcherIO,
            callableAsync = {
                tvShowRepository.getCategories(false).run {
                    StatefulData(
                        state = state,
                        data = data?.sortedBy { category -> category.position },
                        error = error
                    )
                }
            }
        )
    }

    /**
     * Same position sort as the movie categories, applied to the sport event result.
     */
    fun fetchSportEventCategories() {
        launchWithSubscription(
            mutableStateLiveData = _sportEventCategoryLiveData,
            dispatcher = dispatcherIO,
            callableAsync = {
                sportEventRepository.getCategories(false).run {
                    StatefulData(
                        state = state,
                        data = data?.sortedBy { category -> category.position },
                        error = error
                    )
                }
            }
        )
    }

    /**
     * Uses getLiveTvCategories rather than getCategories, then the same position sort.
     */
    fun fetchLiveTvCategories() {
        launchWithSubscription(
            mutableStateLiveData = _liveTvCategoryLiveData,
            dispatcher = dispatcherIO,
            callableAsync = {
                liveTvRepository.getLiveTvCategories(false).run {
                    StatefulData(
                        state = state,
                        data = data?.sortedBy { category -> category.position },
                        error = error
                    )
                }
            }
        )
    }

    /**
     * Only hands the list to the repository. _movieCategoryLiveData is not refreshed here, so call
     * fetchMovieCategories again to publish the saved order.
     */
    fun updateMovieCategories(categories: List<Category>) {
        launchWithErrorHandler {
            movieRepository.updateMovieCategories(categories)
        }
    }

    fun updateTvShowCategories(categories: List<Category>) {
        launchWithErrorHandler {
            tvShowRepository.updateTvShowCategories(categories)
        }
    }

    fun updateSportEventCategories(categories: List<Category>) {
        launchWithErrorHandler {
            sportEventRepository.updateSportEventCategories(categories)
        }
    }

    fun updateLiveTvCategories(categories: List<Category>) {
        launchWithErrorHandler {
            liveTvRepository.updateLiveTvCategories(categories)
        }
    }

    /**
     * All three requests run concurrently inside the coroutine that launchWithErrorHandler starts.
     * If any of them throws, awaitAll rethrows, and neither the stored preferences nor the screen
     * state change.
     */
    fun fetchProfileSettings() = launchWithErrorHandler {
        // The requests run in parallel. The results have different types, so each is read back by
        // index and cast below.
        val resultDeferred = listOf(
            async {
                settingsRepository.getProfileSettings()
            },
            async {
                settingsRepository.getProfiles()
            },
            async {
                settingsRepository.getAvailableLanguages()
            }
        ).awaitAll()

        // as? yields null when the data is missing or of another type. The fallbacks below then
        // keep the stored preferences and use an empty list.
        val settings = (resultDeferred[0].data as? Profile.ProfileSettings)

        // When settings are present they overwrite the local preferences. The fallback branches of
        // the update methods below read these preferences.
        useAudioFilter = settings?.isUseAudioFilter ?: useAudioFilter
        autoStartLiveTv = settings?.isAutoStartLiveTv ?: autoStartLiveTv

        // The generic element type cannot be checked at runtime, so this cast only confirms the
        // value is a List.
        @Suppress("UNCHECKED_CAST")
        val profiles = (resultDeferred[1].data as? List<Profile>) ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val languages = (resultDeferred[2].data as? List<Language>) ?: emptyList()

        // copy keeps the other fields of the screen state. Only the profile settings, the profile
        // list and the audio languages are replaced.
        _settingsScreenStateFlow.emit(
            _settingsScreenStateFlow.value.copy(
                settings = settings,
                profiles = profiles,
                languages = languages
            )
        )
    }

    /**
     * Sends a copy of profile in which only defaultAudioLanguage changes; the passed profile
     * itself is left as is. Without existing settings, a new ProfileSettings is built with null
     * lists and categories and the two flags from the local preferences. Example: settings = null
     * and languageCode "de" sends defaultAudioLanguage "de" with isUseAudioFilter equal to the
     * current useAudioFilter.
     */
    fun updateDefaultAudioLanguage(
        languageCode: String,
        profile: Profile,
    ) = launchWithErrorHandler {
        settingsRepository.updateProfileSettings(
            profile = profile.copy(
                settings = profile.settings?.copy(
                    defaultAudioLanguage = languageCode
                ) ?: Profile.ProfileSettings(
                    defaultAudioLanguage = languageCode,
                    enabledAudioLanguages = null,
                    sportEventCategories = null,
                    liveTvCategories = null,
                    vodCategories = null,
                    isUseAudioFilter = useAudioFilter,
                    isAutoStartLiveTv = autoStartLiveTv,
                )
            )
        )
    }

    /**
     * The parameter shadows the useAudioFilter property, so the fallback uses the passed value,
     * while isAutoStartLiveTv still comes from the stored preference. The local useAudioFilter
     * preference is not written here; in this class only fetchProfileSettings updates it.
     */
    fun updateUseAudioFilter(
        useAudioFilter: Boolean,
        profile: Profile,
    ) = launchWithErrorHandler {
        settingsRepository.updateProfileSettings(
            profile = profile.copy(
                settings = profile.settings?.copy(
                    isUseAudioFilter = useAudioFilter
                ) ?: Profile.ProfileSettings(
                    defaultAudioLanguage = null,
                    enabledAudioLanguages = null,
                    sportEventCategories = null,
                    liveTvCategories = null,
                    vodCategories = null,
                    isUseAudioFilter = useAudioFilter,
                    isAutoStartLiveTv = autoStartLiveTv,
                )
            )
        )
    }

    /**
     * Replaces the whole enabled list rather than merging into it, and an empty list is sent as an
     * empty list, not null.
     */
    fun updateEnabledAudioLanguages(
        languages: List<String>,
        profile: Profile,
    ) = launchWithErrorHandler {
        settingsRepository.updateProfileSettings(
            profile = profile.copy(
                settings = profile.settings?.copy(
                    enabledAudioLanguages = languages
                ) ?: Profile.ProfileSettings(
                    defaultAudioLanguage = null,
                    enabledAudioLanguages = languages,
                    sportEventCategories = null,
                    liveTvCategories = null,
                    vodCategories = null,
                    isUseAudioFilter = useAudioFilter,
                    isAutoStartLiveTv = autoStartLiveTv,
                )
            )
        )
    }

    /**
     * Works like updateUseAudioFilter with the roles swapped: the passed flag goes into the
     * fallback, and isUseAudioFilter there reads the stored preference.
     */
    fun updateAutoStartLiveTv(
        isAutoStartLiveTv: Boolean,
        profile: Profile,
    ) = launchWithErrorHandler {
        settingsRepository.updateProfileSettings(
            profile = profile.copy(
                settings = profile.settings?.copy(
                    isAutoStartLiveTv = isAutoStartLiveTv
                ) ?: Profile.ProfileSettings(
                    defaultAudioLanguage = null,
                    enabledAudioLanguages = null,
                    sportEventCategories = null,
                    liveTvCategories = null,
                    vodCategories = null,
                    isUseAudioFilter = useAudioFilter,
                    isAutoStartLiveTv = isAutoStartLiveTv,
                )
            )
        )
    }

    /**
     * No profile is passed; the repository applies the id to the profile it treats as active.
     */
    fun setAutoStartLiveTvId(
        liveTvId: String,
    ) = launchWithErrorHandler {
        settingsRepository.updateAutoStartLiveTvForActiveProfile(liveTvId)
    }

    /**
     * Passing null to the same repository call clears the id.
     */
    fun removeAutoStartLiveTvId() = launchWithErrorHandler {
        settingsRepository.updateAutoStartLiveTvForActiveProfile(null)
    }

    /**
     * Both calls run in order in one coroutine, so linkRepository.logout runs only if clearCache
     * returns normally.
     */
    fun clearCache() {
        launchWithErrorHandler {
            userRepository.clearCache()
            linkRepository.logout()
        }
    }

    fun clearSearchHistory() {
        launchWithErrorHandler {
            searchHistoryRepository.clearSearchHistory()
        }
    }

    /**
     * Same order as clearCache: the user logout must return normally before linkRepository.logout
     * runs.
     */
    fun logout() {
        launchWithErrorHandler {
            userRepository.logout()
            linkRepository.logout()
        }
    }

    /**
     * Every state branch returns Unit, so this method adds no handling of its own to the
     * feature-flag result beyond making the request.
     */
    fun updateFeatureFlags() = launchWithErrorHandler {
        when (settingsRepository.getFeatureFlags().state) {
            State.SUCCESS -> Unit
            State.LOADING -> Unit
            State.ERROR -> Unit
        }
    }
}
