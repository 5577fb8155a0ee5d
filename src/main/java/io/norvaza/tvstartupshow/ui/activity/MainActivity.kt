/*
 * Hosts the main TV screen: a sidebar beside a single fragment container, where the fragment shown
 * comes from a serialized FragmentBuilder in the launching intent or from the sidebar button saved
 * across recreation. On create it registers the push receiver and checks for updates, either
 * through its own download path or through the Play Store flow. It also starts observers for
 * profile, news, settings and user data, and builds the sidebar. Update downloads run tryDownload,
 * then permission checks, then updateApp, then UpdateManager status callbacks, with downloadLink
 * keeping the URL across a storage permission request. Back presses move focus in steps: the
 * fragment's spinner, then the back stack, then the sidebar, and finally an exit dialog.
 */
package io.norvaza.tvstartupshow.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.firebase.messaging.FirebaseMessaging
import io.norvaza.core.datasource.mapper.mapVersion
import io.norvaza.core.interfaces.TrialButtonListener
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.ProfileCRUDFlowStates
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.statelivedata.handleOnce
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.FileUtils
import io.norvaza.core.utils.PermissionsUtil
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.UpdateManager
import io.norvaza.core.utils.UpdateUtils
import io.norvaza.core.utils.decryptLanguage
import io.norvaza.core.utils.isFalse
import io.norvaza.core.utils.orZero
import io.norvaza.core.utils.showDownloadFailedSnackBar
import io.norvaza.core.utils.showQuickSnackBar
import io.norvaza.core.viewmodel.SettingsScreenState
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.core.viewmodel.UpdateViewModel
import io.norvaza.core.viewmodel.news.NewsViewModel
import io.norvaza.core.viewmodel.profile.ProfileViewModel
import io.norvaza.data.entity.VersionData
import io.norvaza.data.entity.news.News
import io.norvaza.data.entity.news.NewsType
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.entity.user.User
import io.norvaza.data.enumes.TimeFormat
import io.norvaza.spinner.Spinner
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.FocusSpinnerController
import io.norvaza.tvcoreui.ui.dialog.TrialAccountDialog
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.FragmentTransactionUtils
import io.norvaza.tvcoreui.utils.MultipleKeyEventCounter
import io.norvaza.tvcoreui.utils.showHomeExitDialog
import io.norvaza.tvcoreui.utils.showTrialAccountInfoDialog
import io.norvaza.tvstartupshow.BuildConfig
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.background.NetworkBroadcastReceiver
import io.norvaza.tvstartupshow.background.notifications.PushBroadcastReceiver
import io.norvaza.tvstartupshow.databinding.ActivityMainBinding
import io.norvaza.tvstartupshow.objects.UpdateDialog
import io.norvaza.tvstartupshow.ui.dialog.NewsDialog
import io.norvaza.tvstartupshow.ui.dialog.NewsWithImageDialog
import io.norvaza.tvstartupshow.ui.fragment.coordinator.favorite.FavoriteCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.coordinator.section.LiveTvCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.coordinator.section.MovieCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.coordinator.section.TvShowCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.recent.RecentFragment
import io.norvaza.tvstartupshow.ui.fragment.reminder.ReminderFragment
import io.norvaza.tvstartupshow.ui.fragment.search.HomeSearchFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.SettingsFragment
import io.norvaza.tvstartupshow.ui.fragment.sport.SportEventFragment
import io.norvaza.tvstartupshow.ui.newtvguide.TvProgramFragment
import io.norvaza.tvstartupshow.ui.widget.SearchBar
import io.norvaza.tvstartupshow.ui.widget.sidebar.Sidebar
import java.io.Serializable
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * shouldFocusSpinner comes from FocusSpinnerController and is read by onBackPressed;
 * TrialButtonListener routes a trial button press to onTrialButtonClick, which opens the trial
 * expiration dialog.
 */
class MainActivity : AbsActivity(R.layout.activity_main), FocusSpinnerController, TrialButtonListener {

    private val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)

    /**
     * Created lazily on its first register in onStart; each onStart register is paired with an
     * unregister in onStop.
     */
    private val networkBroadcastReceiver: NetworkBroadcastReceiver by lazy { NetworkBroadcastReceiver() }

    private val updateViewModel: UpdateViewModel by viewModels { appViewModelFactory }
    internal val settingsViewModel: SettingsViewModel by viewModels { appViewModelFactory }
    internal val profileViewModel: ProfileViewModel by viewModels { appViewModelFactory }
    internal val newsViewModel: NewsViewModel by viewModels { appViewModelFactory }

    /**
     * The active profile id is evaluated once, when onCreate first touches this lazy property; the
     * callback shows queued news through showNews. Registration lasts from onCreate to onDestroy.
     */
    private val pushNotificationsBroadcastReceiver: PushBroadcastReceiver by lazy { PushBroadcastReceiver(profileViewModel.getActiveProfileId()) { showNews() } }

    /**
     * Used by dispatchKeyEvent to tell a single key press from an auto-repeated one.
     */
    private val multipleKeyEventCounter: MultipleKeyEventCounter by lazy { MultipleKeyEventCounter() }

    /**
     * When true, the first back press focuses the current fragment's spinner before any other back
     * handling.
     */
    override var shouldFocusSpinner: Boolean = true

    /**
     * Saved and restored under KEY_REFRESH_SCREEN so the value survives activity recreation.
     */
    var isRefresh: Boolean = false

    /**
     * Maps a Boolean onto the sidebar's descendantFocusability: true lets its children take focus,
     * and false blocks them, so D-pad focus cannot enter the sidebar.
     */
    var sidebarFocusability: Boolean
        get() = binding.sideBar.descendantFocusability == ViewGroup.FOCUS_AFTER_DESCENDANTS
        set(value) {
            binding.sideBar.descendantFocusability = if (value) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

    /**
     * Set by onProfile whenever the profile view model emits GetProfile.
     */
    var currentProfile: Profile? = null

    /**
     * Non-null only for a KIDS profile that has a date of birth; a standard profile gives null
     * even when it has a birth date.
     */
    val profileAge: Int?
        get() = if (currentProfile?.profileType == Profile.ProfileType.KIDS) {
            currentProfile?.dateOfBirth?.let { TimeUtils.calculateAge(it) }
        } else null

    /**
     * Holds the update URL while the WRITE_EXTERNAL_STORAGE request is pending, and is cleared
     * once the grant starts the download.
     */
    private var downloadLink: String? = null

    /**
     * Event time of the last accepted key-down, used by onKeyDown to drop presses that come within
     * 20 ms of it.
     */
    private var lastClickTime: Long = 0L

    /**
     * Assigned the UpdateDialog object in onCreate; any dialog it shows is destroyed in onStop.
     */
    private var updateDialog: UpdateDialog? = null

    /**
     * Queue of news items: showNews displays the head and removes it only after viewNews
     * completes, then calls itself, so items appear one after another.
     */
    internal val lastNews = ArrayList<News>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The push receiver shows reminders, news and expiry alerts while this activity lives
        pushNotificationsBroadcastReceiver.register(this)

        // The same literal is compared against the server version in onVersionData.
        updateViewModel.latestVersion = "241012"

        // The trial info dialog runs only while isInitialLaunch is true. updateApp and the Play
        // Store cancellation callback set the flag back to true, so those paths let this block run
        // again on a later create.
        if (settingsViewModel.isInitialLaunch) {
            if (isTrialAccount()) showTrialAccountInfoDialog(this)
            settingsViewModel.isInitialLaunch = false
        }

        // Sidebar children start out focusable.
        sidebarFocusability = true

        savedInstanceState?.let {
            isRefresh = it.getBoolean(KEY_REFRESH_SCREEN)
        }

        // The callback clears sidebar focus, so focus does not stay stuck in the sidebar when the
        // focus manager reacts to a fragment change.
        FragmentTransactionUtils.initFocusManager(supportFragmentManager) { binding.sideBar.clearFocus() }

        sendNotificationToken()

        updateDialog = UpdateDialog

        // On recreation the FragmentManager restores its own fragments, so only the sidebar
        // highlight is restored; handleIntent runs only on a fresh start, to avoid setting up the
        // intent's fragment again.
        val sideBarButton = savedInstanceState?.getSerializable(KEY_ENABLED_BUTTON) as? Sidebar.Button

        if (sideBarButton != null) {
            binding.sideBar.enabledButton = sideBarButton
        } else {
            intent?.let(::handleIntent)
        }

        initViewModel()
        initView()

        // Installs that did not come from the store use the app's own version check and download.
        // Store installs go through the Play Store update flow instead.
        if (!verifyInstallFromMarket()) {
            updateViewModel.updateVersion()
        } else {
            UpdateUtils.updateWithPlayStore(
                activity = this,
                updateApp = ::goToPlayMarket,
                cancellationCallback = { settingsViewModel.isInitialLaunch = true }
            )
        }

        // Registered after the initial fragment has been set up from the intent.
        FragmentTransactionUtils.manageStackChanges(supportFragmentManager)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The sidebar learns whether this is a single or a repeated event before normal dispatch;
        // the event itself is always passed on.
        val autoRepeatCheck = multipleKeyEventCounter.checkIsSingleKeyEvent(event)

        binding.sideBar.postKeyEvent(autoRepeatCheck)

        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            // Example: with presses at 1000 ms, 1015 ms and 1025 ms, the 1015 press is consumed
            // (difference 15) and the 1025 press is accepted (difference 25 from 1000), because
            // lastClickTime changes only on accepted events.
            if (event.eventTime - lastClickTime <= 20) return true
            lastClickTime = event.eventTime
        }

        // A resumed SettingsFragment gets the first chance to handle the key; if it declines, or
        // is absent or not resumed, the default handling runs.
        val handled = (supportFragmentManager.fragments.firstOrNull { it is SettingsFragment } as? SettingsFragment)?.let {
            if (it.isResumed && event != null) it.onKeyEvent(event) else false
        } ?: false

        return if (!handled) super.onKeyDown(keyCode, event) else handled
    }

    /**
     * Closes any update dialog and unregisters the network receiver, mirroring the register call
     * in onStart.
     */
    override fun onStop() {
        super.onStop()
        updateDialog?.destroyDialog()
        networkBroadcastReceiver.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pushNotificationsBroadcastReceiver.unregister(this)
    }

    private fun initViewModel() {
        // The default time zone is captured only on a fresh start, so a restore keeps the value
        // already held.
        if(isRestore.not()) settingsViewModel.defaultTimeZone = TimeUtils.localTimeZone

        // Observes server version data, then deletes files staged by earlier update downloads and
        // empties the queue so those files are not deleted twice.
        updateViewModel.run {
            versionLiveData.handle(this@MainActivity, ::onVersionData)

            val filesToDelete = filesToDelete.toTypedArray()
            FileUtils.deleteFile(*filesToDelete)
            clearDeletionQueue()
        }

        // Collectors scoped to CREATED keep running while the activity is stopped, so profile and
        // news handling continue in the background. The STARTED-scoped settings collector below
        // pauses on stop and restarts on start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    initViewModelFirstTask()
                }
                // NewsLaunchAction is invoked with the child coroutine scope.
                launch { NewsLaunchAction(this@MainActivity)(this) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    settingsViewModel.settingsScreenStateFlow.collect(::updateProfileSettings)
                }
            }
        }

        settingsViewModel.run {
            // handleOnce reacts to the user value for the renewal check; updateUser(fetch = true)
            // then requests fresh user data, and fetchProfileSettings feeds
            // settingsScreenStateFlow.
            userLiveData.handleOnce(this@MainActivity, Observer { user -> onRenewSubscriptionCheck(user) })
            updateUser(fetch = true)
            fetchProfileSettings()
        }
    }

    /**
     * Suspends for as long as actionStateFlow is collected, routing each state to
     * updateProfileState.
     */
    internal suspend fun initViewModelFirstTask() {
        profileViewModel.actionStateFlow.collect(::updateProfileState)
    }

    private fun initView() {
        binding.run {
            sideBar.run {
                // The logout button is hidden; the sidebar shows the brand logo and limits content
                // access for trial accounts.
                hideButton(Sidebar.Button.LOG_OUT)
                loadLogo(BrandingUtils.logo)
                updateContentAccess(isTrialAccount())

                // A click navigates through SidebarButtonListener, highlights the clicked button,
                // then releases sidebar focus so focus moves into the content.
                onClick = { button ->
                    SidebarButtonListener(this, this@MainActivity).invoke(button)
                    enabledButton = button
                    clearSideBarFocus()
                }
                // Back pressed on the sidebar asks for exit confirmation; confirming clears focus
                // and finishes the activity.
                onBackPressed = {
                    showHomeExitDialog(this@MainActivity) {
                        clearFocus()
                        finish()
                    }
                }
            }

            // Tints the progress spinner with the brand color when one is set; without one the
            // default drawable stays.
            BrandingUtils.color?.let {
                progressBar.indeterminateDrawable?.setColorFilter(it, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        clearSideBarFocus()
        // Each resume asks for the active profile; the answer arrives through actionStateFlow into
        // updateProfileState and then onProfile.
        profileViewModel.makeActionWithProfile(ProfileViewModel.ProfileAction.READ_ACTIVE)
    }

    fun clearSideBarFocus() {
        binding.sideBar?.clearFocus()
    }

    /**
     * Only a loaded profile and errors are acted on; every other state is ignored.
     */
    internal fun updateProfileState(state: BaseFlowStates) {
        when (state) {
            is ProfileCRUDFlowStates.GetProfile -> onProfile(state.profile)
            is BaseFlowStates.Error<*> -> handleError(state.error)
            else -> Unit
        }
    }

    internal fun updateProfileSettings(state: SettingsScreenState) {
        // The audio language is updated only once settings are loaded; a missing default language
        // is passed to decryptLanguage as an empty string.
        if (state.settings != null) {
            settingsViewModel.audioLanguage = decryptLanguage(
                state.settings?.defaultAudioLanguage ?: ""
            )
        }
    }

    /**
     * STANDARD items open a dialog with or without an image, and closing it advances the queue.
     * QR_CODE items only request their URL here, and showNewsWithQRCode is the entry that displays
     * such an item. Any other type leaves the queue unchanged, so the same item stays at the head.
     */
    internal fun showNews() {
        if (lastNews.isNotEmpty()) {
            val news = lastNews[0]
            when (news.type) {
                NewsType.STANDARD -> {
                    if (news.imageUrl != null) NewsWithImageDialog(this, news) {
                        newsViewModel.viewNews(it) {
                            lastNews.removeFirstOrNull()
                            showNews()
                        }
                    }.show()
                    else NewsDialog(this, news) {
                        newsViewModel.viewNews(it) {
                            lastNews.removeFirstOrNull()
                            showNews()
                        }
                    }.show()
                }
                NewsType.QR_CODE -> newsViewModel.getQrCodeUrl(news)
                else -> Unit
            }
        }
    }

    /**
     * After viewing, this removes the head of lastNews rather than the given item, so it expects
     * news to be the current head.
     */
    internal fun showNewsWithQRCode(news: News) {
        NewsWithImageDialog(this, news) {
            newsViewModel.viewNews(news) {
                lastNews.removeFirstOrNull()
                showNews()
            }
        }.show()
    }

    private fun onProfile(profile: Profile) {
        currentProfile = profile
        binding.sideBar.initProfileButton(profile.name, profile.avatarUrl)
    }

    /**
     * Shows the update dialog only when UpdateUtils reports the server version as newer;
     * confirming starts tryDownload with the server's file URL.
     */
    private fun onVersionData(latestVersion: VersionData) {
        if (UpdateUtils.shouldUpdate(latestVersion.version, mapVersion("241012"))) {
            updateDialog?.showUpdateDialog(this) { tryDownload(latestVersion.file) }
        }
    }

    /**
     * Returns false only when the app may not install APKs, after sending the user to the
     * unknown-sources settings screen. It returns true both when the download starts and when a
     * storage permission request is pending.
     */
    internal fun tryDownload(url: String): Boolean {
        if (!PermissionsUtil.canInstallApk(this)) {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${BuildConfig.APPLICATION_ID}")
                )
            )
            return false
        }

        val permission = PermissionsUtil.Permission.WRITE_EXTERNAL_STORAGE

        if (!PermissionsUtil.hasPermission(this, permission)) {
            downloadLink = url
            PermissionsUtil.requestPermission(this, permission)
        } else {
            updateApp(url)
        }

        return true
    }

    /**
     * Only the listed store packages count; a null installer name counts as not installed from the
     * market.
     */
    private fun verifyInstallFromMarket(): Boolean {
        val validInstallers: List<String> = listOf("com.android.vending", "com.google.android.feedback")
        val installer: String? = packageManager.getInstallerPackageName(packageName)
        return installer != null && validInstallers.contains(installer)
    }

    /**
     * Acts only when the application ID contains STARTUPSHOW; the market URI opens the store page,
     * and failures such as no app handling the URI are logged.
     */
    private fun goToPlayMarket() {
        if (BuildConfig.APPLICATION_ID.contains(STARTUPSHOW)) {
            val appPackageName: String = packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + appPackageName)))
            } catch (e: Exception) {
                Timber.i(e)
            }
        }
    }

    /**
     * The dialog needs a non-blank reseller website, between 0 and 48 hours left (inclusive), and
     * a fresh start rather than a restore. Trial accounts get the trial dialog and others get the
     * renewal dialog.
     */
    private fun onRenewSubscriptionCheck(user: User) {
        val timeDiff = calculateExpirationTimeDifference(user)
        val timeStr = getExpirationTime(timeDiff)
        val hoursLeft = TimeUtils.millsToHour(timeDiff)

        val canShowDialog =
            with(user.display.resellerWebsite?.isNotBlank()) { this != null && this } &&
                    hoursLeft in 0..48 && !isRestore

        if (canShowDialog.not()) {
            return
        } else if (isTrialAccount()) {
            showTrialAccountExpirationDialog(timeStr, user.display.resellerWebsite)
        } else {
            showRenewSubscriptionDialog(timeStr, user.display.resellerWebsite)
        }
    }

    /**
     * expirationTimestamp is in seconds and converted to milliseconds; for example, 1_000 s
     * becomes 1_000_000 ms. A null timestamp becomes 0, which makes the difference large and
     * negative.
     */
    private fun calculateExpirationTimeDifference(user: User): Long {
        val expirationTime = user.expirationTimestamp?.times(1000).orZero()
        return expirationTime - TimeUtils.currentTime
    }

    /**
     * Splits the duration into whole days, then hours, then minutes. For example, 90_000_000 ms is
     * 1 day and 1 hour and uses days_hours_format(1, 1), while 5_400_000 ms is 1 hour 30 minutes
     * and uses hours_minutes_format(1, 30). A negative duration falls through to minutes_format.
     */
    private fun getExpirationTime(millis: Long): String {
        val days = millis.toDuration(DurationUnit.MILLISECONDS).inWholeDays

        val remainingTime1 = millis.toDuration(DurationUnit.MILLISECONDS) - days.toDuration(DurationUnit.DAYS)
        val hours = remainingTime1.inWholeHours

        val remainingTime2 = remainingTime1 - hours.toDuration(DurationUnit.HOURS)
        val minutes = remainingTime2.inWholeMinutes

        return if (days > 0) {
            getString(R.string.days_hours_format, days, hours)
        } else if (hours > 0) {
            getString(R.string.hours_minutes_format, hours, minutes)
        } else {
            getString(R.string.minutes_format, minutes)
        }
    }

    /**
     * Setting isInitialLaunch back to true makes the start-up checks run again on the next create.
     * Each call creates a new UpdateManager, and the downloaded file's path is staged so
     * initViewModel deletes it on a later create.
     */
    private fun updateApp(url: String) {
        settingsViewModel.isInitialLaunch = true

        val updateManger = UpdateManager(this)

        updateManger.statusLiveData.observe(this, Observer(::onUpdateStatus))
        updateManger.pathLiveData.observe(this) { path -> updateViewModel.stageForDelete(path) }

        updateManger.update(url, getString(R.string.update_app_download_title, getString(R.string.app_name)))
    }

    /**
     * Statuses other than started, completed and failed are ignored.
     */
    private fun onUpdateStatus(status: UpdateManager.UpdateStatus) {
        when (status) {
            UpdateManager.UpdateStatus.DOWNLOAD_STARTED -> updateDialog?.showUpdateProgressDialog(this)
            UpdateManager.UpdateStatus.DOWNLOAD_COMPLETED -> updateDialog?.destroyDialog()
            UpdateManager.UpdateStatus.DOWNLOAD_FAILED -> {
                updateDialog?.destroyDialog()
                showDownloadFailedSnackBar()
            }
            else -> Unit
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as when a request is cancelled, gives null and falls into
        // the denied branch.
        if (requestCode == PermissionsUtil.Permission.WRITE_EXTERNAL_STORAGE.requestCode) {
            when (grantResults.firstOrNull()) {
                PackageManager.PERMISSION_GRANTED -> {
                    downloadLink?.let { updateApp(it) }
                    downloadLink = null
                }
                else -> showQuickSnackBar(R.string.toast_download_denied)
            }
        }
    }

    override fun onBackPressed() {
        val lastFragment = getLastFragment()

        // The spinner is looked up by id in the current fragment's view; inside this block, this
        // refers to that Spinner, or null when there is none.
        with(lastFragment.view?.findViewById<Spinner>(com.bwenterprises.blueboxtv.R.id.spinner)) {
            when {
                //When the back button is first pressed we focus on the spinner
                shouldFocusSpinner && this?.hasFocus().isFalse && this?.isVisible == true && this.data.size > 1 -> this.requestFocus()
                //Otherwise we check if this was the last fragment on the stack, and we return to the previous one from the stack
                supportFragmentManager.backStackEntryCount > 1 -> {
                    // Recorded before popping, because super.onBackPressed changes which fragment
                    // is last.
                    val isFromReminder = lastFragment is ReminderFragment

                    super.onBackPressed()

                    val previousFragment = getLastFragment()

                    // After popping back from settings or a reminder, focus is moved into the
                    // restored fragment's view.
                    if (previousFragment is SettingsFragment || isFromReminder) previousFragment.view?.requestFocus()
                }
                // A compact sidebar means focus is in the content; no back stack is left here, so
                // focus moves toward the sidebar through fragment-specific steps.
                binding.sideBar.isCompact -> {
                    when (getLastFragment()) {
                        is LiveTvCoordinatorFragment,
                        is TvProgramFragment -> {
                            //When there is no more back stack fragments, and there is only one Tab on the fragment
                            //focus on the sort button, then on the side bar
                            if (this?.data?.size == 1) {
                                // With a single tab, the first back press focuses the sort button,
                                // and the next one moves focus to the sidebar.
                                val findViewById = getLastFragment().view?.findViewById<ImageView>(com.bwenterprises.blueboxtv.R.id.sort_button)

                                if (findViewById?.hasFocus().isFalse) {
                                    findViewById?.requestFocus()
                                } else {
                                    // The sidebar is told this is a single event and that focus
                                    // came from a back press before it takes focus.
                                    binding.sideBar.run {
                                        postKeyEvent(true)
                                        backPressed = true
                                        requestFocus()
                                    }
                                }
                            } else {
                                binding.sideBar.run {
                                    postKeyEvent(true)
                                    backPressed = true
                                    requestFocus()
                                }
                            }
                        }
                        //When there is no more back stack fragments, search bar is on focus we focus on side bar
                        is HomeSearchFragment -> {
                            // The first back press focuses the search bar; once it is focused, the
                            // next one moves focus to the sidebar.
                            val focusable = (lastFragment as? HomeSearchFragment)?.view?.findViewById<SearchBar>(R.id.search_bar)

                            if (focusable?.isFocused == true) {
                                binding.sideBar.run {
                                    postKeyEvent(true)
                                    backPressed = true
                                    requestFocus()
                                }
                            } else focusable?.requestFocus()
                        }
                        //When there is no more fragments, and there is no more tabs to switch we focus on side bar
                        else -> {
                            // Same sidebar hand-off as above, for any other fragment.
                            binding.sideBar.run {
                                postKeyEvent(true)
                                backPressed = true
                                requestFocus()
                            }
                        }
                    }
                }
                else -> showHomeExitDialog(this@MainActivity) { finish() }
            }
        }
    }

    /**
     * Glide's SupportRequestManagerFragment can sit at the end of the list, so the fragment before
     * it is returned. last() throws on an empty list, so at least one real fragment must have been
     * added.
     */
    internal fun getLastFragment(): Fragment {
        val fragments = supportFragmentManager.fragments
        var lastFragment: Fragment = fragments.last()

        if (lastFragment is SupportRequestManagerFragment) lastFragment = fragments[fragments.size - 2]

        return lastFragment
    }

    /**
     * Reached when createIntent's flags reuse the running instance; the new intent's builder
     * replaces the shown fragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let(::handleIntent)
    }

    /**
     * The sidebar button saved here takes priority over the intent in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_REFRESH_SCREEN, isRefresh)
        outState.putSerializable(KEY_ENABLED_BUTTON, binding.sideBar.enabledButton)

        super.onSaveInstanceState(outState)
    }

    /**
     * Does nothing until the user value and its data are loaded.
     */
    override fun onTrialButtonClick() {
        val user = settingsViewModel.userLiveData.value
        if (user != null && user.data != null) {
            user.data?.let { userData ->
                val timeDiff = calculateExpirationTimeDifference(userData)
                val timeStr = getExpirationTime(timeDiff)
                showTrialAccountExpirationDialog(timeStr, userData.display.resellerWebsite)
            }
        }
    }

    /**
     * Serializable so it can travel as an intent extra; by default it replaces the container's
     * fragment with no animation.
     */
    interface FragmentBuilder : Serializable {
        fun build(): Fragment

        val transactionType: FragmentTransactionUtils.TransactionType get() = FragmentTransactionUtils.TransactionType.REPLACE

        fun getAnimationType(): FragmentTransactionUtils.AnimationType = FragmentTransactionUtils.AnimationType.NONE
    }

    /**
     * An intent without a builder leaves the current fragment as it is.
     */
    private fun handleIntent(intent: Intent) {
        intent.getFragmentBuilder()?.let {
            setupFragment(it.build(), it.transactionType, it.getAnimationType())
        }
    }

    /**
     * Only a successful task updates the token, and a null result is sent as an empty string.
     */
    private fun sendNotificationToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) settingsViewModel.updateNotificationToken(task.result ?: "")
        }
    }

    /**
     * The sidebar highlight is set after the transaction, to match the new fragment.
     */
    private fun setupFragment(
        fragment: Fragment,
        transactionType: FragmentTransactionUtils.TransactionType,
        animationType: FragmentTransactionUtils.AnimationType
    ) {
        FragmentTransactionUtils.manageTransaction(
            fragmentManager = supportFragmentManager,
            containerId = R.id.fragment_container,
            fragment = fragment,
            transactionType = transactionType,
            animationType = animationType
        )

        manageSideBar(fragment)
    }

    /**
     * Reads the system 24-hour setting on every start, then registers the network receiver and
     * sets the process default time zone from the saved setting.
     */
    override fun onStart() {
        super.onStart()

        TimeUtils.timeFormat = if (DateFormat.is24HourFormat(this)) {
            TimeFormat.TWENTY_FOUR_HOUR
        } else {
            TimeFormat.TWELVE_HOUR
        }

        networkBroadcastReceiver.register(this)
        TimeZone.setDefault(TimeUtils.getTimeZone(settingsViewModel.timeZone))
    }

    /**
     * The dialog cannot be cancelled; the OK button receives focus so the D-pad can dismiss it.
     */
    private fun showRenewSubscriptionDialog(expirationTime: String, resellerWebsite: String?) {
        Alert(this)
            .setTitle(getString(R.string.renew_subscription_title))
            .setMessage(getString(R.string.renew_subscription_message, expirationTime, resellerWebsite))
            .setNegativeButton(getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setCancelable(false)
            .show()
            .getButton(DialogInterface.BUTTON_NEGATIVE).requestFocus()
    }

    private fun showTrialAccountExpirationDialog(expirationTime: String, resellerWebsite: String?) {
        val message = resources.getString(R.string.trial_account_expiration_message, expirationTime, resellerWebsite)
        TrialAccountDialog(this, resources.getString(R.string.trial_account_title), message).show()
    }

    /**
     * An open HomeSearchFragment anywhere in the list keeps SEARCH highlighted. Otherwise the
     * button follows the fragment type, and an unmapped type leaves the highlight as it is.
     */
    private fun manageSideBar(fragment: Fragment) {
        val fragments = supportFragmentManager.fragments
        if (fragments.any { it is HomeSearchFragment }) {
            binding.sideBar.enabledButton = Sidebar.Button.SEARCH
            return
        }

        val button = when (fragment) {
            is SettingsFragment -> Sidebar.Button.SETTINGS
            is HomeSearchFragment -> Sidebar.Button.SEARCH
            is MovieCoordinatorFragment -> Sidebar.Button.MOVIES
            is TvShowCoordinatorFragment -> Sidebar.Button.TV_SHOWS
            is SportEventFragment -> Sidebar.Button.SPORTS_VOD
            is LiveTvCoordinatorFragment -> Sidebar.Button.LIVE_TV
            is TvProgramFragment -> Sidebar.Button.TV_GUIDE
            is FavoriteCoordinatorFragment -> Sidebar.Button.MY_LIST
            is RecentFragment -> Sidebar.Button.RECENT
            else -> null
        }

        button?.let { binding.sideBar.enabledButton = button }
    }

    companion object {
        private const val PACKAGE_NAME = "tv.startupshow.android"
        private const val MARKET_URL = "market://details?id="
        private const val STARTUPSHOW = "startupshow"

        private const val KEY_REFRESH_SCREEN = "KEY_REFRESH_SCREEN"
        private const val KEY_ENABLED_BUTTON = "KEY_ENABLED_BUTTON"
        private const val EXIT_PROCESS_SUCCESS_CODE = 0x00
        private const val KEY_FRAGMENT_BUILDER = "KEY_FRAGMENT_BUILDER"

        /**
         * CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, which then gets onNewIntent
         * instead of a new instance.
         */
        fun createIntent(context: Context, fragmentBuilder: FragmentBuilder): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(KEY_FRAGMENT_BUILDER, fragmentBuilder)
            }
        }

        /**
         * Returns null when the extra is absent; an extra of another type makes the cast throw.
         */
        private fun Intent.getFragmentBuilder(): FragmentBuilder? {
            return getSerializableExtra(KEY_FRAGMENT_BUILDER) as FragmentBuilder?
        }
    }
}
