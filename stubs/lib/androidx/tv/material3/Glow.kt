// Stand-in for androidx.tv tv-material (androidx.tv.material3), because no registry serves it.
// Only what the app calls: a coloured shadow of the given elevation around a surface.
package androidx.tv.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Glow(val elevationColor: Color, val elevation: Dp) {
    internal companion object {
        val None = Glow(Color.Transparent, 0.dp)
    }
}
