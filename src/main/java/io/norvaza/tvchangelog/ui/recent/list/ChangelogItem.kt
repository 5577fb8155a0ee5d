/*
 * Draws one focusable entry in a TV list of changelogs: a card holding the preview image and an
 * optional status badge, then a "version | date" line and a short summary. The summary comes from
 * getChangelogDescription, which joins either the description screen titles or the feature
 * entries. Clicking the card hands the caller the changelog together with whether its status is
 * NEW. Only the item at position 0 asks for focus, and it does so once when it enters composition.
 */
package io.norvaza.tvchangelog.ui.recent.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Glow
import androidx.tv.material3.Text
import com.bumptech.glide.integration.compose.GlideImage
import io.norvaza.core.utils.brandColor
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.ui.widget.VersionStatusBadge
import io.norvaza.tvchangelog.utils.VersionStatus

/**
 * Alpha applied to the brand color for both the focused and the pressed glow.
 */
private const val ALPHA_VALUE = 0.99f
/**
 * Scale used for both the focused and pressed states, so a 140dp-high card is drawn at about 161dp
 * (140 × 1.15) while focused or held.
 */
private const val SCALE_VALUE = 1.15f

/**
 * The requester is attached to the root Column. A DisposableEffect keyed on Unit calls
 * requestFocus once, only when position is 0, so the first item starts focused. Its dispose block
 * does nothing.
 */
@Composable
fun ChangelogItem(
    changelog: ChangelogResponse,
    onChangelogClick: (Pair<ChangelogResponse, Boolean>) -> Unit,
    versionStatus: VersionStatus,
    position: Int,
    modifier: Modifier = Modifier,
    requester: FocusRequester = FocusRequester()
) {
    // Get brand color from context
    val context = LocalContext.current
    // context.brandColor is an Int turned into a Compose Color. It feeds the focused border, both
    // glows, and the badge for any status other than NEW.
    val brandColor = Color(context.brandColor)

    // Forces left-to-right layout inside the item, so the Start alignment and the TopEnd badge are
    // not mirrored under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Content
        Column(
            modifier = modifier
                .width(175.dp)
                .focusRequester(requester),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Card
            Card(
                onClick = { onChangelogClick(changelog to (versionStatus == VersionStatus.NEW)) },
                modifier = Modifier.height(140.dp),
                shape = CardDefaults.shape(
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.default_margin_omega_small))
                ),
                colors = CardDefaults.colors(containerColor = colorResource(id = R.color.transparent)),
                scale = CardDefaults.scale(
                    focusedScale = SCALE_VALUE,
                    pressedScale = SCALE_VALUE
                ),
                border = CardDefaults.border(
                    border = Border.None,
                    focusedBorder = Border(
                        BorderStroke(dimensionResource(id = R.dimen.stroke_width), brandColor),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.default_margin_omega_small))
                    )
                ),
                glow = CardDefaults.glow(
                    focusedGlow = Glow(
                        elevationColor = brandColor.copy(alpha = ALPHA_VALUE),
                        elevation = dimensionResource(id = R.dimen.default_margin)
                    ),
                    pressedGlow = Glow(
                        elevationColor = brandColor.copy(alpha = ALPHA_VALUE),
                        elevation = dimensionResource(id = R.dimen.default_margin)
                    )
                )
            ) {
                // Stacks the badge on top of the image. The badge's own TopEnd alignment overrides
                // the Box's TopStart default.
                Box(contentAlignment = Alignment.TopStart) {
                    // Glide loads mainScreen.imageURL at its intrinsic size (ContentScale.None).
                    // Modifier.paint draws the placeholder drawable underneath, so the placeholder
                    // shows wherever the loaded image does not cover it.
                    GlideImage(
                        model = changelog.mainScreen.imageURL,
                        contentDescription = null,
                        modifier = Modifier.paint(
                            painter = painterResource(id = R.drawable.changelog_recent_item_placeholder),
                            contentScale = ContentScale.Inside
                        ),
                        contentScale = ContentScale.None
                    )
                    // USUAL items get no badge. NEW gets the "new" text in system green, and every
                    // other status gets the "now" text in the brand color.
                    if (versionStatus != VersionStatus.USUAL) {
                        VersionStatusBadge(
                            text = stringResource(
                                when (versionStatus) {
                                    VersionStatus.NEW -> R.string.new_changelog_text
                                    else -> R.string.now_changelog_text
                                }
                            ),
                            color = when (versionStatus) {
                                VersionStatus.NEW -> colorResource(id = R.color.system_green)
                                else -> brandColor
                            },
                            modifier = Modifier.align(Alignment.TopEnd)
                        )
                    }
                }
            }
            // Header line such as "versionNumber | releaseDate", built from
            // allFeaturesDescription.
            Text(
                text = "${changelog.allFeaturesDescription.versionNumber} | ${changelog.allFeaturesDescription.releaseDate}",
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.default_margin_medium),
                    bottom = dimensionResource(id = R.dimen.default_margin_omega_small)
                ),
                style = TextStyle(
                    color = colorResource(id = R.color.white_tv),
                    fontSize = dimensionResource(id = R.dimen.text_smaller).value.sp,
                    letterSpacing = 0.15.sp
                )
            )
            // The summary is cut at four lines, ending in an ellipsis.
            Text(
                text = getChangelogDescription(changelog),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = TextStyle(
                    color = colorResource(id = R.color.grey4),
                    fontSize = dimensionResource(id = R.dimen.text_smallest).value.sp,
                    letterSpacing = 0.4.sp
                )
            )
        }
    }

    // Request focus to the first item
    DisposableEffect(
        key1 = Unit,
        effect = {
            if (position == 0) requester.requestFocus()
            onDispose { }
        }
    )
}

// Functions
private fun getChangelogDescription(changelog: ChangelogResponse): String {
    // Starts empty, so if there are no description screens and no features the summary stays "".
    var changelogDesc = ""
    // Description screen titles take priority. The feature list is used only when there are no
    // screens at all.
    if (changelog.descriptionScreens.isNotEmpty()) {
        // Titles are joined with ", ". For example, titles A, B and C give "A, B, C".
        changelog.descriptionScreens.map { singleDesc -> singleDesc.title }.forEachIndexed { index, title ->
            changelogDesc += title
            // Compares against the screen list's lastIndex, so no separator is added after the
            // final title.
            if (index != changelog.descriptionScreens.lastIndex) {
                changelogDesc += ", "
            }
        }
    } else {
        // Each feature becomes "title: feature", and entries are joined by a single space. For
        // example, (T1, F1) and (T2, F2) give "T1: F1 T2: F2".
        changelog.allFeaturesDescription.featuresDescription.forEachIndexed { index, singleDesc ->
            changelogDesc += "${singleDesc.title}: ${singleDesc.feature}"
            // Skips the trailing space after the last feature entry.
            if (index != changelog.allFeaturesDescription.featuresDescription.lastIndex) {
                changelogDesc += " "
            }
        }
    }
    // Returns the joined summary text, which is shown in the second Text of the item.
    return changelogDesc
}
