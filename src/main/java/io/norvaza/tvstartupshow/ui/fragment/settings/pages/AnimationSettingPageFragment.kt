/*
 * A settings page holding the animation switch, which moves focus into its content layout when
 * selected and clears it when unselected. A global focus listener added in initViews and removed
 * in onDestroyView keeps the layout's lastSelectedPos set to the id of the view that last gained
 * focus.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.ViewTreeObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSettingAnimationPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

class AnimationSettingPageFragment : AbsSettingsPageFragment(R.layout.fragment_setting_animation_page) {

    private val binding by viewBinding(FragmentSettingAnimationPageBinding::bind)
    override val currentPageId: PageId = PageId.ANIMATION

    override fun onPageSelected() {
        super.onPageSelected()
        binding.contentAnimation.requestFocus()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        binding.contentAnimation.clearFocus()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the binding still reaches the view.
        binding.contentAnimation.viewTreeObserver
            ?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()
        val content = binding.contentAnimation
        // Until any view gains focus, the stored position is the layout's own id.
        content.lastSelectedPos = content.id
        content.viewTreeObserver
            .addOnGlobalFocusChangeListener(focusListener)

        val animationSwitch = binding.animation
        onFocusColor(animationSwitch, brandingColor, ComponentId.ANIMATION_SWITCH)
    }

    // Remembers the id of the last focused view for the content layout
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        view?.findViewById<FocusLinearLayout>(R.id.content_animation)?.apply {
            // Fires for focus changes anywhere in the view tree. When focus is cleared, newFocus
            // is null and the previous id is kept; once the view is gone, nothing is updated.
            lastSelectedPos = newFocus?.id ?: lastSelectedPos
        }
    }
}
