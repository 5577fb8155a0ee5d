/*
 * Shows a full-screen error prompt during playback that offers switching to the other player, with
 * a checkbox whose state goes to the positive callback. Each button runs its callback and then
 * dismisses the dialog. Colors come from the brand color: the checkbox tint and text, the button
 * text, and a faint brand-colored background on the focused button. show() moves focus to the
 * positive button on every call.
 */
package io.norvaza.tvcoreui.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import io.norvaza.core.utils.ColorTransparencyUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreui.R
import io.norvaza.tvcoreui.utils.DrawableUtils

class PlaybackErrorDialog(
    context: Context,
    private val playerType: PlayerType,
    private val positiveCallback: (isNeverAskAgain: Boolean) -> Unit,
    private val negativeCallback: () -> Unit
) : Dialog(
    context,
    R.style.Theme_MyTheme_FullscreenDialog
) {
    companion object {
        private const val BUTTON_OPACITY = 0.1f
    }

    /**
     * The first matching state row wins. A checked, unfocused box gets the brand color, and so
     * does any focused box. An unchecked, unfocused box gets gray.
     */
    private val colorStateList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_checked)
        ),
        intArrayOf(
            context.getBrandColor(),
            context.getBrandColor(),
            ContextCompat.getColor(context, R.color.gray)
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playback_error_dialog_layout)

        // The button offers the player that is not in use: EXO gets the VLC label, and any other
        // type gets the EXO label.
        val resId = if (playerType == PlayerType.EXO) {
            R.string.switch_to_vlc
        } else {
            R.string.switch_to_exo
        }

        val checkBox = findViewById<CheckBox>(R.id.checkbox)
        checkBox?.let {
            it.buttonTintList = colorStateList
            it.setTextColor(
                DrawableUtils.getFocusableColor(
                    it.context.getBrandColor(),
                    ContextCompat.getColor(it.context, R.color.white_tv)
                )
            )
        }

        findViewById<TextView>(R.id.positive_button)?.let {
            it.text = it.context.getString(resId)
            it.setOnClickListener {
                // If the checkbox is missing, false is reported, as if never ask again was left
                // unticked.
                positiveCallback(checkBox?.isChecked ?: false)
                dismiss()
            }
            it.setTextColor(
                DrawableUtils.getFocusableColor(
                    ContextCompat.getColor(it.context, R.color.white_tv),
                    it.context.getBrandColor()
                )
            )
            it.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    v.setBackgroundColor(getButtonBackground(hasFocus))
                }
        }
        findViewById<TextView>(R.id.negative_button)?.let {
            it.setOnClickListener {
                negativeCallback()
                dismiss()
            }
            it.setTextColor(
                DrawableUtils.getFocusableColor(
                    ContextCompat.getColor(it.context, R.color.white_tv),
                    it.context.getBrandColor()
                )
            )
            it.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    v.setBackgroundColor(getButtonBackground(hasFocus))
                }
        }
        // Back presses and outside taps are ignored, so the only way to close the dialog is one of
        // the two buttons.
        setCancelable(false)
    }

    override fun show() {
        // Guarding super.show() lets callers call show() again on a visible dialog just to put
        // focus back on the positive button.
        if (!isShowing) {
            super.show()
        }
        val button = findViewById<TextView>(R.id.positive_button)
        button?.requestFocus()
    }

    /**
     * A focused button gets the brand color at 0.1 opacity, and an unfocused one goes transparent.
     */
    @ColorInt
    private fun getButtonBackground(hasFocus: Boolean): Int {
        return if (hasFocus)
            ColorTransparencyUtils.setOpacity(
                context.getBrandColor(),
                BUTTON_OPACITY
            )
        else
            ContextCompat.getColor(context, R.color.transparent)
    }
}
