// Stand-in for androidx.tv tv-material (androidx.tv.material3), because no registry serves it.
// Only what the app calls: a text drawn with the given style, written on Compose foundation.
package androidx.tv.material3

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle
) {
    BasicText(text = text, modifier = modifier, style = style, overflow = overflow, maxLines = maxLines)
}
