package app.applist;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import tasks.Task;

import me.galriZo.databinding.ActivityAppListBinding;
import me.galriZo.feature.applist.ui.AppListActivity;
import me.galrizo.normal.R;

/**
 * Sorts the activity's app list using the sort settings held on the activity.
 */
public final class AppListSortTask implements Task {
    public final AppListActivity activity;
    public final Context context;

    public AppListSortTask(ActivityAppListBinding binding, AppListActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public void run() {
        // Reads sortMode and reverseSort when the task runs, not when it is created.
        activity.getViewModel().applySort(activity.sortMode, activity.getReverseSort());
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only the first two tabs get a label.
        if (position == 0) {
            tab.setText(context.getString(R.string.app_list_tab_user_app));
        } else if (position == 1) {
            tab.setText(context.getString(R.string.app_list_tab_system_app));
        }
    }

    public AppListSortTask(AppListActivity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
