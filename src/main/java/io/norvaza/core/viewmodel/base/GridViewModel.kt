package io.norvaza.core.viewmodel.base

/**
 * A view model behind a grid: its column count, and the page size its items are loaded in (a page
 * fills GRID_PAGE_ROWS rows).
 */
interface GridViewModel {
    val gridSize: Int

    val gridPageSize: Int
        get() = gridSize * GRID_PAGE_ROWS

    companion object {
        const val GRID_PAGE_ROWS = 4
    }
}
