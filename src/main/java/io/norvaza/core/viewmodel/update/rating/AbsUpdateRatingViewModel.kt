package io.norvaza.core.viewmodel.update.rating

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.interfaces.Rateable
import kotlinx.coroutines.Job

/**
 * The profile's own rating of an item: the userRating the item carries is sent, or removed.
 */
abstract class AbsUpdateRatingViewModel<T : Rateable>(settingsRepository: SettingsRepository) :
    AbsViewModel(settingsRepository) {

    fun postRating(item: T): Job = launchWithErrorHandler { post(item) }

    fun deleteRating(item: T): Job = launchWithErrorHandler { delete(item) }

    protected abstract suspend fun post(item: T): StatefulData<*>

    protected abstract suspend fun delete(item: T): StatefulData<*>
}
