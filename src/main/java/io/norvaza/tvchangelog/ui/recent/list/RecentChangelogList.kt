/*
 * Shows recent changelog entries in a four-column TV grid that the user cannot scroll directly,
 * and tags each entry with a version status measured against the running app version. The caller
 * owns the focused position: it exposes it through focusPosition and learns of changes through
 * updateFocusCallback. When focus comes back into the grid, focusRestorer sends it to the stored
 * item. When focus crosses between the first row and the later rows, the grid scrolls to the
 * focused item with an animation.
 */
package io.norvaza.tvchangelog.ui.recent.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.tv.foundation.lazy.grid.TvGridCells
import androidx.tv.foundation.lazy.grid.TvLazyVerticalGrid
import androidx.tv.foundation.lazy.grid.itemsIndexed
import androidx.tv.foundation.lazy.grid.rememberTvLazyGridState
import io.norvaza.core.utils.UpdateUtils
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.utils.VersionStatus
import kotlinx.coroutines.launch

/**
 * Column count, which also defines the first row as indices 0 to 3.
 */
private const val CELL_COUNT = 4
/**
 * Results of UpdateUtils.versionCompare that are matched in getVersionStatus.
 */
private const val MORE = -1
private const val EQUAL = 0

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RecentChangelogList(
    changelogs: List<ChangelogResponse>,
    focusPosition: () -> Int,
    appVersion: String,
    onChangelogClick: ((Pair<ChangelogResponse, Boolean>) -> Unit),
    updateFocusCallback: ((Int) -> Unit),
    modifier: Modifier = Modifier
) {
    // Keyed on the list size, so a list of a new length rebuilds the requesters, and each index
    // matches an item position.
    val focusRequesters = remember(changelogs.size) { List(changelogs.size) { FocusRequester() } }
    val initialFocusRequester = remember { FocusRequester() }
    val recentListState = rememberTvLazyGridState()
    val coroutineScope = rememberCoroutineScope()
    TvLazyVerticalGrid(
        columns = TvGridCells.Fixed(CELL_COUNT),
        contentPadding = PaddingValues(
            top = dimensionResource(R.dimen.default_margin_bigger),
            bottom = dimensionResource(R.dimen.default_margin_extra_incredible_huge)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_margin_bigger)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_margin_huge)),
        state = recentListState,
        userScrollEnabled = false,
        modifier = modifier.focusRestorer {
            // getOrNull covers a stored position that is out of range, such as a negative value or
            // an index past a shorter list, by falling back to the grid's own requester.
            focusRequesters.getOrNull(focusPosition.invoke())
                ?: initialFocusRequester
        }.focusRequester(initialFocusRequester)
    ) {
        itemsIndexed(changelogs) { position, item ->
            val focusRequester = focusRequesters[position]
            ChangelogItem(
                item,
                onChangelogClick,
                getVersionStatus(
                    appVersion,
                    item.allFeaturesDescription.versionNumber,
                    position
                ),
                position,
                Modifier.onFocusChanged {
                    if (it.hasFocus) {
                        // The literal 3 equals CELL_COUNT minus 1. For example, moving focus from
                        // 5 to 2 scrolls to 2, while moving from 1 to 2 does not scroll.
                        if ((focusPosition.invoke() > 3 && position in (0 until CELL_COUNT))
                            || ((focusPosition.invoke() in (0 until CELL_COUNT).toList()) && position > 3)
                        ) {
                            // focus moved between the first row and the rest of the list
                            coroutineScope.launch {
                                recentListState.animateScrollToItem(position)
                            }
                        }
                        // This runs after the check, so focusPosition still returned the previous
                        // position while the row crossing was tested.
                        updateFocusCallback.invoke(position)
                    }
                },
                focusRequester
            )
        }
    }
}

private fun getVersionStatus(
    appVersion: String,
    changelogVersion: String,
    index: Int
): VersionStatus {
    // Only the first entry can be NEW. Later entries can only be NOW or USUAL.
    return if (index == 0) {
        when (UpdateUtils.versionCompare(appVersion, changelogVersion)) {
            MORE -> VersionStatus.NEW
            EQUAL -> VersionStatus.NOW
            else -> VersionStatus.USUAL
        }
    } else {
        if (UpdateUtils.versionCompare(appVersion, changelogVersion) == EQUAL) VersionStatus.NOW else VersionStatus.USUAL
    }
}
