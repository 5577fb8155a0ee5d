package io.norvaza.tvcoreplayer.utils

import android.os.CountDownTimer
import android.view.View
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateHideToTopByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromTopByHeight

/**
 * The constructor is private, so instances come only from Builder.
 */
class CustomPlayerController private constructor() {
    private var topController: View? = null
    private var bottomController: View? = null

    var autoHide: Boolean = true
        set(value) {
            field = value
            if (value) restartTimer() else { hideTimer.cancel() }
        }

    private var animationCallback: ((Boolean) -> Unit)? = null
    private var animationDuration: Long = 500
    /**
     * Must stay declared above hideTimer, which reads it once at construction; later changes would
     * not alter the timeout.
     */
    private var controllerShowTimeoutMs: Long = 5000L

    // Hides the controllers once the show timeout elapses, if auto-hide is enabled
    private val hideTimer = object : CountDownTimer(controllerShowTimeoutMs, 1) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            if (autoHide) {
                hideControllerWithAnimation()
            }
        }
    }

    /**
     * Cancel before start so the countdown restarts from the full timeout instead of continuing.
     */
    fun restartTimer() {
        if (!autoHide) return
        hideTimer.cancel()
        hideTimer.start()
    }

    fun showControllerWithAnimation(){
        showTopControllerWithAnimation()
        showBottomControllerWithAnimation()
    }

    /**
     * onEndAction goes only to the top animation, so it runs once, and never if there is no top
     * view.
     */
    fun hideControllerWithAnimation(onEndAction: () -> Unit = {}){
        hideTopControllerWithAnimation(onEndAction)
        hideBottomControllerWithAnimation()
    }

    fun hideController(){
        topController?.visibility = View.INVISIBLE
        bottomController?.visibility = View.INVISIBLE
        hideTimer.cancel()
    }

    /**
     * Each show animation restarts the timer when it ends, so the timeout counts from the last one
     * to finish.
     */
    fun showTopControllerWithAnimation(){
        topController?.let {
            it.animateShowFromTopByHeight(
                duration = animationDuration,
                onEndCallback = { restartTimer() }
            )
        }
    }

    fun showBottomControllerWithAnimation(){
        bottomController?.let {
            it.animateShowFromBottomByHeight(
                duration = animationDuration,
                onEndCallback = { restartTimer() }
            )
        }
    }

    fun hideTopControllerWithAnimation(onEndCallback: () -> Unit = {}){
        // Stop the pending auto-hide so it cannot fire again during or after this hide.
        hideTimer.cancel()

        topController?.let {
            it.animateHideToTopByHeight(
                duration = animationDuration,
                onAnimationCallback = animationCallback ?: {},
                onEndCallback = onEndCallback
            )
        }
    }

    fun hideBottomControllerWithAnimation(onEndCallback: () -> Unit = {}){
        hideTimer.cancel()

        bottomController?.let {
            it.animateHideToBottomByHeight(
                duration = animationDuration,
                onAnimationCallback = animationCallback ?: {},
                onEndCallback = onEndCallback
            )
        }
    }

    fun release() {
        topController = null
        bottomController = null
        animationCallback = null
        // Cancelling here stops onFinish from animating after the views are released.
        hideTimer.cancel()
    }

    class Builder {
        private val controller = CustomPlayerController()

        fun setTopController(topController: View?) = apply { controller.topController = topController }
        fun setBottomController(bottomController: View?) = apply { controller.bottomController = bottomController }
        fun setAnimationCallback(action: (Boolean) -> Unit) = apply { controller.animationCallback = action }

        /**
         * Returns the same instance on every call.
         */
        fun build(): CustomPlayerController = controller
    }
}
