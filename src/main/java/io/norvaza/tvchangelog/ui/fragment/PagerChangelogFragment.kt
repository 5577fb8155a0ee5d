/*
 * Shows a changelog as a row of swipe-free pages on a TV screen, driven by D-pad arrow buttons.
 * The changelog state flow is collected, and a successful response is split into pages that feed a
 * ViewPager2. Each page change updates the "n of N" counter, shows the close and final-action
 * buttons, and moves focus. The arrow buttons step through pages and then call setButtons to hide
 * whichever arrow has reached an end. The final-page button's label and click action are chosen
 * once in setupButtons from the creation flags, the install source and a version comparison.
 */
package io.norvaza.tvchangelog.ui.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.delegate.base.HandlerStateDelegate
import io.norvaza.core.delegate.implementation.HandlerStateDelegateImpl
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.UpdateUtils
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.viewmodel.ChangelogViewModel
import io.norvaza.core.viewmodel.UpdateViewModel
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.databinding.FragmentPagerChangelogBinding
import io.norvaza.tvchangelog.ui.fragment.base.BaseChangelogFragment
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.AppUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import kotlinx.coroutines.flow.collectLatest

/**
 * Implements HandlerStateDelegate by delegation, so handleState comes from a
 * HandlerStateDelegateImpl owned by this fragment.
 */
class PagerChangelogFragment : BaseChangelogFragment(R.layout.fragment_pager_changelog),
    HandlerStateDelegate by HandlerStateDelegateImpl() {

    companion object {
        private const val FIRST_PAGE = 0
        private const val FEATURE_COUNT = 4
        private const val BUTTON_SCALE_VALUE = 1.3F
        private const val EQUAL = 0
        private const val INTERNAL_VIEW_PAGER_RECYCLER_VIEW_NAME = "mRecyclerView"
        /**
         * Both flags default to false. They are plain fields assigned after construction, and
         * setupButtons reads them to pick the final button's action. isNewChangelog is consulted
         * only when goFromRecentChangelogs is true.
         */
        fun create(
            isNewChangelog: Boolean = false,
            goFromRecentChangelogs: Boolean = false
        ): PagerChangelogFragment {
            val pagerChangelogFragment = PagerChangelogFragment()
            pagerChangelogFragment.isNewChangelog = isNewChangelog
            pagerChangelogFragment.goFromRecentChangelogs = goFromRecentChangelogs
            return pagerChangelogFragment
        }
    }

    private val viewBinding by viewBinding(FragmentPagerChangelogBinding::bind)

    /**
     * Scoped to the activity with activityViewModels, so other fragments in the same activity
     * receive the same instances.
     */
    internal val changelogViewModel by activityViewModels<ChangelogViewModel> { appViewModelFactory }
    private val updateViewModel by activityViewModels<UpdateViewModel> { appViewModelFactory }

    private var goFromRecentChangelogs = false
    private var isNewChangelog = false

    override fun initViewModels() {
        // Collection runs again whenever the lifecycle re-reaches CREATED. collectLatest cancels a
        // handler still in progress when a newer state arrives.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            changelogViewModel.changelogFlow.collectLatest { state ->
                handleState<ChangelogResponse>(
                    state,
                    { changelogViewModel.fetchChangelog() },
                    { setupView(it) },
                    {},
                    {}
                )
            }
        }
    }

    override fun initViews() {
        setupButtons()
        setCloseButton(viewBinding.closeButton)
    }

    internal fun setupView(changelogResponse: ChangelogResponse) {
        // The returned list's size sets both the page count and the counter total, so a list of 3
        // shows "1" of "3" right away.
        val changelogs = changelogViewModel.getAllPages(changelogResponse, FEATURE_COUNT)
        setupViewPager(changelogs)
        setPagerCounter(FIRST_PAGE, changelogs.size)
    }

    private fun setupViewPager(list: List<Any>) {
        // Pages are created through this fragment's child fragment manager and lifecycle, so they
        // go with this screen.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = list.size

            override fun createFragment(position: Int): Fragment =
                ChangelogPageFragment.newInstance(list[position])
        }
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The close button hides on the last page only if this is not the initial launch
                // or the two version names are equal. On an initial launch with differing versions
                // it stays visible on every page.
                viewBinding.closeButton.visibility =
                    if (position == lastIndexViewPager && (!settingsViewModel.isInitialLaunch || changelogViewModel.versionName == changelogViewModel.changelogVersion)) View.GONE else View.VISIBLE
                viewBinding.updateButton.visibility =
                    if (position != lastIndexViewPager) View.GONE else View.VISIBLE

                if (position == lastIndexViewPager) {
                    // Moves focus to the newly shown final button so the D-pad lands on it without
                    // extra navigation.
                    viewBinding.updateButton.requestFocus()
                }
                setPagerCounter(position, list.size)
            }
        })
        disableViewPagerFocusability()
        // Must run after the adapter is set, because lastIndexViewPager reads the adapter's
        // itemCount and falls back to 0 when no adapter exists.
        setButtons()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupButtons() {
        viewBinding.nextButton.apply {
            setOnFocusChangeListener { _, hasFocus ->
                setArrowButtonAnimation(this, hasFocus)
                // Focus both scales the arrow and tints it with the brand color. Losing focus
                // restores the white tint.
                this.setColorFilter(if (hasFocus) requireContext().getBrandColor() else getColor(requireContext(), R.color.white_tv))
            }
            setOnKeyListener { _, keyCode, event ->
                var isHandledEvent = false
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN of the direction that DirectionUtils returns for "right" is
                    // consumed. Returning true stops default focus search from also moving focus,
                    // while other keys and ACTION_UP pass through.
                    if (keyCode == DirectionUtils.getDPadDirection(requireContext(), KeyEvent.KEYCODE_DPAD_RIGHT)) {
                        goToNextPage()
                        setButtons()
                        isHandledEvent = true
                    }
                }
                isHandledEvent
            }
            setOnClickListener {
                goToNextPage()
                setButtons()
            }
            // Gives the next arrow initial focus when the views are set up.
            requestFocus()
        }

        viewBinding.previousButton.apply {
            setOnFocusChangeListener { _, hasFocus ->
                setArrowButtonAnimation(this, hasFocus)
                this.setColorFilter(if (hasFocus) requireContext().getBrandColor() else getColor(requireContext(), R.color.white_tv))
            }
            setOnKeyListener { _, keyCode, event ->
                var isHandledEvent = false
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == DirectionUtils.getDPadDirection(requireContext(), KeyEvent.KEYCODE_DPAD_LEFT)) {
                        goToPreviousPage()
                        setButtons()
                        isHandledEvent = true
                    }
                }
                isHandledEvent
            }
            setOnClickListener {
                goToPreviousPage()
                setButtons()
            }
        }

        viewBinding.updateButton.apply {
            applyFocusWithShadow(
                outlineProvider = RoundRectOutlineProvider
            )
            // State lists match the first entry that fits. Focused buttons get the brand color,
            // and the negated entry gives every unfocused state white.
            backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ),
                intArrayOf(
                    requireContext().getBrandColor(),
                    getColor(requireContext(), R.color.white_tv)
                )
            )
        }

        // The market check applies only when opened from recent changelogs. The infix `or` does
        // not short-circuit, so wasUpdated is called even when an earlier operand is already true.
        val fromMarket = goFromRecentChangelogs && AppUtils.verifyInstallFromMarket(requireContext())
        if (fromMarket or settingsViewModel.isInitialLaunch or updateViewModel.wasUpdated(changelogViewModel.versionName)) {
            // From recent changelogs, the caller's isNewChangelog decides. Otherwise any
            // versionCompare result other than EQUAL between versionName and changelogVersion
            // counts as a new version.
            val isNewVersionChangelog = if (goFromRecentChangelogs) {
                isNewChangelog
            } else {
                !(UpdateUtils.versionCompare(changelogViewModel.versionName, changelogViewModel.changelogVersion) == EQUAL)
            }
            // The update label and store link require a market install. A new version on a
            // non-market install falls through to the close or get-started branches.
            if (isNewVersionChangelog && AppUtils.verifyInstallFromMarket(requireContext())) {
                viewBinding.updateButton.apply {
                    text = resources.getString(R.string.changelog_update)
                    setOnClickListener {
                        this@PagerChangelogFragment.ifNetworkConnected {
                            AppUtils.goToPlayMarket(requireContext(), changelogViewModel.applicationId)
                        }
                    }
                }
            } else if (goFromRecentChangelogs) {
                viewBinding.updateButton.apply {
                    text = resources.getString(R.string.changelog_close)
                    setOnClickListener {
                        requireActivity().onBackPressed()
                    }
                }
            } else {
                viewBinding.updateButton.apply {
                    text = resources.getString(R.string.changelog_get_started)
                    setOnClickListener {
                        // The callback runs only when ifNetworkConnected allows it, and nothing
                        // happens if changelogCallback is null.
                        this@PagerChangelogFragment.ifNetworkConnected {
                            changelogCallback?.goToContent()
                        }
                    }
                }
            }
        } else {
            // Used when none of the three launch conditions hold, for example when opening an old
            // changelog without a fresh update or initial launch.
            viewBinding.updateButton.apply {
                text = resources.getString(R.string.changelog_close)
                setOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
        }

        // Left and right on the close button jump to the matching arrow when it is visible. Either
        // direction is consumed even when the arrow is hidden, so focus stays on the close button
        // instead of wandering.
        viewBinding.closeButton.setOnKeyListener { _, keyCode, event ->
            var isHandledEvent = false
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    DirectionUtils.getDPadDirection(requireContext(), KeyEvent.KEYCODE_DPAD_RIGHT) -> {
                        if (viewBinding.nextButton.visibility == View.VISIBLE) {
                            viewBinding.nextButton.requestFocus()
                            isHandledEvent = true
                        }
                        isHandledEvent = true
                    }
                    DirectionUtils.getDPadDirection(requireContext(), KeyEvent.KEYCODE_DPAD_LEFT) -> {
                        if (viewBinding.previousButton.visibility == View.VISIBLE) {
                            viewBinding.previousButton.requestFocus()
                            isHandledEvent = true
                        }
                        isHandledEvent = true
                    }
                }
            }
            isHandledEvent
        }
    }

    private fun setPagerCounter(position: Int, size: Int) {
        // Shown 1-based: position 2 of a 5-page list reads "3" and "5".
        viewBinding.counterViwPager.text =
            resources.getString(R.string.changelog_page_counter, (position + 1).toString(), size.toString())
    }

    private fun setArrowButtonAnimation(imageView: ImageView, hasFocus: Boolean) {
        // Grows the arrow to 1.3 times its size around its left-bottom corner, and fillAfter keeps
        // it enlarged while focused.
        val animSet = ScaleAnimation(
            1f,
            BUTTON_SCALE_VALUE,
            1f,
            BUTTON_SCALE_VALUE,
            ScaleAnimation.RELATIVE_TO_SELF,
            0f,
            ScaleAnimation.RELATIVE_TO_SELF,
            1f
        )
        animSet.fillAfter = true
        animSet.duration = 300
        // The reverse shrink runs on focus loss. Clearing the animation once it ends drops the
        // retained fillAfter transform.
        val animStartSet = ScaleAnimation(
            BUTTON_SCALE_VALUE,
            1f,
            BUTTON_SCALE_VALUE,
            1f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0f,
            ScaleAnimation.RELATIVE_TO_SELF,
            1f
        )
        animStartSet.fillAfter = true
        animStartSet.duration = 300
        animStartSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                //ignore
            }

            override fun onAnimationEnd(animation: Animation?) {
                imageView.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                //ignore
            }
        })
        imageView.startAnimation(if (!hasFocus) animStartSet else animSet)
    }

    private val lastIndexViewPager
        get() = viewBinding.viewPager.adapter?.let { it.itemCount - 1 } ?: 0

    private fun goToNextPage() {
        // Guards against stepping past the last page, so extra presses on the final page do
        // nothing.
        if (viewBinding.viewPager.currentItem < lastIndexViewPager) {
            viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem + 1
        }
    }

    private fun goToPreviousPage() {
        // Guards against stepping before page 0.
        if (viewBinding.viewPager.currentItem > 0) {
            viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem - 1
        }
    }

    // ViewPager2 keeps its RecyclerView private, so it is reached by reflection to stop it taking focus
    private fun disableViewPagerFocusability() {
        // Java reflection throws NoSuchFieldException when ViewPager2 declares no field with this
        // name.
        val recyclerViewField = viewBinding.viewPager.javaClass.getDeclaredField(
            INTERNAL_VIEW_PAGER_RECYCLER_VIEW_NAME
        ).apply { isAccessible = true }
        val recyclerViewObj = recyclerViewField.get(viewBinding.viewPager)
        // Any value that is not a RecyclerView becomes null, and the focus changes are then
        // skipped.
        val recyclerView = if (recyclerViewObj is RecyclerView) recyclerViewObj else null
        recyclerView?.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    /**
     * Runs after setup and after every arrow press, and it reads currentItem, so it must follow
     * the page change.
     */
    private fun setButtons() {
        setNextButton()
        setPreviousButton()
    }

    private fun setPreviousButton() {
        val show = viewBinding.viewPager.currentItem != FIRST_PAGE
        viewBinding.previousButton.apply {
            visibility = if (show) View.VISIBLE else View.GONE
            if (!show) {
                // Clearing here drops any scaled fillAfter state, so the arrow starts at normal
                // size when it reappears.
                clearAnimation()
            }
        }
    }

    private fun setNextButton() {
        val hide = viewBinding.viewPager.currentItem == lastIndexViewPager
        viewBinding.nextButton.apply {
            visibility = if (!hide) View.VISIBLE else View.GONE
            // Same as for the previous arrow: a hidden next arrow loses its retained scale so it
            // reappears unscaled.
            if (hide) {
                clearAnimation()
            }
        }
    }
}
