/*
 * Shows a full-screen menu for one title with three brand-tinted buttons: add to or remove from my
 * list, remove from recent, and cancel. show() runs after the base call has inflated the layout in
 * onCreate. It sets the title, picks the list button's label and star icon from isFavorite, and
 * wires the focus highlights and clicks. The two action buttons run their callback and then
 * dismiss, while cancel and the back key only dismiss. Focus starts on the list button.
 */
package io.norvaza.tvstartupshow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.isRtl
import io.norvaza.tvstartupshow.R

class RemoveFromRecentDialog(
    context: Context,
    private val title: String,
    private val isFavorite: Boolean,
    private val favoriteCallback: () -> Unit,
    private val removeFromRecentCallback: () -> Unit,
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    companion object {
        /**
         * An alpha of 25 on the 0–255 scale, about 10% opacity.
         */
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.remove_from_recent_dialog_layout)
    }

    @Suppress("DEPRECATION")
    override fun show() {
        super.show()
        val brandColor = BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
        // For example, brand color 0xFF4CAF50 becomes 0x194CAF50, a faint fill behind the focused
        // button.
        val focusColor = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        findViewById<TextView>(R.id.title_text)
            .setText(title)

        // Only left-to-right layouts get end truncation of a long title. Right-to-left layouts
        // keep the layout's own setting.
        if (!context.isRtl()) {
            findViewById<TextView>(R.id.title_text)
                .ellipsize = TextUtils.TruncateAt.END
        }

        // When isFavorite is true, the button shows the remove label with a filled star. When it
        // is false, it shows the add label with an outline star.
        findViewById<TextView>(R.id.my_list_text)
            .setText(
                context.getString(
                    if (isFavorite) R.string.button_remove_from_my_list else R.string.button_add_to_my_list
                )
            )
        findViewById<ImageView>(R.id.my_list_icon)
            .setImageResource(if (isFavorite) R.drawable.ic_star else R.drawable.ic_star_border)
        findViewById<ImageView>(R.id.my_list_icon)
            .setColorFilter(brandColor)
        findViewById<TextView>(R.id.my_list_text)
            .setTextColor(brandColor)

        findViewById<LinearLayout>(R.id.my_list_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        // The same callback runs whether the button showed add or remove. It takes no argument, so
        // it does not say which action was shown.
        findViewById<LinearLayout>(R.id.my_list_button).setOnClickListener {
            favoriteCallback.invoke()
            dismiss()
        }
        findViewById<LinearLayout>(R.id.my_list_button).requestFocus()

        findViewById<TextView>(R.id.remove_from_recent_text).setTextColor(brandColor)

        findViewById<ImageView>(R.id.remove_from_recent_icon).setColorFilter(brandColor)

        findViewById<LinearLayout>(R.id.remove_from_recent_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        findViewById<LinearLayout>(R.id.remove_from_recent_button).setOnClickListener {
            removeFromRecentCallback.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.cancel_text).setTextColor(brandColor)

        findViewById<ImageView>(R.id.cancel_icon).setColorFilter(brandColor)

        findViewById<LinearLayout>(R.id.cancel_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        // Cancel dismisses without calling either callback.
        findViewById<LinearLayout>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
    }

    private fun getBackground(
        hasFocus: Boolean,
        focusColor: Int,
    ): Drawable? {
        return if (hasFocus) {
            val newView = GradientDrawable().apply {
                // A focused button gets a new rounded rectangle in the translucent color. An
                // unfocused button gets the transparent color resource.
                cornerRadius = context.resources.getDimension(R.dimen.remove_recent_dialog_focus_corner_radius)
                setColor(focusColor)
            }
            newView
        } else {
            ContextCompat.getDrawable(context, R.color.transparent)
        }
    }
}
