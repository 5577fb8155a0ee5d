/*
 * Shows a changelog screen and then moves the user into the app's content. On creation the
 * activity injects its navigation actions from a Dagger component, then collects the changelog
 * state flow while started. A successful load preloads the screen images and places one of two
 * fragments in the container, while an error routes through the back-press callback. That
 * callback, and goToContent, choose between simply finishing and navigating home or to a live
 * player, using launch flags from settings and update view models plus intent extras built by
 * createIntent.
 */
package io.norvaza.tvchangelog.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import io.norvaza.core.delegate.base.HandlerStateDelegate
import io.norvaza.core.delegate.implementation.HandlerStateDelegateImpl
import io.norvaza.core.di.actions.tv.GoToLiveTvHomeAction
import io.norvaza.core.di.actions.tv.GoToLiveTvPlayerAction
import io.norvaza.core.di.actions.tv.GoToMovieHomeAction
import io.norvaza.core.di.actions.tv.GoToMyListAction
import io.norvaza.core.di.actions.tv.GoToRecentAction
import io.norvaza.core.di.actions.tv.GoToSettingsAction
import io.norvaza.core.di.actions.tv.GoToSportsVodHomeAction
import io.norvaza.core.di.actions.tv.GoToTvGuideHomeAction
import io.norvaza.core.di.actions.tv.GoToTvShowHomeAction
import io.norvaza.core.enums.AppCategory
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.ChangelogViewModel
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.core.viewmodel.UpdateViewModel
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.tvchangelog.R
import io.norvaza.tvchangelog.di.ChangelogComponentViewModel
import io.norvaza.tvchangelog.ui.activity.base.ChangelogInterface
import io.norvaza.tvchangelog.ui.fragment.MainChangelogFragment
import io.norvaza.tvchangelog.ui.fragment.PagerChangelogFragment
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.LoadingDialog

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChangelogActivity : AbsActivity(R.layout.activity_changelog),
    HandlerStateDelegate by HandlerStateDelegateImpl(),
    ChangelogInterface {

    @Inject
    lateinit var goToLiveTvHomeAction: GoToLiveTvHomeAction

    @Inject
    lateinit var goToLiveTvPlayerAction: GoToLiveTvPlayerAction

    @Inject
    lateinit var goToMovieHomeAction: GoToMovieHomeAction

    @Inject
    lateinit var goToMyListAction: GoToMyListAction

    @Inject
    lateinit var goToRecentAction: GoToRecentAction

    @Inject
    lateinit var goToSettingsAction: GoToSettingsAction

    @Inject
    lateinit var goToSportsVodHomeAction: GoToSportsVodHomeAction

    @Inject
    lateinit var goToTvGuideHomeAction: GoToTvGuideHomeAction

    @Inject
    lateinit var goToTvShowHomeAction: GoToTvShowHomeAction

    private val componentViewModel: ChangelogComponentViewModel by viewModels()

    private val settingsViewModel: SettingsViewModel by viewModels(factoryProducer = { appViewModelFactory })
    private val updateViewModel: UpdateViewModel by viewModels(factoryProducer = { appViewModelFactory })
    private val changelogViewModel: ChangelogViewModel by viewModels(factoryProducer = { appViewModelFactory })

    /**
     * Lazy, so it is computed on the first back press and then fixed. The infix or on Boolean does
     * not short-circuit, so wasUpdated is called even when isInitialLaunch is true.
     */
    private val skipChangelog by lazy {
        settingsViewModel.isInitialLaunch or updateViewModel.wasUpdated(changelogViewModel.versionName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches the lateinit actions; goToContent reading one earlier
        // would throw UninitializedPropertyAccessException.
        componentViewModel.daggerComponent.inject(this)

        // When skipChangelog is false, back only closes this screen. When it is true, back leaves
        // through goToContent, which navigates onward and finishes the whole affinity.
        onBackPressedDispatcher.addCallback {
            if (skipChangelog.not()) {
                finish()
            } else {
                goToContent()
            }
        }

        // This is null when createIntent was given no version, and it is passed to fetchChangelog
        // unchanged.
        val changelogVersion = intent.getStringExtra(CHANGELOG_VERSION_EXTRA)

        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED again, and collectLatest
            // drops handling of an older state once a newer one arrives. The error branch resets
            // the stored changelog version, hides loading, reports the error, and then triggers
            // the same back logic as the remote.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                changelogViewModel.changelogFlow.collectLatest { state ->
                    handleState<ChangelogResponse>(
                        state = state,
                        initAction = { changelogViewModel.fetchChangelog(changelogVersion) },
                        successAction = { data ->
                            handleLoading(false)

                            preloadImage(data)

                            this@ChangelogActivity.setupView()
                        },
                        loadingAction = {
                            handleLoading(true)
                        },
                        error = { error ->
                            updateViewModel.resetChangelogVersion()

                            handleLoading(false)
                            handleError(error)
                            onBackPressedDispatcher.onBackPressed()
                        }
                    )
                }
            }
        }
    }

    /**
     * Warms the image loader for every screen that has a URL, so pager pages need not wait on the
     * network; screens with a null URL are skipped.
     */
    private fun preloadImage(data: ChangelogResponse) {
        data.descriptionScreens.forEach { descriptionScreen ->
            descriptionScreen.imageURL?.let { ImageUtils.preload(this, it) }
        }
    }

    private fun setupView() = with(supportFragmentManager) {
        // A fragment is placed only while the back stack is empty, which is the zero held in
        // ENTRY_BACK_STACK_COUNT.
        if (backStackEntryCount == ENTRY_BACK_STACK_COUNT) {
            // This repeats the skipChangelog expression but evaluates it fresh. When it is true,
            // the main fragment is shown; otherwise the pager is shown, configured by the two
            // intent flags, each defaulting to false.
            if (settingsViewModel.isInitialLaunch or updateViewModel.wasUpdated(changelogViewModel.versionName)) {
                setupFragment(MainChangelogFragment.create())
            } else {
                val isNewChangelog = intent.getBooleanExtra(IS_NEW_CHANGELOG_EXTRA, false)
                val goFromRecentChangelogs = intent.getBooleanExtra(GO_FROM_RECENT_CHANGELOGS_EXTRA, false)

                setupFragment(PagerChangelogFragment.create(isNewChangelog, goFromRecentChangelogs))
            }
        }
    }

    /**
     * The dialog is shown only when both isLoading and showLoading are true; every other
     * combination destroys it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)

        if (isLoading && showLoading) {
            LoadingDialog.showLoadingDialog(this)
        } else {
            LoadingDialog.destroyDialog()
        }
    }

    /**
     * The transaction uses replace without addToBackStack, so it does not raise
     * backStackEntryCount for the check in setupView.
     */
    private fun setupFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.changelog_fade_in, R.anim.fade_out)
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }

    /**
     * The live player opens only when the auto-start flag is true, an id is present, and the
     * device is connected. For example, with the flag true and id "x" but no network, the user
     * goes home instead.
     */
    override fun goToContent() {
        val isAutoStartLive = intent.getBooleanExtra(IS_AUTO_START_LIVE_EXTRA, false)
        val autoStartLiveTvId = intent.getStringExtra(AUTO_START_LIVE_ID_EXTRA)

        if (autoStartLiveTvId == null || isAutoStartLive.not()) {
            goToHome()
        } else {
            if (NetworkUtils.isConnected(this)) {
                goToLiveTvPlayerAction.navigate(this, autoStartLiveTvId)
            } else {
                goToHome()
            }
        }

        // This closes the activity and those beneath it in the task, so back from the destination
        // does not return here.
        finishAffinity()
    }

    /**
     * Each AppCategory value is mapped to its own home action, using the category stored in
     * settings.
     */
    private fun goToHome() {
        when (settingsViewModel.appCategory) {
            AppCategory.MOVIES -> goToMovieHomeAction.navigate(this)
            AppCategory.TV_SHOWS -> goToTvShowHomeAction.navigate(this)
            AppCategory.SPORTS_VOD -> goToSportsVodHomeAction.navigate(this)
            AppCategory.LIVE_TV -> goToLiveTvHomeAction.navigate(this)
            AppCategory.TV_GUIDE -> goToTvGuideHomeAction.navigate(this)
            AppCategory.MY_LIST -> goToMyListAction.navigate(this)
            AppCategory.RECENT -> goToRecentAction.navigate(this)
        }
    }

    companion object {
        private const val ENTRY_BACK_STACK_COUNT = 0

        private const val CHANGELOG_VERSION_EXTRA = "CHANGELOG_VERSION_EXTRA"
        private const val AUTO_START_LIVE_ID_EXTRA = "AUTO_START_LIVE_ID_EXTRA"
        private const val IS_NEW_CHANGELOG_EXTRA = "IS_NEW_CHANGELOG_EXTRA"

        private const val GO_FROM_RECENT_CHANGELOGS_EXTRA = "GO_FROM_RECENT_CHANGELOGS_EXTRA"
        private const val IS_AUTO_START_LIVE_EXTRA = "IS_AUTO_START_LIVE_EXTRA"

        /**
         * Null version and id are left out of the intent, so the getStringExtra reads return null.
         * The three booleans are always written, with false as the default.
         */
        fun createIntent(
            context: Context,
            changelogVersion: String? = null,
            isNewChangelog: Boolean = false,
            goFromRecentChangelogs: Boolean = false,
            isAutoStartLiveTv: Boolean = false,
            autoStartLiveTvId: String? = null
        ): Intent {
            return Intent(context, ChangelogActivity::class.java).apply {
                if (changelogVersion != null) putExtra(CHANGELOG_VERSION_EXTRA, changelogVersion)
                if (autoStartLiveTvId != null) putExtra(AUTO_START_LIVE_ID_EXTRA, autoStartLiveTvId)

                putExtra(GO_FROM_RECENT_CHANGELOGS_EXTRA, goFromRecentChangelogs)
                putExtra(IS_NEW_CHANGELOG_EXTRA, isNewChangelog)
                putExtra(IS_AUTO_START_LIVE_EXTRA, isAutoStartLiveTv)
            }
        }
    }
}
