/*
 * Hosts the profile screens, starting with a ChooseProfileFragment, and holds the shared profile
 * state (id, name, avatar, selected position) that its fragments read and write through public
 * accessors. onCreate injects dependencies first, then reads launch options from the intent and
 * restores name, avatar and position from the saved bundle. While started, it watches network
 * status and, once a disconnect ends, asks the topmost profile fragment to refresh. Back on the
 * chooser screen may open an exit dialog instead of navigating back.
 */
package io.norvaza.tvprofiles.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.norvaza.core.di.actions.general.ProfileNavigationAction
import io.norvaza.core.di.depsproviders.TvApplication
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.utils.showHomeExitDialog
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.di.DaggerProfilesComponent
import io.norvaza.tvprofiles.di.ProfilesComponent
import io.norvaza.tvprofiles.ui.fragment.AbsProfileFragment
import io.norvaza.tvprofiles.ui.fragment.ChooseProfileFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ProfileActivity : AbsActivity(R.layout.activity_profile) {

    @Inject
    lateinit var profileNavigationAction: ProfileNavigationAction

    @Inject
    lateinit var networkChecker: NetworkChecker

    /**
     * Set while the network is down so that the next connected status triggers a single refresh.
     */
    var isRefresh = false

    // When the activity was opened at launch the exit dialog can't be disabled
    var isShowExitDialog = true
        set(value) {
            field = isLaunch || value
        }
    /**
     * Starts true and is replaced from the intent only in onCreate, so any assignment to
     * isShowExitDialog before then stores true.
     */
    private var isLaunch = true

    private var profileId: Int = 0
    var name: String? = null
    var selectedAvatar: String? = null
    private var selectedPosition: Int? = null

    private fun getFragments(): List<AbsProfileFragment> {
        return supportFragmentManager.fragments.filterIsInstance<AbsProfileFragment>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (applicationContext as TvApplication).applicationProvider
        // Injection comes first because the lateinit fields are used below by the network
        // collector.
        DaggerProfilesComponent.factory().create(appComponent).inject(target = this)
        // With no extras, as from createIntent, this yields isLaunch true and profileId 0.
        isLaunch = intent.getBooleanExtra(PROFILE_LAUNCH_EXTRA, true)
        profileId = intent.getIntExtra(PROFILE_ID_EXTRA, 0)
        name = savedInstanceState?.getString(PROFILE_NAME_KEY)
        selectedAvatar = savedInstanceState?.getString(PROFILE_AVATAR_KEY)
        // Bundle.getInt returns 0 for a missing key, so the key is checked first and a restored
        // state without a saved position stays null.
        selectedPosition = savedInstanceState?.takeIf { it.containsKey(SELECTED_PROFILE_KEY) }
            ?.getInt(SELECTED_PROFILE_KEY)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragments, and replacing them would drop their state.
        if (savedInstanceState == null) {
            setChooseProfileFragment()
        }

        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and resumes when it returns;
            // collectLatest cancels handling of a status that is still running when a newer one
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkChecker.networkFlow.collectLatest(::updateNetworkStatus)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(PROFILE_NAME_KEY, name)
        outState.putString(PROFILE_AVATAR_KEY, selectedAvatar)
        // The position is written only when it is set, which matches the containsKey check in
        // onCreate.
        selectedPosition?.let { outState.putInt(SELECTED_PROFILE_KEY, it) }
        super.onSaveInstanceState(outState)
    }

    private fun setChooseProfileFragment() {
        val fragment =
            ChooseProfileFragment.create(intent.getBooleanExtra(PROFILE_TO_HOME_EXTRA, false))
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        supportFragmentManager.fragments.filterIsInstance<AbsProfileFragment>().let { fragments ->
            when {
                // Only the last AbsProfileFragment in the manager's list decides; if it is the
                // chooser and the dialog is enabled, confirming finishes every activity of this
                // task affinity.
                fragments.last() is ChooseProfileFragment -> {
                    if (isShowExitDialog) {
                        showHomeExitDialog(this) { finishAffinity() }
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                else -> onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }

        private const val PROFILE_LAUNCH_EXTRA = "PROFILE_LAUNCH_EXTRA"

        private const val PROFILE_TO_HOME_EXTRA = "PROFILE_TO_HOME_EXTRA"

        private const val PROFILE_ID_EXTRA = "PROFILE_ID_EXTRA"
        private const val PROFILE_NAME_KEY = "PROFILE_NAME_KEY"

        private const val PROFILE_AVATAR_KEY = "PROFILE_AVATAR_KEY"
        private const val SELECTED_PROFILE_KEY = "SELECTED_PROFILE_KEY"
    }

    /**
     * Not saved in the bundle; onCreate reads it from the intent again on every creation, so a
     * value set here does not carry over into a recreated activity.
     */
    fun getProfileId(): Int = profileId

    fun setProfileId(profileId: Int) {
        this.profileId = profileId
    }

    fun getSelectedPosition(): Int? = selectedPosition

    fun setSelectedPosition(selectedPosition: Int?) {
        this.selectedPosition = selectedPosition
    }

    /**
     * Example: DISCONNECTED, DISCONNECTED, then two other statuses gives exactly one refresh, on
     * the first of those two, because that refresh also clears isRefresh.
     */
    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) {
        when (status) {
            NetworkUtils.ConnectionType.DISCONNECTED -> isRefresh = true
            else -> {
                if (isRefresh) {
                    isRefresh = false
                    getFragments().last().refresh()
                }
            }
        }
    }
}
