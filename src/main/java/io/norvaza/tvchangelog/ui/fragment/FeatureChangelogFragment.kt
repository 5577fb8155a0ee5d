/*
 * Shows one changelog page: a header line with the release date and version number, then one item
 * widget per feature description. The data comes from a ChangelogViewModel scoped to the host
 * activity, so sibling fragments share one fetched changelog. In initViewModels, an initial state
 * triggers the fetch, and a success state builds the views.
 */
package io.norvaza.tvchangelog.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.delegate.base.HandlerStateDelegate
import io.norvaza.core.delegate.implementation.HandlerStateDelegateImpl
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.viewmodel.ChangelogViewModel
import io.norvaza.data.response.changelog.AllFeaturesResponse
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.databinding.FragmentFeatureChangelogBinding
import io.norvaza.tvchangelog.ui.fragment.base.BaseChangelogFragment
import io.norvaza.tvchangelog.ui.widget.FeatureChangelogItem
import kotlinx.coroutines.flow.collectLatest

class FeatureChangelogFragment :
    BaseChangelogFragment(R.layout.fragment_feature_changelog),
    HandlerStateDelegate by HandlerStateDelegateImpl() {

    private val viewBinding by viewBinding(FragmentFeatureChangelogBinding::bind)

    /**
     * activityViewModels ties the instance to the activity rather than to this fragment, so one
     * fetch serves every page.
     */
    private val changelogViewModel by activityViewModels<ChangelogViewModel> { appViewModelFactory }

    /**
     * Throws only when no arguments bundle was set.
     */
    private val position by lazy { arguments?.getInt(
        FEATURE_POSITION_ARG
    ) ?: throw IllegalArgumentException() }

    private val featureCount by lazy { arguments?.getInt(
        FEATURE_COUNT_ARG
    ) ?: throw IllegalArgumentException() }

    override fun initViews() = Unit

    override fun initViewModels() {
        // collectLatest cancels the previous handler if a new state arrives before that handler
        // finishes.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            changelogViewModel.changelogFlow.collectLatest { state ->
                handleState<ChangelogResponse>(
                    state,
                    initAction = { changelogViewModel.fetchChangelog() },
                    successAction = { setupView(it.allFeaturesDescription) }
                )
            }
        }
    }

    private fun setupView(response: AllFeaturesResponse) {
        viewBinding.infoTextView.text = getString(
            R.string.changelog_info,
            response.releaseDate,
            response.versionNumber
        )

        // Items are appended to featuresLayout in list order; an empty list leaves only the header
        // text.
        response.featuresDescription.forEach {
            viewBinding.featuresLayout.addView(
                FeatureChangelogItem(requireContext(), null).apply {
                    setTitle(it.title)
                    setFeature(it.feature)
                }
            )
        }
    }

    companion object {
        private const val FEATURE_POSITION_ARG = "FEATURE_POSITION"
        private const val FEATURE_COUNT_ARG = "FEATURE_COUNT"

        /**
         * Stores both values in the arguments bundle, which the system restores when it recreates
         * the fragment.
         */
        fun create(position: Int, count: Int) = FeatureChangelogFragment().apply {
            arguments = Bundle().apply {
                putInt(FEATURE_POSITION_ARG, position)
                putInt(FEATURE_COUNT_ARG, count)
            }
        }
    }

}
