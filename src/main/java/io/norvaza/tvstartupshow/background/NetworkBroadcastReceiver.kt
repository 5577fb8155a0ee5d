/*
 * Listens for connectivity-change broadcasts and reloads the UI once the network comes back. While
 * the device is offline, it sets isRefresh on the MainActivity or ProfileActivity that received
 * the broadcast. On the next broadcast where the device is connected and the flag is set, it
 * clears the flag. It then recreates MainActivity, unless its last AbsFragment is settings, speed
 * test or changelog, or it calls refresh on ProfileActivity's last profile fragment. Nothing
 * happens unless the receiving context is one of these activities, so register must be given the
 * activity itself.
 */
package io.norvaza.tvstartupshow.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.speedtesttv.ui.LaunchSpeedTestFragment
import io.norvaza.tvchangelog.ui.recent.RecentChangelogFragment
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvprofiles.ui.activity.ProfileActivity
import io.norvaza.tvprofiles.ui.fragment.AbsProfileFragment
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.fragment.settings.SettingsFragment

class NetworkBroadcastReceiver : BroadcastReceiver() {

    /**
     * A new filter is built on each access; it has only the connectivity action.
     */
    private val intentFilter: IntentFilter
        get() = IntentFilter(INTENT_ACTION_NAME)

    @Suppress("CyclomaticComplexMethod")
    override fun onReceive(context: Context?, intent: Intent?) {

        // A null context falls to the else branch, where both safe casts yield null and nothing
        // changes.
        if (context != null && NetworkUtils.isConnected(context)) {
            if (context is MainActivity) {
                val activity = context

                // The flag makes each offline period cause at most one reload, however many
                // connected broadcasts follow.
                if (activity.isRefresh) {
                    activity.isRefresh = false
                    // last() throws NoSuchElementException if no AbsFragment is attached; each
                    // check calls getFragments again.
                    if (getFragments(activity).last() !is SettingsFragment
                        && getFragments(activity).last() !is LaunchSpeedTestFragment
                        && getFragments(activity).last() !is RecentChangelogFragment
                    ) {
                        activity.recreate()
                    }
                }
            } else if (context is ProfileActivity) {
                val activity = context

                if (activity.isRefresh) {
                    activity.isRefresh = false
                    // Refreshes the last profile fragment in place instead of recreating the
                    // activity; it also throws if the list is empty.
                    getFragments(activity).last().refresh()
                }
            }
        } else {
            (context as? MainActivity)?.apply { isRefresh = true }
            (context as? ProfileActivity)?.apply { isRefresh = true }
        }
    }

    fun register(context: Context) {
        runCatching { context.registerReceiver(this, intentFilter) }
    }

    fun unregister(context: Context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // runCatching swallows it, so repeated calls are harmless.
        runCatching { context.unregisterReceiver(this) }
    }

    companion object {
        private const val INTENT_ACTION_NAME: String = ConnectivityManager.CONNECTIVITY_ACTION
    }

    private fun getFragments(activity: MainActivity): List<AbsFragment> {
        return activity.supportFragmentManager.fragments.filterIsInstance<AbsFragment>()
    }

    private fun getFragments(activity: ProfileActivity): List<AbsProfileFragment> {
        return activity.supportFragmentManager.fragments.filterIsInstance<AbsProfileFragment>()
    }
}
