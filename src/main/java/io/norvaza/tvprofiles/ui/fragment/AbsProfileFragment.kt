/*
 * Base for profile screens: it keeps the host ProfileActivity and shares one activity-scoped
 * ProfileViewModel built by appViewModelFactory.
 */
package io.norvaza.tvprofiles.ui.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import io.norvaza.core.viewmodel.profile.ProfileViewModel
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvprofiles.ui.activity.ProfileActivity

abstract class AbsProfileFragment(@LayoutRes contentLayoutId: Int) :
    AbsRefreshableFragment(contentLayoutId) {

    private var _profileActivity: ProfileActivity? = null
    protected val profileActivity get() = _profileActivity
    protected fun setActivity(activity: ProfileActivity?) {
        _profileActivity = activity
    }

    protected val profileViewModel by activityViewModels<ProfileViewModel> { appViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves the reference null under any other host. Before this point it is
        // null unless a subclass has called setActivity.
        _profileActivity = requireActivity() as? ProfileActivity
    }

}
