/*
 * Shows one changelog description screen, picked by an index passed as a fragment argument. The
 * fragment shares ChangelogViewModel with its activity, collects its changelogFlow, and hands each
 * state to HandlerStateDelegateImpl. An initial state triggers fetchChangelog. A success state
 * binds the screen at that index to the title, description and banner views. Create instances
 * through create so the index argument exists.
 */
package io.norvaza.tvchangelog.ui.fragment

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.delegate.base.HandlerStateDelegate
import io.norvaza.core.delegate.implementation.HandlerStateDelegateImpl
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.stateflow.FlowState
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.viewmodel.ChangelogViewModel
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.data.response.changelog.DescriptionResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.databinding.FragmentDescriptionChangelogBinding
import io.norvaza.tvchangelog.ui.fragment.base.BaseChangelogFragment
import io.norvaza.tvcoreui.utils.ImageUtils

import kotlinx.coroutines.flow.collectLatest

class DescriptionChangelogFragment : BaseChangelogFragment(R.layout.fragment_description_changelog), HandlerStateDelegate {

    companion object {

        /**
         * Bundle key written by create and read by position.
         */
        private const val POSITION_ARG = "POSITION"

        /**
         * Use this rather than the constructor: without arguments, reading position throws.
         */
        fun create(position: Int): DescriptionChangelogFragment {
            val descriptionFragment = DescriptionChangelogFragment()
            val argBundle = Bundle().apply {
                putInt(POSITION_ARG, position)
            }

            descriptionFragment.arguments = argBundle

            return descriptionFragment
        }
    }

    /**
     * Throws only when arguments is null; if the bundle lacks the key, getInt returns 0.
     */
    internal val position: Int by lazy {
        arguments?.getInt(POSITION_ARG) ?: throw IllegalArgumentException()
    }

    private val viewBinding: FragmentDescriptionChangelogBinding by viewBinding(FragmentDescriptionChangelogBinding::bind)

    /**
     * Activity scope lets every description fragment in one activity share a single changelog
     * state and fetch.
     */
    internal val changelogViewModel: ChangelogViewModel by activityViewModels { appViewModelFactory }

    private val handlerStateDelegate: HandlerStateDelegateImpl = HandlerStateDelegateImpl()

    override fun initViews() {}

    /**
     * On success, descriptionScreens[position] throws IndexOutOfBoundsException when the list is
     * too short. For example, position 3 fails with three screens.
     */
    override fun initViewModels() {
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            // collectLatest cancels handling of an older state once a newer one arrives.
            changelogViewModel.changelogFlow.collectLatest { state ->
                handleState(
                    state,
                    initAction = { changelogViewModel.fetchChangelog() },
                    successAction = { response: ChangelogResponse -> setupView(response.descriptionScreens[position]) },
                    loadingAction = {},
                    error = {}
                )
            }
        }
    }

    override fun <T : Any> handleState(
        state: FlowState<T>,
        initAction: () -> Unit,
        successAction: (response: T) -> Unit,
        loadingAction: () -> Unit,
        error: (error: DataErrorType) -> Unit,
    ) {
        // Forwards all callbacks unchanged, so the delegate alone chooses which one runs for each
        // state.
        handlerStateDelegate.handleState<T>(state, initAction, successAction, loadingAction, error)
    }

    /**
     * requireContext throws if the fragment is detached. The placeholder drawable shows while the
     * image loads and stays if loading fails.
     */
    internal fun setupView(changelog: DescriptionResponse) {
        viewBinding.titleTextView.text = changelog.title
        viewBinding.descriptionTextView.text = changelog.description

        ImageUtils.loadWithDrawable(
            context = requireContext(),
            url = changelog.imageURL,
            view = viewBinding.bannerImage,
            errorDrawable = R.drawable.changelog_banner_placeholder,
            placeholder = R.drawable.changelog_banner_placeholder
        )
    }
}
