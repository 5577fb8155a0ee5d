/*
 * Hosts one child settings page inside a container view and forwards page selection to it.
 * createContainer picks one of four subclasses by position; each one binds its own layout and
 * container id. setContent adds a new child, created by reflection from the PageId's class, only
 * when no child of that class is already present, and the REPLACE transaction swaps out whatever
 * was there. The first, second and third containers also animate the container background between
 * settings_secondary and black as they are selected or unselected. The empty container only
 * toggles descendant focus.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages.base

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.norvaza.tvcoreui.utils.FragmentTransactionUtils as FTUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

abstract class ContainerPageFragment private constructor(@LayoutRes layout: Int, @IdRes containerId: Int) : AbsSettingsPageFragment(layout) {

    /**
     * The view id where child pages are placed by manageTransaction.
     */
    private val containerId = containerId

    companion object {

        fun createContainer(position: Int): ContainerPageFragment {
            // Positions 1 to 3 get a content container; any other value, including 0 or negatives,
            // gets the empty container.
            return when (position) {
                1 -> FirstContainerPageFragment()
                2 -> SecondContainerPageFragment()
                3 -> ThirdContainerPageFragment()
                else -> EmptyContainerPageFragment()
            }
        }
    }

    override val currentPageId: PageId = PageId.CONTAINER

    fun setContent(pageId: PageId) {
        // Example: if the child is already of pageId.clazz, nothing happens; if it is a different
        // class, it is replaced.
        if (childFragmentManager.fragments.isNotEmpty()) {
            val fragmentToRemove = childFragmentManager.fragments.firstOrNull { f -> f.javaClass == pageId.clazz }
            if (fragmentToRemove == null) manageTransaction(pageId)
        } else {
            manageTransaction(pageId)
        }
    }

    fun removeContent() {
        FTUtils.remove(childFragmentManager, FTUtils.AnimationType.FADE_OUT)
    }

    /**
     * Only the most recently added child is notified, and only if it is a settings page.
     */
    override fun onPageSelected() {
        if (childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments.last() as? AbsSettingsPageFragment)?.onPageSelected()
        }
    }

    override fun onPageUnselected() {
        if (childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments.last() as? AbsSettingsPageFragment)?.onPageUnselected()
        }
    }

    protected fun getAnimationTransitionTo(viewGroup: ViewGroup): ValueAnimator? {
        // Returns null when the fragment has no context, so callers must tolerate a missing
        // animator.
        context?.let {
            return getColorAnimatorForTransition(
                ContextCompat.getColor(it, R.color.settings_secondary),
                ContextCompat.getColor(it, R.color.black),
                viewGroup
            )
        }
        return null
    }

    /**
     * Reverse of getAnimationTransitionTo: from black back to settings_secondary.
     */
    protected fun getAnimationTransitionFrom(viewGroup: ViewGroup): ValueAnimator? {
        context?.let {
            return getColorAnimatorForTransition(
                ContextCompat.getColor(it, R.color.black),
                ContextCompat.getColor(it, R.color.settings_secondary),
                viewGroup
            )
        }
        return null
    }

    private fun manageTransaction(pageId: PageId) {
        // Class.newInstance needs a public no-argument constructor and throws otherwise; the cast
        // fails if the class is not a Fragment.
        val fragmentToAdd = (pageId.clazz.newInstance() as Fragment)
        FTUtils.manageTransaction(
            childFragmentManager,
            containerId,
            fragmentToAdd,
            FTUtils.TransactionType.REPLACE,
            FTUtils.AnimationType.FADE_IN,
        )
    }

    //containers
    class EmptyContainerPageFragment : ContainerPageFragment(R.layout.fragment_setting_page_empty, R.id.empty_container) {

        /**
         * Blocking descendant focus keeps D-pad focus out of the empty container; enableFocus sets
         * FOCUS_BEFORE_DESCENDANTS so the container is offered focus before its children.
         */
        override fun blockFocus() {
            super.blockFocus()
            // requireView throws if the view has not been created or was already destroyed.
            val view = requireView().findViewById<FrameLayout>(R.id.empty_container)
            view?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        override fun enableFocus() {
            super.enableFocus()
            val view = requireView().findViewById<FrameLayout>(R.id.empty_container)
            view?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }

    /**
     * Identical to the other two content containers except for its layout and container id.
     */
    class FirstContainerPageFragment : ContainerPageFragment(R.layout.fragment_setting_page_container, R.id.content_container) {

        /**
         * The child page is notified first, then the container background animates toward black.
         */
        override fun onPageSelected() {
            super.onPageSelected()
            val viewGroup = requireView().findViewById<FrameLayout>(R.id.content_container)
            getAnimationTransitionTo(viewGroup)?.start()
        }

        /**
         * The child page is notified first, then the background animates back to
         * settings_secondary.
         */
        override fun onPageUnselected() {
            super.onPageUnselected()
            val viewGroup = requireView().findViewById<FrameLayout>(R.id.content_container)
            getAnimationTransitionFrom(viewGroup)?.start()
        }

        /**
         * Same focus blocking as the empty container, applied to this container's view.
         */
        override fun blockFocus() {
            super.blockFocus()
            val view = requireView().findViewById<FrameLayout>(R.id.content_container)
            view?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        override fun enableFocus() {
            super.enableFocus()
            val view = requireView().findViewById<FrameLayout>(R.id.content_container)
            view?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }

    /**
     * Same behavior as FirstContainerPageFragment, bound to content_container2.
     */
    class SecondContainerPageFragment : ContainerPageFragment(R.layout.fragment_setting_page_second_container, R.id.content_container2) {

        override fun onPageSelected() {
            super.onPageSelected()
            val viewGroup = requireView().findViewById<FrameLayout>(R.id.content_container2)
            getAnimationTransitionTo(viewGroup)?.start()
        }

        override fun onPageUnselected() {
            super.onPageUnselected()
            val viewGroup = requireView().findViewById<FrameLayout>(R.id.content_container2)
            getAnimationTransitionFrom(viewGroup)?.start()
        }

        override fun blockFocus() {
            super.blockFocus()
            val view = requireView().findViewById<FrameLayout>(R.id.content_container2)
            view?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        override fun enableFocus() {
            super.enableFocus()
            val view = requireView().findViewById<FrameLayout>(R.id.content_container2)
            view?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }

    /**
     * Same behavior as FirstContainerPageFragment, bound to content_container3.
     */
    class ThirdContainerPageFragment : ContainerPageFragment(R.layout.fragment_setting_page_third_container, R.id.content_container3) {

        override fun onPageSelected() {
            super.onPageSelected()
            val viewGroup = requireView().findViewById<FrameLayout>(R.id.content_container3)
            getAnimationTransitionTo(viewGroup)?.start()
        }

        override fun onPageUnselected() {
            super.onPageUnselected()
            val viewGroup = requireView().findViewById<FrameLayout>(R.id.content_container3)
            getAnimationTransitionFrom(viewGroup)?.start()
        }

        override fun blockFocus() {
            super.blockFocus()
            val view = requireView().findViewById<FrameLayout>(R.id.content_container3)
            view?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        override fun enableFocus() {
            super.enableFocus()
            val view = requireView().findViewById<FrameLayout>(R.id.content_container3)
            view?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }
}
