package io.norvaza.core.utils

import io.norvaza.data.entity.SportEvent
import java.util.Date

/**
 * A row of the sport events list: a plain event, or the first event of a day, shown under that
 * day's header.
 */
sealed class SportEventUiModel {
    data class Content(val data: SportEvent) : SportEventUiModel()

    data class ContentHeader(val date: Date, val data: SportEvent) : SportEventUiModel()
}
