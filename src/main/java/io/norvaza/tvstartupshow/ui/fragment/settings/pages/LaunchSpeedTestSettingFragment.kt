/*
 * Settings page that shows a speed icon and usage text through ProfileEmptyPage, under the speed
 * test page id.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class LaunchSpeedTestSettingFragment :
    ProfileEmptyPage(R.drawable.ic_speed, R.string.use_this_option) {

    override val currentPageId: PageId
        get() = PageId.LAUNCH_SPEED_TEST
}
