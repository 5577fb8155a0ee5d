package io.norvaza.core.enums

import androidx.paging.PagingData
import io.norvaza.data.entity.category.base.Category
import kotlinx.coroutines.flow.Flow

/**
 * A category together with the paged flow of its items, one row of a home section.
 */
data class PagingCategory<T : Any>(
    val category: Category,
    val dataFlow: Flow<PagingData<T>>,
)
