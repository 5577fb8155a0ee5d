/*
 * A full-screen dialog offering three rating choices. onCreate sets the layout, and show then
 * wires each choice: it tints the choice with the brand colour, gives it a faint focus highlight,
 * and maps a click to -1, 0 or 1. That value is passed to the callback before the dialog
 * dismisses. If the current rating is one of those values, that choice shows its selected marker
 * and takes focus. Otherwise the middle choice gets focus.
 */
package io.norvaza.tvcoreplayer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvcoreplayer.R

/**
 * currentRating may be null when nothing has been rated yet. The callback receives exactly the
 * value of the clicked choice.
 */
class UserRatingDialog(
    context: Context,
    private val currentRating: Int?,
    private val setRatingCallback: (rating: Int) -> Unit,
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_rating_dialog_layout)
    }

    override fun show() {
        // The base show runs onCreate on first display, so it must come first. The content view
        // then exists and the lookups below do not return null.
        super.show()
        val brandColor = context.getBrandColor()
        // Alpha 25 out of 255 is about 10% opacity, which gives a faint tint of the brand colour.
        val focusColor = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        //dislike
        val dislikeButton = findViewById<LinearLayout>(R.id.dislike_button)
        val dislikeIcon = findViewById<ImageView>(R.id.dislike_icon)
        val dislikeText = findViewById<TextView>(R.id.dislike_text)
        val dislikeSelectedIcon = findViewById<ImageView>(R.id.dislike_selected_icon)
        //like
        val likeButton = findViewById<LinearLayout>(R.id.like_button)
        val likeIcon = findViewById<ImageView>(R.id.like_icon)
        val likeText = findViewById<TextView>(R.id.like_text)
        val likeSelectedIcon = findViewById<ImageView>(R.id.like_selected_icon)
        //awesome
        val awesomeButton = findViewById<LinearLayout>(R.id.awesome_button)
        val awesomeIcon = findViewById<ImageView>(R.id.awesome_icon)
        val awesomeText = findViewById<TextView>(R.id.awesome_text)
        val awesomeSelectedIcon = findViewById<ImageView>(R.id.awesome_selected_icon)

        // Each show reassigns the listeners, replacing the earlier ones rather than stacking them.
        dislikeButton?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            view.background = getBackground(hasFocus, focusColor)
        }
        dislikeButton?.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog open.
            setRatingCallback.invoke(-1)
            dismiss()
        }
        dislikeText?.setTextColor(brandColor)
        dislikeIcon?.setColorFilter(brandColor)
        dislikeSelectedIcon?.setColorFilter(brandColor)

        likeButton?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            view.background = getBackground(hasFocus, focusColor)
        }
        likeButton?.setOnClickListener {
            setRatingCallback.invoke(0)
            dismiss()
        }
        likeText?.setTextColor(brandColor)
        likeIcon?.setColorFilter(brandColor)
        likeSelectedIcon?.setColorFilter(brandColor)

        awesomeButton?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            view.background = getBackground(hasFocus, focusColor)
        }
        awesomeButton?.setOnClickListener {
            setRatingCallback.invoke(1)
            dismiss()
        }
        awesomeText?.setTextColor(brandColor)
        awesomeIcon?.setColorFilter(brandColor)
        awesomeSelectedIcon?.setColorFilter(brandColor)

        // The values -1, 0 and 1 match the click values above. Null or any other number shows no
        // marker and focuses like.
        when (currentRating) {
            -1 -> {
                dislikeSelectedIcon?.visibility = View.VISIBLE
                dislikeButton?.requestFocus()
            }

            0 -> {
                likeSelectedIcon?.visibility = View.VISIBLE
                likeButton?.requestFocus()
            }

            1 -> {
                awesomeSelectedIcon?.visibility = View.VISIBLE
                awesomeButton?.requestFocus()
            }

            else -> likeButton?.requestFocus()
        }
    }

    /**
     * While focused, the row gets a rounded fill in the translucent colour. Otherwise it gets a
     * transparent drawable, which clears the highlight when focus leaves.
     */
    private fun getBackground(hasFocus: Boolean, focusColor: Int): Drawable? {
        return if (hasFocus) {
            GradientDrawable().apply {
                cornerRadius =
                    context.resources.getDimension(R.dimen.remove_recent_dialog_focus_corner_radius)
                setColor(focusColor)
            }
        } else {
            // Resolving a colour resource through getDrawable yields a plain ColorDrawable.
            ContextCompat.getDrawable(context, R.color.transparent)
        }
    }

    companion object {
        /**
         * The alpha uses the 0..255 scale that setAlphaComponent expects.
         */
        private const val ALPHA_VALUE = 25
    }
}
