/*
 * Builds one app-list page as a bare RecyclerView. The page position stored in its arguments picks
 * which of the activity view model's app lists it observes and which view id the list gets. Taps
 * on rows go to AppListData, which returns the package to the caller.
 */
package app.applist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.applist.adapter.AppListAdapter
import me.galriZo.feature.applist.ui.AppListActivity
import me.galrizo.normal.R

/**
 * One page of the app list: the user apps (position 0) or the system apps (1) the search leaves.
 */
class AppListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A bundle without the "position" key reads 0, the user page. Any position other than 0
        // shows the system apps.
        val user = requireArguments().getInt("position") == 0
        val activity = requireActivity() as AppListActivity
        val adapter = AppListAdapter(AppListData(activity))
        val apps = if (user) activity.viewModel.shownUserApps else activity.viewModel.shownSystemApps
        // Observing with the view lifecycle ends updates when the view is destroyed, so recreating
        // the view does not stack observers.
        apps.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return RecyclerView(activity).apply {
            id = if (user) R.id.user_app_recycler else R.id.system_app_recycler
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }

    companion object {
        /**
         * MainPagerAdapter of kind 1 calls this with positions 0 and 1.
         */
        fun newInstance(position: Int) = AppListFragment().apply { arguments = bundleOf("position" to position) }
    }
}
