/*
 * Shows recent changelogs with Compose inside a ComposeView taken from an inflated layout.
 * Dependencies are injected in onAttach from a Dagger component built on the application's
 * provider. The view model belongs to this fragment. Tapping a changelog opens that changelog only
 * when the network is connected. Focus that reaches the host view is passed on to the Compose
 * content through a shared FocusRequester.
 */
package io.norvaza.tvchangelog.ui.recent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import io.norvaza.core.di.actions.general.GoToConcreteChangelogAction
import io.norvaza.core.di.depsproviders.TvApplication
import io.norvaza.core.viewmodel.ChangelogViewModel
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.di.DaggerRecentChangelogComponent
import io.norvaza.tvchangelog.di.RecentChangelogComponent
import io.norvaza.tvchangelog.ui.recent.screen.RecentChangelogScreen
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import javax.inject.Inject

class RecentChangelogFragment : AbsFragment(R.layout.fragment_recent_changelog) {

    /**
     * Set by the component in onAttach, so it must not be read before the fragment is attached.
     */
    @Inject
    lateinit var goToConcreteChangelogAction: GoToConcreteChangelogAction

    /**
     * Scoped to this fragment, not the activity, unlike the settings model in the base fragment.
     */
    private val changelogViewModel: ChangelogViewModel by viewModels { appViewModelFactory }

    companion object {
        fun create() = RecentChangelogFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the application object is not a TvApplication.
        val recentChangelogComponent: RecentChangelogComponent = DaggerRecentChangelogComponent.factory()
            .create(
                (context.applicationContext as TvApplication).applicationProvider
            )
        // Runs before onCreateView, so the navigation action is ready before any click lambda can
        // use it.
        recentChangelogComponent.inject(this)
    }

    override fun initViews() {
    }

    override fun initViewModels() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned view itself.
        val contentView = inflater.inflate(R.layout.fragment_recent_changelog, container, false)
        val composeView = contentView.findViewById<ComposeView>(R.id.compose_view)
        // If the layout has no compose_view, this block is skipped and the layout is returned
        // without any content.
        composeView?.apply {
            // The host view must be focusable so D-pad focus can land on it and be passed to
            // Compose.
            isFocusable = true
            isFocusableInTouchMode = true

            // The composition is tied to the view lifecycle, not the fragment, so a recreated view
            // gets a new composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // remember keeps one requester across recompositions, so the screen and the focus
                // listener use the same instance.
                val focusRequester = remember { FocusRequester() }
                RecentChangelogScreen(
                    viewModel = changelogViewModel,
                    focusRequester = focusRequester,
                    onChangelogClick = { changelog ->
                        this@RecentChangelogFragment.ifNetworkConnected { activity ->
                            goToConcreteChangelogAction.navigate(
                                activity,
                                changelog.first.allFeaturesDescription.versionNumber,
                                changelog.second
                            )
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )

                // Forward focus of the host view to the Compose content
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // The listener is set inside setContent, so each recomposition replaces it
                        // with one that holds the same remembered requester.
                        focusRequester.requestFocus()
                    }
                }
            }
        }
        // The inflated root is returned, not the ComposeView.
        return contentView
    }
}
