/*
 * Runs the app list sort through the activity's view model; both constructors store the activity
 * as the target and also as the Context.
 */
package app.applist;

import android.content.Context;

import tasks.Task;

import me.galriZo.databinding.ActivityAppListBinding;
import me.galriZo.feature.applist.ui.AppListActivity;

public final class AppListSortTask implements Task {
    public final AppListActivity activity;
    /**
     * Holds the same object as activity, seen as a Context.
     */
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

    public AppListSortTask(AppListActivity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
