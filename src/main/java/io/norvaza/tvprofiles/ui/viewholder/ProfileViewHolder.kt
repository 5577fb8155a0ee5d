/*
 * Binds a Profile into a TV profile card and restyles it as focus and D-pad keys move between
 * three visual states. update casts the item to Profile, sets the name and avatar, and installs
 * focus and key listeners on the item view. Those listeners only assign state, and its setter does
 * all the styling. The setter first resets avatar and edit-button elevation to the unfocused
 * value, then applies the stroke, text colour, edit-button visibility and elevation for the new
 * state, and stores the state last.
 */
package io.norvaza.tvprofiles.ui.viewholder

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.data.entity.user.BaseProfile
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvprofiles.R

class ProfileViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseProfileViewHolder(R.layout.profile_item, inflater, parent) {

    /**
     * Each view is looked up once, on first access, and may be null if the layout lacks the id, so
     * every use goes through a safe call.
     */
    private val avatarFrame: CardView? by lazy { itemView.findViewById<CardView>(R.id.avatar_frame) }
    private val profileName: TextView? by lazy { itemView.findViewById<TextView>(R.id.profile_name) }
    private val editButton: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.edit_button) }
    private val avatarImage: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.avatar_image) }

    /**
     * Any assignment restyles the card, even one equal to the current state; the backing field is
     * written only after the styling is done.
     */
    var state = ProfileViewHolderState.NOT_FOCUSED
        set(newState) {
            // A brand colour wins when BrandingUtils returns one; otherwise the app accent colour
            // is used for strokes, shadow, name text and icon tint.
            val accentColor = BrandingUtils.getColor() ?: ContextCompat.getColor(itemView.context, R.color.colorAccent)
            val whiteColor = ContextCompat.getColor(itemView.context, R.color.white_tv)
            val notFocusedElevation = itemView.resources.getDimension(R.dimen.no_focus_elevation)
            val focusElevation = itemView.resources.getDimension(R.dimen.focus_elevation)

            // Both elevations are reset first, so only the branch for the new state raises one
            // view to focusElevation.
            avatarFrame?.elevation = notFocusedElevation
            editButton?.elevation = notFocusedElevation

            when (newState) {
                ProfileViewHolderState.NOT_FOCUSED -> {
                    // A transparent stroke keeps the same foreground shape while hiding the
                    // border.
                    avatarFrame?.setForeground(
                        DrawableUtils.getColoredStrokeDrawable(
                            strokeColor = ContextCompat.getColor(itemView.context, R.color.transparent),
                            strokeWidth = itemView.getDimension(R.dimen.stroke_width),
                            cornerRadius = itemView.getDimensionFloat(R.dimen.avatar_corner_radius)
                        )
                    )
                    profileName?.setTextColor(whiteColor)
                    // GONE rather than INVISIBLE, so the hidden edit button takes no layout space.
                    editButton?.visibility = View.GONE
                }

                ProfileViewHolderState.FOCUSED_AVATAR -> {
                    avatarFrame?.apply {
                        applyShadowColor(accentColor)
                        setForeground(
                            DrawableUtils.getColoredStrokeDrawable(
                                strokeColor = accentColor,
                                strokeWidth = getDimension(R.dimen.stroke_width),
                                cornerRadius = getDimensionFloat(R.dimen.avatar_corner_radius)
                            )
                        )
                        elevation = focusElevation
                    }
                    profileName?.setTextColor(accentColor)
                    editButton?.apply {
                        visibility = View.VISIBLE
                        setColorFilter(whiteColor)
                        // With the avatar focused, the edit button appears with a dark grey border
                        // and a white icon, which marks it as available but not selected.
                        background = DrawableUtils.getColoredStrokeDrawable(
                            strokeColor = ContextCompat.getColor(context, R.color.dark_gray),
                            strokeWidth = getDimension(R.dimen.profile_stroke_width),
                            cornerRadius = getDimensionFloat(R.dimen.default_corner_radius)
                        )
                    }
                }

                ProfileViewHolderState.FOCUSED_EDIT_BUTTON -> {
                    avatarFrame?.setForeground(
                        DrawableUtils.getColoredStrokeDrawable(
                            strokeColor = ContextCompat.getColor(itemView.context, R.color.transparent),
                            strokeWidth = itemView.getDimension(R.dimen.stroke_width),
                            cornerRadius = itemView.getDimensionFloat(R.dimen.avatar_corner_radius)
                        )
                    )
                    profileName?.setTextColor(whiteColor)
                    editButton?.apply {
                        applyShadowColor(accentColor)
                        // The rounded outline makes the raised elevation cast its shadow in the
                        // button's rounded shape.
                        outlineProvider = RoundRectOutlineProvider
                        visibility = View.VISIBLE
                        setColorFilter(accentColor)
                        background = DrawableUtils.getColoredStrokeDrawable(
                            strokeColor = accentColor,
                            strokeWidth = getDimension(R.dimen.profile_focused_stroke_width),
                            cornerRadius = getDimensionFloat(R.dimen.default_corner_radius),
                            solid = Color.BLACK
                        )
                        elevation = focusElevation
                    }
                }
            }

            field = newState
        }

    override fun update(item: BaseProfile) {
        // Any other BaseProfile subtype makes this cast throw ClassCastException.
        val profile = item as Profile

        itemView.apply {
            // The listeners are set again on every bind; each call replaces the view's previous
            // listener.
            setOnFocusChangeListener { _, hasFocus -> onFocusChange(hasFocus) }
            avatarFrame?.applyShadowColor()
            setOnKeyListener { _, _, event -> onKey(event) }
        }

        profileName?.text = profile.name

        avatarImage?.let { image ->
            ImageUtils.loadWithTransparent(
                itemView.context,
                profile.avatarUrl,
                image,
                itemView.getDimension(R.dimen.avatar_size)
            )
        }
    }

    /**
     * Regaining focus always returns to FOCUSED_AVATAR, even if the edit button was highlighted
     * when focus left.
     */
    private fun onFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            state = ProfileViewHolderState.FOCUSED_AVATAR
        } else {
            state = ProfileViewHolderState.NOT_FOCUSED
        }
    }

    private fun onKey(event: KeyEvent): Boolean {
        // Only key-down events are handled; key-up returns false and passes on unconsumed.
        if (event.action != KeyEvent.ACTION_DOWN) return false

        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // UP is consumed only when leaving the edit button; from the avatar it returns
                // false, so the default focus search can move to the view above.
                if (state == ProfileViewHolderState.FOCUSED_EDIT_BUTTON) {
                    state = ProfileViewHolderState.FOCUSED_AVATAR
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // DOWN is always consumed, so focus never leaves the card downward; pressing it
                // again on the edit button just re-applies the same state.
                state = ProfileViewHolderState.FOCUSED_EDIT_BUTTON
                return true
            }
        }

        // Left, right and every other key fall through unconsumed for default handling.
        return false
    }

}
