package app.backup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.applist.AppListFragment
import app.extension.config.ExtensionListFragment
import re.HomeFragment
import ve.RecordFragment

/**
 * The main screen's pages, in the order of its bottom navigation tabs (kind 0), or the app list's
 * user and system app pages (kind 1).
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val kind: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = if (kind == 1) 2 else PAGES.size

    override fun createFragment(position: Int): Fragment =
        if (kind == 1) AppListFragment.newInstance(position) else PAGES[position]()

    companion object {
        val PAGES: List<() -> Fragment> = listOf({ HomeFragment() }, ::ExtensionListFragment, ::RecordFragment)
    }
}
