/*
 * Shows three rating buttons mapped to the values -1, 0 and 1 and reports a click through
 * onButtonClick. A click first checks the network through the hosting activity. When connected, it
 * highlights only the clicked button and then invokes the callback. Otherwise it shows a
 * connection error and changes nothing. checkRatedButton restores the highlight without firing the
 * callback.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import kotlinx.android.synthetic.main.user_rating_item_layout.view.*

class UserRatingView: FrameLayout {
    // The list is rebuilt on each call, in the order dislike, like, double like.
    private fun getButtonsList() = listOf(user_rating_dislike_button, user_rating_like_button, user_rating_doublelike_button)

    // The handler receives -1, 0 or 1 and does nothing until a caller assigns one.
    var onButtonClick: (rating: Int) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.user_rating_item_layout, this)

        setupListeners()

        getButtonsList().forEach {
            it.applyFocusWithShadow()
        }
    }

    private fun setupListeners() {
        getButtonsList().forEach {
            it.setOnClickListener {
                ifNetworkConnected { _ ->
                    toggleRatedButton(it)
                    invokeButtonAction(it.id)
                }
            }
        }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
    }

    // For example, a click on the like button reports 0, and an id outside the three buttons does
    // nothing.
    internal fun invokeButtonAction(buttonID: Int) = when (buttonID) {
        user_rating_dislike_button.id -> {
            onButtonClick.invoke(-1)
        }
        user_rating_like_button.id -> {
            onButtonClick.invoke(0)
        }
        user_rating_doublelike_button.id -> {
            onButtonClick.invoke(1)
        }
        else -> {}
    }

    internal fun toggleRatedButton(view: View) {
        getButtonsList().forEach {
            // Only the passed view gets the rated colors; the other buttons are reset to unrated.
            it.setupButtonColors(it == view)
        }
    }

    fun clearRatedButtons() {
        getButtonsList().forEach { it.setupButtonColors() }
    }

    fun checkRatedButton(ratingValue: Int?) {
        if (ratingValue == null) {
            clearRatedButtons()
        } else {
            // Only -1, 0 and 1 are accepted; getButtonFromRating throws IllegalArgumentException
            // for any other value.
            val ratedButton = getButtonFromRating(ratingValue)
            getButtonsList().forEach { it.setupButtonColors(it == ratedButton) }
        }
    }

    private fun getButtonFromRating(rating: Int): ImageButton {
        return when (rating) {
            -1 -> user_rating_dislike_button
            0 -> user_rating_like_button
            1 -> user_rating_doublelike_button
            else -> throw IllegalArgumentException("Not existing user rating value")
        }
    }

    private fun ImageButton.setupButtonColors(rated: Boolean = false) {
        background = DrawableUtils.getRatingButtonBackgroundColorStates(this@UserRatingView.context, rated)
        imageTintList = DrawableUtils.getRatingButtonsColorStates(this@UserRatingView.context, rated)
    }

    fun ifNetworkConnected(block: (AbsActivity) -> Unit) {
        // The cast requires an AbsActivity context; any other context throws a ClassCastException
        // here.
        val activity = context as AbsActivity
        if (NetworkUtils.isConnected(activity)) {
            block.invoke(activity)
        } else activity.errorDialog?.showDataErrorAlert(activity, DataErrorType.ConnectionError)
    }
}
