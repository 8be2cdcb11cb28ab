package app.applist;

import tasks.Task;

import me.galriZo.databinding.ActivityAppListBinding;
import me.galriZo.feature.applist.ui.AppListActivity;

/**
 * Sorts the activity's app list using the sort settings held on the activity.
 */
public final class AppListSortTask implements Task {
    public final AppListActivity activity;

    public AppListSortTask(ActivityAppListBinding binding, AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads sortMode and sortOrder when the task runs, not when it is created.
        activity.getViewModel().sort(activity.sortMode, activity.sortOrder);
    }

    public AppListSortTask(AppListActivity activity) {
        this.activity = activity;
    }
}
