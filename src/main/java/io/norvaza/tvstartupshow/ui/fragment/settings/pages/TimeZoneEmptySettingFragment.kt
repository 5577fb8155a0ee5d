/*
 * An empty settings page for time zone that shows a time-zone icon and its description through
 * ProfileEmptyPage.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class TimeZoneEmptySettingFragment : ProfileEmptyPage(
        iconResId = R.drawable.ic_time_zone_settings,
        descriptionResId = R.string.time_zone_description
) {

    override val currentPageId = PageId.TIME_ZONE_EMPTY

}
