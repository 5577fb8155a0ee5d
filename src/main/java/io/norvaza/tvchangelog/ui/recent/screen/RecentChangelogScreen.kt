/*
 * Builds the TV screen that lists recent changelogs under a header with a title and a live clock,
 * with a fading strip drawn over the bottom edge. Changelogs come from the view model's state
 * flow, and a fetch starts once when the screen enters composition. The list's focus position is
 * kept in the view model: the list reads it through a lambda and writes it back through a
 * callback.
 */
package io.norvaza.tvchangelog.ui.recent.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Text
import io.norvaza.core.viewmodel.ChangelogViewModel
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.ui.recent.list.RecentChangelogList
import io.norvaza.tvcoreui.widget.CurrentTimeClock

@Composable
fun RecentChangelogScreen(
    viewModel: ChangelogViewModel,
    focusRequester: FocusRequester,
    onChangelogClick: (
        Pair<ChangelogResponse, Boolean>
    ) -> Unit,
    modifier: Modifier = Modifier
) {
    val versionName = viewModel.versionName

    // Collection runs only while the lifecycle is at least started, and the delegate recomposes
    // the screen whenever the flow emits a new state.
    val state by viewModel.recentChangelogsScreenStateFlow
        .collectAsStateWithLifecycle()

    // The key Unit never changes, so the fetch does not rerun on recomposition; it runs again only
    // if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.fetchRecentChangelogs()
    }

    Box {
        // The caller's focus requester is attached to the whole column, so requesting focus
        // targets the screen content rather than a single item.
        Column(
            modifier = modifier
                .background(color = colorResource(R.color.colorPrimary))
                .focusRequester(focusRequester),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.default_margin_big)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.settings_whats_new),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.default_margin_huge)
                        )
                        .weight(1f),
                    style = TextStyle(
                        color = colorResource(R.color.white_tv),
                        fontSize = dimensionResource(R.dimen.text_giant).value.sp,
                        letterSpacing = 0.4.sp
                    )
                )

                // The factory creates the classic clock view once, and Compose keeps it in place
                // across recompositions.
                AndroidView(
                    factory = { context -> CurrentTimeClock(context) },
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(R.dimen.default_margin_big)
                        )
                )
            }

            // With no changelogs, only the header is drawn.
            if (state.changelogs.isNotEmpty()) {
                RecentChangelogList(
                    state.changelogs,
                    { viewModel.focusPosition },
                    versionName,
                    onChangelogClick,
                    {
                        viewModel.focusPosition = it
                    },
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.default_margin_huge),
                            top = dimensionResource(R.dimen.default_margin_small),
                            end = dimensionResource(R.dimen.default_margin_super_huge)
                        )
                )
            }
        }

        // Placed after the column inside the box, the spacer is drawn on top of the list at the
        // bottom. The gradient runs from colorPrimary at the bottom to transparent at the top, so
        // list content fades into the background.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.date_item_top_margin_size))
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            colorResource(R.color.colorPrimary),
                            colorResource(R.color.transparent)
                        ),
                        startY = Float.POSITIVE_INFINITY,
                        endY = 0f
                    )
                )
                .align(Alignment.BottomCenter)
        )
    }
}
