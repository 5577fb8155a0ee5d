/*
 * Adds a success state carrying the loaded categories to the shared flow states.
 */
package io.norvaza.core.stateflow

import io.norvaza.data.entity.category.base.Category

sealed class CategoryFlowStates : BaseFlowStates() {
    data class Success(val categories: List<Category>) : CategoryFlowStates()
}
