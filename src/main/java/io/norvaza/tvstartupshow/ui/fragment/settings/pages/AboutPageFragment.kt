/*
 * Shows the user's details as a list on the About settings page. initViewModels subscribes onUser
 * to userLiveData and then asks the view model for the user. Each delivered user is turned into
 * rows by getUserInfo, and the result replaces the adapter's contents.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.toUserInfoList
import io.norvaza.data.entity.user.User
import io.norvaza.data.entity.user.UserInfo
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSettingAboutBinding
import io.norvaza.tvstartupshow.ui.adapter.UserInfoAdapter
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import kotlin.LazyThreadSafetyMode

class AboutPageFragment : AbsSettingsPageFragment(R.layout.fragment_setting_about) {

    private val binding by viewBinding(FragmentSettingAboutBinding::bind)

    override val currentPageId: PageId = PageId.ABOUT

    /**
     * NONE skips locking, so the adapter must first be read from a single thread.
     */
    private val infoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        UserInfoAdapter()
    }

    override fun initViewModels() {
        viewModel.userLiveData.handle(this, ::onUser)
        viewModel.updateUser(false)
    }

    override fun initViews() {
        super.initViews()
        // The recycler itself is kept unfocusable and fades in with a short animation each time
        // the views are set up.
        binding.aboutRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = infoAdapter
            isFocusable = false
            startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_short))
        }
    }

    private fun onUser(user: User) = infoAdapter.update(getUserInfo(user))

    private fun getUserInfo(user: User): List<UserInfo> = ArrayList<UserInfo>().apply {
        // With no attached context the list stays empty, and onUser still passes that empty list
        // to the adapter.
        context?.also { context ->
            if (user.onVipServers) {
                val info = UserInfo(
                    context.getString(R.string.settings_server),
                    context.getString(R.string.settings_vip_servers)
                )
                add(info)
            }
            // Rows come in a fixed order: an optional VIP server row, then an app version row
            // built from a string literal, then the user's own fields. A VIP user gets server,
            // version, then user rows; any other user starts at version.
            add(
                UserInfo(
                    context.getString(R.string.settings_app_version),
                    "241012"
                )
            )
            addAll(user.toUserInfoList(context))
        }
    }
}
