/*
 * Drives a live TV player screen: it loads a channel, resolves its playable media and builds a
 * program guide merged with the user's reminders. fetchMedia is the entry point; it fills the
 * media flow and starts the program fetch and two timers. The timers refresh the guide every
 * minute and record the channel as recent after thirty seconds. Program lists go into a private
 * flow that init combines with the repository's reminders to produce the guide state. Reminder
 * toggles run validation, call the repository and report results as one-shot side effects.
 */
package io.norvaza.tvliveplayer.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo
import io.norvaza.core.datasource.repository.interfaces.RecentRepo
import io.norvaza.core.datasource.repository.interfaces.ReminderRepo
import io.norvaza.core.datasource.repository.interfaces.TvGuideRepo
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.between
import io.norvaza.core.utils.checkDataNotEmpty
import io.norvaza.core.utils.combineWithReminders
import io.norvaza.core.utils.isEnded
import io.norvaza.core.utils.isLessThanFiveMinutes
import io.norvaza.core.utils.toProgramsUi
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvliveplayer.ui.effect.LivePlayerSideEffect
import io.norvaza.tvliveplayer.ui.state.LivePlayerDataState
import io.norvaza.tvliveplayer.usecase.GetMediaUrlUseCase
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo.PROGRAM_IS_ENDED
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo.PROGRAM_IS_LIVE
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo.PROGRAM_IS_STARTED
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo.REMINDER_COUNT
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo.REMINDER_IS_EMPTY
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo.REMINDER_WAS_ADDED
import io.norvaza.tvliveplayer.utils.ReminderTypeInfo.REMINDER_WAS_REMOVED
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class LiveMediaViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val getMediaUrlUseCase: GetMediaUrlUseCase,
    private val tvGuideRepository: TvGuideRepo,
    private val reminderRepository: ReminderRepo,
    internal val recentRepository: RecentRepo,
    private val liveTvRepo: LiveTvRepo,

    ) : ViewModel() {

    /**
     * Carries only the player's media state: Loading, resolved media or a media error.
     */
    private val _liveMediaFlow: MutableStateFlow<LivePlayerDataState> =
        MutableStateFlow(LivePlayerDataState.Loading)
    val liveMediaFlow = _liveMediaFlow.asStateFlow()

    /**
     * Fed only by emitTvGuidePrograms; init combines it with reminders, so it is never read
     * directly.
     */
    private val _programsDataFlow: MutableStateFlow<List<ProgramUi>> = MutableStateFlow(emptyList())

    /**
     * Receives the combined guide, Loading while a reminder is created, and every repository error
     * passed to emitError, including channel lookup errors.
     */
    private val _tvGuideDataFlow: MutableStateFlow<LivePlayerDataState> =
        MutableStateFlow(LivePlayerDataState.Loading)
    val tvGuideDataFlow = _tvGuideDataFlow.asStateFlow()

    private val _playerUiEffectFlow = MutableSharedFlow<LivePlayerSideEffect>()
    val playerUiEffect = _playerUiEffectFlow.asSharedFlow()

    private var updateReminderTimer: CountDownTimer? = null
    private var addToRecentTimer: CountDownTimer? = null

    /**
     * combine emits only after both sources have emitted once; the programs StateFlow starts with
     * an empty list, so the guide appears as soon as reminders arrive, and each later change to
     * either side re-emits the merged list.
     */
    init {
        reminderRepository.getRemindersFlow()
            .combine(_programsDataFlow) { reminders, programs ->
                _tvGuideDataFlow.emit(
                    LivePlayerDataState.SuccessTvGuideData(
                        combineWithReminders(programs, reminders)
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Backed by the repository, so the flag outlives this ViewModel.
     */
    private var isFirstReminder
        get() = reminderRepository.isFirstReminder
        set(value) {
            reminderRepository.isFirstReminder = value
        }

    /**
     * Returns a new Calendar set to the current time on every access, so the two filter bounds
     * below never change each other's value.
     */
    private val calendar get() = Calendar.getInstance()

    /**
     * At 10:00 the window runs from 22:00 the previous day to 10:00 the next day; it is recomputed
     * for each program during filtering.
     */
    val filterStartTime: Date
        get() = calendar.apply { add(Calendar.HOUR_OF_DAY, START_PROGRAM_TIME) }.time
    val filterEndTime: Date
        get() = calendar.apply { add(Calendar.HOUR_OF_DAY, END_PROGRAM_TIME) }.time

    /**
     * Both timers run on the main looper outside viewModelScope, so they must be cancelled here or
     * they would keep firing after the screen is gone.
     */
    override fun onCleared() {
        updateReminderTimer?.cancel()
        addToRecentTimer?.cancel()
        super.onCleared()
    }

    /**
     * Any previous timer is cancelled first, so switching channels leaves only one refresh loop.
     */
    private fun startUpdateTimer(liveTv: LiveTv) {
        updateReminderTimer?.cancel()
        updateReminderTimer = object : CountDownTimer(
            /* millisInFuture = */ TIME_UPDATING_REMINDER,
            /* countDownInterval = */ COUNT_DOWN_INTERVAL,
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            // Calling start() again inside onFinish makes this one-shot timer repeat, refetching
            // programs every 60 seconds; onTick is unused.
            override fun onFinish() {
                launchWithErrorHandler { fetchPrograms(liveTv) }
                start()
            }
        }.apply { start() }
    }

    /**
     * One-shot: the channel is recorded as recent only if the player stays on it for 30 seconds. A
     * new fetchMedia call cancels a pending timer for the previous channel.
     */
    private fun startAddToRecentTimer(liveTv: LiveTv) {
        addToRecentTimer?.cancel()
        addToRecentTimer = object : CountDownTimer(
            /* millisInFuture = */ TIME_ADDING_TO_RECENT,
            /* countDownInterval = */ COUNT_DOWN_INTERVAL,
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                launchWithErrorHandler { recentRepository.addToRecent(liveTv) }
            }
        }.apply { start() }
    }

    /**
     * The channel is read without forcing a refresh. Media resolution and program loading run as
     * concurrent child coroutines, so a slow guide does not delay playback.
     */
    fun fetchMedia(liveTvId: String) = launchWithErrorHandler {
        _liveMediaFlow.emit(LivePlayerDataState.Loading)
        val liveTvData = liveTvRepo.getLiveTvById(liveTvId, false)
        if (liveTvData.state == State.SUCCESS) liveTvData.data?.let {
            launch { updatePlaylistWithMedia(it) }
            launch { fetchPrograms(it) }
            startAddToRecentTimer(it)
            startUpdateTimer(it)
        }
        if (liveTvData.state == State.ERROR) liveTvData.error?.let { emitError(it) }
    }

    /**
     * Maps each result state of the use case onto the media flow. A SUCCESS or ERROR result whose
     * payload is null emits nothing.
     */
    private suspend fun updatePlaylistWithMedia(liveTv: LiveTv) {
        val mediaData = getMediaUrlUseCase.invoke(liveVideo = liveTv)
        if (mediaData.state == State.SUCCESS) mediaData.data?.let {
            _liveMediaFlow.emit(
                LivePlayerDataState.SuccessLiveMediaData(
                    liveTv = it
                )
            )
        }
        if (mediaData.state == State.LOADING) _liveMediaFlow.emit(LivePlayerDataState.Loading)
        if (mediaData.state == State.ERROR) mediaData.error?.let {
            _liveMediaFlow.emit(
                LivePlayerDataState.Error(
                    it
                )
            )
        }
    }

    /**
     * Defaults are filled in before either branch, so the stored reminder always has an image and
     * a description.
     */
    fun toggleReminder(programUi: ProgramUi) = launchWithErrorHandler {
        val preparedProgram = prepareProgram(programUi)
        when (programUi.isReminder) {
            true -> removeReminder(preparedProgram)
            false -> addReminder(preparedProgram)
        }
    }

    /**
     * Loading is emitted only after validation passes, so a rejected program leaves the guide as
     * it was.
     */
    private suspend fun addReminder(preparedProgram: ProgramUi) {
        if (!checkProgram(preparedProgram)) return
        _tvGuideDataFlow.emit(LivePlayerDataState.Loading)

        val addReminderResponse = reminderRepository.createReminder(preparedProgram)

        if (addReminderResponse.state == State.SUCCESS) addReminderResponse.data?.let { _ ->
            emitReminderTypeInfo(REMINDER_WAS_ADDED)
            // The dialog is shown once; the flag is then cleared in the repository.
            if (isFirstReminder) {
                emitPlayerUiEffect(LivePlayerSideEffect.ShowFirstReminderDialog)
                isFirstReminder = false
            }
        }
        if (addReminderResponse.state == State.ERROR) addReminderResponse.error?.let { emitError(it) }
    }

    /**
     * A live or ended program reports why instead of deleting. If reminderId is null, nothing is
     * emitted.
     */
    private suspend fun removeReminder(preparedProgram: ProgramUi) {
        val errorProgramType = when {
            preparedProgram.isLive -> PROGRAM_IS_LIVE
            preparedProgram.isEnded() -> PROGRAM_IS_ENDED
            else -> null
        }
        errorProgramType?.let { emitReminderTypeInfo(it) } ?: preparedProgram.reminderId?.let {
            val deletionResponse = reminderRepository.deleteReminder(it)
            if (deletionResponse.state == State.SUCCESS) deletionResponse.data?.let {
                emitReminderTypeInfo(
                    REMINDER_WAS_REMOVED
                )
            }
            if (deletionResponse.state == State.ERROR) deletionResponse.error?.let { emitError(it) }
        }
    }

    /**
     * The first true branch decides the message, so a program that fails several checks reports
     * only the earliest one. The count query reaches the repository only after all local checks
     * pass. Returns true only when no message was emitted.
     */
    private suspend fun checkProgram(program: ProgramUi): Boolean {
        val reminderTypeInfo = when {
            !program.checkDataNotEmpty -> REMINDER_IS_EMPTY

            program.isLessThanFiveMinutes() -> PROGRAM_IS_STARTED
            program.isEnded() -> PROGRAM_IS_ENDED // show error
            program.isLive -> PROGRAM_IS_LIVE  // show error
            !checkRemindersCount() -> REMINDER_COUNT  // show error


            else -> null
        }
        reminderTypeInfo?.let { emitReminderTypeInfo(it) }
        return reminderTypeInfo == null
    }

    /**
     * With a limit of 20, 19 stored reminders allow one more and 20 block it.
     */
    private suspend fun checkRemindersCount() = (reminderRepository.getReminderAmount()) < REMINDER_LIMIT

    /**
     * Null or empty fields are replaced in a copy; the caller's object is not changed.
     */
    private fun prepareProgram(programUi: ProgramUi): ProgramUi {
        val logo = when {
            programUi.imageUrl.isNullOrEmpty() -> "https://media.provider.example/live_tv_default_logo.png"
            else -> programUi.imageUrl
        }
        val description = when {
            programUi.programDescription.isNullOrEmpty() -> "No Info"
            else -> programUi.programDescription
        }
        return programUi.copy(imageUrl = logo, programDescription = description)
    }

    /**
     * The cached guide is used unless it is missing or holds at most two programs. For example,
     * two cached programs trigger a forced fetch, and three do not.
     */
    private suspend fun fetchPrograms(liveTv: LiveTv) {
        var programsData = tvGuideRepository.getEpgById(liveTv.id, forceUpdate = false)
        if (programsData.data == null || programsData.data?.programs?.size!! <= PROGRAMS_DEFAULT_AMOUNT) {
            programsData = tvGuideRepository.getEpgById(liveTv.id, true)
        }
        programsData.data?.let {
            emitTvGuidePrograms(
                liveTv.title!!, liveTv.imageUrl, it
            )
        }
    }

    /**
     * Forces a reload of the profile's reminders; the result is not read here.
     */
    fun fetchReminders() = launchWithErrorHandler {
        reminderRepository.getProfileReminders(forceUpdate = true)
    }

    /**
     * The channel's own title and image overwrite those in the guide result before conversion.
     * Programs are sorted by start time, and only those starting inside the filter window are
     * kept; a null start time drops the program.
     */
    private suspend fun emitTvGuidePrograms(
        liveTvTitle: String,
        liveTvImage: String?,
        liveTvWithPrograms: LiveTv
    ) = _programsDataFlow.emit(
        liveTvWithPrograms.copy(title = liveTvTitle, imageUrl = liveTvImage)
            .toProgramsUi()
            .sortedBy { it.startTime }
            .filter { it.startTime?.between(filterStartTime, filterEndTime) ?: false }
    )

    private suspend fun emitError(error: DataErrorType) {
        _tvGuideDataFlow.emit(
            LivePlayerDataState.Error(error)
        )
    }

    /**
     * The shared flow has no replay, so an effect emitted while nothing collects is lost.
     */
    private suspend fun emitPlayerUiEffect(sideEffect: LivePlayerSideEffect) {
        _playerUiEffectFlow.emit(sideEffect)
    }

    private suspend fun emitReminderTypeInfo(reminderTypeInfo: ReminderTypeInfo) =
        emitPlayerUiEffect(LivePlayerSideEffect.ShowInfoReminderSnackBar(reminderTypeInfo))


    /**
     * Lets the injector supply the SavedStateHandle at creation while the repositories and use
     * case are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): LiveMediaViewModel
    }

    companion object {
        /**
         * Hour offsets from now for the guide window: 12 hours back, 24 hours ahead.
         */
        private const val START_PROGRAM_TIME = -12
        private const val END_PROGRAM_TIME = 24
        private const val REMINDER_LIMIT = 20
        /**
         * Cached guides with this many programs or fewer are fetched again with a forced refresh.
         */
        private const val PROGRAMS_DEFAULT_AMOUNT = 2
        /**
         * Timer durations in milliseconds; the tick interval only paces onTick, which does
         * nothing.
         */
        private const val TIME_UPDATING_REMINDER: Long = 60000
        private const val COUNT_DOWN_INTERVAL: Long = 1000
        private const val TIME_ADDING_TO_RECENT: Long = 30000
    }
}
