package io.norvaza.core.viewmodel.tvguide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import io.norvaza.core.R
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.ReminderRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvGuideRepository
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.paging.PagingLoadException
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.checkDataNotEmpty
import io.norvaza.core.utils.isEnded
import io.norvaza.core.utils.isLessThanFiveMinutes
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.Reminder
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortType
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

/**
 * A programme guide: its channels page by page with their programmes (pagingLiveTv, built anew on
 * each Submit; a channel changed or removed since shows so at once), the channel previewed and
 * aimed at, the programme selected, and the profile's reminders.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class AbsTvGuideViewModel(
    protected val tvGuideRepository: TvGuideRepository,
    protected val liveTvRepository: LiveTvRepository,
    protected val reminderRepository: ReminderRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    sealed class TvGuideEvent {
        /**
         * Load the guide again from its start.
         */
        object Submit : TvGuideEvent()

        /**
         * The channel's favourite mark was turned over.
         */
        data class Change(val item: LiveTv) : TvGuideEvent()

        /**
         * The channel leaves the guide.
         */
        data class Remove(val item: LiveTv) : TvGuideEvent()
    }

    /**
     * The reminders, or what an attempt to add or remove one gave: a message (with its icon), or
     * an error.
     */
    data class ReminderUIModel(
        val reminders: List<Reminder> = emptyList(),
        @StringRes val messageRes: Int? = null,
        @DrawableRes val iconMessageRes: Int? = null,
        val isFirstReminder: Boolean = false,
        val error: DataErrorType? = null,
    )

    val autoplayPreview: Boolean
        get() = settingsRepository.autoplayPreview

    val tvGuideMode
        get() = settingsRepository.tvGuideTextSize

    /**
     * The order of the channels, shared with the live TV section.
     */
    val sortType: SortType
        get() = liveTvRepository.liveTvSortType

    private val submits = MutableStateFlow(0)

    /**
     * The channels changed (by id) since the last Submit; null for one removed.
     */
    private val changes = MutableStateFlow<Map<String, LiveTv?>>(emptyMap())

    val pagingLiveTv: Flow<PagingData<LiveTv>> = submits.filter { it > 0 }.flatMapLatest {
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { TvGuidePagingSource() }
            .flow
            .cachedIn(viewModelScope)
            .combine(changes) { data, changed ->
                data.filter { !changed.containsKey(it.id) || changed[it.id] != null }
                    .map { changed[it.id] ?: it }
            }
    }

    private val _liveTvs = MutableStateFlow<List<LiveTv>>(emptyList())

    /**
     * The channels loaded so far, in the guide's order.
     */
    val liveTvs: StateFlow<List<LiveTv>> = _liveTvs.asStateFlow()

    private val _currentAimedLiveTv = MutableSharedFlow<LiveTv>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val currentAimedLiveTv: SharedFlow<LiveTv> = _currentAimedLiveTv

    private val _currentLiveTv = MutableSharedFlow<LiveTv>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val currentLiveTv: SharedFlow<LiveTv> = _currentLiveTv

    private val _selectedProgram = MutableSharedFlow<LiveTv.Program>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val selectedProgram: SharedFlow<LiveTv.Program> = _selectedProgram

    private val _reminderUIState = MutableSharedFlow<ReminderUIModel>(replay = 1)
    val reminderUIState: SharedFlow<ReminderUIModel> = _reminderUIState

    private val _playingLiveTvLiveData by lazy { MutableStateLiveData<LiveTv>() }

    /**
     * The channel to preview, with its media.
     */
    val playingLiveTvLiveData: StateLiveData<LiveTv> get() = _playingLiveTvLiveData

    /**
     * The time the table was scrolled to last.
     */
    var tableTime: Date? = null
        private set

    /**
     * One range of the guide's channels with their programmes.
     */
    protected abstract suspend fun loadLiveTvs(offset: Int, limit: Int): StatefulData<List<LiveTv>>

    fun submitEvent(event: TvGuideEvent) {
        when (event) {
            is TvGuideEvent.Submit -> {
                changes.value = emptyMap()
                submits.update { it + 1 }
            }
            is TvGuideEvent.Change -> changes.update { it + (event.item.id to event.item.reverseFavorite()) }
            is TvGuideEvent.Remove -> {
                changes.update { it + (event.item.id to null) }
                _liveTvs.update { liveTvs -> liveTvs.filterNot { it.id == event.item.id } }
            }
        }
    }

    fun setSort(sortType: SortType) {
        liveTvRepository.liveTvSortType = sortType
    }

    /**
     * The table was scrolled to [toTime]; the reminders are given again for it.
     */
    fun submitTableTime(reason: Int, toTime: Date) {
        tableTime = toTime
        getReminders()
    }

    fun updateSelectedProgram(program: LiveTv.Program) {
        _selectedProgram.tryEmit(program)
    }

    fun updateCurrentAimedLiveTv(liveTv: LiveTv) {
        _currentAimedLiveTv.tryEmit(liveTv)
    }

    fun updateCurrentLiveTv(liveTv: LiveTv) {
        _currentLiveTv.tryEmit(liveTv)
    }

    /**
     * Loads the channel's media for its preview.
     */
    fun fetchMedia(liveTv: LiveTv) {
        launchWithSubscription(_playingLiveTvLiveData) { liveTvRepository.getLiveTvMedia(liveTv) }
    }

    /**
     * The profile's reminders, from the server.
     */
    fun getReminders() = launchWithErrorHandler {
        val result = reminderRepository.getProfileReminders(forceUpdate = true)
        _reminderUIState.emit(
            if (result.state == State.ERROR) ReminderUIModel(error = result.error ?: DataErrorType.UnknownError())
            else ReminderUIModel(reminders = result.data.orEmpty())
        )
    }

    /**
     * Removes the programme's reminder ([isReminder]) or adds one. A programme without its data,
     * one that starts within five minutes, is on or has ended, or a twenty-first reminder is not
     * added; the message says why.
     */
    fun updateReminder(programUi: ProgramUi, isReminder: Boolean) = launchWithErrorHandler {
        if (isReminder) {
            val reminderId = programUi.reminderId ?: return@launchWithErrorHandler
            val result = reminderRepository.deleteReminder(reminderId)
            if (result.state == State.ERROR) {
                _reminderUIState.emit(ReminderUIModel(error = result.error ?: DataErrorType.UnknownError()))
                return@launchWithErrorHandler
            }
            _reminderUIState.emit(ReminderUIModel(messageRes = R.string.reminder_removed, iconMessageRes = R.drawable.ic_crossed_bell_fill))
        } else {
            val rejection = when {
                !programUi.checkDataNotEmpty -> R.string.reminder_empty
                programUi.isLessThanFiveMinutes() -> R.string.program_start
                programUi.isEnded() -> R.string.program_ended
                programUi.isLive -> R.string.program_live
                reminderRepository.getReminderAmount() >= MAX_REMINDERS_COUNT -> R.string.reminder_notice
                else -> null
            }
            if (rejection != null) {
                _reminderUIState.emit(ReminderUIModel(messageRes = rejection, iconMessageRes = R.drawable.ic_bell_fill))
                return@launchWithErrorHandler
            }
            val result = reminderRepository.createReminder(programUi)
            if (result.state == State.ERROR) {
                _reminderUIState.emit(ReminderUIModel(error = result.error ?: DataErrorType.UnknownError()))
                return@launchWithErrorHandler
            }
            val isFirstReminder = reminderRepository.isFirstReminder
            reminderRepository.isFirstReminder = false
            _reminderUIState.emit(
                ReminderUIModel(messageRes = R.string.reminder_added, iconMessageRes = R.drawable.ic_bell_fill, isFirstReminder = isFirstReminder)
            )
        }
        _reminderUIState.emit(ReminderUIModel(reminders = reminderRepository.getProfileReminders(forceUpdate = false).data.orEmpty()))
    }

    /**
     * The guide's channels by offset; the channels of each range join liveTvs.
     */
    private inner class TvGuidePagingSource : PagingSource<Int, LiveTv>() {

        override fun getRefreshKey(state: PagingState<Int, LiveTv>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LiveTv> {
            val offset = params.key ?: 0
            val result = loadLiveTvs(offset, params.loadSize)
            if (result.state == State.ERROR) return LoadResult.Error(PagingLoadException(result.error))
            val items = result.data.orEmpty()
            _liveTvs.update { loaded -> if (offset == 0) items else loaded + items }
            return LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.size < params.loadSize) null else offset + items.size
            )
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val MAX_REMINDERS_COUNT = 20
    }
}
