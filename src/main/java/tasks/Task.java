package tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The app list's pull-to-refresh action, also the tab strategy of its TabLayoutMediator.
 */
public interface Task extends TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {
    void run();

    /** The tabs get their titles from app.list.TabSyncHelper.refreshTabs, not one by one here. */
    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    default void onRefresh() {
        run();
    }
}
