// Stand-in for androidx.tv tv-material (androidx.tv.material3), because no registry serves it.
// Only what the app calls: a border stroke drawn along a shape.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class Border(val border: BorderStroke, val shape: Shape) {
    companion object {
        /** No visible border. */
        val None = Border(BorderStroke(0.dp, Color.Transparent), RectangleShape)
    }
}
