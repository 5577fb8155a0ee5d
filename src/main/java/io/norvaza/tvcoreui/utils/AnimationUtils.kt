/*
 * View extension helpers that animate translation, alpha and layout height. Each slide helper
 * computes an offset from the view's size plus its margin on that side, then hands off to
 * animateTranslationByY or animateTransitionByX, which run the view's property animator and turn
 * off clicks while it runs. Hide variants slide outward and set INVISIBLE at the end. Show
 * variants first place the view at that offset, make it VISIBLE, then animate back to zero.
 * animateHeight instead drives layoutParams.height frame by frame with a ValueAnimator.
 */
package io.norvaza.tvcoreui.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Fixed duration for animateHeight, which takes no duration parameter.
 */
private const val ANIMATION_OPEN_CLOSE_DOWN_DURATION_MS = 200L

fun View.animateTranslationByY(
    endTranslationByY: Float,
    startDelay: Long,
    duration: Long,
    onAnimationCallback: (Boolean) -> Unit = {},
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {}
) {
    this.animate()
        .translationY(endTranslationByY)
        .setStartDelay(startDelay)
        .setDuration(duration)
        .withStartAction {
            // Clicks stay off while the view moves and come back in the end action.
            // onAnimationCallback gets true here and false at the end, so callers can track
            // whether the slide is still running.
            isClickable = false
            onAnimationCallback(true)
            onStartCallback()
        }
        .withEndAction {
            isClickable = true
            onAnimationCallback(false)
            onEndCallback()
        }.start()
}

fun View.animateTransitionByX(
    endTranslationByX: Float,
    startDelay: Long,
    duration: Long,
    onAnimationCallback: (Boolean) -> Unit = {},
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {}
) {
    this.animate()
        .translationX(endTranslationByX)
        .setStartDelay(startDelay)
        .setDuration(duration)
        .withStartAction {
            isClickable = false
            onAnimationCallback(true)
            onStartCallback()
        }
        .withEndAction {
            isClickable = true
            onAnimationCallback(false)
            onEndCallback()
        }.start()
}

fun View.animateHideToTopByHeight(
    startDelay: Long = 0L,
    duration: Long = 500,
    onAnimationCallback: (Boolean) -> Unit = {},
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {}
) {
    // The offset is the full height plus the top margin. For example, height 120 and topMargin 16
    // give -136. Layout params that are not MarginLayoutParams count the margin as 0, and a view
    // not yet measured has height 0, so it does not move.
    val endTranslationY = -(this.height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)).toFloat()
    // The trailing lambda takes the onEndCallback slot, so INVISIBLE is set before the caller's
    // end callback runs.
    animateTranslationByY(endTranslationY, startDelay, duration, onAnimationCallback, onStartCallback) {
        visibility = View.INVISIBLE
        onEndCallback()
    }
}

fun View.animateHideToBottomByHeight(
    startDelay: Long = 0L,
    duration: Long = 500,
    onAnimationCallback: (Boolean) -> Unit = {},
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {},
) {
    // This mirrors the top case with a positive offset and bottomMargin. For example, height 120
    // and bottomMargin 8 give 128.
    val endTranslationY = (this.height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
    animateTranslationByY(endTranslationY, startDelay, duration, onAnimationCallback, onStartCallback) {
        visibility = View.INVISIBLE
        onEndCallback()
    }
}

fun View.animateShowFromTopByHeight(
    startDelay: Long = 0L,
    duration: Long = 500,
    onAnimationCallback: (Boolean) -> Unit = {},
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {},
) {
    // The view is placed at the hidden offset before it becomes VISIBLE, so it is not drawn at its
    // resting position first.
    translationY = -(this.height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)).toFloat()
    visibility = View.VISIBLE
    animateTranslationByY(0f, startDelay, duration, onAnimationCallback, onStartCallback, onEndCallback)
}

fun View.animateShowFromBottomByHeight(
    startDelay: Long = 0L,
    duration: Long = 500,
    onAnimationCallback: (Boolean) -> Unit = {},
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {},
) {
    // This uses the same offset that animateHideToBottomByHeight slides to, so a show after a hide
    // starts where the hide ended.
    translationY = (this.height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
    visibility = View.VISIBLE
    animateTranslationByY(0f, startDelay, duration, onAnimationCallback, onStartCallback, onEndCallback)
}


/**
 * The horizontal helpers accept no onAnimationCallback. They use left and right margins, not start
 * and end margins.
 */
fun View.animateHideToLeftByWidth(
    startDelay: Long = 0L,
    duration: Long = 500,
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {}
) {
    val endTranslationX = -(this.width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)).toFloat()
    // onStartCallback is passed by name because the positional onAnimationCallback slot is skipped
    // and keeps its default.
    animateTransitionByX(endTranslationX, startDelay, duration, onStartCallback = onStartCallback) {
        visibility = View.INVISIBLE
        onEndCallback()
    }
}

fun View.animateHideToRightByWidth(
    startDelay: Long = 0L,
    duration: Long = 500,
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {},
) {
    val endTranslationX = (this.width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)).toFloat()
    animateTransitionByX(endTranslationX, startDelay, duration, onStartCallback = onStartCallback) {
        visibility = View.INVISIBLE
        onEndCallback()
    }
}

fun View.animateShowFromLeftByWidth(
    startDelay: Long = 0L,
    duration: Long = 500,
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {},
) {
    // Same order as the vertical show: set the offset first, then VISIBLE, then animate to 0.
    translationX = -(this.width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)).toFloat()
    visibility = View.VISIBLE
    animateTransitionByX(0f, startDelay, duration, onStartCallback = onStartCallback, onEndCallback = onEndCallback)
}

fun View.animateShowFromRightByWidth(
    startDelay: Long = 0L,
    duration: Long = 500,
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {},
) {
    translationX = (this.width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)).toFloat()
    visibility = View.VISIBLE
    animateTransitionByX(0f, startDelay, duration, onStartCallback = onStartCallback, onEndCallback = onEndCallback)
}

/**
 * Only alpha changes here. Visibility and clickability are left as they are, so a view faded to 0
 * stays VISIBLE.
 */
fun View.animateAlpha(
    alpha: Float,
    duration: Long = 400L,
    startDelay: Long = 0,
    onStartCallback: () -> Unit = {},
    onEndCallback: () -> Unit = {}
) {
    this.animate()
        .alpha(alpha)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .withEndAction {
            onEndCallback()
        }
        .withStartAction {
            onStartCallback()
        }
        .start()
}

fun animateHeight(
    view: View,
    endHeight: Int,
    onEndCallback: () -> Unit = {},
) {
    // The animation starts from the current layoutParams.height. For MATCH_PARENT or WRAP_CONTENT
    // this is a negative constant, not a pixel size.
    val layoutParamsAnimator = ValueAnimator.ofInt(view.layoutParams.height, endHeight)
    layoutParamsAnimator.addUpdateListener {
        val layoutParams = view.layoutParams
        layoutParams.height = it.animatedValue as Int
        // Assigning layoutParams back makes the view request a new layout, so each animated height
        // is applied.
        view.layoutParams = layoutParams
    }

    layoutParamsAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // Android calls onAnimationEnd after onAnimationCancel too, so onEndCallback also runs
        // when the animator is cancelled.
        override fun onAnimationEnd(animation: Animator) { onEndCallback() }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })

    layoutParamsAnimator.duration = ANIMATION_OPEN_CLOSE_DOWN_DURATION_MS
    layoutParamsAnimator.start()
}
