package io.norvaza.core.utils

import io.norvaza.data.entity.SportEvent
import java.util.Date

/**
 * A row of the sport events list: an event, or the first event of a day, which is still an event
 * row, shown under that day's header.
 */
sealed class SportEventUiModel {
    open class Content(val data: SportEvent) : SportEventUiModel()

    class ContentHeader(val date: Date, data: SportEvent) : Content(data)
}
