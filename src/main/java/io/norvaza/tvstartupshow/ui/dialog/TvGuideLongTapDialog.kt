/*
 * Builds a fullscreen long-tap menu for a TV guide item with play, favorite toggle, reminder
 * toggle and cancel rows, all tinted with the branding color. The layout is inflated in onCreate,
 * and every view is bound in show() after the base call has created the dialog. Each action row
 * runs its callback and then dismisses the dialog, while cancel only dismisses. Focus changes swap
 * a row's background between a rounded translucent fill and a transparent one.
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

/**
 * isFavorite and isReminder only choose the add or remove wording (and the star icon); the
 * callbacks are expected to perform the actual toggle.
 */
class TvGuideLongTapDialog(
    context: Context,
    private val title: String,
    private val subtitle: String,
    private val isFavorite: Boolean,
    private val isReminder: Boolean,
    private val playCallback: () -> Unit,
    private val favoriteCallback: () -> Unit,
    private val reminderCallback: () -> Unit
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {


    companion object {
        /**
         * Alpha out of 255, so the focus fill is about 10% opaque (25 / 255 ≈ 0.098).
         */
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tv_guide_reminder_dialog_layout)

    }

    /**
     * Binding must follow super.show(), which runs onCreate on first display; before that
     * findViewById finds no inflated views. Each call re-binds texts and replaces listeners.
     */
    override fun show() {
        super.show()
        // Falls back to the theme accent when no branding color is set.
        val brandingColor = BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
        // Keeps the RGB and replaces alpha, e.g. 0xFF2196F3 becomes 0x192196F3 (25 = 0x19).
        val cancelFocusColor = ColorUtils.setAlphaComponent(brandingColor, ALPHA_VALUE)

        findViewById<TextView>(R.id.title_text).text = title
        findViewById<TextView>(R.id.subtitle_text).text = subtitle

        // Only left-to-right layouts get end truncation here; right-to-left keeps whatever the
        // layout defines.
        if (!context.isRtl()) {
            findViewById<TextView>(R.id.title_text).ellipsize = TextUtils.TruncateAt.END
        }

        findViewById<ImageView>(R.id.play_icon).setColorFilter(brandingColor)
        findViewById<TextView>(R.id.play_text).setTextColor(brandingColor)
        findViewById<LinearLayout>(R.id.play_button).setOnFocusChangeListener { view, hasFocus ->
            view.background = getBackground(hasFocus, cancelFocusColor)
        }
        findViewById<LinearLayout>(R.id.play_button).setOnClickListener {
            playCallback.invoke()
            dismiss()
        }
        // Requested after the focus listener is attached, so the initial focus already draws the
        // highlighted background and D-pad navigation starts on play.
        findViewById<LinearLayout>(R.id.play_button).requestFocus()

        // A favorite item offers removal, otherwise adding, with a filled or outlined star to
        // match.
        findViewById<TextView>(R.id.my_list_text).text =
            if (isFavorite) context.getString(R.string.reminder_remove_channel) else context.getString(R.string.reminder_add_channel)
        findViewById<ImageView>(R.id.my_list_icon).setImageResource(
            if (isFavorite) R.drawable.ic_star else R.drawable.ic_star_border
        )
        findViewById<ImageView>(R.id.my_list_icon).setColorFilter(brandingColor)
        findViewById<TextView>(R.id.my_list_text).setTextColor(brandingColor)
        findViewById<LinearLayout>(R.id.my_list_button).setOnFocusChangeListener { view, hasFocus ->
            view.background = getBackground(hasFocus, cancelFocusColor)
        }
        findViewById<LinearLayout>(R.id.my_list_button).setOnClickListener {
            favoriteCallback.invoke()
            dismiss()
        }

        // Same add/remove choice as the favorite row, driven by isReminder.
        findViewById<TextView>(R.id.reminder_text).text =
            if (isReminder) context.getString(R.string.reminder_remove) else context.getString(R.string.reminder_add)
        findViewById<TextView>(R.id.reminder_text).setTextColor(brandingColor)
        findViewById<ImageView>(R.id.reminder_icon).setColorFilter(brandingColor)
        findViewById<LinearLayout>(R.id.reminder_button).setOnFocusChangeListener { view, hasFocus ->
            view.background = getBackground(hasFocus, cancelFocusColor)
        }
        findViewById<LinearLayout>(R.id.reminder_button).setOnClickListener {
            reminderCallback.invoke()
            dismiss()
        }


        findViewById<TextView>(R.id.cancel_text).setTextColor(brandingColor)
        findViewById<ImageView>(R.id.cancel_icon).setColorFilter(brandingColor)
        findViewById<LinearLayout>(R.id.cancel_button).setOnFocusChangeListener { view, hasFocus ->
            view.background = getBackground(hasFocus, cancelFocusColor)
        }
        // Closes the dialog without calling any callback.
        findViewById<LinearLayout>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }

    }

    /**
     * Builds a fresh rounded drawable on each focus gain; losing focus returns the transparent
     * color resource as a drawable, which can be null.
     */
    private fun getBackground(hasFocus: Boolean, cancelFocusColor: Int): Drawable? {
        return if (hasFocus) {
            GradientDrawable().apply {
                cornerRadius =
                    context.resources.getDimension(R.dimen.remove_recent_dialog_focus_corner_radius)
                setColor(cancelFocusColor)
            }
        } else {
            ContextCompat.getDrawable(context, R.color.transparent)
        }
    }
}
