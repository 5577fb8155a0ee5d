// Stand-in for androidx.tv tv-material (androidx.tv.material3), because no registry serves it.
// Only what the app calls: a focusable surface that takes a click from the remote's OK/Enter key and
// applies its shape, colour, scale, border and glow for the state it is in (rest, focused, pressed).
package androidx.tv.material3

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_NUMPAD_ENTER
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: CardShape,
    colors: CardColors,
    scale: CardScale,
    border: CardBorder,
    glow: CardGlow,
    content: @Composable () -> Unit
) {
    var focused by remember { mutableStateOf(false) }
    var pressed by remember { mutableStateOf(false) }
    val currentScale = when {
        pressed -> scale.pressedScale
        focused -> scale.focusedScale
        else -> 1f
    }
    val currentBorder = if (focused || pressed) border.focusedBorder else border.border
    val currentGlow = when {
        pressed -> glow.pressedGlow
        focused -> glow.focusedGlow
        else -> Glow.None
    }
    // The content sits in a Box, where tv-material's Card gives it a ColumnScope.
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = currentScale
                scaleY = currentScale
            }
            .shadow(
                elevation = currentGlow.elevation,
                shape = shape.shape,
                clip = false,
                ambientColor = currentGlow.elevationColor,
                spotColor = currentGlow.elevationColor
            )
            .border(currentBorder.border, currentBorder.shape)
            .background(colors.containerColor, shape.shape)
            .clip(shape.shape)
            .onFocusChanged {
                focused = it.isFocused
                if (!it.isFocused) pressed = false
            }
            .onKeyEvent { event ->
                val code = event.key.nativeKeyCode
                if (code != KEYCODE_DPAD_CENTER && code != KEYCODE_ENTER && code != KEYCODE_NUMPAD_ENTER) {
                    return@onKeyEvent false
                }
                when (event.type) {
                    KeyEventType.KeyDown -> pressed = true
                    KeyEventType.KeyUp -> if (pressed) {
                        pressed = false
                        onClick()
                    }
                }
                true
            }
            .focusable()
    ) {
        content()
    }
}

class CardShape internal constructor(internal val shape: Shape)

class CardColors internal constructor(internal val containerColor: Color)

class CardScale internal constructor(internal val focusedScale: Float, internal val pressedScale: Float)

/** A pressed card keeps its focused border. */
class CardBorder internal constructor(internal val border: Border, internal val focusedBorder: Border)

/**
 * There is no resting glow here, so an unfocused card never glows, while tv-material's CardGlow
 * also carries a glow for rest.
 */
class CardGlow internal constructor(internal val focusedGlow: Glow, internal val pressedGlow: Glow)

object CardDefaults {
    fun shape(shape: Shape): CardShape = CardShape(shape)

    /**
     * One container colour serves every state, unlike tv-material's CardDefaults.colors, which
     * also takes focused and pressed container colours and content colours.
     */
    fun colors(containerColor: Color): CardColors = CardColors(containerColor)

    fun scale(focusedScale: Float, pressedScale: Float): CardScale = CardScale(focusedScale, pressedScale)

    fun border(border: Border, focusedBorder: Border): CardBorder = CardBorder(border, focusedBorder)

    fun glow(focusedGlow: Glow, pressedGlow: Glow): CardGlow = CardGlow(focusedGlow, pressedGlow)
}
