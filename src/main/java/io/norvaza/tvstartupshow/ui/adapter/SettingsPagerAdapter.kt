/*
 * Supplies the pages of a ViewPager2 settings screen. Position 0 is the main settings page and the
 * other positions are container pages created with their own index. getItemCount fixes the count
 * at five, so the pager asks only for positions 0 to 4. Any position outside the when branches
 * throws IllegalStateException.
 */
package io.norvaza.tvstartupshow.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.norvaza.tvstartupshow.ui.fragment.settings.pages.MainSettingsPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.ContainerPageFragment

class SettingsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        private const val PAGE_COUNT = 5
        private const val FIRST_PAGE_INDEX = 0
    }

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): AbsSettingsPageFragment {
        return when(position) {
            FIRST_PAGE_INDEX -> MainSettingsPageFragment()
            // Each container page is created with its pager position.
            1 -> ContainerPageFragment.createContainer(position)
            2 -> ContainerPageFragment.createContainer(position)
            3 -> ContainerPageFragment.createContainer(position)
            4 -> ContainerPageFragment.createContainer(position)
            5 -> ContainerPageFragment.createContainer(position)
            else -> throw IllegalStateException("No such page on settings")
        }
    }
}
