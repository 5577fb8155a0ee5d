// Stand-in for androidx.tv tv-foundation (androidx.tv.foundation.lazy.grid), because no registry
// serves it. Only what the app calls: a lazy vertical grid, its state and cells, delegating to
// Compose foundation's LazyVerticalGrid.
package androidx.tv.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

sealed class TvGridCells {
    internal abstract val cells: GridCells

    /** A fixed number of columns sharing the width. */
    class Fixed(count: Int) : TvGridCells() {
        override val cells: GridCells = GridCells.Fixed(count)
    }
}

class TvLazyGridState internal constructor(internal val state: LazyGridState) {
    suspend fun animateScrollToItem(index: Int) = state.animateScrollToItem(index)
}

@Composable
fun rememberTvLazyGridState(): TvLazyGridState {
    val state = rememberLazyGridState()
    return remember(state) { TvLazyGridState(state) }
}

class TvLazyGridScope internal constructor(internal val scope: LazyGridScope)

/**
 * Unlike tv-foundation's itemsIndexed, this stub takes no key, span or contentType and gives
 * itemContent no item scope, so items are keyed by position only.
 */
fun <T> TvLazyGridScope.itemsIndexed(items: List<T>, itemContent: @Composable (index: Int, item: T) -> Unit) {
    scope.items(items.size) { index -> itemContent(index, items[index]) }
}

/**
 * Every parameter is required here, and focus scrolling follows foundation's LazyVerticalGrid
 * rather than tv-foundation's pivot offsets.
 */
@Composable
fun TvLazyVerticalGrid(
    columns: TvGridCells,
    modifier: Modifier,
    state: TvLazyGridState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    userScrollEnabled: Boolean,
    content: TvLazyGridScope.() -> Unit
) {
    LazyVerticalGrid(
        columns = columns.cells,
        modifier = modifier,
        state = state.state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        userScrollEnabled = userScrollEnabled
    ) {
        TvLazyGridScope(this).content()
    }
}
