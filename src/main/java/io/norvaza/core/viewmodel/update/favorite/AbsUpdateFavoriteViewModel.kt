package io.norvaza.core.viewmodel.update.favorite

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import kotlinx.coroutines.Job

/**
 * Marks and unmarks an item as a favourite of the profile, on the server and in the stored item.
 */
abstract class AbsUpdateFavoriteViewModel<T>(settingsRepository: SettingsRepository) :
    AbsViewModel(settingsRepository) where T : Identifiable, T : Favorable {

    /**
     * Turns over the favourite mark [item] carries now.
     */
    fun toggleFavorite(item: T): Job = launchWithErrorHandler { updateFavorite(item) }

    /**
     * [item] carries the mark it is to get (the item with its mark turned over already).
     */
    @Suppress("UNCHECKED_CAST")
    fun newToggleFavorite(item: Favorable): Job =
        toggleFavorite((item as T).apply { isFavorite = !isFavorite })

    /**
     * Sends [item] with its mark turned over; the item with its new mark comes back.
     */
    protected abstract suspend fun updateFavorite(item: T): StatefulData<*>
}
