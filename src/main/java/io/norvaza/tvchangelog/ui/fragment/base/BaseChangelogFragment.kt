/*
 * Base class for changelog fragments that links the fragment to its host activity and sets up a
 * shared close button. The host is taken as a ChangelogInterface in onAttach and dropped in
 * onDetach, so changelogCallback is only non-null while the fragment is attached to such an
 * activity. setCloseButton gives an ImageView a background and an icon tint that change with
 * focus. Its click handler checks the activity-scoped settings at click time to decide whether to
 * continue to content or go back.
 */
package io.norvaza.tvchangelog.ui.fragment.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.ui.activity.base.ChangelogInterface
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow

abstract class BaseChangelogFragment(@LayoutRes layoutId: Int) : AbsFragment(layoutId) {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance; its
     * isInitialLaunch flag chooses what the close button does.
     */
    protected val settingsViewModel: SettingsViewModel by activityViewModels { appViewModelFactory }

    /**
     * Outside code can read this but only subclasses can replace it; it stays null if the host
     * does not implement ChangelogInterface.
     */
    var changelogCallback: ChangelogInterface? = null
        protected set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the activity is missing or of another type.
        changelogCallback = activity as? ChangelogInterface
    }

    fun setCloseButton(imageView: ImageView) {
        imageView.applyFocusWithShadow(outlineProvider = RoundRectOutlineProvider)

        val closeButtonBackgroundDrawable = StateListDrawable()

        // StateListDrawable uses the first entry whose states match, so the focused stroke is
        // added before the fallback.
        val focusedState = intArrayOf(android.R.attr.state_focused)
        val focusedStrokeDrawable = DrawableUtils.getColoredStrokeDrawable(
            requireContext().getBrandColor(),
            imageView.getDimension(R.dimen.changelog_close_button_focused_stroke_width),
            imageView.getDimensionFloat(R.dimen.default_corner_radius),
            Color.BLACK
        )
        closeButtonBackgroundDrawable.addState(focusedState, focusedStrokeDrawable)

        // The negative attribute matches only when the view is not focused, which covers every
        // other case.
        val nonFocusedStates = intArrayOf(-android.R.attr.state_focused)
        val nonFocusedStrokeDrawable = DrawableUtils.getColoredStrokeDrawable(
            ContextCompat.getColor(requireContext(), R.color.dark_gray),
            imageView.getDimension(R.dimen.changelog_close_button_stroke_width),
            imageView.getDimensionFloat(R.dimen.default_corner_radius),
            Color.BLACK
        )
        closeButtonBackgroundDrawable.addState(nonFocusedStates, nonFocusedStrokeDrawable)

        imageView.background = closeButtonBackgroundDrawable

        // These arrays pair up by index: focused gets the brand colour and not focused gets
        // white_tv.
        val closeButtonIconStates = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        )
        val closeButtonIconColors = intArrayOf(
            requireContext().getBrandColor(),
            ContextCompat.getColor(requireContext(), R.color.white_tv)
        )
        val colorStateList = ColorStateList(closeButtonIconStates, closeButtonIconColors)
        imageView.imageTintList = colorStateList

        imageView.setOnClickListener {
            // When this is true the click calls goToContent on the host, and nothing happens if
            // the callback is null; otherwise it does back navigation.
            if (settingsViewModel.isInitialLaunch) {
                changelogCallback?.goToContent()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the fragment from keeping the detached activity.
        changelogCallback = null
    }
}
