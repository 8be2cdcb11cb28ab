package app.backup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import re.HomeFragment
import ve.RecordFragment

/**
 * The main screen's pages, in the order of its bottom navigation tabs.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val kind: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = PAGES.size

    override fun createFragment(position: Int): Fragment = PAGES[position]()

    companion object {
        val PAGES: List<() -> Fragment> = listOf({ HomeFragment() }, ::RecordFragment)
    }
}
