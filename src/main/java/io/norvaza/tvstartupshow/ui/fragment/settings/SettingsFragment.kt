/*
 * Drives a horizontal, key-controlled ViewPager2 of settings pages. The hosting activity passes
 * key events to onKeyEvent. D-pad right and center move to the next page, and left and back move
 * to the previous one. The pager then animates unless it is still scrolling or the target page
 * cannot be entered. Page content arrives as PageId values through the activity-scoped
 * SettingsEventViewModel and goes to the ContainerPageFragment at that pageNumber. The page change
 * callback tracks the selected position, empties the right-hand page on backward moves, moves
 * focus between pages and fades the shutter view.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSettingsBinding
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.SettingsPagerAdapter
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.OffsetPageTransformer
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraph
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.ContainerPageFragment
import io.norvaza.tvstartupshow.viewmodel.SettingsEventViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.ranges.IntRange

class SettingsFragment : AbsFragment(R.layout.fragment_settings) {

    private val binding by viewBinding(FragmentSettingsBinding::bind)
    private val eventViewModel by activityViewModels<SettingsEventViewModel>()

    private val navigationGraph by lazy { SettingsNavigationGraph() }
    private val pagesAdapter by lazy(LazyThreadSafetyMode.NONE) { SettingsPagerAdapter(this) }

    /**
     * Cleared by onKeyEvent when a key starts a page move and set again by a key that stays on the
     * current page; while it is false, setContentPage ignores page events.
     */
    private var shouldSetContentByVerticalMove = true
    private var shouldSetContentByHorizontalMove = false
    /**
     * Set from outside; when false, right and center keys never move the pager forward (see
     * isNextPageNotFocusable).
     */
    var isNextPageFocusable = true

    companion object {

        /**
         * Length of the shutter fade in milliseconds, run on each new page selection.
         */
        private const val DISABLE_ANIMATION_TIME = 550L
        private const val FIRST_PAGE = 0
        /**
         * Name of a private ViewPager2 field read by disableViewPagerFocusability;
         * getDeclaredField throws NoSuchFieldException if no field of that name exists.
         */
        private const val INTERNAL_VIEW_PAGER_RECYCLER_VIEW_NAME = "mRecyclerView"

        const val FOCUSED_COLOR_ALPHA = 143

        fun create(): SettingsFragment {
            return SettingsFragment()
        }

    }

    override fun initViewModels() {
        eventViewModel.apply {
            // The observers below use the fragment itself as lifecycle owner, so they are removed
            // only when the fragment is destroyed.
            this.navigationGraph = this@SettingsFragment.navigationGraph
            this.pageEvent.observe(this@SettingsFragment, Observer(::setContentPage))
            this.backPageEvent.observe(this@SettingsFragment, Observer(::onBackPage))
        }
    }

    override fun initViews() {
        // Without a connection an error dialog is shown, but setup still continues.
        if (!NetworkUtils.isConnected(requireContext())) {
            (activity as AbsActivity).errorDialog?.showDataErrorAlert(requireContext(), DataErrorType.ConnectionError)
        }
        disableViewPagerFocusability()
        binding.viewPager.apply {
            this.isFocusable = false
            this.isFocusableInTouchMode = false
            // Drawing outside the pager bounds keeps pages that OffsetPageTransformer shifts
            // sideways visible next to the current one.
            this.clipToPadding = false
            this.clipChildren = false
            // Keeps one page on each side attached, so the neighbouring fragments exist in
            // childFragmentManager for the focus and content calls.
            this.offscreenPageLimit = 1
            this.adapter = pagesAdapter
            this.registerOnPageChangeCallback(onPageChangeCallback)

            val pageMargin = resources.getDimensionPixelOffset(R.dimen.settings_page_margin)
            this.setPageTransformer(OffsetPageTransformer(pageMargin))
        }
        // Runs after the adapter is attached, so restored pages other than the current item lose
        // focus.
        blockFocusOnNotCurrentPages()
    }

    /**
     * Makes the main activity's sidebar focusable again, which onKeyEvent turns off while a later
     * page is shown.
     */
    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.sidebarFocusability = true
    }

    override fun onDestroyView() {
        // Removed before super so the pager no longer holds this fragment's callback once the view
        // is gone.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // Null until the first selection, which isForwardTransition therefore treats as forward.
        private var currentPosition: Int? = null
        private var isForwardTransition = false

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // ViewPager2 reports the left page of a scroll here. On a smooth move from 1 to 2,
            // position equals currentPosition 2 only when the scroll reaches page 2. A pending
            // PageId for another page is then applied, covering events setContentPage skipped
            // during the move.
            if (isForwardTransition && position == currentPosition) {
                eventViewModel.pageEvent.value?.apply {
                    if (this.pageNumber != currentPosition) {
                        setPage(this)
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // A repeated selection of the same page does nothing; a null old position never counts
            // as the same.
            if (isPageTheSame(currentPosition, position)) {
                return
            }
            isForwardTransition = isForwardTransition(currentPosition, position)
            shouldSetContentByHorizontalMove = isForwardTransition

            // Going back empties the page right of the old position, e.g. moving from 3 to 2
            // clears page 4.
            if (!isForwardTransition) {
                currentPosition?.let {
                    setEmptyPage(it + 1)
                }
            }
            getDisableRightPageAnimation()?.start()
            // The index into childFragmentManager.fragments is taken as the pager position;
            // getOrNull skips positions with no fragment yet.
            childFragmentManager.fragments.getOrNull(position)?.let {
                (it as AbsSettingsPageFragment).enableFocus()
                it.onPageSelected()
            }
            currentPosition?.let {
                childFragmentManager.fragments.getOrNull(it)?.let { page ->
                    (page as AbsSettingsPageFragment).onPageUnselected()
                }
            }
            currentPosition = position
        }

        private fun isPageTheSame(oldPosition: Int?, newPosition: Int): Boolean {
            return oldPosition?.equals(newPosition) == true
        }

        private fun isForwardTransition(oldPosition: Int?, newPosition: Int): Boolean {
            if (oldPosition == null) {
                return true
            }
            // E.g. 1 to 2 gives -1, forward; 2 to 1 gives 1, backward; equal positions never get
            // here.
            val positionsDifference = oldPosition - newPosition
            return positionsDifference < 0
        }

        private fun getDisableRightPageAnimation(): ValueAnimator? {
            val context = this@SettingsFragment.context ?: return null
            val startColor = ContextCompat.getColor(context, R.color.transparent)
            // Eleven keyframes are spread evenly over the progress. The six transparent ones keep
            // the shutter clear for the first half, then it darkens through black_10, black_20 and
            // black_35 to black_50.
            return ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    startColor,
                    startColor,
                    startColor, startColor, startColor, startColor,
                    ContextCompat.getColor(context, R.color.black_10),
                    ContextCompat.getColor(context, R.color.black_10),
                    ContextCompat.getColor(context, R.color.black_20),
                    ContextCompat.getColor(context, R.color.black_35),
                    ContextCompat.getColor(context, R.color.black_50)
            ).apply {
                this.interpolator = AccelerateDecelerateInterpolator()
                this.duration = DISABLE_ANIMATION_TIME
                this.addUpdateListener {
                    // The shutter is looked up on every frame; once the fragment's view is gone,
                    // nothing is painted.
                    this@SettingsFragment.view
                            ?.findViewById<View>(R.id.settings_shutter)
                            ?.setBackgroundColor(it.animatedValue as Int)
                }
            }
        }

    }


    private fun blockFocusOnNotCurrentPages() {
        // The index in the filtered list stands for the pager position; each page except
        // currentItem that has a view gets blockFocus.
        childFragmentManager
                .fragments
                .filterNotNull()
                .filterIsInstance(AbsSettingsPageFragment::class.java)
                .forEachIndexed { index, page ->
                    // After a recreation the restored pages have no view until the pager attaches them.
                    if (index != binding.viewPager.currentItem && page.view != null) {
                        page.blockFocus()
                    }
                }
    }

    private fun setEmptyPage(position: Int) {
        (childFragmentManager.fragments.getOrNull(position) as? ContainerPageFragment)?.removeContent()
    }

    // A page counts as loaded once it holds a child fragment that is not a container.
    private fun isPageLoaded(currentPosition: Int): Boolean {
        // Out-of-range positions and pages with no child fragments give false.
        return (childFragmentManager.fragments.getOrNull(currentPosition))?.childFragmentManager?.fragments
                ?.firstOrNull { it !is ContainerPageFragment } != null
    }

    /**
     * Called from the scroll callback and, unlike setContentPage, ignores
     * shouldSetContentByVerticalMove.
     */
    private fun setPage(pageId: PageId) {
        blockFocusOnNotCurrentPages()
        setPageContent(pageId)
    }

    private fun setContentPage(pageId: PageId) {
        if (shouldSetContentByVerticalMove) {
            blockFocusOnNotCurrentPages()
            setPageContent(pageId)
        }
    }

    private fun onBackPage(event: Unit) {
        val page = getPrevPage(binding.viewPager.currentItem)
        // From page 0 the target is -1, so back does nothing on the first page.
        if (page in (IntRange(FIRST_PAGE, pagesAdapter.itemCount))) {
            binding.viewPager.setCurrentItem(page, true)
        }
    }

    /**
     * pageNumber selects the container; ids for positions without a container are dropped.
     */
    private fun setPageContent(pageId: PageId) {
        (childFragmentManager.fragments.getOrNull(pageId.pageNumber) as? ContainerPageFragment)?.setContent(pageId)
    }

    /**
     * Returns true only to swallow keys while the pager is still scrolling; every other path
     * returns false, so the caller keeps handling the key even after a page move.
     */
    fun onKeyEvent(event: KeyEvent): Boolean {
        val intent = handlePageTransition(event)

        if (binding.viewPager.scrollState != SCROLL_STATE_IDLE) {
            return true
        } else {
            // From here on, page events are ignored until a key arrives that does not change the
            // page.
            shouldSetContentByVerticalMove = false
        }

        // Up, down and other keys map to the current item, which re-enables content updates.
        if (binding.viewPager.currentItem == intent) {
            shouldSetContentByVerticalMove = true
            shouldSetContentByHorizontalMove = false
            return false
        }
        (activity as? MainActivity)?.sidebarFocusability = binding.viewPager.currentItem == FIRST_PAGE

        // Just above, the sidebar is made focusable only if the page shown before this move is the
        // first one.
        return when {
            intent in (IntRange(FIRST_PAGE, pagesAdapter.itemCount)) -> {
                when {
                    isNextPageNotFocusable(event) -> false
                    // A forward move needs the target page to already hold non-container content;
                    // e.g. right on page 1 stays put while page 2 is still empty.
                    isForwardMove(event) && !isPageLoaded(intent) -> false
                    else -> {
                        binding.viewPager.setCurrentItem(intent, true)
                        false
                    }
                }
            }
            else -> false
        }
    }

    private fun isNextPageNotFocusable(event: KeyEvent): Boolean {
        // Only right or center, after direction mapping, are blocked by isNextPageFocusable.
        return (DirectionUtils.getDPadDirection(context, event.keyCode) == KeyEvent.KEYCODE_DPAD_RIGHT
                || DirectionUtils.getDPadDirection(context, event.keyCode) == KeyEvent.KEYCODE_DPAD_CENTER)
                && !isNextPageFocusable
    }

    private fun handlePageTransition(event: KeyEvent): Int {
        // Right and left are compared against DirectionUtils' mapping of those codes, while center
        // and back match directly; any other key returns currentItem, meaning no move.
        return when (event.keyCode) {
            DirectionUtils.getDPadDirection(context, KeyEvent.KEYCODE_DPAD_RIGHT) -> getNextPage(binding.viewPager.currentItem)
            DirectionUtils.getDPadDirection(context, KeyEvent.KEYCODE_DPAD_LEFT) -> getPrevPage(binding.viewPager.currentItem)
            KeyEvent.KEYCODE_DPAD_CENTER -> getNextPage(binding.viewPager.currentItem)
            KeyEvent.KEYCODE_BACK -> getPrevPage(binding.viewPager.currentItem)
            else -> binding.viewPager.currentItem
        }
    }

    private fun isForwardMove(event: KeyEvent): Boolean {
        // Center is matched directly here, while right goes through DirectionUtils.
        return DirectionUtils.getDPadDirection(context, event.keyCode) == KeyEvent.KEYCODE_DPAD_RIGHT
                        || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
    }

    // ViewPager2 keeps its RecyclerView private, so it is reached by reflection to stop it taking focus.
    private fun disableViewPagerFocusability() {
        (binding.viewPager.javaClass
                        .getDeclaredField(INTERNAL_VIEW_PAGER_RECYCLER_VIEW_NAME)
                        .apply { this.isAccessible = true }
                        .get(binding.viewPager) as? RecyclerView)
                ?.apply {
                    this.isFocusable = false
                    this.isFocusableInTouchMode = false
                }
    }

    /**
     * No bounds are applied here; callers check the result against the page range.
     */
    private fun getNextPage(page: Int): Int {
        return page + 1
    }

    private fun getPrevPage(page: Int): Int {
        return page - 1
    }

}
