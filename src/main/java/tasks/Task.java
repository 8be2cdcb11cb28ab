package tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The app list's pull-to-refresh action, which also titles the list's tabs.
 */
public interface Task extends TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {
    void run();

    @Override
    default void onRefresh() {
        run();
    }
}
