/*
 * Builds one changelog page view from the Serializable model kept in its arguments, choosing the
 * layout by the model's type. Create it through newInstance: a fragment made any other way has no
 * arguments, so its page is null and no view is built.
 */
package io.norvaza.tvchangelog.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.norvaza.data.response.changelog.AllFeaturesResponse
import io.norvaza.data.response.changelog.DescriptionResponse
import io.norvaza.data.response.changelog.MainResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.databinding.FragmentDescriptionChangelogBinding
import io.norvaza.tvchangelog.databinding.FragmentFeatureChangelogBinding
import io.norvaza.tvchangelog.ui.widget.FeatureChangelogItem
import io.norvaza.tvcoreui.utils.ImageUtils
import java.io.Serializable

/**
 * One page of the changelog pager, as ChangelogViewModel.getAllPages gives it: the main screen or a
 * description screen (text and banner), or a page of features.
 */
class ChangelogPageFragment : Fragment() {

    // Kept in the arguments, so a page that the pager restores gets it back.
    private val page: Any?
        get() = arguments?.getSerializable(PAGE_KEY)

    /**
     * The when works on a local copy because page re-reads the Bundle on each access, and smart
     * casts need a stable value. Any other type, or missing arguments, gives a null view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when (val page = page) {
            is MainResponse -> descriptionPage(inflater, container, null, page.description, page.imageURL)
            is DescriptionResponse -> descriptionPage(inflater, container, page.title, page.description, page.imageURL)
            is AllFeaturesResponse -> FragmentFeatureChangelogBinding.inflate(inflater, container, false).apply {
                // The release date fills the first format slot and the version number the second.
                infoTextView.text = getString(R.string.changelog_info, page.releaseDate, page.versionNumber)
                page.featuresDescription.forEach {
                    // One FeatureChangelogItem is appended per feature, in list order; an empty
                    // list leaves featuresLayout empty.
                    featuresLayout.addView(FeatureChangelogItem(inflater.context, null).apply {
                        setTitle(it.title)
                        setFeature(it.feature)
                    })
                }
            }.root
            else -> null
        }

    private fun descriptionPage(
        inflater: LayoutInflater,
        container: ViewGroup?,
        title: String?,
        description: String,
        imageUrl: String?
    ): View = FragmentDescriptionChangelogBinding.inflate(inflater, container, false).apply {
        // Main screens pass a null title, so the title view is hidden for them.
        titleTextView.isVisible = title != null
        titleTextView.text = title
        descriptionTextView.text = description
        // The same placeholder shows while loading and on error; a null imageUrl is passed on as
        // is.
        ImageUtils.loadWithDrawable(
            context = inflater.context,
            url = imageUrl,
            view = bannerImage,
            placeholder = R.drawable.changelog_banner_placeholder,
            errorDrawable = R.drawable.changelog_banner_placeholder
        )
    }.root

    companion object {
        private const val PAGE_KEY = "PAGE_KEY"

        /**
         * The cast throws ClassCastException for a non-Serializable page, so the failure comes
         * here at creation, not later when the view is built.
         */
        fun newInstance(page: Any) = ChangelogPageFragment().apply { arguments = bundleOf(PAGE_KEY to page as Serializable) }
    }
}
