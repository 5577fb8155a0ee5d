/*
 * Keeps the reminders screen state as a replayed SharedFlow of ReminderState. update loads the
 * reminders anew, showing loading first; removeReminder deletes one and rereads the list;
 * clearReminders deletes them one after another. Each emission is a whole new state, so an error
 * replaces the previous list, and every list shown is sorted through toUi.
 */
package io.norvaza.core.viewmodel.reminder

import io.norvaza.core.R
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.ReminderRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.toReminderUi
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.ReminderWithDateUIModel
import io.norvaza.data.entity.Reminder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The profile's reminders: loaded from the server, removed one by one or all at once.
 */
class ReminderViewModel @Inject constructor(
    private val reminderRepository: ReminderRepository,
    private val liveTvRepository: LiveTvRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    /**
     * With replay = 1, a collector that subscribes later still gets the latest state.
     */
    private val _reminderState = MutableSharedFlow<ReminderState>(replay = 1)
    val reminderState: SharedFlow<ReminderState> = _reminderState

    fun update() = launchWithErrorHandler {
        _reminderState.emit(ReminderState(isLoading = true))
        // Only update asks with forceUpdate = true; the other two pass false. On failure a null
        // error becomes UnknownError, and on success null data becomes an empty list.
        val result = reminderRepository.getProfileReminders(forceUpdate = true)
        _reminderState.emit(
            if (result.state == State.ERROR) ReminderState(error = result.error ?: DataErrorType.UnknownError())
            else ReminderState(reminders = result.data.orEmpty().toUi())
        )
    }

    fun removeReminder(reminder: ReminderWithDateUIModel.ReminderUi) = launchWithErrorHandler {
        val result = reminderRepository.deleteReminder(reminder.id)
        _reminderState.emit(
            if (result.state == State.ERROR) ReminderState(error = result.error ?: DataErrorType.UnknownError())
            else ReminderState(
                message = R.string.reminder_removed,
                iconMessage = R.drawable.ic_crossed_bell_fill,
                reminders = reminderRepository.getProfileReminders(forceUpdate = false).data.orEmpty().toUi()
            )
        )
    }

    /**
     * Removes every reminder; the first that fails stops it.
     */
    fun clearReminders() = launchWithErrorHandler {
        // The list is read once, before any delete. With three reminders where the second delete
        // fails, the first is gone, an error state is emitted, and the third is never tried. With
        // no reminders, the success message comes at once.
        reminderRepository.getProfileReminders(forceUpdate = false).data.orEmpty().forEach { reminder ->
            val result = reminderRepository.deleteReminder(reminder.id)
            if (result.state == State.ERROR) {
                _reminderState.emit(ReminderState(error = result.error ?: DataErrorType.UnknownError()))
                return@launchWithErrorHandler
            }
        }
        _reminderState.emit(
            ReminderState(message = R.string.reminder_removed, iconMessage = R.drawable.ic_crossed_bell_fill, reminders = emptyList())
        )
    }

    /**
     * sortedBy is stable and ascending, so start times 30, 10, 20 come out as 10, 20, 30.
     */
    private fun List<Reminder>.toUi() = sortedBy { it.startTime }.map { it.toReminderUi() }
}
