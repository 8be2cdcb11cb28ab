/*
 * Records the sort mode picked in a radio group on the activity without re-sorting;
 * AppListSortTask reads that mode later, when it runs.
 */
package app.applist;

import android.widget.RadioGroup;

import me.galriZo.feature.applist.ui.AppListActivity;
import me.galrizo.normal.R;

public final class SortModeListener implements RadioGroup.OnCheckedChangeListener {
    public final AppListActivity activity;

    public SortModeListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AppListActivity a = activity;
        // Any id other than the first three buttons, including the id reported when the group is
        // cleared, maps to 3.
        int mode = (checkedId == R.id.app_name) ? 0
                : (checkedId == R.id.package_name) ? 1
                : (checkedId == R.id.installed_time) ? 2
                : 3;
        a.sortMode = mode;
    }
}
