/*
 * A Compose text badge that draws the given text on a coloured background, in a fixed small gray
 * text style. Two opposite corners are rounded and the other two are square. Sizes come from
 * dimension resources read on each composition, and the caller's modifier is extended rather than
 * replaced.
 */
package io.norvaza.tvchangelog.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import io.norvaza.tvchangelog.R

@Composable
fun VersionStatusBadge(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The dimension's dp number is reused as sp, so a 10dp resource becomes 10.sp.
    val smallText = dimensionResource(id = R.dimen.text_smallest).value.sp
    val textStyle = TextStyle(color = colorResource(id = R.color.gray_bottom_sheet), fontSize = smallText)
    val cornerShape = dimensionResource(id = R.dimen.zero)
    val defaultMargin = dimensionResource(id = R.dimen.default_margin_omega_small)
    // Argument order is topStart, topEnd, bottomEnd, bottomStart, so only the top-end and
    // bottom-start corners are rounded.
    val roundedShape = RoundedCornerShape(cornerShape, defaultMargin, cornerShape, defaultMargin)


    Text(
        text = text,
        modifier = modifier.background(color, roundedShape)
            .padding(
                horizontal = dimensionResource(id = R.dimen.default_margin_small),
                vertical = dimensionResource(id = R.dimen.default_margin_ultra_mini)
            ),
        style = textStyle
    )
}
