/*
 * Shows the changelog's start screen on a TV layout, filling a description and banner from the
 * activity-scoped changelog state and offering buttons to continue or close. initViewModels
 * watches the state flow: the initial state starts a fetch, and a success hands the main-screen
 * part of the response to setupView. initViews wires D-pad focus, a focus-dependent tint and a
 * click that swaps this fragment for the pager screen.
 */
package io.norvaza.tvchangelog.ui.fragment

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.delegate.base.HandlerStateDelegate
import io.norvaza.core.delegate.implementation.HandlerStateDelegateImpl
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.viewmodel.ChangelogViewModel
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.data.response.changelog.MainResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.databinding.FragmentChangelogMainBinding
import io.norvaza.tvchangelog.ui.fragment.base.BaseChangelogFragment
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import kotlinx.coroutines.flow.collectLatest

class MainChangelogFragment :
    BaseChangelogFragment(R.layout.fragment_changelog_main),
    HandlerStateDelegate by HandlerStateDelegateImpl() {

    companion object {
        fun create() = MainChangelogFragment()
    }

    /**
     * Scoped to the host activity rather than this fragment, so the fetched state outlives this
     * fragment being replaced.
     */
    internal val changelogViewModel: ChangelogViewModel by activityViewModels { appViewModelFactory }

    private val viewBinding: FragmentChangelogMainBinding by viewBinding(FragmentChangelogMainBinding::bind)

    override fun initViewModels() {
        // Collect the changelog state; an initial state triggers a fetch
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            changelogViewModel.changelogFlow
                .collectLatest { state ->
                    handleState<ChangelogResponse>(
                        state,
                        initAction = { changelogViewModel.fetchChangelog() },
                        successAction = { setupView(it.mainScreen) }
                    )
                }
        }
    }

    override fun initViews() {
        // Discover Button
        viewBinding.discoverButton.apply {
            // Pressing up on the D-pad moves focus to the close button.
            nextFocusUpId = R.id.close_button
            applyFocusWithShadow(
                outlineProvider = RoundRectOutlineProvider,
            )
            // The first matching state set wins: focused gets the brand color, and the negated
            // attribute matches every unfocused state, which gets white.
            backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ),
                intArrayOf(
                    requireContext().getBrandColor(),
                    ContextCompat.getColor(requireContext(), R.color.white_tv)
                )
            )
            setOnClickListener {
                // The swap to the pager screen runs only while connected, and without
                // addToBackStack, so Back does not return to this screen.
                ifNetworkConnected {
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, PagerChangelogFragment.create())
                        .commit()
                }
            }
            // Gives the discover button initial focus so a remote user can act at once.
            requestFocus()
        }

        // Close Button
        viewBinding.closeButton.apply {
            setCloseButton(this)
        }
    }

    /**
     * Called from the success branch; the placeholder doubles as the error drawable, so a failed
     * load looks like a pending one.
     */
    internal fun setupView(mainResponse: MainResponse) {
        // Description
        viewBinding.descriptionTextView.text = mainResponse.description

        // Banner Image
        ImageUtils.loadWithDrawable(
            context = requireContext(),
            url = mainResponse.imageURL,
            view = viewBinding.bannerImage,
            placeholder = R.drawable.changelog_banner_placeholder,
            errorDrawable = R.drawable.changelog_banner_placeholder
        )
    }
}
