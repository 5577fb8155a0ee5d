/*
 * Sidebar trial label that slides horizontally when the sidebar expands. Construction measures the
 * label's natural width and precomputes a collapsed offset and a slide distance for both LTR and
 * RTL; compact then snaps the label back to the collapsed offset or animates it to that offset
 * plus the distance over 200 ms, cancelling any running animation first. Focus only toggles the
 * background; active is stored without effect.
 */
package io.norvaza.tvstartupshow.ui.widget.sidebar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.utils.isRtl
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.SideBarTrialButtonLayoutBinding

class SidebarTrialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ISidebarElement {

    private val trialAccountMarginAnimatingStart = getDimensionFloat(R.dimen.trial_button_margin_animating_start)
    private val trialAccountMarginAnimatingEnd = getDimensionFloat(R.dimen.trial_button_margin_animating_end)

    private val binding = SideBarTrialButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override var active: Boolean = false

    override var focused: Boolean = false
        set(value) {
            field = value
            val backgroundColor = if (value) context.getColorFromAttr(
                R.attr.colorPrimary
            ) else ContextCompat.getColor(context, R.color.transparent)
            setBackgroundColor(backgroundColor)
        }

    private val halfWidthTrialButton: Float
    private val initTranslationX: Float
    /**
     * Private field that shadows the view's translationX inside this class; it holds the slide
     * distance, not this view's translation.
     */
    private val translationX: Float

    private var animator: Animator? = null

    init {
        with(binding.trialAccountLabel) {
            // A 0 spec is UNSPECIFIED, so the label reports its natural width before any layout
            // pass.
            measure(0, 0)
            val buttonWidth: Float = measuredWidth.toFloat()
            halfWidthTrialButton = buttonWidth / 2

            // Example: start margin 20 and label width 100 give 20 - 50 = -30.
            initTranslationX = trialAccountMarginAnimatingStart - halfWidthTrialButton

            // With end margin 60, LTR gives 60 - 20 + 50 = 90, so the slide ends at -30 + 90 = 60,
            // the end margin; in RTL the end is open width minus end margin minus full label
            // width.
            this@SidebarTrialButton.translationX =
                if (context.isRtl()) this@SidebarTrialButton.getDimensionFloat(R.dimen.side_bar_open_width) - trialAccountMarginAnimatingEnd - trialAccountMarginAnimatingStart - halfWidthTrialButton
                else trialAccountMarginAnimatingEnd - trialAccountMarginAnimatingStart + halfWidthTrialButton
        }
        binding.trialAccountLabel.translationX = initTranslationX
    }

    override var compact: Boolean = true
        set(value) {
            field = value
            // Stops an unfinished slide so its updates do not override the snap or the new
            // animation.
            animator?.cancel()
            if (value) {
                binding.trialAccountLabel.translationX = initTranslationX
            } else {
                animator =
                    binding.trialAccountLabel.animateTransitionByX(
                        translationX,
                        0,
                        200
                    )
            }
        }


    private fun View.animateTransitionByX(endTranslationByX: Float, startDelay: Long, duration: Long): Animator {
        // The movement starts from the label's current translation and ends at the distance added to initTranslationX.
        val startTranslationX = this.translationX
        return ValueAnimator.ofFloat(startTranslationX, initTranslationX + endTranslationByX).apply {
            addUpdateListener {
                this@animateTransitionByX.translationX = it.animatedValue as Float
            }
            this.startDelay = startDelay
            this.duration = duration
            start()
        }
    }
}
