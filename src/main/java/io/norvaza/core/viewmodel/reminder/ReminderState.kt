package io.norvaza.core.viewmodel.reminder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.norvaza.core.error.DataErrorType
import io.norvaza.data.ReminderWithDateUIModel

/**
 * The reminders screen: loading, an error, a message (with its icon) after a change, and the
 * reminders in the order they start.
 */
data class ReminderState(
    val isLoading: Boolean = false,
    val error: DataErrorType? = null,
    @StringRes val message: Int? = null,
    @DrawableRes val iconMessage: Int? = null,
    val reminders: List<ReminderWithDateUIModel.ReminderUi>? = null,
)
