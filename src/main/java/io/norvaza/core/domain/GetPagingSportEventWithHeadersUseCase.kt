/*
 * Turns the repository's paged sport events for a category into UI rows. invoke wraps each event
 * as Content, inserts a ContentHeader before the first event of each calendar day, then drops that
 * event's plain row so it appears only inside its header. invokePhone only wraps the events.
 * getCategories loads the categories on the IO dispatcher.
 */
package io.norvaza.core.domain

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.SportEventUiModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.base.Category
import java.util.Calendar
import java.util.Collections
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The sport events of a category page by page; on TV the first event of each day is shown under
 * that day's header.
 */
class GetPagingSportEventWithHeadersUseCase @Inject constructor(
    private val sportEventRepository: SportEventRepository,
    private val dispatchers: Dispatchers
) {

    suspend fun getCategories(fetch: Boolean): StatefulData<List<Category>> =
        withContext(dispatchers.IO) { sportEventRepository.getSportEventCategoriesByMergeLoader(fetch) }

    operator fun invoke(category: Category): Flow<PagingData<SportEventUiModel>> =
        sportEventRepository.getPagingItemsByCategory(category, PAGE_SIZE).map { pagingData ->
            // The events that open a day are given as their header row instead of a plain row.
            val openingEvents = Collections.synchronizedSet(mutableSetOf<String>())
            // filter runs on what insertSeparators emits, so an event's id is recorded when its
            // header is made, and that record is what lets the filter drop the event's plain row.
            // The set is made anew for each PagingData, so ids from an earlier one carry over to
            // no later one.
            pagingData.map<SportEvent, SportEventUiModel> { SportEventUiModel.Content(it) }
                .insertSeparators { before: SportEventUiModel?, after: SportEventUiModel? ->
                    val event = (after as? SportEventUiModel.Content)?.data
                    // Example: events at 3 May 18:00, 3 May 21:00 and 4 May 10:00 give a header
                    // before the first and the third; the second stays a plain row.
                    val previous = (before as? SportEventUiModel.Content)?.data
                    // A null previous, at the start of the list, always opens a day. An event with
                    // a null date gets no header and keeps its plain row.
                    event?.date?.takeIf { previous == null || !sameDay(previous.date, it) }?.let { date ->
                        openingEvents.add(event.id)
                        SportEventUiModel.ContentHeader(date, event)
                    }
                }
                .filter { it is SportEventUiModel.ContentHeader || it !is SportEventUiModel.Content || it.data.id !in openingEvents }
        }

    /**
     * On a phone the events are listed without day headers.
     */
    fun invokePhone(category: Category): Flow<PagingData<SportEventUiModel>> =
        sportEventRepository.getPagingItemsByCategory(category, PAGE_SIZE).map { pagingData ->
            pagingData.map<SportEvent, SportEventUiModel> { SportEventUiModel.Content(it) }
        }

    private fun sameDay(first: Date?, second: Date): Boolean {
        // A null earlier date counts as a different day, so the next dated event gets a header.
        first ?: return false
        val one = Calendar.getInstance().apply { time = first }
        // Calendar.getInstance uses the default time zone, so day boundaries follow the device's
        // zone.
        val other = Calendar.getInstance().apply { time = second }
        // Both the year and the day of year must match; day 120 of two different years is not the
        // same day.
        return one.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            one.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
